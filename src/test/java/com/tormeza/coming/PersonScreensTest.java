/*
 * Drives the screens reached from the personal tab under Robolectric. Tests log in through
 * AppTestSupport where needed, click through an activity, dialog or fragment, and then check three
 * things: the screen, the user cached in BaseRuntimeData, and the copy the server returns through
 * backendUser. Server calls finish asynchronously, so results are polled with
 * AppTestSupport.waitFor instead of being read right after a click. List and dialog rows are laid
 * out by the row helper before one of them is clicked.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.BaseUser;
import com.app.module.protocol.bean.Update;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.tormeza.coming.activity.AboutMeActivity;
import com.tormeza.coming.activity.AppListActivity;
import com.tormeza.coming.activity.EditUserActivity;
import com.tormeza.coming.activity.InviteUserActivity;
import com.tormeza.coming.activity.LoginActivity;
import com.tormeza.coming.activity.WebviewActivity;
import com.app.module.WebForm;
import app.ui.MineFragment;
import org.robolectric.RuntimeEnvironment;
import com.tormeza.coming.activity.MenstrualPeriodSettingActivity;
import com.tormeza.coming.activity.ReminderSetActivity;
import com.tormeza.coming.activity.SettingActivity;
import com.tormeza.coming.app.TestComingApplication;
import com.tormeza.coming.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.ConfirmDialog;
import app.ui.RecordAuthFragment;
import calendar.CalendarDate;
import com.app.dao.mapper.AuntMapper;
import com.app.dao.module.Aunt;
import app.dialog.ContactDialog;
import app.dialog.TimePickerDialog2;
import app.presenter.MinePresenter;
import app.service.ServiceProvider;
import share.SocialShare;
import views.MineView;

@RunWith(RobolectricTestRunner.class)
public class PersonScreensTest {

    /**
     * Each call asks the user service for a fresh copy and blocks in waitFor until the callback
     * fills the reference. Two calls in a row therefore cost two round trips, and each sees the
     * server's state at that moment.
     */
    private static BaseUser backendUser() {
        AtomicReference<BaseUser> user = new AtomicReference<>();
        ServiceProvider.getUserService().fetchUser(user::set);
        AppTestSupport.waitFor(() -> user.get() != null);
        return user.get();
    }

    /** The row's item view, after the list has been laid out. */
    private static View row(RecyclerView list, int position) {
        // Pending main-thread work runs first so the adapter has its items. A measure and a layout
        // at a fixed 1080x1920 size then create the view holders; without them
        // findViewHolderForAdapterPosition finds none. Only rows that fit in that height get a
        // holder.
        ShadowLooper.shadowMainLooper().idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the view with the given id inside the laid-out row.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void personTabShowsTheUserAndOpensItsMenu() {
        // Before any login the guide view is visible, and row 4 of the menu sends the user to the
        // login screen.
        MineFragment mine = RecordTabTest.host(new MineFragment());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.info_login_guide_view).getVisibility());
        row(mine.recyclerView, 4).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        BaseUser user = AppTestSupport.login("13800000009");
        // onResume is called by hand so the fragment reloads the user after the login. The
        // nickname arrives asynchronously, hence the wait.
        mine.onResume();
        AppTestSupport.waitFor(() -> user.getNickname().equals(mine.nicknameView.getText().toString()));
        // The id is shown inside full-width parentheses. Once a user is logged in, the guide
        // becomes INVISIBLE rather than GONE.
        assertEquals("（ID:" + user.getId() + "）", mine.idView.getText().toString());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.info_login_guide_view).getVisibility());
        // With a user, row 0 opens the web screen. The form it shows is read back from the value
        // stored under "intentParam", and its URL must carry the vip path with a sid parameter.
        row(mine.recyclerView, 0).performClick();
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), vip.getComponent().getClassName());
        WebForm form = ServiceProvider.getAppFacade().getStoredValue("intentParam", false);
        assertTrue(form.getUrl().contains("/api/web/vip?showWeixin=true&sid="));
    }

    @Test
    public void profileSavedWithUploadedAvatar() throws Exception {
        AppTestSupport.login("13800000001");
        AtomicReference<String> cloud = new AtomicReference<>();
        // The image cloud address from the init call is written into the runtime config so the
        // avatar upload goes there. The saved avatar URL is later checked against that address.
        ServiceProvider.getAppService().fetchInit(init -> cloud.set(init.getImageCloudAddress()));
        AppTestSupport.waitFor(() -> cloud.get() != null);
        BaseRuntimeData.getInstance().getAppConfig().imageCloudUrl = cloud.get();
        // A five-byte temp file is picked as the avatar; the same bytes must come back from the
        // uploaded URL.
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5});

        EditUserActivity activity = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        activity.findViewById(R.id.rel_fragment_user_center_avatar).performClick();
        // Tapping the avatar row starts a GET_CONTENT picker for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A result without data arrives before the one carrying the file URI, so the screen must
        // get past an empty pick without failing.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ((EditText) activity.findViewById(R.id.activity_user_center_et_nickname)).setText("小红");
        activity.findViewById(R.id.tv_fragment_user_center_save).performClick();
        // Saving closes the activity; waiting for that orders the backend checks after the save.
        AppTestSupport.waitFor(activity::isFinishing);

        BaseUser saved = backendUser();
        assertEquals("小红", saved.getNickname());
        assertTrue(saved.getAvatarUrl().startsWith(cloud.get()));
        // The avatar is downloaded from its saved URL and must match the bytes written above, byte
        // for byte.
        try (InputStream in = new URL(saved.getAvatarUrl()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, in.readAllBytes());
        }
        // The cached runtime user receives the same avatar URL as the server copy.
        assertEquals(saved.getAvatarUrl(), BaseRuntimeData.getInstance().getUser().getAvatarUrl());
    }

    @Test
    public void profileWithEmptyNicknameIsRefused() {
        AppTestSupport.login("13800000001");
        EditUserActivity activity = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_user_center_et_nickname)).setText(" ");
        // A nickname of a single space counts as empty. Saving shows the 昵称不能为空 toast and keeps
        // the screen open.
        activity.findViewById(R.id.tv_fragment_user_center_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void periodSettingSavedToBackendAndRuntimeData() {
        AppTestSupport.login("13800000001");
        MenstrualPeriodSettingActivity activity = Robolectric.buildActivity(MenstrualPeriodSettingActivity.class).setup().get();
        // Tapping the average-menses row shows a NumberPicker dialog. The wheel is set by
        // position, so the index of 7 in picker.numbers is looked up first.
        activity.findViewById(R.id.rl_avg_menses).performClick();
        NumberPicker picker = (NumberPicker) ShadowDialog.getLatestDialog();
        picker.wheel.setValue(picker.numbers.indexOf(7));
        picker.getOkView().performClick();
        // Saving updates the cached user asynchronously; the screen then shows the value with the
        // 天 suffix.
        AppTestSupport.waitFor(() -> BaseRuntimeData.getInstance().getUser().getAvgMenses() == 7);

        assertEquals("7天", ((TextView) activity.findViewById(R.id.tv_avg_menses)).getText().toString());
        assertEquals(7, backendUser().getAvgMenses());
        // The cycle length was not touched, so the server still holds 28.
        assertEquals(28, backendUser().getMensesCyc());

        // A 30-day cycle moves the live Record tab's next predicted period once the screen closes.
        AuntMapper.dbOperator().create(new Aunt(null, null, BaseRuntimeData.getInstance().getUser().getId(),
                RecordTabTest.day(-3), RecordTabTest.day(3), RecordTabTest.day(-3), RecordTabTest.day(-3), 0));
        // The Record tab is hosted before the cycle length changes, so the checks below run on a
        // fragment that already existed during the change.
        com.haibin.calendarview.CalendarView calendar = RecordTabTest.host(new RecordAuthFragment()).calendarView;
        activity.findViewById(R.id.rl_menses_cyc).performClick();
        picker = (NumberPicker) ShadowDialog.getLatestDialog();
        picker.wheel.setValue(picker.numbers.indexOf(30));
        picker.getOkView().performClick();
        AppTestSupport.waitFor(() -> BaseRuntimeData.getInstance().getUser().getMensesCyc() == 30);
        activity.findViewById(R.id.top_bar_back_iv).performClick();
        // With the period starting at day(-3), a 28-day cycle predicts the next one on day(-3+28)
        // and a 30-day cycle on day(-3+30). Scheme type 12 must sit on the second date and no
        // longer on the first.
        CalendarDate next = new CalendarDate(RecordTabTest.day(-3 + 30));
        assertTrue(RecordTabTest.has(calendar.findDate(next.getYear(), next.getMonth(), next.getDay()), 12));
        CalendarDate old = new CalendarDate(RecordTabTest.day(-3 + 28));
        assertFalse(RecordTabTest.has(calendar.findDate(old.getYear(), old.getMonth(), old.getDay()), 12));
    }

    /**
     * Opens the reminder-date dialog and picks row 0, which the screen shows as 当天 and the server
     * stores as "0". Both reminder tests start from this choice.
     */
    private static ReminderSetActivity reminderWithSameDayChosen() {
        ReminderSetActivity activity = Robolectric.buildActivity(ReminderSetActivity.class).setup().get();
        activity.findViewById(R.id.rl_reminder_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.item_list), 0).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        return activity;
    }

    @Test
    public void reminderSaved() {
        AppTestSupport.login("13800000001");
        ReminderSetActivity activity = reminderWithSameDayChosen();
        activity.findViewById(R.id.ll_reminder_time).performClick();
        TimePickerDialog2 timeDialog = (TimePickerDialog2) ShadowDialog.getLatestDialog();
        // setTime(8, 30) is shown zero-padded as "08:30".
        timeDialog.setTime(8, 30);
        timeDialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals("当天", ((TextView) activity.findViewById(R.id.tv_reminder_date)).getText().toString());
        assertEquals("08:30", ((TextView) activity.findViewById(R.id.tv_reminder_time)).getText().toString());
        // The top-bar right text saves the reminder, and the screen closes once the save is done.
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        BaseUser user = backendUser();
        // The server keeps the date choice as the string "0" and the hour and minute as numbers.
        // The cached user gets the same hour.
        assertEquals("0", user.getRemindDate());
        assertEquals(8, user.getRemindHour());
        assertEquals(30, user.getRemindMinute());
        assertEquals(8, BaseRuntimeData.getInstance().getUser().getRemindHour());
    }

    @Test
    public void reminderWithoutTimeIsRefused() {
        AppTestSupport.login("13800000001");
        ReminderSetActivity activity = reminderWithSameDayChosen();
        // With a date but no time chosen, saving is refused with the 请设置提醒时间 toast and the screen
        // stays open.
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals("请设置提醒时间", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        AppTestSupport.login("13800000001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out closes the settings screen; the checks wait for that.
        activity.findViewById(R.id.tv_logout).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        // Afterwards the runtime data is no longer logged in and the cached user has an empty id.
        // A fetch from the server returns error code -1 instead of a user.
        assertFalse(BaseRuntimeData.getInstance().isLogin());
        assertEquals("", BaseRuntimeData.getInstance().getUser().getId());
        assertEquals(-1, backendUser().getErrorCode());
    }

    @Test
    public void shareInfoReachesChosenPlatform() {
        // SocialShare keeps the last share in static fields. Clearing platform first stops the
        // wait below from passing on a value left by an earlier test.
        SocialShare.platform = null;
        ActivityController<InviteUserActivity> controller = Robolectric.buildActivity(InviteUserActivity.class).setup();
        InviteUserActivity activity = controller.get();
        activity.findViewById(R.id.tv_invite).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 2 of the share dialog picks the qqfriend platform. The title and a share page URL
        // built from the test backend's address are handed to SocialShare.
        row(dialog.findViewById(R.id.item_list), 2).performClick();
        AppTestSupport.waitFor(() -> SocialShare.platform != null);

        assertEquals("qqfriend", SocialShare.platform);
        assertEquals("经期记录，轻松掌握自己的周期", SocialShare.title);
        assertEquals(TestComingApplication.backend.getUrl() + "/app/share.html", SocialShare.url);

        // WeChat answers a share through WXEntryActivity; the invite screen reports it on return.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", 2).putExtra("errCode", 0)).setup();
        // After WXEntryActivity has run with errCode 0, a pause and resume of the invite screen
        // makes it show the 分享成功 toast.
        controller.pause().resume();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appListMarksInstalledApps() {
        // Before the screen loads its two apps, the shadow package manager is given
        // com.example.account as an installed package.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.account";
        Context context = BaseRuntimeData.getInstance().getContext();
        shadowOf(context.getPackageManager()).installPackage(info);
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // The app list fills asynchronously; the wait ends when the adapter holds both items.
        AppTestSupport.waitFor(() -> activity.adapter.getItemCount() == 2);

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Row 0 (生日助手) is not installed and offers 下载, while row 1 is marked 已安装.
        assertEquals("生日助手", rowText(list, 0, R.id.tv_name));
        assertEquals("下载", rowText(list, 0, R.id.tv_install));
        assertEquals("已安装", rowText(list, 1, R.id.tv_install));
    }

    @Test
    public void contactDialogCopiesQqNumber() {
        Activity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // The contact dialog is shown over the about screen. Its copy button puts the QQ number on
        // the clipboard and confirms with a toast.
        new ContactDialog(activity).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_qq).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("QQ号已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offeredUpdateShowsDialogThatOpensDownload() {
        Activity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // This view builds a ConfirmDialog from the update's feature text and locks it when the
        // update is forced. Its confirm action passes the file URL, version name and force flag to
        // AppUpdater.download.
        MinePresenter presenter = new MinePresenter(new UpdateOnlyView() {
            @Override
            public void showUpdateDialog(Update update) {
                // As MineFragment shows it.
                ConfirmDialog dialog = new ConfirmDialog(activity, update.getFeature(), d -> tool.AppUpdater.download(
                        activity, update.getFileUrl(), update.getVersionName(), update.isForceUpdate()));
                dialog.setLocked(update.isForceUpdate());
                dialog.show();
            }
        });
        presenter.checkVersion();
        // checkVersion answers asynchronously, so the test waits until a ConfirmDialog is the
        // latest dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message_text)).getText().toString().contains("优化经期记录"));
        // Confirming must start an ACTION_VIEW intent on the test backend's apk URL.
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(TestComingApplication.backend.getUrl() + "/download/coming.apk", download.getDataString());
    }

    /**
     * The callbacks here all do nothing, so the presenter's other calls have no effect. The
     * anonymous subclass only has to supply showUpdateDialog.
     */
    private abstract static class UpdateOnlyView implements MineView {
        @Override public void refreshUser() { }
        @Override public void selectTab(int position) { }
        @Override public void showToast(int resId) { }
        @Override public void showToast(String message) { }
        @Override public void showError(String message) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }
}
