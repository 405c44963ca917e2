/*
 * Robolectric tests of start-up, from LauncherActivity through the consent dialog to MainActivity
 * and its tab bar. startWithConsent confirms the dialog, waits for the launcher to start
 * MainActivity and finish itself, and builds the main screen from that captured intent. The other
 * tests cover refusing consent, an update dialog caused by the backend's versionCode setting, and
 * a phone login from the person tab whose sync brings a server-only period onto the record tab.
 * The last test covers a tab tap that races the person tab's user refresh.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.module.Aunt;
import com.app.module.protocol.bean.BaseUser;
import com.app.module.BaseRuntimeData;
import com.tormeza.coming.activity.AiChatActivity;
import com.tormeza.coming.activity.LauncherActivity;
import com.tormeza.coming.activity.MainActivity;
import com.tormeza.coming.activity.PhoneLoginActivity;
import com.tormeza.coming.app.TestComingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.ConfirmDialog;
import app.service.ServiceProvider;
import app.sync.AuntSync;
import calendar.CalendarDate;
import app.ui.MineFragment;
import app.ui.RecordAuthFragment;
import app.ui.StatisticFragment;

/**
 * Start-up from the launcher to the main screen and its tabs, as the issue "Start the program" lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity startWithConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The latest dialog is the consent dialog shown by the launcher during setup; confirm_btn
        // accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // peek leaves the intent queued so that the next line can take it.
        AppTestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The main screen is built from the launcher's own intent, so anything that intent carries
        // reaches MainActivity.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void consentLeadsToTheMainScreenWithTheRecordTabAndTabsSwitch() {
        MainActivity main = startWithConsent();
        // The record tab's fragment must be in fl_content at first, and each tab tap must change
        // which fragment it holds.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof RecordAuthFragment);
        main.findViewById(R.id.tab_statistic).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof StatisticFragment);
        main.findViewById(R.id.tab_person).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.tab_person).isSelected());

        main.findViewById(R.id.iv_ai_chat).performClick();
        assertEquals(AiChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first back press only shows the press-again toast; the second one finishes the
        // activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedConsentLeavesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(launcher.isFinishing());
        // Refusing consent finishes the launcher without starting any other screen.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void anUpdateOfferedByTheBackendShowsItsDialog() {
        // The setting is raised before start-up; the test then waits until the latest dialog is a
        // ConfirmDialog, which is how the offered update shows.
        TestComingApplication.backend.setSetting("versionCode", 2);
        startWithConsent();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aLoginFromThePersonTabShowsTheSyncedRecordsOnTheRecordTab() {
        String phone = "13800000009";
        // a period since yesterday on the server only
        BaseUser user = AppTestSupport.login(phone);
        // A period from yesterday to three days ahead is created locally, uploaded as a new
        // record, then wiped from the local table, so only the server has it.
        Aunt aunt = new Aunt(null, null, user.getId(), RecordTabTest.day(-1), RecordTabTest.day(3), 0, 0, 0);
        AuntMapper.dbOperator().create(aunt);
        AuntSync.getInstance().uploadNewRecords(List.of(aunt));
        AuntMapper.dbOperator().deleteWhere();
        AtomicReference<Object> out = new AtomicReference<>();
        // The session is ended so that the screen flow below performs a real login.
        ServiceProvider.getUserService().logout(out::set);
        AppTestSupport.waitFor(() -> out.get() != null);

        MainActivity main = startWithConsent();
        main.findViewById(R.id.tab_person).performClick();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        // The previously issued code is kept so the wait can tell when the button's request has
        // issued a new one.
        String oldCode = TestComingApplication.backend.lastAuthCode(phone);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        AppTestSupport.waitFor(() -> !oldCode.equals(TestComingApplication.backend.lastAuthCode(phone)));
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(TestComingApplication.backend.lastAuthCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        // After tv_login a dialog appears and is confirmed here; the login sync is then expected
        // to fill the local aunt table.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The table is non-empty only once the sync has brought the server-only period back.
        AppTestSupport.waitFor(() -> !AuntMapper.dbOperator().findWhere().isEmpty());

        main.findViewById(R.id.tab_record).performClick();
        // the Record fragment kept from the start redraws on the login sync's event 3
        RecordAuthFragment record = (RecordAuthFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        CalendarDate start = new CalendarDate(RecordTabTest.day(-1));
        // The calendar cell for yesterday is polled because the redraw happens after the sync, not
        // at once.
        AppTestSupport.waitFor(() -> RecordTabTest.has(record.calendarView.findDate(start.getYear(), start.getMonth(), start.getDay()), 1));
        // The status line must show the text expected while this period is in progress.
        assertEquals("大姨妈走了", record.statusText.getText().toString());
    }

    @Test
    public void aTabTappedBeforeThePersonTabsUserAnswerArrivesLeavesTheAppRunning() {
        BaseUser user = AppTestSupport.login("13800000010");
        // the nickname comes back with each answer of the user refresh
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the nickname makes a marker: it is non-empty again only after a user refresh
        // answer has been stored.
        user.setNickname("");
        controller.get().findViewById(R.id.tab_person).performClick();
        AppTestSupport.waitFor(() -> !BaseRuntimeData.getInstance().getUser().getNickname().isEmpty());
        // The marker is cleared again, and the test relies on pause and resume starting another
        // refresh.
        BaseRuntimeData.getInstance().getUser().setNickname("");
        controller.pause().resume();
        // The record tab is tapped before that refresh's answer arrives, which is the race under
        // test.
        controller.get().findViewById(R.id.tab_record).performClick();
        AppTestSupport.waitFor(() -> !BaseRuntimeData.getInstance().getUser().getNickname().isEmpty());
        // The app must survive the late answer and keep the record tab selected.
        assertTrue(controller.get().findViewById(R.id.tab_record).isSelected());
    }
}
