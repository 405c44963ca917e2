package com.tormeza.coming.activity;

import android.app.Activity;

import com.app.module.BaseRuntimeData;
import com.tormeza.coming.R;

/**
 * Base of the phone login screen: the one-key base without the one-key page, so no token is
 * requested when it opens. An action kept until consent is given taps its own button again.
 */
public abstract class PhoneLoginBaseActivity extends OneKeyLoginActivity {

    @Override
    public Activity getCurrentActivity() {
        return BaseRuntimeData.getInstance().getCurrentActivity();
    }

    @Override
    public void initLoginView() {
    }

    // action 1: log in with phone and code
    @Override
    public void selectPhoneLogin() {
        findViewById(R.id.tv_login).performClick();
    }

    // action 3, after the SIM check: carrier login
    @Override
    public void startCarrierVerify() {
        findViewById(R.id.tv_switch).performClick();
    }

    // action 5: third-party login
    @Override
    public void startOneKeyLogin() {
        findViewById(R.id.tv_qq).performClick();
    }
}
