/*
 * Builds a header with avatar, nickname, id and summary, plus a RecyclerView menu from
 * MinePresenter whose taps selectTab routes to screens, dialogs or a version check. The
 * presenter's login state decides the header and the protected actions. refreshUserInfo fills or
 * blanks the header, and a logged-out user is sent to LoginActivity. getPresenter creates both the
 * presenter and the image loader, so it must run before onViewCreated or refreshUserInfo. A
 * confirmed update dialog leads to updateCallback, which starts the download.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfirmDialog;
import app.dialog.ContactDialog;
import app.presenter.MinePresenter;

import views.MineView;

import com.app.module.User;
import com.app.module.WebForm;
import com.app.module.protocol.bean.Update;
import com.tormeza.coming.R;
import com.tormeza.coming.activity.AboutMeActivity;
import com.tormeza.coming.activity.AppListActivity;
import com.tormeza.coming.activity.CustomRecordActivity;
import com.tormeza.coming.activity.EditUserActivity;
import com.tormeza.coming.activity.InviteUserActivity;
import com.tormeza.coming.activity.LoginActivity;
import com.tormeza.coming.activity.MenstrualPeriodSettingActivity;
import com.tormeza.coming.activity.MyIntegralActivity;
import com.tormeza.coming.activity.SettingActivity;
import com.tormeza.coming.activity.WebviewActivity;

import base.BaseFragment;

import base.BasePresenter;

import app.api.GlideImageLoader;
import app.service.ImageLoader;

import model.ActionItem;

import util.AppUtils;

import util.PictureUtils;

import listener.ConfirmListener;

import app.util.AppLog;

import tool.AppUpdater;

import adapter.MineAdapter;

public class MineFragment extends BaseFragment implements MineView {

    public MinePresenter presenter;
    public MineAdapter adapter;
    public RecyclerView recyclerView;

    public ImageView avatarView;
    public TextView nicknameView;
    public TextView summaryView;
    public TextView idView;
    public ImageLoader imageLoader;

    /**
     * Set only when the period-settings screen is opened from the menu, so that onResume then
     * redraws the menu. Nothing here resets it, so once it is set, every later resume redraws as
     * well.
     */
    public boolean needsRefresh = false;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(2131492976);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MineAdapter(presenter);
        recyclerView.setAdapter(adapter);

        // Header views are kept in fields because refreshUserInfo updates them on every resume and
        // every refreshUser call.
        avatarView = (ImageView) findViewById(R.id.item_avatar_view);
        nicknameView = (TextView) findViewById(R.id.item_nickname_view);
        idView = (TextView) findViewById(R.id.item_id_view);
        summaryView = (TextView) findViewById(R.id.item_summary_view);
    }

    @Override
    public void selectTab(int position) {
        ActionItem item = presenter.getMenuItem(position);
        // Fixed title ids are tested before item types, so an item whose title id matches never
        // reaches the type checks. An item matching nothing is ignored.
        if (item.getTitleResId() == 2131886390) {
            needsRefresh = true;
            openActivity(MenstrualPeriodSettingActivity.class);
        } else if (item.getTitleResId() == 2131886257) {
            new ContactDialog(getActivity()).show();
        } else if (item.getTitleResId() == 2131886261) {
            AppUtils.gotoMarket(getContext());
        } else if (item.getTitleResId() == 2131886109) {
            openActivity(AboutMeActivity.class);
        } else if (item.getTitleResId() == 2131886805) {
            showLoading();
            presenter.checkVersion();
        } else if (item.getTitleResId() == 2131886653) {
            openActivity(SettingActivity.class);
        } else if (TextUtils.equals(item.getType(), "customRecord")) {
            // 自定义记录
            openActivity(CustomRecordActivity.class);
        } else if (TextUtils.equals(item.getType(), "appList")) {
            openActivity(AppListActivity.class);
        } else if (TextUtils.equals(item.getType(), "vip")) {
            // VIP功能
            if (presenter.isLogin()) {
                String url = presenter.getApp().getSignedUrl("/api/web/vip?showWeixin=true");
                AppLog.d("开通VIP的url:" + url);
                openActivityWithForm(WebviewActivity.class, new WebForm(url));
            } else {
                openActivity(LoginActivity.class);
            }
        } else if (TextUtils.equals(item.getType(), "inviteFriend")) {
            // 邀请好友
            if(!presenter.isLogin()) {
                openActivity(LoginActivity.class);
                return;
            }
            openActivity(InviteUserActivity.class);
        } else if (TextUtils.equals(item.getType(), "myIntegral")) {
            // 我的积分
            if(!presenter.isLogin()) {
                openActivity(LoginActivity.class);
                return;
            }
            openActivity(MyIntegralActivity.class);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Both header targets send a logged-out user to login first; only a logged-in user
            // reaches editing or the preview.
            if (v.getId() == R.id.info_view) {
                if (!presenter.isLogin()) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(EditUserActivity.class);
                }
            } else if (v.getId() == R.id.item_avatar_view) {
                if (!presenter.isLogin()) {
                    openActivity(LoginActivity.class);
                } else {
                    User user = presenter.getUser();
                    // With no avatar url there is nothing to preview, so the user is sent to edit
                    // the profile instead.
                    if (TextUtils.isEmpty(user.getAvatarUrl())) {
                        openActivity(EditUserActivity.class);
                        return;
                    }
                    PictureUtils.previewImage(user.getAvatarUrl());
                }
            }
        }

    };

    @Override
    public void showUpdateDialog(Update update) {
        // updateCallback is passed as the listener, so confirming the dialog starts the download.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), update.getFeature(), updateCallback);
        dialog.setLocked(update.isForceUpdate());
        dialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MinePresenter(this);
        }
        // The image loader is set up here too, so refreshUserInfo depends on getPresenter having
        // been called first.
        if (imageLoader == null) {
            imageLoader = GlideImageLoader.getInstance();
        }
        return presenter;
    }

    public ConfirmListener updateCallback = new ConfirmListener() {

        @Override
        public void onConfirm(Dialog dialog) {
            // The update is read back from the presenter, not from the dialog, so the presenter
            // must still hold the Update that was shown.
            Update update = presenter.getUpdate();
            AppUpdater.download(MineFragment.this.getActivity(), update.getFileUrl(), update.getVersionName(),
                    update.isForceUpdate());
        }

    };

    public final void refreshUserInfo() {
        if (presenter.isLogin()) {
            User user = presenter.getUser();
            String summary = user.getSummary();
            summaryView.setText(summary);
            // For id 42 the text becomes "（<label>:42）", with full-width brackets and the label
            // taken from a string resource.
            idView.setText("（" + getString(2131886802) + ":"+ user.getId() + "）");
            imageLoader.displayImageWithFallback(user.getAvatarUrl(), avatarView, 2131689489);
            nicknameView.setText(user.getNickname());
            nicknameView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.VISIBLE);
            idView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of hidden views, so the header layout
            // does not shift between the logged-in and logged-out states.
            findViewById(R.id.info_login_guide_view).setVisibility(View.INVISIBLE);
            // Any vipLevel above 0 shows info_vip_view; 0 or a negative level hides it.
            if (user.getVipLevel() > 0) {
                findViewById(R.id.info_vip_view).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.info_vip_view).setVisibility(View.INVISIBLE);
            }
        } else {
            // When logged out, the avatar uses the same image that serves as the load fallback
            // above, and the login guide takes the place of the text fields.
            avatarView.setImageResource(2131689489);
            nicknameView.setVisibility(View.INVISIBLE);
            summaryView.setVisibility(View.INVISIBLE);
            idView.setVisibility(View.INVISIBLE);
            findViewById(R.id.info_login_guide_view).setVisibility(View.VISIBLE);
            findViewById(R.id.info_vip_view).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshUser() {
        refreshUserInfo();
        // Unlike onResume, this always redraws the menu as well as the header.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is drawn straight away from the presenter's current user; loadUser is
        // requested only when logged in.
        refreshUserInfo();
        if (presenter.isLogin()) {
            presenter.loadUser();
        }
        if (needsRefresh) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindListeners() {
        // Both views share clickListener, which branches on the view id.
        setClickListener(R.id.info_view, clickListener);
        setClickListener(R.id.item_avatar_view, clickListener);
    }

}
