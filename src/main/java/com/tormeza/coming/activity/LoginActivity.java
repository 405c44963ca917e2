package com.tormeza.coming.activity;

import android.app.Activity;

import com.app.module.BaseRuntimeData;

import base.BasePresenter;
import base.BaseView;

/**
 * The one-key login screen: the carrier's auth page (layout_custom_full_port) is shown over it;
 * without a carrier login it falls back to the phone login.
 */
public class LoginActivity extends OneKeyLoginActivity {
    private BasePresenter presenter;

    /**
     * The screen keeps only its consent flag, in the presenters' store.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BasePresenter() {
                @Override
                public BaseView getView() {
                    return LoginActivity.this;
                }
            };
        }
        return presenter;
    }

    @Override
    public Activity getCurrentActivity() {
        return BaseRuntimeData.getInstance().getCurrentActivity();
    }

    @Override
    public void startCarrierVerify() {
        requestLoginToken(5000);
    }

    @Override
    public void startOneKeyLogin() {
        requestLoginToken(5000);
    }
}
