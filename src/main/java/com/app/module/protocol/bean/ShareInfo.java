/*
 * Share content: a link, a title and body text. As a BaseProtocol it can come straight from the
 * server, and its setters let callers build or change it locally.
 */
package com.app.module.protocol.bean;

import com.app.module.BaseProtocol;

/**
 * 分享内容。
 */
public class ShareInfo extends BaseProtocol {
    private String url;
    private String title;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
