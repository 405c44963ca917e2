/*
 * Runs the startup sequence: device activation once per install, then app init, then routing to
 * the main or login screen. activate reads a stored "activity" flag; if it is unset, it calls the
 * activation service and stores the flag on success. In both paths initApp then fetches init data,
 * records the "auth" flag and the image cloud address, and routeByAuth picks the next screen.
 * Navigation to main waits until at least minDuration milliseconds have passed since the presenter
 * was created.
 */
package app.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.service.AppService;
import app.service.ServiceProvider;
import app.service.UserService;
import app.util.AppLog;
import app.prefs2.PreferenceStore;

import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.Init;

import ui.SplashView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

public class SplashPresenter extends BasePresenter {
    /**
     * Minimum time, in milliseconds, between construction and navigation to the main screen.
     */
    private final long minDuration = 1L;
    private UserService userApi;
    private AppService appApi;
    private SplashView view;
    /**
     * Set at construction, so the timing counts from when the presenter is built, not from
     * activate.
     */
    private long startTime = System.currentTimeMillis();

    public SplashPresenter(SplashView view) {
        this.view = view;
        this.userApi = ServiceProvider.getUserService();
        this.appApi = ServiceProvider.getAppService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * activate app
     */
    public synchronized void activate() {
        AppLog.debug("调用激活接口");

        final Context context = BaseRuntimeData.getInstance().getContext();
        // UpdatePresenter.checkUpdate reads the same "activity" flag before it checks for updates.
        boolean isAlreadyActivated = PreferenceStore.getInstance(context).getBoolean("activity");

        if (isAlreadyActivated) {
            initApp();
        } else {
            userApi.activateDevice(new ResultCallback<BaseProtocol>() {
                @Override
                public void onResult(BaseProtocol result) {
                    // Only a null result counts as an activation failure. A non-success result
                    // shows its error and stops, so neither path reaches initApp.
                    if (result == null) {
                        onActivateFailed();
                        return;
                    }

                    if (result.isSuccess()) {
                        // The flag is written before initApp, so later launches skip activation.
                        PreferenceStore.getInstance(BaseRuntimeData.getInstance().getContext()).putBoolean("activity", true);
                        initApp();
                    } else {
                        view.showError(result.getErrorReason());
                    }
                }
            });
        }


    }

    private void routeByAuth() {
        AppLog.debug( " auth:" + isAuthorized());
        // Any one of the three conditions is enough to go to main, although the log line above
        // shows only the auth flag.
        if(isAuthorized()|| hasSession() || isAccountBound()){
            navigateWhenReady();
        }else{
            view.navigateToLogin();
        }
    }

    /**
     * Privacy acceptance is a separate stored flag, read and set independently of activation.
     */
    public boolean isPrivacyAccepted(Context context) {
        return PreferenceStore.getInstance(context).getBoolean("PrivacyPolicy");
    }

    public void acceptPrivacy(Context context) {
        PreferenceStore.getInstance(context).putBoolean("PrivacyPolicy", true);
    }

    private void navigateWhenReady(){
        // Example: with minDuration 1, if 0 ms have elapsed, navigation is posted after 1 - 0 = 1
        // ms; any elapsed time above 1 navigates at once.
        long duration = System.currentTimeMillis() - startTime;
        if(duration > minDuration){
            this.view.navigateToMain();
        }else{
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.navigateToMain();
                }
            }, minDuration - duration);
        }
    }

    private void onActivateFailed(){
        view.onActivateFailed();
    }

    public void initApp() {
        AppLog.debug("开始初始化");

        appApi.fetchInit(new ResultCallback<Init>() {
            @Override
            public void onResult(Init result) {
                if (!isValid(result)) {
                    return;
                }

                if (result.isSuccess()) {
                    // The auth flag is set before routing, which is the step that decides between
                    // main and login.
                    setFlag("auth",result.isAuth());

                    // A null or empty address leaves the existing imageCloudUrl unchanged.
                    if (!TextUtils.isEmpty(result.getImageCloudAddress())) {
                        getRuntimeData().getAppConfig().imageCloudUrl = result.getImageCloudAddress();
                    }
                    routeByAuth();

                } else {
                    view.showError(result.getErrorReason());
                }
            }
        });
    }
}
