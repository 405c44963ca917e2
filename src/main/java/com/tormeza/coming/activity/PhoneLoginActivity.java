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

import callback.ThirdLoginCallback;
import carrier.CarrierLoginHelper;
import base.BasePresenter;
import presenter.PhoneLoginPresenter;
import qqlogin.QqLoginCallback;
import thirdlogin.ThirdLoginHelper;
import ui.PhoneLoginView;
import app.util.AppLog;

/**
 * Login by phone number and SMS code, with carrier and third-party login as alternatives. The
 * consent dialog and action replay come from the base class.
 */
public class PhoneLoginActivity extends PhoneLoginBaseActivity implements PhoneLoginView, QqLoginCallback, ThirdLoginCallback {

    public PhoneLoginPresenter loginPresenter;

    public CarrierLoginHelper carrierLoginHelper;
    public ThirdLoginHelper thirdLoginHelper;

    public EditText phoneEditText;

    public EditText codeEditText;

    public TextView authCodeView;

    public CountDownTimer countDownTimer;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Submit: the phone number must be non-empty and exactly 11 characters after trimming,
            // and the code non-empty. Consent is checked only after that.
            if (view.getId() == 2131296975) {
                String phone = PhoneLoginActivity.this.phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    PhoneLoginActivity.this.showToast(2131820826);
                    return;
                }
                if (phone.length() != 11) {
                    PhoneLoginActivity.this.showToast(2131820825);
                    return;
                }
                String code = PhoneLoginActivity.this.codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    PhoneLoginActivity.this.showToast(2131820999);
                    return;
                }
                // Without consent, action 1 is stored and the dialog shown; no login request is
                // sent.
                if (!PhoneLoginActivity.this.isAgreementChecked()) {
                    PhoneLoginActivity.this.pendingAction = 1;
                    PhoneLoginActivity.this.showAgreementDialog();
                    return;
                } else {
                    PhoneLoginActivity.this.showLoading();
                    PhoneLoginActivity.this.loginPresenter.loginByCode(phone, code);
                    return;
                }
            }
            if (view.getId() == 2131296968) {
                String phone = PhoneLoginActivity.this.phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    PhoneLoginActivity.this.showToast(2131820826);
                    return;
                } else {
                    if (phone.length() != 11) {
                        PhoneLoginActivity.this.showToast(2131820825);
                        return;
                    }
                    // The countdown starts before the request and disables the button at once, so
                    // further taps do nothing until it ends. onAuthCodeFailed re-enables it early.
                    PhoneLoginActivity.this.startCountdown();
                    PhoneLoginActivity.this.loginPresenter.sendAuthCode(phone);
                    return;
                }
            }
            if (view.getId() == 2131296549) {
                PhoneLoginActivity.this.finish();
                return;
            }
            // Third-party login stores action 5 when consent is missing.
            if (view.getId() == 2131296993) {
                if (!PhoneLoginActivity.this.isAgreementChecked()) {
                    PhoneLoginActivity.this.pendingAction = 5;
                    PhoneLoginActivity.this.showAgreementDialog();
                    return;
                } else {
                    PhoneLoginActivity.this.showLoading();
                    PhoneLoginActivity.this.thirdLoginHelper.login();
                    return;
                }
            }
            // Carrier login stores action 3 when consent is missing.
            if (view.getId() == 2131297019) {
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
        // Runs 60 s in 1 s ticks. The label shows whole seconds left: 42700 ms remaining shows
        // "42s".
        CountDownTimer timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                PhoneLoginActivity.this.authCodeView.setText(2131820922);
                PhoneLoginActivity.this.authCodeView.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                PhoneLoginActivity.this.authCodeView.setText((millisUntilFinished / 1000L) + "s");
            }
        };
        this.countDownTimer = timer;
        timer.start();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        findViewById(2131296975).setOnClickListener(this.clickListener);
        this.authCodeView.setOnClickListener(this.clickListener);
        findViewById(2131296549).setOnClickListener(this.clickListener);
        findViewById(2131296993).setOnClickListener(this.clickListener);
        findViewById(2131297019).setOnClickListener(this.clickListener);
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        // The layout is set before the base setup and the view lookups below.
        setContentView(2131492905);
        super.onCreateContent(bundle);
        this.phoneEditText = (EditText) findViewById(2131296461);
        this.codeEditText = (EditText) findViewById(2131296462);
        this.authCodeView = (TextView) findViewById(2131296968);
        // carrierLoginHelper and thirdLoginHelper are only assigned in getPresenter(), which must
        // have run before this point. Unavailable options become invisible (4) but keep their
        // space in the layout.
        if (!this.carrierLoginHelper.isSupported()) {
            findViewById(2131297019).setVisibility(4);
        }
        if (!this.thirdLoginHelper.isAvailable(this)) {
            findViewById(2131296993).setVisibility(4);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter and the third-party helper are created once. The carrier helper is fetched
        // again on every call.
        if (this.loginPresenter == null) {
            this.loginPresenter = new PhoneLoginPresenter(this);
        }
        this.carrierLoginHelper = CarrierLoginHelper.getInstance(getApplicationContext());
        if (this.thirdLoginHelper == null) {
            this.thirdLoginHelper = new ThirdLoginHelper(this, this);
        }
        return this.loginPresenter;
    }

    @Override
    public void onThirdAuthSuccess(BaseUser baseUser) {
        AppLog.debug("thirdAuthSuccess 第三方登陆成功");
        showLoginHint(baseUser);
    }

    @Override
    public void onAuthCodeFailed() {
        this.authCodeView.setText(2131820922);
        this.authCodeView.setEnabled(true);
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onAuthCodeSent() {
        this.codeEditText.requestFocus();
    }

    @Override
    public void onBindPhone(User user, String thirdType) {
        // thirdType is put in the presenter cache before this activity finishes and the bind
        // screen opens.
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
        ThirdLoginHelper helper = this.thirdLoginHelper;
        // The helper is null after onDestroy, so late results are dropped.
        if (helper != null) {
            helper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update the label after the activity is
        // destroyed.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
        if (this.thirdLoginHelper != null) {
            this.thirdLoginHelper = null;
        }
    }

    @Override
    public void onQqLoginSuccess(User user) {
        this.loginPresenter.thirdLogin("qq", user);
    }

    public final void showLoginHint(BaseUser baseUser) {
        showToast(2131820721);
    }

    @Override
    public void onLoginSuccess(BaseUser baseUser) {
        showLoginHint(baseUser);
    }

}
