/*
 * Edits the current user's nickname, sex, summary, avatar and height in one form. Every control
 * writes straight into the User object returned by presenter.getUser(). The save button copies the
 * two text fields into that User and asks the presenter to upload the avatar. The presenter
 * answers through onSaveSuccess, which closes the screen, or through showMessage. loadUserInfo
 * fills the views from the same User, so initView needs both presenter and imageLoader, which
 * createPresenter assigns.
 */
package com.tormeza.coming.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.view.EditUserView;

import com.app.base.BaseActivity;
import com.app.module.User;
import com.tormeza.coming.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import base.BasePresenter;
import app.api.GlideImageLoader;
import app.service.ImageLoader;

import app.presenter.ProfileEditPresenter;

import util.PictureUtils;

import java.util.List;

import com.github.gzuliyujiang.wheelpicker.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;

/**
 * 一个页面允许修改昵称、性别、简介、头像和身高
 */
public class EditUserActivity extends BaseActivity implements EditUserView, View.OnClickListener {
    public EditText nicknameEdit;
    public TextView maleView;
    public TextView femaleView;
    public EditText summaryEdit;
    public ImageView avatarView;
    public ImageLoader imageLoader;
    public ProfileEditPresenter presenter;
    public TextView heightView;

    @Override
    public void initListener() {
        setTitle(R.string.edit_profile);
        setLeftImage(R.mipmap.ic_top_back, this);
        // These listeners go on fields assigned in initView, so initView has to run before this
        // method.
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
        findViewById(R.id.rel_fragment_user_center_avatar).setOnClickListener(this);
        findViewById(R.id.tv_fragment_user_center_save).setOnClickListener(this);

        setViewClickListener(R.id.rel_activity_user_center_height, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_profile_edit);
        super.initView(savedInstanceState);

        nicknameEdit = findViewById(R.id.activity_user_center_et_nickname);

        maleView = findViewById(R.id.tv_activity_user_center_male);
        femaleView = findViewById(R.id.tv_activity_user_center_female);

        summaryEdit = findViewById(R.id.activity_user_center_et_email);
        avatarView = findViewById(R.id.iv_fragment_user_center_avatar);
        heightView = findViewById(R.id.tv_activity_user_center_height);
        loadUserInfo();
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new ProfileEditPresenter(this);
        }

        if (imageLoader == null) {
            // The image loader is set up together with the presenter because loadUserInfo, called
            // from initView, uses it to show the avatar.
            imageLoader = GlideImageLoader.getInstance();
        }
        return presenter;
    }

    @Override
    public void onSaveSuccess() {
        finish();
    }

    @Override
    public void showMessage(int resId) {
        showToast(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture picker is handled; any other result code falls
        // into the empty default case and leaves the avatar unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> selectList = PictureUtils.getSelectedMedia(data);
                    // An empty selection returns early and keeps the current avatar.
                    if (selectList.size() <= 0) {
                        return;
                    }

                    LocalMedia localMedia = selectList.get(0);
                    // The cropped file path is shown at once and also stored as the user's avatar
                    // URL, ready for the save step.
                    imageLoader.displayImage(localMedia.getCutPath(), avatarView);
                    presenter.getUser().setAvatarUrl(localMedia.getCutPath());
                }
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bar_back_iv) {
            finish();
        } else if (v.getId() == R.id.tv_activity_user_center_male) { // 选择男性
            maleView.setSelected(true);
            femaleView.setSelected(false);
            // Sex is stored as 0 for male and 1 for female, the same codes that loadUserInfo
            // reads.
            presenter.getUser().setSex(0);
        } else if (v.getId() == R.id.tv_activity_user_center_female) { // 选择女性
            maleView.setSelected(false);
            femaleView.setSelected(true);
            presenter.getUser().setSex(1);
        } else if (v.getId() == R.id.rel_fragment_user_center_avatar) {
            PictureUtils.selectAvatar();
        } else if (v.getId() == R.id.tv_fragment_user_center_save) {
            String nickname = nicknameEdit.getText().toString().trim();
            // An empty nickname stops the save with a hint, while the summary may be empty.
            if (TextUtils.isEmpty(nickname)) {
                showToast(R.string.hint_nickname);
                return;
            }

            String summary = summaryEdit.getText().toString().trim();
            presenter.getUser().setNickname(nickname);
            presenter.getUser().setSummary(summary);
            // The screen stays open here and closes only when the presenter calls onSaveSuccess.
            presenter.uploadAvatar();
        } else if (v.getId() == R.id.rel_activity_user_center_height) {
            showHeightPicker();
        }
    }

    public final void loadUserInfo() {
        User user = presenter.getUser();
        nicknameEdit.setText(user.getNickname());
        // A sex value other than 0 or 1 leaves both options unselected.
        if (user.getSex() == 0) {
            maleView.setSelected(true);
        } else if (user.getSex() == 1) {
            femaleView.setSelected(true);
        }

        summaryEdit.setText(user.getSummary());
        imageLoader.displayImageWithFallback(user.getAvatarUrl(), avatarView, R.mipmap.ic_fragment_user_center_avatar);
        // A height of 0 or less counts as not filled in, and the field shows tip_nofill in the
        // no-fill colour.
        if (user.getHeight() > 0) {
            heightView.setText(user.getHeight() + "cm");
            heightView.setTextColor(getResources().getColor(R.color.colorTextBlank));
        } else {
            heightView.setText(R.string.tip_nofill);
            heightView.setTextColor(getResources().getColor(R.color.colorTextNoFill));
        }
    }

    public final void showHeightPicker() {
        NumberPicker picker = new NumberPicker(this);
        picker.setBodyWidth(120);
        picker.setOnNumberPickedListener(heightListener);
        // The wheel offers 140 to 200 cm in steps of 1. With no stored height (0) it starts at
        // 165; otherwise it starts at the stored value.
        picker.setRange(140, 200, 1);
        int height = presenter.getCurrentUser().getHeight();
        picker.setDefaultValue(height == 0 ? 165 : height);
        picker.setTitle(this.getString(R.string.picker_height));
        picker.getOkView().setText(getResources().getString(R.string.ok_text));
        picker.show();
    }

    public OnNumberPickedListener heightListener = new OnNumberPickedListener() {
        @Override
        public void onNumberPicked(int index, Number value) {
            // The picked height goes into the same User as the other edits and shows as text such
            // as 170cm. It is kept only when the form is saved.
            presenter.getUser().setHeight(value.intValue());
            heightView.setText(value.intValue() + "cm");
            heightView.setTextColor(getResources().getColor(R.color.colorTextBlank));
        }
    };
}
