/*
 * Robolectric tests that drive the app's own services from ServiceProvider (user, chat, integral
 * task and app) and the sync classes against the backend held by TestComingApplication. They
 * assert on the callback answers and on the local database. Each asynchronous call becomes a
 * blocking one through await, which runs the main looper until the callback fires, so every test
 * reads top to bottom. Tests that need a session first log in with AppTestSupport.login, each on a
 * phone number of its own, so each one works with a separate server-side user.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.module.Temperature;
import com.app.dao.module.TemperatureDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.User;
import com.app.module.protocol.ChatListP;
import com.app.module.protocol.IntegralTaskListP;
import com.app.module.protocol.bean.BaseUser;
import com.app.module.protocol.bean.Chat;
import com.app.module.protocol.bean.Init;
import com.app.module.protocol.bean.Update;
import com.tormeza.coming.app.TestComingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import app.service.Callback;
import app.service.ServiceProvider;
import app.sync.SyncManager;
import app.sync.TemperatureSync;
import util.SyncOpt;

/**
 * The app's service and sync classes against the backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServiceTest {

    /**
     * Wraps a service call that takes a ResultCallback: the lambda stores the result and sets a
     * done flag, and waitFor runs the main looper until the flag is set. The separate flag is
     * needed because a callback may deliver null, which would otherwise look like no answer yet; a
     * null delivery is returned as null. If nothing arrives within ten seconds, waitFor throws
     * AssertionError.
     */
    private static <T> T await(java.util.function.Consumer<callback.ResultCallback<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        call.accept(r -> {
            result.set(r);
            done.set(true);
        });
        AppTestSupport.waitFor(done::get);
        return result.get();
    }

    @Test
    public void loginWithIssuedCodeAndWrongCodeRefused() {
        // A code is requested first so the backend has one issued; the refusal then relies on
        // 000000 not being that code.
        BaseProtocol sent = await(cb -> ServiceProvider.getUserService().sendAuthCode("13800000011", "login", cb));
        assertTrue(sent.isSuccess());
        BaseUser refused = await(cb -> ServiceProvider.getUserService().login("13800000011", "000000", cb));
        assertFalse(refused.isSuccess());
        // A refused login must leave no session behind in the runtime data.
        assertFalse(BaseRuntimeData.getInstance().isLogin());

        // login reads the issued code from the backend and fails the test with the server's reason
        // if that login is refused.
        BaseUser user = AppTestSupport.login("13800000011");
        assertTrue(BaseRuntimeData.getInstance().isLogin());
        assertEquals("13800000011", user.getPhone());
        // A successful login must also store a non-empty sid.
        assertFalse(BaseRuntimeData.getInstance().getSid().isEmpty());
    }

    @Test
    public void thirdAuthWithoutPhoneAsksForBinding() {
        User user = new User();
        user.setWeixinToken("wx-open-1");
        // Only the WeChat token is set and no phone is given, so the backend is expected to answer
        // -103, the binding request this test checks for.
        BaseUser answer = await(cb -> ServiceProvider.getUserService().thirdAuth("weixin", user, "", "", cb));
        assertEquals(-103, answer.getErrorCode());
    }

    @Test
    public void temperatureSyncRoundTripThenSyncAllRestoresFromServer() {
        BaseUser user = AppTestSupport.login("13800000012");
        // Two local rows of the user, values 36.5 and 37.0, are created already marked SYNCED.
        TemperatureMapper.dbOperator().create(new Temperature(null, user.getId(), null, 1000L, 1000L, 36.5, SyncOpt.SYNCED));
        TemperatureMapper.dbOperator().create(new Temperature(null, user.getId(), null, 2000L, 2000L, 37.0, SyncOpt.SYNCED));
        TemperatureSync.getInstance().syncAll();
        // Filtering on a non-null Id returns every stored row; both must still be there after the
        // first sync.
        List<Temperature> local = TemperatureMapper.dbOperator().findWhere(TemperatureDao.Properties.Id.isNotNull());
        assertEquals(2, local.size());

        local.get(0).setValue(36.8);
        // One row gets a new value and is marked UPDATE, and the other is marked DELETE, so both
        // are queued for the next sync. After that sync only one local row is left, so a pushed
        // DELETE also removes the local row.
        local.get(0).setOpt(SyncOpt.UPDATE);
        TemperatureMapper.dbOperator().update(local.get(0));
        local.get(1).setOpt(SyncOpt.DELETE);
        TemperatureMapper.dbOperator().update(local.get(1));
        TemperatureSync.getInstance().syncAll();
        assertEquals(1, TemperatureMapper.dbOperator().findWhere().size());

        // An edit not yet sent when the login sync runs is kept.
        Temperature unsent = TemperatureMapper.dbOperator().findWhere().get(0);
        unsent.setValue(37.1);
        unsent.setOpt(SyncOpt.UPDATE);
        TemperatureMapper.dbOperator().update(unsent);
        AtomicReference<Boolean> synced = new AtomicReference<>(false);
        // The constructor's callback sets synced once SyncManager.syncAll finishes for this user,
        // and waitFor runs the looper until then.
        new SyncManager(() -> synced.set(true)).syncAll(user);
        AppTestSupport.waitFor(synced::get);
        List<Temperature> restored = TemperatureMapper.dbOperator().findWhere();
        assertEquals(1, restored.size());
        // The kept row holds the unsent 37.1, not the 36.8 sent earlier, and its day time of 1000
        // shows it is the row that was never deleted.
        assertEquals(37.1, restored.get(0).getValue(), 0.001);
        assertEquals(1000L, restored.get(0).getDayTime());
    }

    @Test
    public void chatStoresTheQuestionAndTheRobotsAnswer() {
        AppTestSupport.login("13800000013");
        // The robot's answer is expected to quote the question, and the history then holds two
        // entries with the question first.
        Chat answer = await(cb -> ServiceProvider.getChatService().createChat("经期推迟正常吗", cb));
        assertTrue(answer.getContent().contains("经期推迟正常吗"));
        ChatListP history = await(cb -> ServiceProvider.getChatService().listChats(cb));
        assertEquals(2, history.getList().size());
        assertEquals("经期推迟正常吗", history.getList().get(0).getContent());
    }

    @Test
    public void finishingATaskAddsItsPointsOnce() {
        AppTestSupport.login("13800000014");
        IntegralTaskListP tasks = await(cb -> ServiceProvider.getIntegralTaskService().getTaskList(cb));
        // The first listed task is used, and its integral is the number of points it should award.
        String taskId = tasks.getList().get(0).getId();
        int points = tasks.getList().get(0).getIntegral();
        BaseUser user = await(cb -> ServiceProvider.getIntegralTaskService().finishTask(taskId, cb));
        // The new user's integral must equal that task's points after a single finish, so the user
        // starts from none.
        assertEquals(points, user.getIntegral());
        BaseUser again = await(cb -> ServiceProvider.getIntegralTaskService().finishTask(taskId, cb));
        // Finishing the same task a second time must be refused.
        assertFalse(again.isSuccess());
    }

    @Test
    public void updateCheckComparesTheAppVersion() {
        // This test does not log in; the runtime data is first initialised with the application,
        // as done after consent.
        BaseRuntimeData.getInstance().initAfterConsent(RuntimeEnvironment.getApplication());
        Update current = await(cb -> ServiceProvider.getAppService().checkUpdate(cb));
        assertFalse(current.isHasNewVersion());
        // With the backend's versionCode setting raised to 2, the next check must report a new
        // version, so the installed code is below 2.
        TestComingApplication.backend.setSetting("versionCode", 2);
        Update offered = await(cb -> ServiceProvider.getAppService().checkUpdate(cb));
        assertTrue(offered.isHasNewVersion());
    }

    @Test
    public void ossUploadAnswersAnAddressThatServesTheFile() throws Exception {
        AppTestSupport.login("13800000015");
        Init init = await(cb -> ServiceProvider.getAppService().fetchInit(cb));
        // The init answer's image cloud address is copied into the app config before the upload
        // starts; the test depends on that order.
        BaseRuntimeData.getInstance().getAppConfig().imageCloudUrl = init.getImageCloudAddress();
        File file = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);
        AtomicReference<String> url = new AtomicReference<>();
        // Errors go into the same reference with an "error:" prefix so that waitFor stops on
        // failure too; the download below then fails instead of waiting forever.
        ServiceProvider.getAppService().uploadFile(file.getAbsolutePath(), "avatar", new Callback() {
            @Override
            public void onSuccess(String u) {
                url.set(u);
            }

            @Override
            public void onError(String message) {
                url.set("error:" + message);
            }

            @Override
            public void onProgress(long current, long total, int percent) {
            }
        });
        AppTestSupport.waitFor(() -> url.get() != null);
        assertNotNull(url.get());
        // Fetching the returned address must give back exactly the five bytes that were written.
        try (InputStream in = new URL(url.get()).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(bytes, out.toByteArray());
        }
    }
}
