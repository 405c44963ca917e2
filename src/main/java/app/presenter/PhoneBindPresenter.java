/*
 * Requests an SMS code for a phone number and then submits that code together with a third-party
 * login type and user. Both steps go through the shared UserService, and their results are turned
 * into view calls. The server reply is checked first with checkResponse, then by its success flag.
 * Each path either advances the UI (countdown, bind success) or resets it so the user can retry.
 */
package app.presenter;

import com.app.module.BaseProtocol;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.R;
import base.BaseView;
import base.BasePresenter;
import callback.ResultCallback;
import app.service.ServiceProvider;
import app.service.UserService;
import app.view.PhoneBindView;

/**
 * Binds a phone number in two steps: sendBindCode requests an SMS code, and submitBinding sends it
 * back with the stored thirdType and user.
 */
public class PhoneBindPresenter extends BasePresenter {

    /**
     * Stays null until setUserInfo is called.
     */
    public User user;
    public String thirdType;
    public PhoneBindView view;
    public UserService service;

    public PhoneBindPresenter(PhoneBindView view) {
        this.view = view;
        service = ServiceProvider.getUserService();
    }

    @Override public BaseView getView() {
        return view;
    }

    public User getBindUser() {
        return user;
    }

    /**
     * The "bindphone" argument tells the code request which purpose it serves. On success the view
     * starts its countdown. On a failed or unusable reply the send control is reset so the user
     * can request again.
     */
    public void sendBindCode(String phone) {
        service.sendAuthCode(phone, "bindphone", new ResultCallback<BaseProtocol>() {

            @Override public void onResult(BaseProtocol result) {
                if (checkResponse(result)) {
                    if (result.isSuccess()) {
                        view.showError(result.getErrorReason());
                        view.startCountdown();
                    } else {
                        view.showError(result.getErrorReason());
                        view.resetSend();
                    }
                } else {
                    // Reached when checkResponse rejects the reply, which is separate from a reply
                    // that arrives but reports failure.
                    view.showToast(R.string.toast_operator_failed);
                    view.resetSend();
                }
            }
        });
    }

    /**
     * Must run before submitBinding, which sends the thirdType and user stored here.
     */
    public void setUserInfo(User user, String thirdType) {
        this.user = user;
        this.thirdType = thirdType;
    }

    /**
     * Shows loading and hides it as soon as any reply arrives. When checkResponse rejects the
     * reply, nothing else is shown.
     */
    public void submitBinding(String code) {
        view.showLoading();
        // The fourth argument is passed as an empty string.
        service.thirdAuth(thirdType, user, code, "", new ResultCallback<BaseUser>() {

            @Override public void onResult(BaseUser result) {
                view.hideLoading();
                if (checkResponse(result)) {
                    if (result.isSuccess()) {
                        view.onBindSuccess(result);
                    } else {
                        view.showError(result.getErrorReason());
                    }
                }
            }
        });
    }
}
