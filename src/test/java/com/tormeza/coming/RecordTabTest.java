/*
 * Drives the Record tab fragments under Robolectric against rows each test first writes into the
 * database. Each test then checks the calendar's per-day scheme types, the fragment's presenter
 * and views, and the stored rows with their ids and sync state. Static helpers host a fragment,
 * build the local-midnight times used both by stored rows and by calendar lookups, and find and
 * click list rows and keypad keys. PersonScreensTest reuses host, day and has.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dao.mapper.AuntMapper;
import com.app.module.BaseRuntimeData;
import com.app.dao.mapper.CustomRecordMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import com.app.dao.module.MakeLove;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.activity.AnalyzeActivity;
import com.tormeza.coming.activity.LoginActivity;
import com.tormeza.coming.activity.NounExplainActivity;
import com.tormeza.coming.activity.WeightRecordActivity;
import com.tormeza.coming.app.TestComingApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.Predicate;

import app.dialog.NumberInputDialog;
import app.dialog.RatingDialog;
import app.ui.RecordAuthFragment;
import app.ui.RecordFragment;
import calendar.CalendarDate;
import util.SyncOpt;

/**
 * The Record tab as the main screen hosts it (RecordAuthFragment, or RecordFragment without the
 * "auth" flag), on data each test puts in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {
    static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * commitNow adds the fragment synchronously, so its views exist on return. The idle then runs
     * any work posted to the main looper before the test reads the fragment.
     */
    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Midnight of today plus the given days. */
    static long day(int offset) {
        Calendar today = Calendar.getInstance();
        return new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) + offset).getTimeInMillis();
    }

    /**
     * Scheme types are compared as plain ints, one by one; an empty scheme list gives false.
     */
    static boolean has(CalendarDate date, int scheme) {
        for (CalendarDate.Scheme s : date.getSchemes()) {
            if (s.getType() == scheme) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop has no bound of its own: it returns the first position whose custom record the
     * predicate accepts. The type must therefore be present in the presenter's list, or get fails
     * once the index passes its end.
     */
    static int row(RecordAuthFragment fragment, Predicate<CustomRecord> type) {
        for (int i = 0; ; i++) {
            if (type.test(fragment.presenter.getCustomRecords().get(i))) {
                return i;
            }
        }
    }

    /**
     * Unlike PersonScreensTest.row, this neither measures nor lays out the list, so the holder
     * must already exist. The click goes to the row's rl_item child, not to the item view itself.
     */
    static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item).performClick();
    }

    /**
     * Each keyboard child is a row ViewGroup of TextView keys. Every key whose label equals key is
     * clicked, and the scan continues after a match, so a label that appears twice gets two
     * clicks.
     */
    static void press(NumberInputDialog dialog, String key) {
        for (int i = 0; i < dialog.keyboard.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) dialog.keyboard.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView view = (TextView) row.getChildAt(j);
                if (view.getText().toString().equals(key)) {
                    view.performClick();
                }
            }
        }
    }

    @Test
    public void periodStartAndEndMarkTheCalendarAndPredictTheNext() {
        BaseUser user = AppTestSupport.login("13800000001");
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        com.haibin.calendarview.CalendarView calendar = fragment.calendarView;

        CalendarDate start = new CalendarDate(day(-3));
        // Selecting day(-3) with no period yet offers 大姨妈来了. Turning the switch on records a
        // start, and the share tip appears once the save has finished.
        calendar.select(calendar.findDate(start.getYear(), start.getMonth(), start.getDay()), true);
        assertEquals("大姨妈来了", fragment.statusText.getText().toString());
        fragment.switchButton.setChecked(true);
        AppTestSupport.waitFor(() -> fragment.findViewById(R.id.share_tip).getVisibility() == View.VISIBLE);

        Aunt aunt = AuntMapper.dbOperator().findFirstWhere(AuntDao.Properties.UserId.eq(user.getId()));
        // The saved period runs from day(-3) to day(1), five days counting both ends, and it has
        // received an id.
        assertEquals(day(-3), aunt.getStartTime());
        assertEquals(day(1), aunt.getEndTime());
        assertTrue(aunt.getId() != null);
        // The start day carries type 1, and today, inside the open period, carries type 3. With a
        // 28-day cycle, day(-3+14) carries 13 and day(-3+28) carries 12.
        assertTrue(has(calendar.findDate(start.getYear(), start.getMonth(), start.getDay()), 1));
        CalendarDate today = new CalendarDate(day(0));
        assertTrue(has(calendar.findDate(today.getYear(), today.getMonth(), today.getDay()), 3));
        CalendarDate ovulation = new CalendarDate(day(-3 + 14));
        assertTrue(has(calendar.findDate(ovulation.getYear(), ovulation.getMonth(), ovulation.getDay()), 13));
        CalendarDate next = new CalendarDate(day(-3 + 28));
        CalendarDate nextDate = calendar.findDate(next.getYear(), next.getMonth(), next.getDay());
        assertTrue(has(nextDate, 12));
        // Selecting that future day shows the future panel with 今天是经期.
        calendar.select(nextDate, true);
        assertEquals(View.VISIBLE, fragment.futurePanel.getVisibility());
        assertEquals("今天是经期", fragment.summaryText.getText().toString());

        CalendarDate end = new CalendarDate(day(-2));
        // Selecting day(-2), inside the open period, now offers 大姨妈走了. The switch moves the end to
        // day(-2), marks that day with type 2 and removes type 3 from today.
        calendar.select(calendar.findDate(end.getYear(), end.getMonth(), end.getDay()), true);
        assertEquals("大姨妈走了", fragment.statusText.getText().toString());
        fragment.switchButton.setChecked(true);
        assertEquals(day(-2), AuntMapper.dbOperator().findFirstWhere(AuntDao.Properties.UserId.eq(user.getId())).getEndTime());
        assertTrue(has(calendar.findDate(end.getYear(), end.getMonth(), end.getDay()), 2));
        assertFalse(has(calendar.findDate(today.getYear(), today.getMonth(), today.getDay()), 3));

        // With today selected, left_btn must leave today as the selected date; the two
        // CalendarDate values are compared by their strings.
        fragment.calendarView.select(fragment.calendarView.findDate(today.getYear(), today.getMonth(), today.getDay()), true);
        fragment.findViewById(R.id.left_btn).performClick();
        assertEquals(new CalendarDate(day(0)).toString(), calendar.getSelectedCalendar().toString());
    }

    @Test
    public void periodStartAndEndOnTheRecordFragment() {
        BaseUser user = AppTestSupport.login("13800000002");
        // Two synced past periods, starting 30 days apart, give the RecordFragment a history
        // before it is hosted.
        AuntMapper.dbOperator().create(new Aunt(null, "a1", user.getId(), day(-90), day(-86), 0, 0, SyncOpt.SYNCED));
        AuntMapper.dbOperator().create(new Aunt(null, "a2", user.getId(), day(-60), day(-56), 0, 0, SyncOpt.SYNCED));
        RecordFragment fragment = host(new RecordFragment());
        com.haibin.calendarview.CalendarView calendar = fragment.calendar;

        CalendarDate start = new CalendarDate(day(-3));
        calendar.select(calendar.findDate(start.getYear(), start.getMonth(), start.getDay()), true);
        // On this fragment, turning the switch on also brings up a RatingDialog as the latest
        // dialog.
        fragment.switchButton.setChecked(true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        AppTestSupport.waitFor(() -> fragment.findViewById(R.id.share_tip).getVisibility() == View.VISIBLE);
        assertTrue(has(calendar.findDate(start.getYear(), start.getMonth(), start.getDay()), 1));
        CalendarDate next = new CalendarDate(day(-3 + 28));
        // The next period is still marked at day(-3+28), even though the two stored periods
        // started 30 days apart.
        assertTrue(has(calendar.findDate(next.getYear(), next.getMonth(), next.getDay()), 12));

        CalendarDate end = new CalendarDate(day(-2));
        calendar.select(calendar.findDate(end.getYear(), end.getMonth(), end.getDay()), true);
        fragment.switchButton.setChecked(true);
        // The period created here has no known id, so it is found by its start time.
        Aunt aunt = AuntMapper.dbOperator().findFirstWhere(AuntDao.Properties.StartTime.eq(day(-3)));
        assertEquals(day(-2), aunt.getEndTime());
        assertTrue(has(calendar.findDate(end.getYear(), end.getMonth(), end.getDay()), 2));
    }

    @Test
    public void aRefreshKeepsTheSelectedFarMonthMarked() {
        String uid = AppTestSupport.login("13800000013").getId();
        RecordFragment fragment = host(new RecordFragment());
        com.haibin.calendarview.CalendarView calendar = fragment.calendar;
        CalendarDate far = new CalendarDate(day(-120));
        // showMonth brings the month 120 days back into view before that day is looked up and
        // selected.
        calendar.showMonth(far.getYear(), far.getMonth());
        calendar.select(calendar.findDate(far.getYear(), far.getMonth(), far.getDay()), true);

        // After event 3 is posted, a DayRecord for the user on day(-120) must exist, because the
        // lookup below is used without a null check.
        EventBus.getDefault().post(3);
        DayRecord headache = DayRecordMapper.dbOperator().findFirstWhere(DayRecordDao.Properties.UserId.eq(uid), DayRecordDao.Properties.DayTime.eq(day(-120)));
        headache.setSymptom("头痛");
        DayRecordMapper.dbOperator().update(headache);
        // The symptom is written straight to the database. onActivityResult with 103 and RESULT_OK
        // makes the fragment reload, after which the far day must carry type 10.
        fragment.onActivityResult(103, android.app.Activity.RESULT_OK, null);
        assertTrue(has(calendar.findDate(far.getYear(), far.getMonth(), far.getDay()), 10));
    }

    @Test
    public void ratingTheDayIsSavedOnItsDayRecordAndSynced() {
        BaseUser user = AppTestSupport.login("13800000003");
        // A period from day(-1) to day(3) puts today inside it, and the start tip is visible.
        AuntMapper.dbOperator().create(new Aunt(null, "a1", user.getId(), day(-1), day(3), day(-1), day(-1), SyncOpt.SYNCED));
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.start_tip).getVisibility());

        // Star 3 on the flow bar shows the 量中等 toast and stores flow level 3.
        fragment.flowRatingBar.findViewById(R.id.star3).performClick();
        assertEquals("量中等", ShadowToast.getTextOfLatestToast());
        fragment.dysmenorrheaRatingBar.findViewById(R.id.star2).performClick();
        // Mood and habit rows are found by type because their positions depend on the presenter's
        // list. Star 4 sets mood 4, and star 1 on the habit row stores "breakfast".
        int mood = row(fragment, CustomRecord::isMood);
        int habit = row(fragment, CustomRecord::isHabit);
        fragment.recordList.findViewHolderForAdapterPosition(mood).itemView.findViewById(R.id.star4).performClick();
        fragment.recordList.findViewHolderForAdapterPosition(habit).itemView.findViewById(R.id.star1).performClick();

        // The wait ends when today's DayRecord has an id and SYNCED state, so the checks below
        // read the record after the upload.
        AppTestSupport.waitFor(() -> {
            DayRecord record = fragment.presenter.findDayRecord(day(0));
            return record.getId() != null && record.getOpt() == SyncOpt.SYNCED;
        });
        DayRecord record = fragment.presenter.findDayRecord(day(0));
        assertEquals(3, record.getFlowLevel());
        assertEquals(2, record.getDysmenorrheaLevel());
        assertEquals(4, record.getMoodLevel());
        assertEquals("breakfast", record.getHabit());
        CalendarDate today = fragment.calendarView.getSelectedCalendar();
        // Today must then carry types 6, 9 and 11 at once.
        assertTrue(has(today, 6) && has(today, 9) && has(today, 11));
    }

    @Test
    public void recordRowsOpenTheirScreensWithTheDayAndEventOneReloadsThem() {
        AppTestSupport.login("13800000008");
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        // The row count is kept so the reload below can be checked against it.
        int rows = fragment.recordAdapter.getItemCount();
        int row = row(fragment, CustomRecord::isWeight);
        clickRow(fragment.recordList, row);
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WeightRecordActivity.class.getName(), intent.getComponent().getClassName());
        // The weight screen gets the day as the decimal string of day(0) in the "str" extra.
        assertEquals(String.valueOf(day(0)), intent.getStringExtra("str"));
        // What the screen saved shows in its row when the fragment gets the result.
        WeightMapper.dbOperator().create(new Weight(null, null, BaseRuntimeData.getInstance().getUser().getId(), day(0), day(0), 55.5, 0));
        // 102 with RESULT_OK reloads the rows. After the idle, the row shows the new weight with a
        // kg suffix.
        fragment.onActivityResult(102, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55.5kg", ((TextView) fragment.recordList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_text)).getText().toString());

        CustomRecord weight = fragment.presenter.getCustomRecords().get(row);
        // The weight record is unselected in the database, and posting event 1 reloads the list
        // without it, one row shorter.
        weight.setSelected(false);
        CustomRecordMapper.dbOperator().update(weight);
        EventBus.getDefault().post(1);
        assertEquals(rows - 1, fragment.recordList.getAdapter().getItemCount());
    }

    @Test
    public void temperatureEnteredThenCleared() {
        AppTestSupport.login("13800000004");
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        int row = row(fragment, CustomRecord::isTemperature);
        clickRow(fragment.recordList, row);
        NumberInputDialog dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        // The keys 3, 6, '.', 5 enter 36.5. On confirm the dialog closes, the presenter holds 36.5
        // for today, and today carries type 8.
        press(dialog, "3");
        press(dialog, "6");
        press(dialog, ".");
        press(dialog, "5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(36.5, fragment.presenter.findTemperatureAt(day(0)).getValue(), 0.001);
        assertTrue(has(fragment.calendarView.getSelectedCalendar(), 8));
        // The value must have its id before the server is stopped below.
        AppTestSupport.waitFor(() -> fragment.presenter.findTemperatureAt(day(0)).getId() != null);

        // cleared while the server cannot be reached: the row waits, marked DELETE, for the next sync
        TestComingApplication.backend.stop();
        clickRow(fragment.recordList, row);
        dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        // Reopening the dialog shows the stored value. Four presses of 删除 remove the four
        // characters of "36.5", and confirming the empty input removes the value.
        assertEquals("36.5", dialog.display.getText().toString());
        for (int i = 0; i < 4; i++) {
            press(dialog, "删除");
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.presenter.findTemperatureAt(day(0)));
        assertFalse(has(fragment.calendarView.getSelectedCalendar(), 8));
        // findWhere().get(0) is that same row, since it is the only temperature this test stores.
        assertEquals(SyncOpt.DELETE, TemperatureMapper.dbOperator().findWhere().get(0).getOpt());
    }

    @Test
    public void outOfRangeTemperatureRefused() {
        AppTestSupport.login("13800000005");
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        int row = row(fragment, CustomRecord::isTemperature);
        clickRow(fragment.recordList, row);
        NumberInputDialog dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        // 45 lies outside 33 to 43, so confirm shows the range toast, leaves the dialog open and
        // stores nothing.
        press(dialog, "4");
        press(dialog, "5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("体温需在33~43°C之间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(fragment.presenter.findTemperatureAt(day(0)));
    }

    @Test
    public void analysisScreenShowsTheFiguresOfAKnownHistory() {
        BaseUser user = AppTestSupport.login("13800000006");
        // The height set on the logged-in user feeds the BMI: 51.2 / (1.6 × 1.6) = 20.0.
        user.setHeight(160);
        String uid = user.getId();
        // The period starts lie 30 days apart, so the average cycle is 30. The periods span five
        // and six days counting both ends, and the screen must show 6.
        AuntMapper.dbOperator().create(new Aunt(null, "a1", uid, day(-60), day(-56), 0, 0, SyncOpt.SYNCED));
        AuntMapper.dbOperator().create(new Aunt(null, "a2", uid, day(-30), day(-25), 0, 0, SyncOpt.SYNCED));
        // Of the three records, only day(-10) and day(-5) fall within the last 30 days, one of
        // them noMeasures, so the screen reports 2 and 1.
        MakeLoveMapper.dbOperator().create(new MakeLove(null, uid, "m1", day(-40), 0, 0, "condom", SyncOpt.SYNCED));
        MakeLoveMapper.dbOperator().create(new MakeLove(null, uid, "m2", day(-10), 0, 0, "noMeasures", SyncOpt.SYNCED));
        MakeLoveMapper.dbOperator().create(new MakeLove(null, uid, "m3", day(-5), 0, 0, "condom", SyncOpt.SYNCED));
        // 腹胀 is recorded on both days and 头痛 on one, so two symptom days are reported with 腹胀 as
        // the most common.
        DayRecord headache = new DayRecord();
        headache.setUserId(uid);
        headache.setDayTime(day(-3));
        headache.setSymptom("头痛,腹胀");
        DayRecordMapper.dbOperator().create(headache);
        DayRecord bloating = new DayRecord();
        bloating.setUserId(uid);
        bloating.setDayTime(day(-2));
        bloating.setSymptom("腹胀");
        DayRecordMapper.dbOperator().create(bloating);
        // Temperatures 36.4 and 36.8 give a latest value of 36.80 and a mean of 36.60.
        TemperatureMapper.dbOperator().create(new Temperature(null, uid, "t1", day(-2), 0, 36.4, SyncOpt.SYNCED));
        TemperatureMapper.dbOperator().create(new Temperature(null, uid, "t2", day(-1), 0, 36.8, SyncOpt.SYNCED));
        // Weights 52.0 at day(-20) and 51.2 at day(-1) give a latest value of 51.2 and a change of
        // 51.2 - 52.0 = -0.8 kg.
        WeightMapper.dbOperator().create(new Weight(null, "w1", uid, day(-20), 0, 52.0, SyncOpt.SYNCED));
        WeightMapper.dbOperator().create(new Weight(null, "w2", uid, day(-1), 0, 51.2, SyncOpt.SYNCED));

        RecordAuthFragment fragment = host(new RecordAuthFragment());
        // right_image opens NounExplainActivity. analyze_image starts AnalyzeActivity, which is
        // then built from that same intent so it gets the fragment's extras.
        fragment.findViewById(R.id.right_image).performClick();
        assertEquals(NounExplainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        fragment.findViewById(R.id.analyze_image).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnalyzeActivity.class.getName(), intent.getComponent().getClassName());
        AnalyzeActivity activity = Robolectric.buildActivity(AnalyzeActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_cycle_empty).getVisibility());
        assertEquals("平均周期：30天", text(activity, R.id.tv_cycle_length));
        assertEquals("平均经期：6天", text(activity, R.id.tv_menses_length));
        assertEquals("近30天爱爱2次，其中无措施1次", text(activity, R.id.tv_make_love_count));
        assertEquals("记录症状2天，最常见：腹胀", text(activity, R.id.tv_symptom));
        assertEquals("最近体温：36.80°C，平均：36.60°C", text(activity, R.id.tv_temperature));
        assertEquals("最近体重：51.2kg，30天变化：-0.8kg", text(activity, R.id.tv_weight));
        assertEquals("BMI：20.0", text(activity, R.id.tv_bmi));
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chartTabsShowTheStoredTemperatureAndTheArrowHidesThem() {
        BaseUser user = AppTestSupport.login("13800000007");
        TemperatureMapper.dbOperator().create(new Temperature(null, user.getId(), "t1", day(-1), 0, 36.6, SyncOpt.SYNCED));
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        assertEquals("体温", ((TextView) fragment.tabLayout.getChildAt(0)).getText().toString());
        assertEquals("体重", ((TextView) fragment.tabLayout.getChildAt(1)).getText().toString());
        // The one stored temperature is the first value of the chart in the first tab.
        assertEquals(36.6f, fragment.firstTabFragment.chart.getValues().get(0), 0.001f);

        // calendar_arrow toggles the chart pager between GONE and VISIBLE.
        fragment.findViewById(R.id.calendar_arrow).performClick();
        assertEquals(View.GONE, fragment.viewPager.getVisibility());
        fragment.findViewById(R.id.calendar_arrow).performClick();
        assertEquals(View.VISIBLE, fragment.viewPager.getVisibility());
    }

    @Test
    public void loginAndNotificationPromptsOpenTheirScreens() {
        RecordAuthFragment fragment = host(new RecordAuthFragment());
        // Without a login, the wear tip is visible and leads to the login screen, and the
        // notification tip opens the app notification settings.
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.wear_tip).getVisibility());
        fragment.findViewById(R.id.wear_tip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        fragment.findViewById(R.id.notification_tip).performClick();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
