/*
 * Binds and unbinds third-party accounts for the current user and re-fetches the user, all through
 * the user service taken from the service provider in the constructor. Each request answers
 * through a callback that first hides the view's loading state. It then acts only if isValid
 * accepts the reply, sending success to the view and otherwise the reply's error reason.
 */
package app.presenter;

import com.app.module.BaseProtocol;
import com.app.module.protocol.bean.BaseUser;

import base.BaseView;
import base.BasePresenter;
import views.BindView;
import app.service.ServiceProvider;
import app.service.UserService;
import callback.ResultCallback;

public class BindPresenter extends BasePresenter {

    public UserService api;
    public BindView view;

    /**
     * The view must be non-null, since every reply callback calls into it.
     */
    public BindPresenter(BindView view) {
        this.view = view;
        api = ServiceProvider.getUserService();
    }

    /**
     * On success the view is given thirdType, not openId.
     */
    public void submitForm(String thirdType, String openId, String unionId) {
        // The callback runs after the request completes; when isValid rejects the reply, loading
        // is hidden but neither success nor an error is shown.
        api.bindThirdAuth(thirdType, openId, unionId, new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol protocol) {
                view.hideLoading();
                if (isValid(protocol)) {
                    if (protocol.isSuccess()) {
                        view.showSuccess(thirdType);
                    } else {
                        view.showError(protocol.getErrorReason());
                    }
                }
            }
        });
    }

    public final void onSuccess() {
    }

    /**
     * This calls unbindThirdAuth on the server, and the row leaves the view only after a successful
     * reply.
     */
    public void updateItem(String thirdType) {
        api.unbindThirdAuth(thirdType, new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol protocol) {
                view.hideLoading();
                if (isValid(protocol)) {
                    if (protocol.isSuccess()) {
                        view.removeItem(thirdType);
                    } else {
                        view.showError(protocol.getErrorReason());
                    }
                }
            }
        });
    }

    public void sync() {
        getUser().getId();
        // Success runs the onSuccess hook before asking the view to refresh; this method does not
        // store the fetched user, unlike MinePresenter.loadUser.
        api.fetchUser(new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser protocol) {
                view.hideLoading();
                if (isValid(protocol)) {
                    if (protocol.isSuccess()) {
                        onSuccess();
                        view.refreshData();
                    } else {
                        view.showError(protocol.getErrorReason());
                    }
                }
            }
        });
    }

    @Override
    public BaseView getView() {
        return view;
    }
}
