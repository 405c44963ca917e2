/*
 * Callback-based account calls: login with a phone code or a third-party auth, binding and
 * unbinding third-party accounts, editing the profile and the menses/cyc settings, reminders, push
 * token and device registration, and logout or logOff. Each reports through a ResultCallback.
 */
package app.service;

import com.app.module.BaseProtocol;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;

import callback.ResultCallback;

public interface UserService {
    void fetchUser(ResultCallback<BaseUser> resultCallback);

    /**
     * Log in with the code that sendAuthCode sent to the same phone.
     */
    void login(String phone, String authCode, ResultCallback<BaseUser> cb);

    void unbindThirdAuth(String thirdType, ResultCallback<BaseProtocol> cb);

    void updateMenstrualSetting(int menses, int cyc, ResultCallback<BaseUser> resultCallback);

    /**
     * The from argument is passed along with the phone number.
     */
    void sendAuthCode(String phone, String from, ResultCallback<BaseProtocol> resultCallback);

    /**
     * Sends a BaseUser and is answered with a User.
     */
    void editUser(BaseUser user, ResultCallback<User> resultCallback);

    void thirdAuth(String thirdType, User user, String authCode, String inviteCode, ResultCallback<BaseUser> resultCallback);

    /**
     * The date is a string, and the hour and minute are separate ints.
     */
    void setRemindDate(String remindDate, int remindHour, int remindMinute, ResultCallback<BaseUser> resultCallback);

    void bindThirdAuth(String thirdType, String openId, String weixinUnionid, ResultCallback<BaseProtocol> callback);

    void bindPushToken(String pushToken, ResultCallback<BaseProtocol> callback);

    void activateDevice(ResultCallback<BaseProtocol> callback);

    void testPush(ResultCallback<BaseProtocol> callback);

    /**
     * logout and logOff are separate calls that both report a BaseProtocol.
     */
    void logout(ResultCallback<BaseProtocol> callback);

    void logOff(ResultCallback<BaseProtocol> callback);
}
