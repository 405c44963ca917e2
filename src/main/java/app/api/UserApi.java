/*
 * Wraps the server's user and device endpoints and keeps the session held in BaseRuntimeData in
 * step with their replies. Each method builds a URL from the configured host, collects form
 * parameters and sends them through the shared HttpClient. Where a reply changes local state, a
 * wrapping callback first checks that the reply is non-null and successful, updates
 * BaseRuntimeData (session id, user, login flag, third-party binding or reminder), and only then
 * passes the reply on. The caller's callback runs in every such case, including a failed or null
 * reply. Login-type results go through applyUserLogin and device activation through applySid.
 */
package app.api;

import android.os.Build;
import android.text.TextUtils;

import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.UserService;

import java.util.ArrayList;
import java.util.List;

public class UserApi implements UserService {

    /**
     * Typed as the concrete class, while getInstance returns it as the UserService interface; it
     * is created on the first getInstance call.
     */
    public static UserApi instance = null;

    public static UserService getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    @Override
    public void fetchUser(ResultCallback<BaseUser> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/getUser");
        // A plain GET with no wrapping callback, so the fetched user is not written into
        // BaseRuntimeData here.
        HttpClient.getInstance().get(BaseUser.class, url, resultCallback);
    }

    @Override
    public void login(String phone, String authCode, final ResultCallback<BaseUser> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/login");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("phone", phone));
        params.add(new NameValuePair("authCode", authCode));

        ResultCallback<BaseUser> resultCallback = new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser user) {
                // On success the reply becomes the logged-in user and its sid the session id
                // before the caller is told; on failure nothing local changes.
                if (user != null && user.isSuccess()) {
                    UserApi.applyUserLogin(UserApi.this, user);
                }
                callback.onResult(user);
            }
        };
        HttpClient.getInstance().post(BaseUser.class, url, params, resultCallback);
    }

    @Override
    public void unbindThirdAuth(final String thirdType, final ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/unbindThirdAuth");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("thirdType", thirdType));
        ResultCallback<User> resultCallback = new ResultCallback<User>() {
            @Override
            public void onResult(User user) {
                // Success clears the stored binding for this third-party type by writing empty
                // values for both openId and unionid.
                if (user != null && user.isSuccess()) {
                    // 清空本地数据的第三方信息
                    BaseRuntimeData.getInstance().setThirdAuth(thirdType, "", "");
                }
                callback.onResult(user);
            }
        };

        HttpClient.getInstance().post(User.class, url, params, resultCallback);
    }

    @Override
    public void updateMenstrualSetting(int menses, int cyc, ResultCallback<BaseUser> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/menstrualPeriodSetting");
        List<NameValuePair> params = new ArrayList<>();
        // Both numbers are sent as decimal text, and the reply is passed through without updating
        // the stored user.
        params.add(new NameValuePair("avgMenses", "" + menses));
        params.add(new NameValuePair("mensesCyc", "" + cyc));
        HttpClient.getInstance().post(BaseUser.class, url, params, resultCallback);
    }

    @Override
    public void sendAuthCode(String phone, String from, ResultCallback<BaseProtocol> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/send_auth_code");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("phone", phone));
        params.add(new NameValuePair("from", from));
        HttpClient.getInstance().post(BaseProtocol.class, url, params, resultCallback);
    }
    
    @Override
    public void editUser(BaseUser user, ResultCallback<User> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/editUser");
        List<NameValuePair> params = new ArrayList<>();
        // Text fields are added only when non-empty, so null or empty values are left out of the
        // request; sex and height below are always sent.
        if (!TextUtils.isEmpty(user.getNickname())) {
            params.add(new NameValuePair("nickname", user.getNickname()));
        }
        if (!TextUtils.isEmpty(user.getPassword())) {
            params.add(new NameValuePair("password", user.getPassword()));
        }
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            params.add(new NameValuePair("avatarUrl", user.getAvatarUrl()));
        }
        if (!TextUtils.isEmpty(user.getSummary())) {
            params.add(new NameValuePair("summary", user.getSummary()));
        }
        if (!TextUtils.isEmpty(user.getPhone())) {
            params.add(new NameValuePair("phone", user.getPhone()));
        }
        params.add(new NameValuePair("sex", "" + user.getSex()));
        params.add(new NameValuePair("height", "" + user.getHeight()));

        ResultCallback<BaseUser> callback = new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser user) {
                if (user != null && user.isSuccess()) {
                    // This user is the server's reply, which shadows the argument; only a
                    // successful reply replaces the stored user. Unlike login, the sid and the
                    // login flag are not touched.
                    BaseRuntimeData.getInstance().setUser(user);
                }
                resultCallback.onResult(user);
            }
        };
        
        HttpClient.getInstance().post(BaseUser.class, url, params, callback);
    }

    @Override
    public void thirdAuth(String thirdType, User user, String authCode, String inviteCode, ResultCallback<BaseUser> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/thirdAuth");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("thirdType", thirdType));
        // openId comes from the QQ or WeChat token depending on thirdType, and only weixin also
        // sends a union id; any other type sends no openId at all.
        if (TextUtils.equals("qq", thirdType)) {
            params.add(new NameValuePair("openId", user.getQqToken()));
        } else if (TextUtils.equals("weixin", thirdType)) {
            params.add(new NameValuePair("openId", user.getWeixinToken()));
            params.add(new NameValuePair("weixinUnionid", user.getWeixinUnionid()));
        }

        // Avatar, nickname and sex are always added, even when empty, unlike the optional
        // authCode, inviteCode and phone below.
        params.add(new NameValuePair("avatarUrl", user.getAvatarUrl()));
        params.add(new NameValuePair("nickname", user.getNickname()));
        params.add(new NameValuePair("sex", user.getSex() + ""));
        if (!TextUtils.isEmpty(authCode)) {
            params.add(new NameValuePair("authCode", authCode));
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            params.add(new NameValuePair("inviteCode", inviteCode));
        }

        if (!TextUtils.isEmpty(user.getPhone())) {
            params.add(new NameValuePair("phone", user.getPhone()));
        }

        ResultCallback<BaseUser> callback = new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser user) {
                if (user != null && user.isSuccess()) {
                    // A successful third-party sign-in updates local state exactly as a phone
                    // login does.
                    UserApi.applyUserLogin(UserApi.this, user);
                }
                resultCallback.onResult(user);
            }
        };

        HttpClient.getInstance().post(BaseUser.class, url, params, callback);
    }

    @Override
    public void setRemindDate(String remindDate, int remindHour, int remindMinute, ResultCallback<BaseUser> resultCallback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/setRemindDate");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("remindDate", remindDate));
        params.add(new NameValuePair("remindHour", remindHour + ""));
        params.add(new NameValuePair("remindMinute", remindMinute + ""));

        ResultCallback<BaseUser> callback = new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser user) {
                if (user != null && user.isSuccess()) {
                    // Only a successful reply is handed to setRemindDateSuccess, which receives
                    // the whole returned user.
                    BaseRuntimeData.getInstance().setRemindDateSuccess(user);
                }
                resultCallback.onResult(user);
            }
        };

        HttpClient.getInstance().post(BaseUser.class, url, params, callback);
    }

    @Override
    public void bindThirdAuth(final String thirdType, final String openId, final String weixinUnionid, final ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/bindThirdAuth");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("thirdType", thirdType));
        params.add(new NameValuePair("openId", openId));
        // weixinUnionid is sent only for weixin, but on success it is stored locally for every
        // type, whatever value was passed in.
        if (TextUtils.equals(thirdType, "weixin")) {
            params.add(new NameValuePair("weixinUnionid", weixinUnionid));
        }

        ResultCallback<User> resultCallback  = new ResultCallback<User>() {
            @Override
            public void onResult(User user) {
                if (user != null && user.isSuccess()) {
                    BaseRuntimeData.getInstance().setThirdAuth(thirdType, openId, weixinUnionid);
                }
                callback.onResult(user);
            }
        };
        HttpClient.getInstance().post(User.class, url, params, resultCallback);
    }

    @Override
    public void bindPushToken(String pushToken, ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/bindPushToken");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("pushToken", pushToken));
        // The device brand from Build.BRAND is sent along with the token, and the reply is
        // returned unchanged.
        params.add(new NameValuePair("brand", Build.BRAND));
        HttpClient.getInstance().post(BaseProtocol.class, url, params, callback);
    }

    @Override
    public void activateDevice(ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/device/activation");

        ResultCallback<BaseProtocol> resultCallback = new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol rsp) {
                if (rsp != null && rsp.isSuccess()) {
                    // Activation posts no parameters; a successful reply's sid replaces the stored
                    // session id without setting the login flag.
                    UserApi.applySid(UserApi.this, rsp);
                }
                callback.onResult(rsp);
            }
        };

        HttpClient.getInstance().post(BaseProtocol.class, url, null, resultCallback);
    }

    @Override
    public void testPush(ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/testPush");
        HttpClient.getInstance().fetch(BaseProtocol.class, url, null, callback);
    }

    @Override
    public void logout(ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/logout");
        ResultCallback<BaseProtocol> resultCallback = new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol baseProtocol) {
                if (baseProtocol != null && baseProtocol.isSuccess()) {
                    // On success the reply's sid goes to BaseRuntimeData.logout; a failed or null
                    // reply leaves local state unchanged.
                    BaseRuntimeData.getInstance().logout(baseProtocol.getSid());
                }
                callback.onResult(baseProtocol);
            }
        };

        HttpClient.getInstance().post(BaseProtocol.class, url, null, resultCallback);
    }

    @Override
    public void logOff(ResultCallback<BaseProtocol> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/user/logOff");
        ResultCallback<BaseProtocol> resultCallback = new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol baseProtocol) {
                if (baseProtocol != null && baseProtocol.isSuccess()) {
                    // Handled the same way as logout: on success the returned sid goes to
                    // BaseRuntimeData.logout before the caller hears back.
                    BaseRuntimeData.getInstance().logout(baseProtocol.getSid());
                }
                callback.onResult(baseProtocol);
            }
        };

        HttpClient.getInstance().post(BaseProtocol.class, url, null, resultCallback);
    }

    /**
     * 激活后的SessionId更新
     */
    public static void applySid(UserApi userApi, BaseProtocol rsp) {
        // Static helper called from the anonymous callbacks; it forwards to storeSid on the given
        // instance.
        userApi.storeSid(rsp);
    }

    /**
     * 登录状态更新
     */
    public static void applyUserLogin(UserApi userApi, BaseUser user) {
        // Static helper called from the login callbacks; it forwards to storeLoginUser on the
        // given instance.
        userApi.storeLoginUser(user);
    }

    public final void storeSid(BaseProtocol rsp) {
        BaseRuntimeData.getInstance().setSid(rsp.getSid());
    }

    public final void storeLoginUser(BaseUser user) {
        // Unlike storeSid, this also marks the session as logged in and stores the whole user,
        // while editUser's success path stores only the user.
        BaseRuntimeData.getInstance().setLoginStatus(true);
        BaseRuntimeData.getInstance().setSid(user.getSid());
        BaseRuntimeData.getInstance().setUser(user);
    }
}
