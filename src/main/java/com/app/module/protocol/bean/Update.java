/*
 * Version-check response: whether a newer version exists, whether updating is forced, and that
 * version's name, feature text and file URL, plus the BaseProtocol error fields.
 */
package com.app.module.protocol.bean;

import com.app.module.BaseProtocol;

/**
 * 版本更新信息。
 */
public class Update extends BaseProtocol {
    private boolean hasNewVersion;
    private boolean forceUpdate;
    private String versionName;
    private String feature;
    private String fileUrl;

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getFeature() {
        return feature;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
