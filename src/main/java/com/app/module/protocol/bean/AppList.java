/*
 * Read-only recommended-app entry that arrives inside AppListListP: display name, package name,
 * icon, link and description.
 */
package com.app.module.protocol.bean;

/**
 * 推荐应用。
 */
public class AppList {
    private String name;
    private String packageName;
    private String icon;
    private String url;
    private String description;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
