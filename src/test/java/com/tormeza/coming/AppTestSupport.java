package com.tormeza.coming;

import android.os.Looper;

import com.app.module.BaseRuntimeData;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.app.TestComingApplication;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.RouterImpl;
import app.net.HttpClient;
import app.prefs2.PreferenceStore;
import app.service.ServiceProvider;
import http.RequestParams;

/**
 * Test helpers: the app's process-wide singletons are reset between tests (the test JVM keeps
 * them, a real process would not), and main-thread results are awaited.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Called before the application of a test is created.
     */
    public static void resetSingletons() throws Exception {
        PreferenceStore.instance = null;
        PreferenceStore.prefs = null;
        Field user = BaseRuntimeData.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(BaseRuntimeData.getInstance(), null);
        BaseRuntimeData.getInstance().setCurrentActivity(null);
        HttpClient.getInstance().setCommonParams(new RequestParams());
        ((RouterImpl) RouterImpl.getInstance()).params = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Logs the phone in through the app's own UserService, with the code the backend stand-in
     * issued, and returns the stored user.
     */
    public static BaseUser login(String phone) {
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceProvider.getUserService().sendAuthCode(phone, "login", sent::set);
        waitFor(() -> sent.get() != null);
        AtomicReference<BaseUser> user = new AtomicReference<>();
        String code = TestComingApplication.backend.lastAuthCode(phone);
        ServiceProvider.getUserService().login(phone, code, user::set);
        waitFor(() -> user.get() != null);
        if (!user.get().isSuccess()) {
            throw new AssertionError(user.get().getErrorReason());
        }
        return BaseRuntimeData.getInstance().getUser();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.shadowMainLooper().idle();
            if (Looper.myLooper() != null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
