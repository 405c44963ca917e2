/*
 * On attach, checks for a newer app version and binds the push token, reporting server errors to
 * the view. The update check is skipped in debug builds, for bound accounts, and until the device
 * has been activated, using the same "activity" flag the splash flow writes. A found update is
 * kept so the view can read it later through getUpdate. Token binding runs only for logged-in
 * users with a non-empty token.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.service.AppService;
import app.service.ServiceProvider;
import app.service.UserService;
import app.util.AppLog;
import app.prefs2.PreferenceStore;

import com.tormeza.coming.app.AppConfig;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.Update;

import ui.UpdateView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

public class UpdatePresenter extends BasePresenter {
    private AppService appApi;
    private UserService userApi;

    private Update update;
    private UpdateView view;

    public UpdatePresenter(UpdateView view) {
        this.view = view;
        this.appApi = ServiceProvider.getAppService();
        this.userApi = ServiceProvider.getUserService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Both requests start right after the base attach step; they are independent asynchronous
        // calls.
        super.onAttach(context);
        checkUpdate();
        bindPushToken();
    }

    /**
     * bind push token
     */
    public void bindPushToken() {
        String token = BaseRuntimeData.getInstance().getPushToken();

        AppLog.debug("绑定推送token:" + token);

        // TextUtils.isEmpty covers both null and empty tokens, so no request is sent without a
        // token.
        if (isLoggedIn() && !TextUtils.isEmpty(token)) {
            userApi.bindPushToken(token, new ResultCallback<BaseProtocol>() {
                @Override
                public void onResult(BaseProtocol result) {
                    // Only a valid, non-success response reaches the view; success produces no
                    // view call.
                    if (isValid(result)) {
                        if (!result.isSuccess()){
                            view.showError(result.getErrorReason());
                        }
                    }
                }
            });
        }
    }

    /**
     * start check update
     */
    public void checkUpdate() {
        if(AppConfig.debug||isAccountBound()){
            return;
        }

        final Context context = BaseRuntimeData.getInstance().getContext();
        boolean isAlreadyActivated = PreferenceStore.getInstance(context).getBoolean("activity");

        if (!isAlreadyActivated) return;

        appApi.checkUpdate(new ResultCallback<Update>() {
            @Override
            public void onResult(Update result) {
                if (!isValid(result)) {
                    return;
                }

                if (result.isSuccess()) {
                    // update stays null when no new version is reported, so getUpdate returns null
                    // until a newer version has been found.
                    if (result.isHasNewVersion()) {
                        update = result;
                        view.showUpdateDialog(result);
                    }
                } else {
                    view.showError(result.getErrorReason());
                }

            }
        });
    }

    public Update getUpdate() {
        return update;
    }
}
