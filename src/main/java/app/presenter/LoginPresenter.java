/*
 * Drives phone-and-code login, requests a login auth code, and performs third-party registration
 * through the user service, turning each response into view callbacks. login and register both
 * hide the loading indicator before checking validity, so it is dismissed even when isValid
 * rejects the result. Only register shows the indicator itself; login only hides it.
 */
package app.presenter;

import app.service.ServiceProvider;
import app.service.UserService;

import com.app.module.BaseProtocol;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;

import ui.LoginView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

public class LoginPresenter extends BasePresenter {
    private LoginView view;
    private UserService userApi;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.userApi = ServiceProvider.getUserService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void login(String phone, String code) {
        userApi.login(phone, code, new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser result) {
                // The indicator is hidden before the validity check, so an invalid response does
                // not leave it on screen.
                view.hideLoading();
                if (!isValid(result)) {
                    return;
                }

                if (result.isSuccess()) {
                    view.onLoginSuccess(result);
                } else {
                    view.showError(result.getErrorReason());
                }
            }
        });
    }

    public void sendLoginCode(String phone) {
        // The "login" argument is passed to the service as the purpose of the requested code.
        userApi.sendAuthCode(phone, "login", new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol result) {
                // Unlike login, an invalid result here is reported to the view as a failed code request,
                // with a message.
                if (!isValid(result)) {
                    view.showMessage(2131886274);
                    view.onAuthCodeFailed();
                    return;
                }

                if (result.isSuccess()) {
                    view.showError(result.getErrorReason());
                    view.onAuthCodeSent();
                } else {
                    view.showError(result.getErrorReason());
                    view.onAuthCodeFailed();
                }
            }
        });
    }

    /**
     * thirdType and user are final because the callback uses them when showing the registration
     * prompt.
     */
    public void register(final String thirdType, final User user, String inviteCode) {
        view.showLoading();

        // An empty string is passed as the fourth argument, and inviteCode is forwarded unchanged.
        userApi.thirdAuth(thirdType, user, "", inviteCode, new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser result) {
                view.hideLoading();

                if (!isValid(result)) {
                    return;
                }

                // -103 is checked before isSuccess, so that code always takes the registration
                // prompt branch with the entered user and thirdType.
                if (result.getErrorCode() == -103) {
                    // The prompt receives the user and thirdType given to register, not data taken
                    // from the result.
                    view.showRegisterPrompt(user, thirdType);
                } else if (result.isSuccess()) {
                    view.onRegisterSuccess(result);
                } else {
                    view.showError(result.getErrorReason());
                }
            }
        });
    }
}
