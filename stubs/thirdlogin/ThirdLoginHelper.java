// Stand-in for the QQ and WeChat sign-in SDKs: neither app is on this machine, so a sign-in
// answers with this install's account of that type, its openId made on the first sign-in and kept,
// so every later sign-in gives the same account, as QQ or WeChat would.
package thirdlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.app.module.User;

import java.util.UUID;

import qqlogin.QqLoginCallback;
import settings.SettingsHelper;

public class ThirdLoginHelper {
    private final Activity activity;
    private final QqLoginCallback callback;

    public ThirdLoginHelper(Activity activity, QqLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isAvailable(Context context) {
        return true;
    }

    /**
     * Signs in with QQ.
     */
    public void login() {
        login("qq");
    }

    /**
     * Signs in with "qq" or "weixin". The account arrives on the main thread after the caller
     * has returned, as an SDK answer would.
     */
    public void login(String thirdType) {
        SharedPreferences prefs = activity.getSharedPreferences("third_login", Context.MODE_PRIVATE);
        String openId = prefs.getString(thirdType, null);
        // A WeChat login code that WXEntryActivity received names the account it signs in.
        String wxCode = SettingsHelper.getInstance(activity).getWxLoginCode();
        if ("weixin".equals(thirdType) && !wxCode.isEmpty()) {
            openId = wxCode;
            SettingsHelper.getInstance(activity).saveWxLoginCode("");
        }
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(thirdType, openId).apply();
        }
        final User user = new User();
        if ("weixin".equals(thirdType)) {
            user.setWeixinToken(openId);
            user.setWeixinUnionid("union" + openId);
        } else {
            user.setQqToken(openId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onQqLoginSuccess(user);
            }
        });
    }

    /**
     * The answer comes without an activity result here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
