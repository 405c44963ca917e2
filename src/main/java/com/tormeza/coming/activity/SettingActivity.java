/*
 * Settings menu that routes every row click through one onClick by view id. Most rows open another
 * screen, and two open web pages whose addresses are built from the runtime base URL. One row asks
 * the server for a test push, and two end the session. Logout and log-off share sessionEnded,
 * which hides the loading spinner. On success it toasts, opens MainActivity and closes this page;
 * on a failed answer it shows the error text.
 */
package com.tormeza.coming.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.WebForm;
import com.tormeza.coming.R;

import app.dialog2.ConfirmDialog;
import app.service.ServiceProvider;
import callback.ResultCallback;
import listener.ConfirmListener;

/**
 * 设置：经期提醒、账号关联、关于我们、用户协议、隐私政策、测试推送、退出登录和注销账号。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        super.initView(savedInstanceState);
        // Logout and log-off are offered only to a logged in user.
        int visibility = BaseRuntimeData.getInstance().isLogin() ? View.VISIBLE : View.GONE;
        setViewVisibility(R.id.tv_logout, visibility);
        setViewVisibility(R.id.rl_log_0ff, visibility);
    }

    @Override
    public void initListener() {
        setTitle(R.string.setting);
        setLeftImage(R.mipmap.ic_top_back, this);
        // Every row shares this activity as its listener, so a new row also needs a branch in
        // onClick.
        setViewClickListener(R.id.rl_reminder_set, this);
        setViewClickListener(R.id.rl_account_relation, this);
        setViewClickListener(R.id.rl_about_me, this);
        setViewClickListener(R.id.rl_user_agreement, this);
        setViewClickListener(R.id.rl_privacy_policy, this);
        setViewClickListener(R.id.rl_test_remind, this);
        setViewClickListener(R.id.tv_logout, this);
        setViewClickListener(R.id.rl_log_0ff, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bar_back_iv) {
            finish();
        } else if (v.getId() == R.id.rl_reminder_set) {
            goTo(ReminderSetActivity.class);
        } else if (v.getId() == R.id.rl_account_relation) {
            goTo(AccountRelationActivity.class);
        } else if (v.getId() == R.id.rl_about_me) {
            goTo(AboutMeActivity.class);
        } else if (v.getId() == R.id.rl_user_agreement) {
            // The page path is resolved against the runtime base URL, and WebForm carries the
            // result to WebviewActivity.
            goToWithData(WebviewActivity.class, new WebForm(BaseRuntimeData.getInstance().getUrl("/app/useragreement.html")));
        } else if (v.getId() == R.id.rl_privacy_policy) {
            goToWithData(WebviewActivity.class, new WebForm(BaseRuntimeData.getInstance().getUrl("/app/privacypolicy.html")));
        } else if (v.getId() == R.id.rl_test_remind) {
            // No spinner is shown here; a null result gives no feedback.
            ServiceProvider.getUserService().testPush(new ResultCallback<BaseProtocol>() {
                @Override
                public void onResult(BaseProtocol result) {
                    if (result != null && result.isSuccess()) {
                        showToast(R.string.test_push_sent);
                    } else if (result != null) {
                        showError(result.getErrorReason());
                    }
                }
            });
        } else if (v.getId() == R.id.tv_logout) {
            // The spinner started here is hidden first thing in sessionEnded's callback, whatever
            // the answer.
            showLoading();
            ServiceProvider.getUserService().logout(sessionEnded(R.string.logout_success));
        } else if (v.getId() == R.id.rl_log_0ff) {
            // Log-off is confirmed first; only onConfirm shows the spinner and sends the request.
            new ConfirmDialog(this, R.string.log_off_clear_data_confirm, new ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    showLoading();
                    ServiceProvider.getUserService().logOff(sessionEnded(R.string.log_off_success));
                }
            }).show();
        }
    }

    /**
     * UserApi has already cleared the local login state when the answer is a success.
     */
    public final ResultCallback<BaseProtocol> sessionEnded(final int messageRes) {
        // Each call builds a fresh callback bound to its message, so logout and log-off differ
        // only in the toast.
        return new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol result) {
                hideLoading();
                if (result != null && result.isSuccess()) {
                    showToast(messageRes);
                    // MainActivity is started before finish so that a screen remains to show.
                    goTo(MainActivity.class);
                    finish();
                } else if (result != null) {
                    showError(result.getErrorReason());
                }
            }
        };
    }
}
