package com.tormeza.coming.activity;

import android.os.Bundle;

import com.app.base.BaseActivity;
import com.app.module.BaseRuntimeData;
import com.tormeza.coming.R;

import app.dialog.AgreementDialog;
import app.presenter.SplashPresenter;
import base.BasePresenter;
import ui.SplashView;

/**
 * Start screen: asks for privacy consent on first start, then activates the device, loads the
 * server's init and goes to the main screen or to login.
 */
public class LauncherActivity extends BaseActivity implements SplashView {
    public SplashPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new SplashPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_launcher);
        super.initView(savedInstanceState);
        if (presenter.isPrivacyAccepted(this)) {
            presenter.activate();
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setListener(new AgreementDialog.AgreementCallback() {
            @Override
            public void onConfirm() {
                presenter.acceptPrivacy(LauncherActivity.this);
                BaseRuntimeData.getInstance().initAfterConsent(getApplication());
                presenter.activate();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void navigateToMain() {
        goTo(MainActivity.class);
        finish();
    }

    @Override
    public void navigateToLogin() {
        goTo(LoginActivity.class);
        finish();
    }

    /**
     * Without activation the records still work offline, so the app goes on to the main screen.
     */
    @Override
    public void onActivateFailed() {
        showToast(R.string.network_error);
        navigateToMain();
    }
}
