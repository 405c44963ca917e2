/*
 * Tests the screens that add, change and delete one day's data. Each opens its activity with the
 * day's timestamp in the "str" extra, works its dialogs and lists, and checks the stored row
 * through the mappers. It then polls until that row has an id, which the tests take as the sync
 * having finished; deletes poll until the table is empty. row forces a measure and layout so a
 * list's view holders exist without a window. dayRecord looks up the day's record by its time.
 * Further tests cover inspection reports with an uploaded image, and reordering custom records
 * with its EventBus notice.
 */
package com.tormeza.coming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dao.mapper.CustomRecordMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.mapper.InspectionReportMapper;
import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.mapper.PregnantTestPageMapper;
import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.CustomRecordDao;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.InspectionReportDao;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.PregnantTestPageDao;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.Init;
import com.tormeza.coming.AppTestSupport;
import com.tormeza.coming.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.OptionPickerDialog;
import app.dialog.TimePickerDialog;
import app.dialog.TimePickerDialog2;
import app.dialog.ValueInputDialog;
import app.service.ServiceProvider;

/**
 * The day-record screens, opened with the day as the Record tab opens them, saving to the
 * database and syncing to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DayRecordScreensTest {
    /**
     * Local midnight of a fixed day; the month argument is zero-based.
     */
    static final long DAY = new GregorianCalendar(2024, 4, 20).getTimeInMillis();
    /**
     * One hour in milliseconds, typed as a long so sums such as DAY + 22 * HOUR stay long.
     */
    static final long HOUR = 3600 * 1000L;
    String userId;

    @Before
    public void login() {
        userId = AppTestSupport.login("13800000006").getId();
    }

    static <T extends Activity> T open(Class<T> cls, String day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // A null day leaves the extra out; the inspection list test uses this to open the list
        // without a day.
        if (day != null) {
            intent.putExtra("str", day);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View row(RecyclerView list, int position) {
        // Exact 1080 by 4000 pixel specs followed by a layout make the RecyclerView bind its rows.
        // A position that does not fit in that height has no holder, and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    DayRecord dayRecord() {
        // Matches on the day alone, not on the user.
        return DayRecordMapper.dbOperator().findFirstWhere(DayRecordDao.Properties.DayTime.eq(DAY));
    }

    /** The Record tab creates the day's record before it opens the symptom or diary screen. */
    void saveDayRecord(String diary) {
        DayRecord record = new DayRecord();
        record.setUserId(userId);
        record.setDayTime(DAY);
        record.setDiary(diary);
        DayRecordMapper.dbOperator().create(record);
    }

    @Test
    public void makeLoveAddedAtItsTimeSyncsAndIsDeleted() {
        MakeLoveRecordActivity activity = open(MakeLoveRecordActivity.class, String.valueOf(DAY));
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        // The add button shows a time picker. Its time wheels are set to 22:30, and the assertions
        // below show the other wheel's value 1 saved as noMeasures.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.timeLayout.hourWheel.setValue(22);
        dialog.timeLayout.minuteWheel.setValue(30);
        dialog.wheelView.setValue(1);
        dialog.findViewById(R.id.btn_confirm).performClick();

        MakeLove love = MakeLoveMapper.dbOperator().findFirstWhere(MakeLoveDao.Properties.DayTime.eq(DAY));
        // Stored time = DAY + 22 × 3,600,000 + 30 × 60,000 ms, the chosen clock time on that day.
        assertEquals(DAY + 22 * HOUR + 30 * 60000, love.getTime());
        assertEquals("noMeasures", love.getMeasure());
        View view = row(activity.findViewById(R.id.recyclerview), 0);
        assertEquals("22:30", text(view, R.id.tv_time));
        assertEquals("无措施", text(view, R.id.tv_measure));
        // An id on the stored row marks it as synced.
        AppTestSupport.waitFor(() -> MakeLoveMapper.dbOperator().findFirstWhere(MakeLoveDao.Properties.Id.isNotNull()) != null);

        view.findViewById(R.id.iv_delete).performClick();
        // The empty text shows as soon as the row is deleted, while the table is polled until the
        // row is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        AppTestSupport.waitFor(() -> MakeLoveMapper.dbOperator().findWhere().isEmpty());
    }

    @Test
    public void weightInRangeIsSavedSyncedAndDeleted() {
        WeightRecordActivity activity = open(WeightRecordActivity.class, String.valueOf(DAY));
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        ValueInputDialog dialog = (ValueInputDialog) ShadowDialog.getLatestDialog();
        // A lone 1 means 1 kg, below the 2 to 360 kg range: the toast appears, the dialog stays
        // open and nothing is saved.
        dialog.onKeyPressed(1, "1");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("体重需在2~360kg之间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(WeightMapper.dbOperator().findWhere().isEmpty());

        dialog.onKeyPressed(-12, "");
        // Keys 5, 5, dot, 5 enter 55.5; the dot is sent with its own key code and each digit with
        // its value.
        for (String key : new String[]{"5", "5", ".", "5"}) {
            dialog.onKeyPressed(key.equals(".") ? -11 : Integer.parseInt(key), key);
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        Weight weight = WeightMapper.dbOperator().findFirstWhere(WeightDao.Properties.DayTime.eq(DAY));
        assertEquals(55.5, weight.getValue(), 0);
        // The row shows the value with one decimal and the unit.
        View view = row(activity.findViewById(R.id.recyclerview), 0);
        assertEquals("55.5kg", text(view, R.id.tv_weight));
        AppTestSupport.waitFor(() -> WeightMapper.dbOperator().findFirstWhere(WeightDao.Properties.Id.isNotNull()) != null);

        view.findViewById(R.id.iv_delete).performClick();
        AppTestSupport.waitFor(() -> WeightMapper.dbOperator().findWhere().isEmpty());
    }

    @Test
    public void symptomsTickedAreSavedOnTheDayAndSynced() {
        saveDayRecord(null);
        SymptomAddActivity activity = open(SymptomAddActivity.class, String.valueOf(DAY));
        // The first item of the chest list and then the first of the body list are ticked; they
        // are saved comma-joined in that order.
        row(activity.findViewById(R.id.rv_chest), 0).performClick();
        row(activity.findViewById(R.id.rv_body), 0).performClick();
        activity.findViewById(R.id.top_bar_right_tv).performClick();

        assertEquals("肿胀,头痛", dayRecord().getSymptom());
        assertTrue(activity.isFinishing());
        AppTestSupport.waitFor(() -> dayRecord().getId() != null);
    }

    @Test
    public void testPaperNeedsAResultThenIsSavedSyncedAndDeleted() {
        TestPaperRecordActivity activity = open(TestPaperRecordActivity.class, String.valueOf(DAY));
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        OptionPickerDialog dialog = (OptionPickerDialog) ShadowDialog.getLatestDialog();
        // Confirming with no result chosen shows a toast and saves nothing.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择试纸结果", ShadowToast.getTextOfLatestToast());
        assertTrue(PregnantTestPageMapper.dbOperator().findWhere().isEmpty());

        // Option 2 is saved as positive and shown as its label.
        row(dialog.recyclerView, 2).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        PregnantTestPage page = PregnantTestPageMapper.dbOperator().findFirstWhere(PregnantTestPageDao.Properties.DayTime.eq(DAY));
        assertEquals("positive", page.getResult());
        View view = row(activity.findViewById(R.id.recyclerview), 0);
        assertEquals("阳性", text(view, R.id.tv_result));
        AppTestSupport.waitFor(() -> PregnantTestPageMapper.dbOperator().findFirstWhere(PregnantTestPageDao.Properties.Id.isNotNull()) != null);

        view.findViewById(R.id.iv_delete).performClick();
        AppTestSupport.waitFor(() -> PregnantTestPageMapper.dbOperator().findWhere().isEmpty());
    }

    @Test
    public void sleepQualityAndTimesAcrossMidnightAreSaved() {
        SleepAddActivity activity = open(SleepAddActivity.class, String.valueOf(DAY));
        // The start time is set to 23:00 first. Saving then fails on the missing quality and, once
        // a quality is picked, on the missing end time, and the page stays open.
        activity.findViewById(R.id.twl_start).performClick();
        TimePickerDialog2 dialog = (TimePickerDialog2) ShadowDialog.getLatestDialog();
        dialog.setTime(23, 0);
        dialog.findViewById(R.id.confirm_btn).performClick();
        // no quality, then no end time: the page says so and stays
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals(activity.getString(R.string.select_sleep_quality), ShadowToast.getTextOfLatestToast());
        // Tapping the first quality row selects the quality that is saved later.
        row(activity.findViewById(R.id.recyclerview), 0).performClick();
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals(activity.getString(R.string.select_sleep_time), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.twl_end).performClick();
        dialog = (TimePickerDialog2) ShadowDialog.getLatestDialog();
        dialog.setTime(7, 0);
        dialog.findViewById(R.id.confirm_btn).performClick();
        // The start field still shows 23:00 after the end time is picked.
        assertEquals("23:00", text(activity.getWindow().getDecorView(), R.id.twl_start));
        activity.findViewById(R.id.top_bar_right_tv).performClick();

        DayRecord record = dayRecord();
        assertEquals("睡眠充足", record.getSleepQuality());
        // Because 23:00 is after 07:00, the start is saved on the previous day, DAY − HOUR, and
        // the first element of the computed duration is 8.
        assertEquals(DAY - HOUR, record.getSleepStart());
        assertEquals(8, record.calculationDuration()[0]);
        AppTestSupport.waitFor(() -> dayRecord().getId() != null);
    }

    @Test
    public void diaryIsPrefilledSavedAndSynced() {
        saveDayRecord("旧日记");
        DiaryAddActivity activity = open(DiaryAddActivity.class, String.valueOf(DAY));
        EditText content = activity.findViewById(R.id.act_diary_add_et_content);
        assertEquals("旧日记", content.getText().toString());
        // The title renders DAY as month, day and weekday.
        assertEquals("5月20日 周一", text(activity.getWindow().getDecorView(), R.id.top_bar_title_tv));
        // Leading and trailing spaces are trimmed on save.
        content.setText(" 今天很好 ");
        activity.findViewById(R.id.top_bar_right_tv).performClick();

        assertEquals("今天很好", dayRecord().getDiary());
        assertTrue(activity.isFinishing());
        AppTestSupport.waitFor(() -> dayRecord().getId() != null);
    }

    @Test
    public void diaryOfBlanksIsSavedEmptyAndADayWithoutRecordClosesThePage() {
        // With no day record, the diary screen finishes at once.
        assertTrue(open(DiaryAddActivity.class, String.valueOf(DAY)).isFinishing());
        saveDayRecord("旧日记");
        DiaryAddActivity activity = open(DiaryAddActivity.class, String.valueOf(DAY));
        ((EditText) activity.findViewById(R.id.act_diary_add_et_content)).setText("   ");
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals("", dayRecord().getDiary());
    }

    @Test
    public void inspectionReportAddedWithItsImageReachesTheBackendAndIsDeleted() throws Exception {
        AtomicReference<Init> init = new AtomicReference<>();
        // The init response supplies the image host. It is written into the app config before the
        // report screens run, so the upload has a target.
        ServiceProvider.getAppService().fetchInit(init::set);
        AppTestSupport.waitFor(() -> init.get() != null);
        BaseRuntimeData.getInstance().getAppConfig().imageCloudUrl = init.get().getImageCloudAddress();

        // The controller is kept so the list can be paused and resumed after the report is added.
        ActivityController<InspectionReportActivity> controller = Robolectric.buildActivity(InspectionReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionReportActivity.class).putExtra("str", String.valueOf(DAY))).setup();
        InspectionReportActivity list = controller.get();
        list.findViewById(R.id.top_bar_right_tv).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InspectionReportAddActivity.class.getName(), next.getComponent().getClassName());
        InspectionReportAddActivity add = Robolectric.buildActivity(InspectionReportAddActivity.class, next).setup().get();

        // Saving is refused in order: first with no report name, then with position 10's free-text
        // name left blank, then with no image.
        add.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals("请选择报告名称", ShadowToast.getTextOfLatestToast());
        row(add.findViewById(R.id.fl_tag), 10).performClick();
        add.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals("请输入其他检查的名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_other)).setText("骨密度");
        add.findViewById(R.id.top_bar_right_tv).performClick();
        assertEquals("请上传报告图片", ShadowToast.getTextOfLatestToast());

        // A three-byte temporary file is returned as the picker's result, so the upload's size can
        // be checked on download.
        File file = File.createTempFile("report", ".png");
        byte[] bytes = {7, 8, 9};
        Files.write(file.toPath(), bytes);
        add.findViewById(R.id.fl_upload_image).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        add.findViewById(R.id.top_bar_right_tv).performClick();
        assertTrue(add.isFinishing());
        InspectionReport report = InspectionReportMapper.dbOperator().findFirstWhere(InspectionReportDao.Properties.DayTime.eq(DAY));
        assertEquals("骨密度", report.getName());

        AppTestSupport.waitFor(() -> InspectionReportMapper.dbOperator().findFirstWhere(InspectionReportDao.Properties.Id.isNotNull()) != null);
        String url = InspectionReportMapper.dbOperator().findFirstWhere().getImageUrl();
        // Reading the uploaded image back from its URL must give the same 3 bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(3, in.readAllBytes().length);
        }

        // After a pause and resume, the list must show the report added on the other screen.
        controller.pause().resume();
        View view = row(list.findViewById(R.id.act_list_rv_list), 0);
        assertEquals("骨密度", text(view, R.id.tv_name));
        view.performClick();
        // Tapping the row opens the image URL.
        assertEquals(Uri.parse(url), shadowOf(list).getNextStartedActivity().getData());
        ((ViewGroup) view.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> InspectionReportMapper.dbOperator().findWhere().isEmpty());
    }

    @Test
    public void inspectionReportsFromTheStatisticTabListEveryDayWithoutAdding() {
        // Reports on two consecutive days; opened without a day, the screen lists both and hides
        // the add button.
        for (long day : new long[]{DAY, DAY + 24 * HOUR}) {
            InspectionReport report = new InspectionReport();
            report.setUserId(userId);
            report.setDayTime(day);
            report.setName("B超");
            InspectionReportMapper.dbOperator().create(report);
        }
        InspectionReportActivity activity = open(InspectionReportActivity.class, null);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.act_list_rv_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar_right_tv).getVisibility());
    }

    /**
     * Collects every Integer posted on the default EventBus while registered; the class and method
     * are public so EventBus can find and call the subscriber.
     */
    public static class Events {
        final List<Integer> flags = new ArrayList<>();

        @Subscribe
        public void on(Integer flag) {
            flags.add(flag);
        }
    }

    @Test
    public void customRecordsChosenAndReorderedAreSavedAndTheRecordTabTold() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        CustomRecordActivity activity = open(CustomRecordActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.act_list_rv_list);
        // The switch at position 6 is toggled, and item 1 is moved onto position 0, swapping the
        // first two.
        row(activity.findViewById(R.id.act_list_rv_list), 6).findViewById(R.id.sb_select).performClick();
        activity.itemMoveListener.onItemMove(list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        activity.findViewById(R.id.top_bar_right_tv).performClick();
        AppTestSupport.waitFor(activity::isFinishing);

        // Reading by LocalId in ascending order gives the saved order: the moved temperature row
        // first, love second, and the sleep row at index 6 now selected.
        List<CustomRecord> saved = CustomRecordMapper.dbOperator().findBy(qb -> qb.where(CustomRecordDao.Properties.UserId.eq(userId))
                .orderAsc(CustomRecordDao.Properties.LocalId));
        assertEquals("temperature", saved.get(0).getType());
        assertEquals("love", saved.get(1).getType());
        assertTrue(saved.get(6).isSleep() && saved.get(6).isSelected());
        assertTrue(activity.isFinishing());
        // Exactly one event, the value 1, is posted to tell the Record tab.
        assertEquals(List.of(1), events.flags);
        // the server holds the same list, one row per type, and the same rows answer a login's sync
        List<CustomRecord> server = ServiceProvider.getCustomRecordService().getCustomRecordList(new Gson().toJson(saved)).getList();
        assertEquals(saved.size(), server.size());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(saved.get(i).getType(), server.get(i).getType());
            assertEquals(saved.get(i).getId(), server.get(i).getId());
        }
        assertTrue(server.get(6).isSleep() && server.get(6).isSelected());
    }
}
