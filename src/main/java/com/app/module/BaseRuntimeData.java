/*
 * Process-wide singleton that adds a BaseUser, with the mensesCyc and avgMenses settings and
 * reminder times, to the shared runtime state, and stores those values in PreferenceStore next to
 * the base fields. It also supplies the push receiver. initPush installs that receiver before
 * registering. The receiver saves the registration id as the push token and passes tapped
 * notification payloads to the configured AppFunctionRouter.
 */
package com.app.module;

import android.content.Context;

import com.app.module.protocol.bean.BaseUser;
import com.mixpush.core.MixPushClient;
import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushPlatform;
import com.mixpush.core.MixPushReceiver;

import app.util.AppLog;

import app.prefs2.PreferenceStore;

public class BaseRuntimeData extends RuntimeData {
    private static BaseRuntimeData instance;
    private BaseUser user;

    private BaseRuntimeData() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot create two
     * instances.
     */
    public synchronized static BaseRuntimeData getInstance() {
        if (instance == null) {
            instance = new BaseRuntimeData();
        }
        return instance;
    }

    @Override
    public void initLoginUser() {
        super.initLoginUser();
        // When nothing is stored, the cycle defaults to 28 and the average to 5. Unlike the base
        // fields, these load even when no one is logged in.
        getUser().setMensesCyc(PreferenceStore.getInstance(context).getInt("mensesCyc", 28));
        getUser().setAvgMenses(PreferenceStore.getInstance(context).getInt("avgMenses", 5));
        isLogin();
    }

    @Override
    public void initPush() {
        MixPushClient.getInstance().setPushReceiver(mixPushReceiver);
        super.initPush();
    }

    @Override
    public void logout(String sid) {
        super.logout(sid);
    }

    public void setAvgMenses(int avgMenses) {
        PreferenceStore.getInstance(context).putInt("avgMenses", avgMenses);
        getUser().setAvgMenses(avgMenses);
    }

    public void setMensesCyc(int mensesCyc) {
        PreferenceStore.getInstance(context).putInt("mensesCyc", mensesCyc);
        getUser().setMensesCyc(mensesCyc);
    }

    /**
     * Copies only the reminder date, hour and minute from the argument into preferences and into
     * the held user. Every other field of the argument is ignored.
     */
    public void setRemindDateSuccess(BaseUser user) {
        PreferenceStore.getInstance(context).putString("remindDate", user.getRemindDate());
        PreferenceStore.getInstance(context).putInt("remindHour", user.getRemindHour());
        PreferenceStore.getInstance(context).putInt("remindMinute", user.getRemindMinute());
        this.user.setRemindDate(user.getRemindDate());
        this.user.setRemindHour(user.getRemindHour());
        this.user.setRemindMinute(user.getRemindMinute());
    }

    /**
     * This overloads RuntimeData.setUser(User) rather than overriding it. The base logout
     * therefore reaches only the preference write, but the held object is the same one that logout
     * edited.
     */
    public void setUser(BaseUser user) {
        this.user = user;
        super.setUser(user);
    }

    @Override
    public BaseUser getUser() {
        // Creates an empty user lazily, so callers of getUser never receive null.
        if (user == null) {
            user = new BaseUser();
        }
        return user;
    }

    private MixPushReceiver mixPushReceiver = new MixPushReceiver() {
        @Override
        public void onRegisterSucceed(Context context, MixPushPlatform info) {
            AppLog.debug("onRegisterSucceed platform:" + info.toString());
            // 注册成功返回的regId，这里是获取regId标准方法。
            BaseRuntimeData.this.pushToken = info.getRegId();
        }

        @Override
        public void onNotificationMessageClicked(Context context, MixPushMessage message) {
            AppLog.debug("Base onNotificationMessageClicked clientUrl:" + message.getPayload());
            BaseRuntimeData.this.getAppConfig().appFunctionRouter.route(message.getPayload());
        }
    };
}
