/*
 * Invites friends by sharing: the invite button opens a platform dialog, and the chosen icon's
 * type goes to the presenter. The presenter then calls showShare with the share content for that
 * platform. A result that arrives while this screen is behind another one is read from settings in
 * onResume.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.module.protocol.bean.ShareInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tormeza.coming.R;

import adapter.IconPickerAdapter;
import app.dialog.SharePlatformDialog;
import app.presenter.SharePresenter;
import base.BasePresenter;
import model.IconItem;
import settings.SettingsHelper;
import share.SocialShare;
import ui.ShareView;

/**
 * 邀请好友：选择分享平台，把服务器给的分享内容交给该平台。
 */
public class InviteUserActivity extends BaseActivity implements ShareView, View.OnClickListener,
        IconPickerAdapter.OnIconSelectListener {
    public SharePresenter presenter;
    public SharePlatformDialog shareDialog;

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new SharePresenter(this);
        }
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite_user);
        super.initView(savedInstanceState);
    }

    @Override
    public void initListener() {
        setTitle(R.string.invite_friend);
        setLeftImage(R.mipmap.ic_top_back, this);
        setViewClickListener(R.id.tv_invite, this);
    }

    /**
     * A WeChat share answers through WXEntryActivity while this screen is behind it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int result = SettingsHelper.getInstance(this).getShareResult();
        // -1 means that no result is pending. It is written back before the toast so that each
        // result is shown once, and any result other than ERR_OK counts as a failure.
        if (result != -1) {
            SettingsHelper.getInstance(this).saveShareResult(-1);
            showToast(result == BaseResp.ErrCode.ERR_OK ? R.string.share_success : R.string.share_fail);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bar_back_iv) {
            finish();
        } else if (v.getId() == R.id.tv_invite) {
            // A new dialog is made for each tap and kept in the field so that onIconClicked can
            // dismiss it before sharing.
            shareDialog = new SharePlatformDialog(this, this);
            shareDialog.show();
        }
    }

    @Override
    public void onIconClicked(IconItem item) {
        shareDialog.dismiss();
        presenter.share(item.getType());
    }

    @Override
    public void showShare(String platform, ShareInfo info) {
        SocialShare.share(platform, info.getTitle(), info.getContent(), info.getUrl());
    }
}
