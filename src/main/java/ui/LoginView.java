/*
 * Screen contract for login: the outcome of sending an auth code, login or registration success
 * with the user, messages by resource, and a register prompt after a third-party sign-in.
 */
package ui;

import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import base.BaseView;

public interface LoginView extends BaseView {
    void onAuthCodeFailed();
    void onAuthCodeSent();
    void onLoginSuccess(BaseUser user);
    void onRegisterSuccess(BaseUser user);
    void showMessage(int resId);
    void showRegisterPrompt(User user, String thirdType);
}
