/*
 * Drives the login, third-party login and account-binding screens under Robolectric by typing into
 * fields and clicking views as a user would. Each test talks to the BackendServer that
 * TestComingApplication starts fresh for it, and reads verification codes back from that server's
 * lastAuthCode. Conditions that depend on the server are polled with AppTestSupport.waitFor rather
 * than asserted at once. A Synced listener must be registered before a login so that it catches
 * the event telling that the user's records are down; tests that log in wait for it before ending.
 */
package com.tormeza.coming.activity;

import static com.tormeza.coming.app.TestComingApplication.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.module.Temperature;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.AppTestSupport;
import com.tormeza.coming.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tormeza.coming.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.service.ServiceProvider;
import app.sync.TemperatureSync;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Eleven digits, which the server's sendAuthCode requires; the server names a new user after
     * the last four.
     */
    private static final String PHONE = "13800000001";

    /**
     * Casts to EditText, so the id must name an EditText or the test fails with a
     * ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The consent dialog's confirm replays the action that asked for it. */
    private static void agree() {
        // Clicks whichever dialog was shown last, so this must come straight after the click that
        // opened the consent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    /** The app posts 3 once the records synced after a login are in; no sync outlives its test. */
    public static class Synced {
        /**
         * Volatile so that a write made on the thread that posts the event is seen by the test
         * thread polling it.
         */
        volatile boolean done;

        @Subscribe
        public void on(Integer event) {
            // The or-assignment keeps done true once a 3 has arrived; any other Integer leaves it
            // as it was.
            done |= event == 3;
        }

        static Synced listen() {
            Synced synced = new Synced();
            // Register before the action that starts the sync, or a 3 posted earlier is missed.
            EventBus.getDefault().register(synced);
            return synced;
        }
    }

    @Test
    public void phoneLoginWithTheSentCodeBringsTheUsersRecordsDown() {
        Synced synced = Synced.listen();
        // a record of the user on the server, none on the device, nobody logged in
        BaseUser user = AppTestSupport.login(PHONE);
        Temperature temperature = new Temperature();
        temperature.setUserId(user.getId());
        temperature.setDayTime(1700000000000L);
        temperature.setValue(36.6);
        TemperatureMapper.dbOperator().create(temperature);
        // The row is pushed before the local table is emptied, so after the later login only a
        // download can bring it back.
        TemperatureSync.getInstance().pushLocal();
        TemperatureMapper.dbOperator().deleteWhere();
        AtomicReference<Object> out = new AtomicReference<>();
        // Waiting for the callback ensures the server has dropped the session and nobody is logged
        // in when the login screen opens.
        ServiceProvider.getUserService().logout(out::set);
        AppTestSupport.waitFor(() -> out.get() != null);
        // The wait below calls equals on this, so the earlier login must have left a code for
        // PHONE on the server.
        String oldCode = backend.lastAuthCode(PHONE);

        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(activity, R.id.et_phone_number, PHONE);
        activity.findViewById(R.id.tv_get_verification_code).performClick();
        // The server consumes a code when it is used, so the login needs a newly sent one; a value
        // differing from the old one shows that it has arrived.
        AppTestSupport.waitFor(() -> !oldCode.equals(backend.lastAuthCode(PHONE)));
        type(activity, R.id.et_verification_code, backend.lastAuthCode(PHONE));
        activity.findViewById(R.id.tv_login).performClick();
        // The login click opens the consent dialog, and confirming it sends the login.
        agree();

        // The screen finishing is the sign that the server accepted the code.
        AppTestSupport.waitFor(activity::isFinishing);
        assertTrue(BaseRuntimeData.getInstance().isLogin());
        AppTestSupport.waitFor(() -> synced.done);
        List<Temperature> rows = TemperatureMapper.dbOperator().findWhere();
        // Exactly one row proves the record came back once and was not duplicated.
        assertEquals(1, rows.size());
        assertEquals(36.6, rows.get(0).getValue(), 0.001);
    }

    @Test
    public void anEmptyPhoneAndAWrongCodeAreRefused() {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_login).performClick();
        // Checked with no wait, so an empty phone is refused during the click itself, before any
        // request or consent dialog.
        assertEquals(activity.getString(R.string.phone_number_not_null), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_phone_number, PHONE);
        // No code was ever sent for this phone in this test, so the server has no pending code to
        // match and refuses any value.
        type(activity, R.id.et_verification_code, "1234567");
        activity.findViewById(R.id.tv_login).performClick();
        agree();
        // The toast shows the server's errorReason for a code that does not match.
        AppTestSupport.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(BaseRuntimeData.getInstance().isLogin());
    }

    @Test
    public void oneKeyLoginWithoutCarrierFallsBackToThePhoneScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work posted to the main thread during setup, where the screen gives up on
        // one-key login and hands over.
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(activity.isFinishing());
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqLoginUnknownToTheServerBindsAPhoneAndLogsIn() {
        Synced synced = Synced.listen();
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_qq).performClick();
        agree();
        // the server answers -103: the account needs a phone
        AppTestSupport.waitFor(login::isFinishing);
        // The intent the login screen started is reused to build the bind screen, so that screen
        // gets whatever extras the login put in it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), intent.getComponent().getClassName());

        ThirdLoginBindPhoneActivity bind = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, intent).setup().get();
        type(bind, R.id.et_phone_number, PHONE);
        bind.findViewById(R.id.tv_get_verification_code).performClick();
        // Each test has a fresh server whose code map starts empty, so any non-null code here is
        // the one just sent.
        AppTestSupport.waitFor(() -> backend.lastAuthCode(PHONE) != null);
        type(bind, R.id.et_verification_code, backend.lastAuthCode(PHONE));
        bind.findViewById(R.id.tv_confirm).performClick();

        AppTestSupport.waitFor(bind::isFinishing);
        assertTrue(BaseRuntimeData.getInstance().isLogin());
        assertEquals(PHONE, BaseRuntimeData.getInstance().getUser().getPhone());
        // The QQ token kept after binding shows that the QQ account was joined to the phone's
        // user.
        assertFalse(TextUtils.isEmpty(BaseRuntimeData.getInstance().getUser().getQqToken()));
        AppTestSupport.waitFor(() -> synced.done);
    }

    @Test
    public void weChatIsBoundThenUnboundAfterConfirming() {
        AppTestSupport.login(PHONE);
        // The WeChat login code arrives through WXEntryActivity and names the account bound.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("type", 1).putExtra("errCode", 0).putExtra("code", "wx-code-1")).setup();
        AccountRelationActivity activity = Robolectric.buildActivity(AccountRelationActivity.class).setup().get();
        TextView state = activity.findViewById(R.id.tv_bind_weixin);
        // The first click binds, using the code delivered through WXEntryActivity as the account's
        // id.
        activity.findViewById(R.id.rl_bind_weixin).performClick();
        AppTestSupport.waitFor(() -> activity.getString(R.string.un_bind).equals(state.getText().toString()));
        assertEquals("wx-code-1", BaseRuntimeData.getInstance().getUser().getWeixinToken());

        // A second click on a bound account asks for confirmation before unbinding.
        activity.findViewById(R.id.rl_bind_weixin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> activity.getString(R.string.bind).equals(state.getText().toString()));
        AtomicReference<BaseUser> server = new AtomicReference<>();
        // Fetched from the server so the check covers the server's copy of the user, not only the
        // local one.
        ServiceProvider.getUserService().fetchUser(server::set);
        AppTestSupport.waitFor(() -> server.get() != null);
        assertTrue(TextUtils.isEmpty(server.get().getWeixinToken()));
    }
}
