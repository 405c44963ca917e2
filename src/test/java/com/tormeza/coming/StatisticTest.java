/*
 * Checks the screens behind the Statistic tab's rows against records written straight into the
 * database for the logged-in user. Each test seeds rows through the mappers and calls open with a
 * row index. open hosts StatisticFragment in a bare FragmentActivity, clicks that row and builds
 * the started screen from its intent. The test then reads the shown rows with texts. Screens split
 * into tabs are reached through page, which asks the ViewPager's adapter for the tab's fragment
 * view. Records are mostly inserted out of date order, so the lists' ascending order is visible.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.mapper.PregnantTestPageMapper;
import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.DayRecord;
import com.app.dao.module.MakeLove;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import com.app.module.BaseRuntimeData;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Before;
import com.tormeza.coming.activity.DiaryAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import adapter.TabPagerAdapter;
import app.ui.StatisticFragment;

/**
 * Each Statistic tab row opens its screen, which lists the user's stored records in the
 * presenter's order, or its "no records" text when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticTest {
    /**
     * Id of the user logged in before each test; every seeded row expected on screen carries it.
     */
    private String userId;

    @Before
    public void setUp() {
        // A screen of an earlier test is not this test's current activity.
        BaseRuntimeData.getInstance().setCurrentActivity(null);
        // Logging in after the reset makes the returned user the owner of everything the tests
        // seed.
        userId = AppTestSupport.login("13800000001").getId();
    }

    @Test
    public void auntListsPeriodsWithFlowAndPain() {
        // The period on the 20th is created before the one on the 1st, and a third period belongs
        // to another user. The expected list holds only this user's two, earliest first. Durations
        // count both end days: the 1st to the 3rd gives 3, and the 20th to the 21st gives 2.
        AuntMapper.dbOperator().create(new Aunt(null, null, userId, day(20), day(21), day(20), 0, 0));
        AuntMapper.dbOperator().create(new Aunt(null, null, userId, day(1), day(3), day(1), 0, 0));
        AuntMapper.dbOperator().create(new Aunt(null, null, "another user", day(10), day(12), day(10), 0, 0));
        // Only the 1st gets a day record, so the flow and pain pages show the set level on that
        // day and the not-recorded text for the 2nd and 3rd.
        DayRecord first = record(1);
        first.setFlowLevel(2);
        first.setDysmenorrheaLevel(4);
        DayRecordMapper.dbOperator().create(first);

        Activity screen = open(0);
        RecyclerView list = page(screen, 0).findViewById(R.id.list_view);
        assertEquals(Arrays.asList("2024年01月01日 - 01月03日", "2024年01月20日 - 01月21日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("3天", "2天"), texts(list, R.id.tv_duration));
        // Pages 1 and 2 hold the flow and pain lists; their first row covers the earlier period,
        // with one line per day.
        assertEquals("01月01日 量少\n01月02日 未记录\n01月03日 未记录", texts(page(screen, 1).findViewById(R.id.list_view), R.id.tv_content).get(0));
        assertEquals("01月01日 很痛\n01月02日 未记录\n01月03日 未记录", texts(page(screen, 2).findViewById(R.id.list_view), R.id.tv_content).get(0));
    }

    @Test
    public void makeLoveListsByDay() {
        // The time is the day's midnight plus an offset: 22 h gives 22:00, and 8 h plus 1,800,000
        // ms gives 08:30. Measures are stored as keys and shown as labels.
        MakeLoveMapper.dbOperator().create(new MakeLove(null, userId, null, day(9), 0, day(9) + 22 * 3600000L, "noMeasures", 0));
        MakeLoveMapper.dbOperator().create(new MakeLove(null, userId, null, day(2), 0, day(2) + 8 * 3600000L + 1800000L, "condom", 0));

        Activity screen = open(1);
        RecyclerView list = screen.findViewById(R.id.list_view);
        // With records present, the empty view is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(Arrays.asList("2024年01月02日", "2024年01月09日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("08:30", "22:00"), texts(list, R.id.tv_time));
        assertEquals(Arrays.asList("避孕套", "无措施"), texts(list, R.id.tv_measure));
    }

    @Test
    public void weightListAndChart() {
        // Two weights are stored in reverse date order; the list and the chart both come out by
        // date, and the chart holds the values as floats.
        WeightMapper.dbOperator().create(new Weight(null, null, userId, day(9), 0, 50.5, 0));
        WeightMapper.dbOperator().create(new Weight(null, null, userId, day(2), 0, 49.0, 0));

        Activity screen = open(2);
        RecyclerView list = page(screen, 0).findViewById(R.id.list_view);
        assertEquals(Arrays.asList("2024年01月02日", "2024年01月09日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("49.0kg", "50.5kg"), texts(list, R.id.tv_weight));
        assertEquals(Arrays.asList(49.0f, 50.5f), ((Chart) page(screen, 1).findViewById(R.id.chart)).getValues());
    }

    @Test
    public void habitListsDaysWithHabits() {
        // Habits are comma-separated keys: two keys on one day show as two labels joined, and the
        // day with an empty habit string is left out.
        DayRecordMapper.dbOperator().create(habit(5, "fruit,motion"));
        DayRecordMapper.dbOperator().create(habit(3, "breakfast"));
        DayRecordMapper.dbOperator().create(habit(4, ""));

        RecyclerView list = open(3).findViewById(R.id.act_list_rv_list);
        assertEquals(Arrays.asList("2024年01月03日", "2024年01月05日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("吃早餐", "吃水果、运动"), texts(list, R.id.tv_habit));
    }

    @Test
    public void symptomListsDaysWithSymptoms() {
        // Symptoms show exactly as stored, comma included; the record on the 2nd has no symptom
        // and is not listed. All three rows go in through one batch create.
        DayRecord later = record(6);
        later.setSymptom("头痛");
        DayRecord earlier = record(1);
        earlier.setSymptom("腹胀,腰痛");
        DayRecordMapper.dbOperator().create(Arrays.asList(later, earlier, record(2)));

        RecyclerView list = open(4).findViewById(R.id.act_list_rv_list);
        assertEquals(Arrays.asList("2024年01月01日", "2024年01月06日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("腹胀,腰痛", "头痛"), texts(list, R.id.tv_symptom));
    }

    @Test
    public void sleepListsDaysWithSleep() {
        // The 8th's sleep runs 23:00 to 07:00, so its start falls on the 7th and it lasts 8 hours.
        // The 7th's sleep runs 01:00 to 05:00, 4 hours. The record on the 6th has no sleep and is
        // left out. This list's date has no trailing day character.
        DayRecordMapper.dbOperator().create(Arrays.asList(sleep(8, "睡眠充足", 23, 7), sleep(7, "失眠", 1, 5), record(6)));

        RecyclerView list = open(5).findViewById(R.id.act_list_rv_list);
        assertEquals(Arrays.asList("2024年01月07", "2024年01月08"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("失眠", "睡眠充足"), texts(list, R.id.tv_sleep_quality));
        assertEquals(Arrays.asList("01:00-05:00", "23:00-07:00"), texts(list, R.id.tv_time));
        assertEquals(Arrays.asList("4", "8"), texts(list, R.id.tv_duration));
    }

    @Test
    public void diaryListsDaysWithDiary() {
        DayRecord later = record(4);
        later.setDiary("今天很开心");
        DayRecord earlier = record(1);
        earlier.setDiary("有点累");
        DayRecordMapper.dbOperator().create(Arrays.asList(later, earlier, record(2)));

        RecyclerView list = open(6).findViewById(R.id.act_list_rv_list);
        assertEquals(Arrays.asList("2024年01月01日", "2024年01月04日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("有点累", "今天很开心"), texts(list, R.id.tv_diary));
        // Tapping the second row, the 4th, starts the diary editor with that day's millisecond
        // timestamp as the string extra "str".
        list.getChildAt(1).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiaryAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(String.valueOf(later.getDayTime()), add.getStringExtra("str"));
    }

    @Test
    public void temperatureListAndChart() {
        // Only the 38.6 reading gets a fever label; 36.5 gets an empty one.
        TemperatureMapper.dbOperator().create(new Temperature(null, userId, null, day(9), 0, 38.6, 0));
        TemperatureMapper.dbOperator().create(new Temperature(null, userId, null, day(2), 0, 36.5, 0));

        Activity screen = open(7);
        RecyclerView list = page(screen, 0).findViewById(R.id.list_view);
        assertEquals(Arrays.asList("2024年01月02", "2024年01月09"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("36.5", "38.6"), texts(list, R.id.tv_temperature));
        assertEquals(Arrays.asList("", "高烧"), texts(list, R.id.tv_fever));
        assertEquals(Arrays.asList(36.5f, 38.6f), ((Chart) page(screen, 1).findViewById(R.id.chart)).getValues());
    }

    @Test
    public void pregnantTestListsResults() {
        // Results are stored as keys and shown as labels; the 11th is listed before the 12th
        // although it was created second.
        PregnantTestPageMapper.dbOperator().create(new PregnantTestPage(null, userId, null, day(12), 0, "", "positive", 0));
        PregnantTestPageMapper.dbOperator().create(new PregnantTestPage(null, userId, null, day(11), 0, "", "negative", 0));

        RecyclerView list = open(9).findViewById(R.id.act_list_rv_list);
        assertEquals(Arrays.asList("2024年01月11日", "2024年01月12日"), texts(list, R.id.tv_date));
        assertEquals(Arrays.asList("阴性", "阳性"), texts(list, R.id.tv_result));
    }

    @Test
    public void everyScreenSaysNoRecordsWhenNothingIsStored() {
        // inspectionReport (row 8) is issue 6's screen.
        int[] rows = {0, 1, 2, 3, 4, 5, 6, 7, 9};
        for (int row : rows) {
            Activity screen = open(row);
            // The period and intercourse lists show empty_view for an empty list.
            int emptyId = row <= 1 ? R.id.empty_view : R.id.app_empty_tv_text;
            TextView empty = screen.findViewById(emptyId);
            assertEquals("row " + row, View.VISIBLE, empty.getVisibility());
            assertEquals("row " + row, "暂无记录", empty.getText().toString());
        }
    }

    private static long day(int dayOfMonth) {
        // Local midnight of that day in the default time zone; GregorianCalendar months are
        // zero-based, so 0 is the first month.
        return new GregorianCalendar(2024, 0, dayOfMonth).getTimeInMillis();
    }

    private DayRecord record(int dayOfMonth) {
        // A day record holding only user and day; callers set the one field under test.
        DayRecord record = new DayRecord();
        record.setUserId(userId);
        record.setDayTime(day(dayOfMonth));
        return record;
    }

    private DayRecord habit(int dayOfMonth, String habit) {
        DayRecord record = record(dayOfMonth);
        record.setHabit(habit);
        return record;
    }

    private DayRecord sleep(int dayOfMonth, String quality, int startHour, int endHour) {
        DayRecord record = record(dayOfMonth);
        record.setSleepQuality(quality);
        // A start hour after the end hour puts the start on the previous day. For sleep(8, q, 23,
        // 7), start = day(8) + 23 h − 24 h, which is 23:00 on the 7th, and end = day(8) + 7 h.
        long start = day(dayOfMonth) + startHour * 3600000L - (startHour > endHour ? 86400000L : 0);
        record.setSleepStart(start);
        record.setSleepEnd(day(dayOfMonth) + endHour * 3600000L);
        return record;
    }

    /**
     * Taps the Statistic tab's row (the tab hosted in a plain activity) and launches the screen
     * the tap started, with the intent it was started with.
     */
    private static Activity open(int row) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticFragment()).commitNow();
        RecyclerView menu = host.findViewById(R.id.list_view);
        // Scrolling and then idling the looper let the menu lay out and bind the row;
        // findViewHolderForAdapterPosition has no holder for an unbound position.
        menu.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The click started the screen; its intent is taken from the application's record of
        // started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The class is loaded by the name in the intent, so each row opens its own screen
            // type; an unknown name fails the test as an AssertionError.
            Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            // Idling lets work the screen posted while starting run before the caller reads its
            // views.
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The root view of the screen's tab at that index.
     */
    private static View page(Activity screen, int index) {
        // Works only for screens whose pager has this id and a TabPagerAdapter.
        ViewPager pager = screen.findViewById(R.id.activity_habit_vp_pager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * The text of that view in each shown row of the list.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only attached child views are read, in on-screen order, so rows outside the laid-out
        // area are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
