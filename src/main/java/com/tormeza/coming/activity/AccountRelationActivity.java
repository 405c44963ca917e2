/*
 * Lets the user bind or unbind QQ and WeChat, deciding from the current user's stored tokens in
 * BaseRuntimeData. To bind, onBindClick records bindingType and starts the third-party login. That
 * login reports back through onQqLoginSuccess, which passes the new token to presenter.submitForm.
 * Unbinding goes through a confirm dialog to presenter.updateItem. The presenter answers with
 * showSuccess or removeItem, and both call refreshData to redraw the labels from the tokens.
 */
package com.tormeza.coming.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.base.BaseActivity;
import com.app.module.BaseRuntimeData;
import com.app.module.User;
import com.tormeza.coming.R;

import app.presenter.BindPresenter;
import base.BasePresenter;
import qqlogin.QqLoginCallback;
import thirdlogin.ThirdLoginHelper;
import views.BindView;

/**
 * Shows whether QQ and WeChat are bound to the account. A tap binds the one that is not (after a
 * sign-in with it) or, once confirmed, unbinds the one that is.
 */
public class AccountRelationActivity extends BaseActivity implements BindView, QqLoginCallback {
    /**
     * Kept with its concrete type so the bind and unbind calls can be made on it; createPresenter
     * sets it.
     */
    private BindPresenter presenter;
    private ThirdLoginHelper thirdLoginHelper;
    /**
     * Which service a pending login is for; it is set just before login starts and read when the
     * login callback arrives.
     */
    private String bindingType;

    @Override
    public BasePresenter createPresenter() {
        presenter = new BindPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_relation);
        super.initView(savedInstanceState);
        setTitle(R.string.account_relation);
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This activity serves as both the context and the callback, so a successful login comes
        // back to onQqLoginSuccess.
        thirdLoginHelper = new ThirdLoginHelper(this, this);
        // Sets the labels right away from the tokens already stored for the user.
        refreshData();
    }

    @Override
    public void initListener() {
        setViewClickListener(R.id.rl_bind_qq, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBindClick("qq");
            }
        });
        setViewClickListener(R.id.rl_bind_weixin, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBindClick("weixin");
            }
        });
    }

    /**
     * An empty or null token means not bound, so the tap starts a login; otherwise it asks for
     * confirmation before unbinding.
     */
    private void onBindClick(final String thirdType) {
        if (TextUtils.isEmpty(getToken(thirdType))) {
            bindingType = thirdType;
            thirdLoginHelper.login(thirdType);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.confrim_unbind_third_auth)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        // thirdType is final so the dialog's listener can use it; the loading
                        // indicator shows until the presenter answers.
                        presenter.updateItem(thirdType);
                    }
                })
                .show();
    }

    private String getToken(String thirdType) {
        User user = BaseRuntimeData.getInstance().getUser();
        // Any type other than "qq" reads the WeChat token.
        return "qq".equals(thirdType) ? user.getQqToken() : user.getWeixinToken();
    }

    @Override
    public void onQqLoginSuccess(User user) {
        showLoading();
        if ("qq".equals(bindingType)) {
            presenter.submitForm("qq", user.getQqToken(), "");
        } else {
            presenter.submitForm("weixin", user.getWeixinToken(), user.getWeixinUnionid());
        }
    }

    @Override
    public void refreshData() {
        ((TextView) findViewById(R.id.tv_bind_qq)).setText(TextUtils.isEmpty(getToken("qq")) ? R.string.bind : R.string.un_bind);
        ((TextView) findViewById(R.id.tv_bind_weixin)).setText(TextUtils.isEmpty(getToken("weixin")) ? R.string.bind : R.string.un_bind);
    }

    @Override
    public void removeItem(String thirdType) {
        showToast(R.string.untying_success);
        refreshData();
    }

    @Override
    public void showSuccess(String thirdType) {
        showToast(R.string.bind_success);
        refreshData();
    }
}
