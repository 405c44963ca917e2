/*
 * Edits the user's reminder date, hour and minute. The constructor copies the current values from
 * the user, the setters change those copies, and saveRemind sends them to the server through
 * UserService. The view shows loading during the call and is told to finish after a successful
 * result.
 */
package app.presenter;

import android.text.TextUtils;

import com.app.module.protocol.bean.BaseUser;

import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;
import app.service.ServiceProvider;
import app.service.UserService;
import app.util.AppLog;
import view.RemindDateView;

public class RemindDatePresenter extends BasePresenter {

    public RemindDateView view;
    public String remindDate;
    public int remindHour;
    public int remindMinute;
    public UserService userService;

    public RemindDatePresenter(RemindDateView view) {
        this.view = view;
        userService = ServiceProvider.getUserService();
        remindDate = getUser().getRemindDate();
        remindHour = getUser().getRemindHour();
        remindMinute = getUser().getRemindMinute();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public int getRemindHour() {
        return remindHour;
    }

    public int getRemindMinute() {
        return remindMinute;
    }

    public void saveRemind(){
        AppLog.debug("remindDate:"+remindDate);
        // The save is refused only when a date is set and both hour and minute are negative. For
        // example, a date with hour -1 and minute 30 is still sent, and so is an empty date.
        if(!TextUtils.isEmpty(remindDate) && remindHour<0 && remindMinute<0){
            view.showToast(2131886524);
            return;
        }
        view.showLoading();
        userService.setRemindDate(remindDate, remindHour, remindMinute, new ResultCallback<BaseUser>() {

            @Override
            public void onResult(BaseUser result) {
                // Loading is hidden at the start of the callback, before any result check, so it
                // clears on every outcome.
                view.hideLoading();
                if(checkResponse(result)){
                    if(result.isSuccess()){
                        view.showError(result.getErrorReason());
                        view.finishRemind();
                    }
                    else{
                        view.showError(result.getErrorReason());
                    }
                }
            }
        });
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setRemindHour(int remindHour) {
        this.remindHour = remindHour;
    }

    public void setRemindMinute(int remindMinute) {
        this.remindMinute = remindMinute;
    }
}
