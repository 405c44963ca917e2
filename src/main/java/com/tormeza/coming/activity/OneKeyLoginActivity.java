/*
 * Drives a one-tap login screen built on UMVerifyHelper and leaves the final steps to subclasses.
 * onCreateContent runs initVerifyHelper and builds the OneKeyLoginUiConfig around the helper;
 * initLoginView then configures the authorization page and requests a login token, and the SDK
 * reports back through the token and click listeners. Agreement consent lives in the presenter's
 * boolean login_agreement_check. An action blocked by missing consent is recorded in pendingAction
 * as a code from 1 to 5, and confirming the agreement dialog replays it through
 * resumePendingAction.
 */
package com.tormeza.coming.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.base.BaseActivity;
import com.app.module.BaseRuntimeData;
import com.tormeza.coming.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import app.dialog.AgreementDialog;
import base.BasePresenter;
import onekey.OneKeyLoginListener;
import onekey.OneKeyLoginUiConfig;
import util.DeviceUtil;
import util.DensityUtils;
import app.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OneKeyLoginActivity extends BaseActivity implements OneKeyLoginListener {

    public UMVerifyHelper verifyHelper;
    public UMTokenResultListener tokenResultListener;

    public OneKeyLoginUiConfig uiConfig;
    // action to resume once the user has accepted the agreement
    public int pendingAction;
    /**
     * Parses data as JSON before looking at code, so invalid JSON, or a missing isChecked, name or
     * url key, is only printed and the branch does not finish.
     */
    public UMAuthUIControlClickListener uiClickListener = new UMAuthUIControlClickListener() {
        @Override
        public void onClick(String code, Context context, String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                switch (code) {
                    case "700000":
                        AppLog.info("点击了授权页默认返回按钮");
                        break;
                    case "700001":
                        OneKeyLoginActivity.this.onOtherPhoneLoginClick();
                        AppLog.info("点击了授权页默认切换其他登录方式");
                        break;
                    case "700002":
                        // Login pressed with the page box unchecked stores code 4, which
                        // resumePendingAction replays as a click on the SDK login view; if the
                        // stored flag is already true, checkAgreementThen opens PhoneLoginActivity
                        // instead.
                        if (!jsonObject.getBoolean("isChecked")) {
                            OneKeyLoginActivity.this.checkAgreementThen(4);
                        }
                        AppLog.info("点击了登录按钮");
                        break;
                    case "700003":
                        boolean checked = jsonObject.getBoolean("isChecked");
                        // Mirrors the page checkbox into the flag that isAgreementChecked reads.
                        OneKeyLoginActivity.this.getPresenter().putBoolean("login_agreement_check", checked);
                        AppLog.info("checkbox状态变为" + jsonObject.getBoolean("isChecked"));
                        break;
                    case "700004":
                        AppLog.info("点击协议，name: " + jsonObject.getString("name") + ", url: " + jsonObject.getString("url"));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    public UMActivityResultListener activityResultListener = new UMActivityResultListener() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            // Hands results the SDK receives to this activity's own onActivityResult, so overrides
            // of that method see them too.
            OneKeyLoginActivity.this.onActivityResult(requestCode, resultCode, intent);
        }
    };

    @Override
    public void onCreateContent(Bundle bundle) {
        // Order matters: verifyHelper must exist before OneKeyLoginUiConfig is given it, and
        // uiConfig must exist before initLoginView configures the page. initVerifyHelper also
        // calls getPresenter, so a subclass's presenter must be obtainable this early.
        super.onCreateContent(bundle);
        initVerifyHelper();
        String agreementUrl = BaseRuntimeData.getInstance().getUrl("/app/useragreement.html");
        String privacyUrl = BaseRuntimeData.getInstance().getUrl("/app/privacypolicy.html");
        this.uiConfig = new OneKeyLoginUiConfig(this, this.verifyHelper, agreementUrl, privacyUrl);
        this.uiConfig.setListener(this);
        initLoginView();
    }

    /**
     * With the flag already set, this opens PhoneLoginActivity whatever nextActionCode is;
     * otherwise it shows the dialog and stores the code, which the dialog's confirm reads on a
     * later click.
     */
    public void checkAgreementThen(int nextActionCode) {
        if (isAgreementChecked()) {
            goTo(PhoneLoginActivity.class);
        } else {
            showAgreementDialog();
            this.pendingAction = nextActionCode;
        }
    }

    public abstract Activity getCurrentActivity();

    @Override
    public abstract BasePresenter getPresenter();

    public void handleToken(String token) {
        // Only logs and closes the SDK page; the token argument is not used in this base version.
        AppLog.debug("登陆成功");
        this.verifyHelper.quitLoginPage();
    }

    public void initLoginView() {
        this.uiConfig.configAuthPage(R.layout.layout_custom_full_port);
        // 5000 is the timeout passed to getLoginToken; the progress shown next stays until one of
        // the token callbacks calls hideProgress.
        requestLoginToken(5000);
    }

    public void initVerifyHelper() {
        // Each launch starts with consent cleared, before any SDK callback can read the flag.
        getPresenter().putBoolean("login_agreement_check", false);
        this.tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenFailed(String result) {
                AppLog.info("获取token失败：" + result);
                OneKeyLoginActivity.this.hideProgress();
                OneKeyLoginActivity.this.verifyHelper.quitLoginPage();
                try {
                    // Result code 700000 only finishes; any other code shows a failure toast and
                    // opens PhoneLoginActivity. Whatever the code, and also when parsing throws,
                    // uiConfig is released and the activity finishes afterwards.
                    if ("700000".equals(UMTokenRet.fromJson(result).getCode())) {
                        OneKeyLoginActivity.this.finish();
                    } else {
                        OneKeyLoginActivity.this.showToast(R.string.one_key_login_fail);
                        OneKeyLoginActivity.this.openPhoneLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OneKeyLoginActivity.this.uiConfig.release();
                OneKeyLoginActivity.this.finish();
            }

            @Override
            public void onTokenSuccess(String result) {
                OneKeyLoginActivity.this.hideProgress();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(result);
                    // 600001 only logs that the page opened; 600000 carries the token, and
                    // uiConfig is released before handleToken runs. Any other code is ignored.
                    if ("600001".equals(tokenRet.getCode())) {
                        AppLog.debug("唤起授权页成功：" + result);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        AppLog.debug("获取token成功");
                        OneKeyLoginActivity.this.uiConfig.release();
                        OneKeyLoginActivity.this.handleToken(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The helper is created with the token listener, then given the secret from app config,
        // SDK logging that follows the debug flag, and both listeners declared above.
        this.verifyHelper = UMVerifyHelper.getInstance(this, this.tokenResultListener);
        this.verifyHelper.setAuthSDKInfo(BaseRuntimeData.getInstance().getAppConfig().umengOneKeySecret);
        this.verifyHelper.setLoggerEnable(BaseRuntimeData.getInstance().getAppConfig().debug);
        this.verifyHelper.setActivityResultListener(this.activityResultListener);
        this.verifyHelper.setUIClickListener(this.uiClickListener);
    }

    public boolean isAgreementChecked() {
        return getPresenter().getBoolean("login_agreement_check");
    }

    @Override
    public void onCarrierLoginClick() {
        // Consent is checked before the SIM card, and code 3 replays this whole method, so the SIM
        // check still runs after confirmation; without a SIM only a toast appears.
        if (!isAgreementChecked()) {
            showAgreementDialog();
            this.pendingAction = 3;
        } else if (!DeviceUtil.hasSimCard(this)) {
            showToast(R.string.no_sim_card);
        } else {
            startCarrierVerify();
        }
    }

    @Override
    public void onOneKeyLoginClick() {
        if (!isAgreementChecked()) {
            showAgreementDialog();
            // Code 5 resumes straight at startOneKeyLogin rather than re-entering this method.
            this.pendingAction = 5;
        } else {
            startOneKeyLogin();
        }
    }

    @Override
    public void onOtherPhoneLoginClick() {
        AppLog.debug("onOtherPhoneLogin checkAgreement:" + isAgreementChecked());
        // The flag is cleared before leaving; the SDK page is closed, PhoneLoginActivity started,
        // and then this activity finished.
        getPresenter().putBoolean("login_agreement_check", false);
        this.verifyHelper.quitLoginPage();
        goTo(PhoneLoginActivity.class);
        finish();
    }

    public void openPhoneLogin() {
        goTo(PhoneLoginActivity.class);
    }

    public void quitVerifyPage() {
        // The null check lets this run even before initVerifyHelper has created the helper.
        if (this.verifyHelper != null) {
            this.verifyHelper.quitLoginPage();
        }
    }

    public void requestLoginToken(int timeout) {
        this.verifyHelper.getLoginToken(this, timeout);
        showProgress(R.string.one_key_login_loading);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.uiConfig.onResume();
    }

    public void showAgreementDialog() {
        Activity currentActivity = getCurrentActivity();
        // Uses this activity when getCurrentActivity returns null or DeviceUtil.isTopActivity
        // reports true for this one; otherwise the dialog is shown on the activity
        // getCurrentActivity returns.
        if (currentActivity == null || DeviceUtil.isTopActivity(this)) {
            currentActivity = this;
        }
        AgreementDialog agreementDialog = new AgreementDialog(currentActivity);
        agreementDialog.setListener(new AgreementDialog.AgreementCallback() {
            // Cancelling changes nothing, so pendingAction and the flag keep their values.
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                OneKeyLoginActivity.this.resumePendingAction(OneKeyLoginActivity.this.getCurrentActivity());
            }
        });
        agreementDialog.show();
    }

    public void selectPhoneLogin() {
        checkAgreementThen(1);
    }

    public abstract void startCarrierVerify();

    public abstract void startOneKeyLogin();

    public void adjustProtocolLayout() {
        // Runs 500 ms later on the main looper, then sets dp-based margins on the protocol view's
        // second child and top padding on the checkbox view. A null current activity, a missing
        // child or layout params of another type throw inside the try and are only printed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    View protocolView = OneKeyLoginActivity.this.getCurrentActivity().findViewById(R.id.authsdk_protocol_view);
                    if (protocolView != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) protocolView).getChildAt(1).getLayoutParams();
                        layoutParams.topMargin = DensityUtils.dpToPx(OneKeyLoginActivity.this.getCurrentActivity(), 10);
                        layoutParams.leftMargin = 0;
                        layoutParams.bottomMargin = 0;
                    }
                    View checkboxView = OneKeyLoginActivity.this.getCurrentActivity().findViewById(R.id.authsdk_checkbox_view);
                    if (checkboxView != null) {
                        checkboxView.setPadding(0, DensityUtils.dpToPx(OneKeyLoginActivity.this.getCurrentActivity(), 16), 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500L);
    }

    public final void resumePendingAction(Activity currentActivity) {
        if (this.pendingAction <= 0) {
            return;
        }
        // The flag is set before dispatch so the replayed method's isAgreementChecked passes
        // instead of reopening the dialog; the page's checkbox, cast from the first child of
        // authsdk_checkbox_view, is ticked to match.
        getPresenter().putBoolean("login_agreement_check", true);
        if (currentActivity != null) {
            FrameLayout frameLayout = currentActivity.findViewById(R.id.authsdk_checkbox_view);
            if (frameLayout != null && frameLayout.getChildCount() > 0) {
                ((CheckBox) frameLayout.getChildAt(0)).setChecked(true);
            }
        }
        // Codes: 1 selectPhoneLogin, 2 onOtherPhoneLoginClick, 3 onCarrierLoginClick, 5
        // startOneKeyLogin, and 4 a click on the SDK login view when currentActivity is non-null;
        // any other positive code does nothing. For example, code 1 reaches checkAgreementThen
        // with the flag now true and opens PhoneLoginActivity.
        int action = this.pendingAction;
        if (action == 1) {
            selectPhoneLogin();
            return;
        }
        if (action == 2) {
            onOtherPhoneLoginClick();
            return;
        }
        if (action == 3) {
            onCarrierLoginClick();
            return;
        }
        if (action == 5) {
            startOneKeyLogin();
        } else if (action == 4 && currentActivity != null) {
            View loginView = currentActivity.findViewById(R.id.authsdk_login_view);
            if (loginView != null) {
                loginView.performClick();
            }
        }
    }
}
