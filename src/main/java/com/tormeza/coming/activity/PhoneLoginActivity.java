/*
 * Runs the phone-number login screen, with QQ and carrier login as alternatives. clickListener
 * validates the phone and code fields, then either requests a code or asks LoginPresenter to log
 * in. When consent is missing it records a pending action and shows the agreement dialog instead.
 * Results arrive through the LoginView and callback methods implemented here, and both success
 * callbacks end in finishLogin, which starts a sync and opens MainActivity. A 60-second countdown
 * keeps the get-code button disabled after each request.
 */
package com.tormeza.coming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.R;

import callback.ThirdLoginCallback;
import carrier.CarrierLoginHelper;
import base.BasePresenter;
import app.presenter.LoginPresenter;
import app.sync.SyncManager;
import event.EventBus;
import qqlogin.QqLoginCallback;
import thirdlogin.ThirdLoginHelper;
import ui.LoginView;
import app.util.AppLog;

public class PhoneLoginActivity extends PhoneLoginBaseActivity implements LoginView, QqLoginCallback, ThirdLoginCallback {

    public LoginPresenter loginPresenter;

    public CarrierLoginHelper carrierLoginHelper;
    public ThirdLoginHelper thirdLoginHelper;

    public EditText phoneEditText;

    public EditText codeEditText;

    public TextView authCodeView;

    public CountDownTimer countDownTimer;
    /**
     * Branches on view id across five controls; each branch ends the method, so at most one runs
     * per click.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_login) {
                String phone = PhoneLoginActivity.this.phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    PhoneLoginActivity.this.showToast(R.string.phone_number_not_null);
                    return;
                }
                // Only emptiness and an exact length of 11 after trimming are checked; for
                // example, a 10-character entry stops here with the length toast.
                if (phone.length() != 11) {
                    PhoneLoginActivity.this.showToast(R.string.phone_number_length_error);
                    return;
                }
                String code = PhoneLoginActivity.this.codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    PhoneLoginActivity.this.showToast(R.string.verification_code_not_null);
                    return;
                }
                // Fields are validated before consent, so the dialog only appears for a complete
                // form; code 1 is stored in pendingAction before the dialog opens.
                if (!PhoneLoginActivity.this.isAgreementChecked()) {
                    PhoneLoginActivity.this.pendingAction = 1;
                    PhoneLoginActivity.this.showAgreementDialog();
                    return;
                } else {
                    PhoneLoginActivity.this.showLoading();
                    PhoneLoginActivity.this.loginPresenter.login(phone, code);
                    return;
                }
            }
            if (view.getId() == R.id.tv_get_verification_code) {
                String phone = PhoneLoginActivity.this.phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    PhoneLoginActivity.this.showToast(R.string.phone_number_not_null);
                    return;
                } else {
                    if (phone.length() != 11) {
                        PhoneLoginActivity.this.showToast(R.string.phone_number_length_error);
                        return;
                    }
                    // The countdown starts before the code is requested; onAuthCodeFailed
                    // re-enables the button and cancels the timer.
                    PhoneLoginActivity.this.startCountdown();
                    PhoneLoginActivity.this.loginPresenter.sendLoginCode(phone);
                    return;
                }
            }
            if (view.getId() == R.id.iv_close) {
                PhoneLoginActivity.this.finish();
                return;
            }
            if (view.getId() == R.id.tv_qq) {
                if (!PhoneLoginActivity.this.isAgreementChecked()) {
                    // The QQ and carrier-switch branches store codes 5 and 3 when consent is
                    // missing.
                    PhoneLoginActivity.this.pendingAction = 5;
                    PhoneLoginActivity.this.showAgreementDialog();
                    return;
                } else {
                    PhoneLoginActivity.this.showLoading();
                    PhoneLoginActivity.this.thirdLoginHelper.login();
                    return;
                }
            }
            if (view.getId() == R.id.tv_switch) {
                if (!PhoneLoginActivity.this.isAgreementChecked()) {
                    PhoneLoginActivity.this.pendingAction = 3;
                    PhoneLoginActivity.this.showAgreementDialog();
                } else {
                    PhoneLoginActivity.this.carrierLoginHelper.login(PhoneLoginActivity.this);
                }
            }
        }
    };

    public final void startCountdown() {
        this.authCodeView.setEnabled(false);
        AppLog.debug("设置不能点击");
        // 60000 ms in 1000 ms ticks; onTick shows whole seconds left by integer division (59400 ms
        // shows as 59s), and onFinish restores the label and re-enables the button.
        this.countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                PhoneLoginActivity.this.authCodeView.setText(R.string.get_verification_code);
                PhoneLoginActivity.this.authCodeView.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                PhoneLoginActivity.this.authCodeView.setText((millisUntilFinished / 1000L) + "s");
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        findViewById(R.id.tv_login).setOnClickListener(this.clickListener);
        // Uses the authCodeView field rather than findViewById, so that field must already be
        // assigned when this runs.
        this.authCodeView.setOnClickListener(this.clickListener);
        findViewById(R.id.iv_close).setOnClickListener(this.clickListener);
        findViewById(R.id.tv_qq).setOnClickListener(this.clickListener);
        findViewById(R.id.tv_switch).setOnClickListener(this.clickListener);
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        setContentView(R.layout.activity_phone_login);
        super.onCreateContent(bundle);
        this.phoneEditText = findViewById(R.id.et_phone_number);
        this.codeEditText = findViewById(R.id.et_verification_code);
        this.authCodeView = findViewById(R.id.tv_get_verification_code);
        // carrierLoginHelper and thirdLoginHelper are only assigned in getPresenter(), which must
        // have run before this point. Unavailable options become invisible but keep their
        // space in the layout.
        if (!this.carrierLoginHelper.isSupported()) {
            findViewById(R.id.tv_switch).setVisibility(View.INVISIBLE);
        }
        if (!this.thirdLoginHelper.isAvailable(this)) {
            findViewById(R.id.tv_qq).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter and ThirdLoginHelper are created once, but carrierLoginHelper is fetched
        // again from CarrierLoginHelper.getInstance on every call.
        if (this.loginPresenter == null) {
            this.loginPresenter = new LoginPresenter(this);
        }
        this.carrierLoginHelper = CarrierLoginHelper.getInstance(getApplicationContext());
        if (this.thirdLoginHelper == null) {
            this.thirdLoginHelper = new ThirdLoginHelper(this, this);
        }
        return this.loginPresenter;
    }

    @Override
    public void onRegisterSuccess(BaseUser baseUser) {
        AppLog.debug("thirdAuthSuccess 第三方登陆成功");
        finishLogin(baseUser);
    }

    @Override
    public void onAuthCodeFailed() {
        // Undoes startCountdown: the label is restored, the button enabled, and the timer
        // cancelled so no further ticks or onFinish fire.
        this.authCodeView.setText(R.string.get_verification_code);
        this.authCodeView.setEnabled(true);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public void onAuthCodeSent() {
        this.codeEditText.requestFocus();
    }

    @Override
    public void showRegisterPrompt(User user, String thirdType) {
        // thirdType is cached in the presenter before the user is handed to
        // ThirdLoginBindPhoneActivity, and this screen then closes.
        this.loginPresenter.getCache().put("thirdType", thirdType);
        goToWithData(ThirdLoginBindPhoneActivity.class, user);
        finish();
    }

    @Override
    public void onLoginError(String message) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // thirdLoginHelper is null after onDestroy, hence the check before forwarding.
        if (this.thirdLoginHelper != null) {
            this.thirdLoginHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to authCodeView once the activity is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.thirdLoginHelper != null) {
            this.thirdLoginHelper = null;
        }
    }

    @Override
    public void onQqLoginSuccess(User user) {
        // A QQ user is passed to register with type qq and an empty third argument.
        this.loginPresenter.register("qq", user, "");
    }

    /**
     * Both the code-login and third-party registration paths end here; opening MainActivity and
     * finishing do not depend on the sync callback.
     */
    public final void finishLogin(BaseUser baseUser) {
        showToast(R.string.login_success);
        // The user's records come down from the server, then the record screens reload (event 3).
        new SyncManager(new SyncManager.SyncCallback() {
            @Override
            public void success() {
                EventBus.getInstance().post(3);
            }
        }).syncAll(baseUser);
        goTo(MainActivity.class);
        finish();
    }

    @Override
    public void showMessage(int resId) {
        showToast(resId);
    }

    @Override
    public void onLoginSuccess(BaseUser baseUser) {
        finishLogin(baseUser);
    }

}
