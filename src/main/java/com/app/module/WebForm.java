package com.app.module;

import com.app.module.form.Form;

/**
 * A web page to open, with its title when it has one.
 */
public class WebForm extends Form {
    private String url;
    private String title;

    public WebForm(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
