// Stand-in for the MixPush client: no push platform exists on this machine, so register only logs that.
package com.mixpush.core;

import android.content.Context;

public class MixPushClient {
    private static MixPushClient instance;
    private MixPushReceiver receiver;
    private MixPushLogger logger;

    public static synchronized MixPushClient getInstance() {
        if (instance == null) {
            instance = new MixPushClient();
        }
        return instance;
    }

    public void setPushReceiver(MixPushReceiver receiver) {
        this.receiver = receiver;
    }

    public void setLogger(MixPushLogger logger) {
        this.logger = logger;
    }

    /**
     * No platform can hand out a regId here, so the receiver's onRegisterSucceed is never called.
     */
    public void register(Context context) {
        if (logger != null) {
            logger.log("MixPush", "本机没有可用的推送平台，未注册推送");
        }
    }
}
