/*
 * Displays one web page in a WebWidget. initView reads the WebForm from the launching intent and
 * closes at once when there is none; otherwise it loads the form with this activity as the
 * callback, so page titles arrive in updateTitle. Back first steps back through the page history
 * and closes the screen only when nothing is left. The widget is released on destroy.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.module.WebForm;
import com.tormeza.coming.R;
import com.tormeza.coming.view.WebWidget;

import app.service.ServiceProvider;
import callback.WebCallback;

/**
 * Shows the web page whose form the opener left under "intentParam".
 */
public class WebviewActivity extends BaseActivity implements WebCallback {
    public WebWidget webWidget;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        super.initView(savedInstanceState);
        webWidget = findViewById(R.id.webwidget);
        WebForm form = ServiceProvider.getAppFacade().getIntentExtra(getIntent());
        // Without a form there is nothing to load; finish then return keeps loadForm from running
        // on a null form.
        if (form == null) {
            finish();
            return;
        }
        webWidget.loadForm(form, this);
    }

    @Override
    public void initListener() {
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void updateTitle(String title) {
        setTitleText(title);
    }

    @Override
    public void onBackPressed() {
        if (!webWidget.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The guard covers a widget or web view that was never found.
        if (webWidget != null && webWidget.webView != null) {
            webWidget.release();
        }
        super.onDestroy();
    }
}
