// Stand-in for the Umeng one-key (carrier) login SDK: this machine has no carrier login, so every
// token request fails with code 600011 and the app falls back to its phone login.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;
    private UMTokenResultListener tokenResultListener;
    private UMActivityResultListener activityResultListener;
    private UMAuthUIControlClickListener uiClickListener;
    private String authSDKInfo;
    private boolean loggerEnable;

    /**
     * One helper per process; each call replaces the token listener.
     */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public void setActivityResultListener(UMActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /**
     * The failure is posted to the main thread, so it arrives after the caller has returned, as a
     * carrier answer would.
     */
    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener listener = tokenResultListener;
        if (listener == null) {
            return;
        }
        final String result;
        try {
            result = new JSONObject().put("code", "600011").put("msg", "本机不支持一键登录").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(result);
            }
        });
    }

    /**
     * No auth page is ever opened here, so there is nothing to close.
     */
    public void quitLoginPage() {
    }
}
