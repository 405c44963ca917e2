package com.tormeza.coming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.tormeza.coming.activity.AiChatActivity;
import com.tormeza.coming.activity.LauncherActivity;
import com.tormeza.coming.activity.MainActivity;
import com.tormeza.coming.app.TestComingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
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
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppTestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void consentLeadsToTheMainScreenWithTheRecordTabAndTabsSwitch() {
        MainActivity main = startWithConsent();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof RecordAuthFragment);
        main.findViewById(R.id.tab_statistic).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof StatisticFragment);
        main.findViewById(R.id.tab_person).performClick();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.tab_person).isSelected());

        main.findViewById(R.id.iv_ai_chat).performClick();
        assertEquals(AiChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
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
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void anUpdateOfferedByTheBackendShowsItsDialog() {
        TestComingApplication.backend.setSetting("versionCode", 2);
        startWithConsent();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
