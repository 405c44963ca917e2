// Stand-in for the WeChat OpenSDK: the API object the wxapi activities use (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    void detach();
}
