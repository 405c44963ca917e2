package app.service;

import com.app.module.BaseProtocol;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;

import callback.ResultCallback;

/**
 * Every method returns void. Results arrive only through the callback passed as the last argument.
 */
public interface UserService {
    void changePassword(String oldPassword, String password, ResultCallback<BaseProtocol> cb);

    void updateUser(BaseUser user, ResultCallback<User> cb);

    void register(String code, User user, String password, String inviteCode, ResultCallback<BaseUser> cb);

    /**
     * fetchUsers takes the same count and pageIndex arguments without an appId.
     */
    void fetchUserList(String appId, int count, int pageIndex, ResultCallback<BaseUser> resultCallback);

    void syncData(ResultCallback<BaseProtocol> cb);

    void checkStatus(ResultCallback<BaseProtocol> cb);

    void refreshToken(ResultCallback<BaseProtocol> cb);

    void fetchSettings(ResultCallback<BaseProtocol> cb);

    void fetchUser(ResultCallback<BaseUser> resultCallback);

    /**
     * login, sendCode, resetPassword and verifyCode each take an action string alongside their
     * other arguments.
     */
    void login(String action, String account, ResultCallback<BaseUser> cb);

    void sendCode(String action, ResultCallback<BaseProtocol> cb);

    void resetPassword(String code, String action, String password, ResultCallback<BaseProtocol> cb);

    void verifyCode(String action, ResultCallback<BaseProtocol> cb);

    void fetchUsers(int count, int pageIndex, ResultCallback<BaseUser> resultCallback);
}
