/*
 * Binds a phone to a third-party account and then logs in. PhoneBindPresenter sends the SMS code
 * and submits the binding. On success, a full data sync starts and MainActivity opens.
 * createPresenter gives the presenter the user from the intent and the account type from its
 * cache. The send button stays locked during a 60-second countdown, which resetSend ends early or
 * at its end, and the timer is cancelled when the page is destroyed.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.base.BaseActivity;
import com.app.module.User;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.R;

import app.presenter.PhoneBindPresenter;
import app.service.ServiceProvider;
import app.sync.SyncManager;
import app.view.PhoneBindView;
import base.BasePresenter;
import event.EventBus;

/**
 * Binds a phone to a QQ or WeChat account the server does not know yet (its answer -103), then
 * logs in. The account comes from the phone login screen, its type in the presenter cache.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements PhoneBindView {
    private PhoneBindPresenter presenter;
    private EditText phoneEditText;
    private EditText codeEditText;
    private TextView sendView;
    /**
     * Null until the first countdown; replaced each time startCountdown runs.
     */
    private CountDownTimer countDownTimer;

    @Override
    public BasePresenter createPresenter() {
        presenter = new PhoneBindPresenter(this);
        // submitBinding sends the second value as the account type; the phone goes on the user.
        User user = ServiceProvider.getAppFacade().getIntentExtra(getIntent());
        presenter.setUserInfo(user, (String) presenter.getCache().get("thirdType"));
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        super.initView(savedInstanceState);
        setTitle(R.string.bind_phone);
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        phoneEditText = findViewById(R.id.et_phone_number);
        codeEditText = findViewById(R.id.et_verification_code);
        sendView = findViewById(R.id.tv_get_verification_code);
    }

    @Override
    public void initListener() {
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the trimmed text is sent; the field is read anew on each tap.
                presenter.sendBindCode(phoneEditText.getText().toString().trim());
            }
        });
        setViewClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is set on the bind user first, because submitBinding takes only the
                // code.
                presenter.getBindUser().setPhone(phoneEditText.getText().toString().trim());
                presenter.submitBinding(codeEditText.getText().toString().trim());
            }
        });
    }

    @Override
    public void startCountdown() {
        // Disabled first so that taps during the countdown cannot send again.
        sendView.setEnabled(false);
        // Sixty seconds in one-second ticks.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left using integer division, so 59500 ms shows "59s".
                sendView.setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                resetSend();
            }
        }.start();
    }

    @Override
    public void resetSend() {
        // resetSend may run while the timer is still going; cancelling it stops a later tick from
        // overwriting the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendView.setText(R.string.get_verification_code);
        sendView.setEnabled(true);
    }

    @Override
    public void onBindSuccess(BaseUser user) {
        showToast(R.string.login_success);
        // The user's records come down from the server, then the record screens reload (event 3).
        new SyncManager(new SyncManager.SyncCallback() {
            @Override
            public void success() {
                EventBus.getInstance().post(3);
            }
        }).syncAll(user);
        goTo(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching sendView after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
