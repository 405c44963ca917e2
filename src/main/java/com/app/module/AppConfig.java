package com.app.module;

import android.content.Context;

import router.AppFunctionRouter;

import util.ClipboardUtils;

public class AppConfig {
    public boolean debug = false;
    public String url;
    public String code;
    public String serviceUrl;
    public AppFunctionRouter appFunctionRouter = null;
    public String corpId;
    public String wechatAppId;
    public String wechatAppSecret;
    public String qqAppId;
    public String tagName = "ansen";
    public String buglyAppId;
    public String channel = "";
    public String umengKey = "";
    public String umengOneKeySecret = "";
    public int versionCode = 0;
    public String versionName = "";
    public String packageName = "";
    public boolean push = true; // 客户是否要推送
    public String imageCloudUrl;

    /**
     * Reads the version code and name from the package. initAfterConsent calls this before initHttp, so the
     * "verc" and "ver" common params carry real values and not 0 and "".
     */
    public void initVersionInfo(Context context) {
        this.versionCode = ClipboardUtils.getVersionCode(context);
        this.versionName = ClipboardUtils.getVersionName(context);
    }

}
