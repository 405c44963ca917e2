/*
 * Holds the two menstrual settings, seeded from the current user, and pushes each change to
 * runtime data. For a logged-in user the change goes to the server first. Each setter calls upload
 * immediately, so changing both values makes two requests. When logged in, runtime data is updated
 * only after the server reports success; otherwise the fields keep the new value while runtime
 * data keeps the old one.
 */
package app.presenter;

import app.service.ServiceProvider;
import app.service.UserService;
import app.util.AppLog;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.BaseUser;

import ui.MensesSettingView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

public class MensesSettingPresenter extends BasePresenter {
    private UserService userApi;
    private MensesSettingView view;

    private int avgMenses;
    private int mensesCycle;

    public MensesSettingPresenter(MensesSettingView view) {
        this.view = view;

        // Both values are read once, at construction; later changes to the user object are not
        // picked up here.
        avgMenses = getUser().getAvgMenses();
        mensesCycle = getUser().getMensesCyc();

        userApi = ServiceProvider.getUserService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Stores whatever the fields hold when this runs, which inside the callback may be a value set
     * after the request was sent.
     */
    private void saveToRuntime() {
        BaseRuntimeData.getInstance().setMensesCyc(mensesCycle);
        BaseRuntimeData.getInstance().setAvgMenses(avgMenses);
    }

    public int getAvgMenses() {
        return avgMenses;
    }

    public void setAvgMenses(int avgMenses) {
        this.avgMenses = avgMenses;
        upload();
    }

    public int getMensesCycle() {
        return mensesCycle;
    }

    public void setMensesCycle(int mensesCycle) {
        this.mensesCycle = mensesCycle;
        upload();
    }

    public void upload() {
        // Without login, the values are saved to runtime data only and no request is made.
        if (!isLoggedIn()) {
            AppLog.debug("未登录不需要更新服务器");
            saveToRuntime();
            return;
        }

        userApi.updateMenstrualSetting(this.avgMenses, this.mensesCycle, new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser result) {
                if (isValid(result)) {
                    if(result.isSuccess()){
                        saveToRuntime();
                    }
                }
            }
        });
    }
}
