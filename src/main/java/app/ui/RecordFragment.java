/*
 * Shows a month calendar whose days are marked from stored records, temperatures and period data,
 * with a panel below for the selected day. initView wires the views and registers with EventBus.
 * It then calls loadThreeMonths, which uses markMonth to fill the shared schemes map and hand it
 * to the calendar. Each selection goes through updateSelectedDate, which shows either a notice for
 * a future day or the period switch and rating bars. openRecord starts an editor for a list row,
 * and onActivityResult and the temperature listener then use notifyChanged to toggle one mark on
 * the selected day. Integer events on the bus trigger partial or full reloads.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.NumberInputDialog;
import app.dialog.RatingDialog;
import app.presenter.DayDetailPresenter;
import view.RecordView;

import com.ansen.shape.AnsenLinearLayout;
import com.app.dao.module.Aunt;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.DayRecord;
import com.app.dao.module.MakeLove;
import com.app.dao.module.Temperature;
import com.tormeza.coming.R;
import com.tormeza.coming.activity.AnalyzeActivity;
import com.tormeza.coming.activity.CustomRecordActivity;
import com.tormeza.coming.activity.DiaryAddActivity;
import com.tormeza.coming.activity.InspectionReportActivity;
import com.tormeza.coming.activity.LoginActivity;
import com.tormeza.coming.activity.MakeLoveRecordActivity;
import com.tormeza.coming.activity.NounExplainActivity;
import com.tormeza.coming.activity.SleepAddActivity;
import com.tormeza.coming.activity.SymptomAddActivity;
import com.tormeza.coming.activity.TestPaperRecordActivity;
import com.tormeza.coming.activity.WeightRecordActivity;
import com.tormeza.coming.view.MyRatingBar;
import com.tormeza.coming.view.TipFrameLayout;
import com.haibin.calendarview.CalendarView;
import com.kyleduo.switchbutton.SwitchButton;

import base.BaseFragment;
import base.BasePresenter;
import util.AppUtils;
import calendar.CalendarDate;
import app.util.AppLog;
import util.ClipboardUtils;
import app.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.RecordAdapter;

/**
 * 记录
 */
public class RecordFragment extends BaseFragment implements RecordView, CalendarView.OnCalendarSelectListener {
    public CalendarView calendar;
    /**
     * Keyed by CalendarDate.toString(); the second pass of markMonth reads entries back through
     * CalendarDate.keyOf, so both must give the same key for the same date.
     */
    public Map<String, CalendarDate> schemes = new HashMap<>();
    public TextView dateText;
    public AnsenLinearLayout normalLayout;
    public LinearLayout bottomLayout;
    public MyRatingBar flowBar;
    public MyRatingBar dysmenorrheaBar;
    public SwitchButton switchButton;
    public TextView statusText;
    public TextView noticeText;
    /**
     * Created once in createPresenter; the adapter is built with the same instance, so rows and
     * calendar marks read the same presenter state.
     */
    public DayDetailPresenter presenter;
    public RecyclerView recyclerView;
    public RecordAdapter adapter;
    public TipFrameLayout tipFrame;

    /**
     * Gets one tag each time openRecord opens temperature, symptom, test paper, report, sleep or
     * diary. Love and weight add nothing, and repeated taps add duplicates.
     */
    public List<String> recordedTypes = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(2131492977);
        super.initView(savedInstanceState);

        // Paired with unregister in onDestroy; the bus delivers Integer flags to onMessageEvent.
        EventBus.getDefault().register(this);

        dateText = findView(R.id.date_text);
        calendar = findView(R.id.calendar);
        calendar.setOnCalendarSelectListener(this);
        // A month change marks only the new month and adds it to schemes without clearing earlier
        // months.
        calendar.setOnNextMonthChangeListener(monthListener);

        normalLayout = findView(R.id.normal_layout);
        bottomLayout = findView(R.id.bottom_layout);
        noticeText = findView(R.id.tv_notice);

        switchButton = findView(R.id.record_switch_button);
        statusText = findView(R.id.tv_status);

        flowBar = findView(R.id.menstruation_rating);
        dysmenorrheaBar = findView(R.id.pain_rating);
        tipFrame = findView(R.id.layout_tip);

        // Marks the current month, the next and the previous one, so schemes covers days around
        // today from the start.
        loadThreeMonths(calendar.getCurYear(), calendar.getCurMonth());

        // Passing null makes the header show the fixed today label and always takes the non-future
        // branch, because that branch test needs a non-null date.
        updateSelectedDate(calendar.getCurYear(), calendar.getCurMonth(), calendar.getCurDay(), null);

        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built after updateSelectedDate above, which is why that method checks adapter for null.
        adapter = new RecordAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openRecord(int position) {
        CustomRecord customRecord = presenter.getCustomRecords().get(position);
        if (customRecord.isLove()) {
            openActivityForResult(MakeLoveRecordActivity.class, String.valueOf(presenter.getDayTime()), 101);
        } else if (customRecord.isTemperature()) {
            recordedTypes.add("temperature");
            NumberInputDialog dialog = new NumberInputDialog(getContext());
            dialog.setListener(temperatureListener);
            Temperature temperature = presenter.getTemperature();
            if (temperature != null) {
                dialog.setValue(temperature.getValue());
            }
            dialog.show();
        } else if (customRecord.isWeight()) {
            openActivityForResult(WeightRecordActivity.class, String.valueOf(presenter.getDayTime()), 102);
        } else if (customRecord.isSymptom()) {
            recordedTypes.add("symptom");
            openActivityForResult(SymptomAddActivity.class, String.valueOf(presenter.getDayTime()), 103);
        } else if (customRecord.isPregnantTestPaper()) {
            recordedTypes.add("pregnantTestPaper");
            openActivityForResult(TestPaperRecordActivity.class, String.valueOf(presenter.getDayTime()), 104);
        } else if (customRecord.isInspectionReport()) {
            recordedTypes.add("inspectionReport");
            openActivityForResult(InspectionReportActivity.class, String.valueOf(presenter.getDayTime()), 105);
        } else if (customRecord.isSleep()) {
            recordedTypes.add("sleep");
            openActivityForResult(SleepAddActivity.class, String.valueOf(presenter.getDayTime()), 107);
        } else if (customRecord.isDiary()) {
            recordedTypes.add("diary");
            openActivityForResult(DiaryAddActivity.class, String.valueOf(presenter.getDayTime()), 108);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns the same presenter on repeated calls, so the adapter and listeners never end up
        // with different instances.
        if (presenter == null) {
            presenter = new DayDetailPresenter(getContext(), this);
        }
        return presenter;
    }

    @Override
    public void notifyChanged(boolean empty, int scheme) {
        if (schemes == null) {
            AppLog.d("map对象不能为空");
            return;
        }

        // The selected day must already be in schemes, which holds only the loaded months. empty
        // true removes the mark and false adds it. Callers pass "is the record empty", so an empty
        // record clears the mark.
        CalendarDate selectedDay = new CalendarDate(presenter.getDayTime());
        CalendarDate date = schemes.get(selectedDay.toString());
        if (empty) {
            date.removeSchemeType(scheme);
        } else {
            date.addSchemeType(scheme);
        }

        calendar.update();
    }

    @Override
    public void showWarning(int resId) {
        showToast(resId);
    }

    @Override
    public void onCalendarOutOfRange(CalendarDate calendar) {
    }

    @Override
    public void onCalendarSelect(CalendarDate calendar, boolean isClick) {
        // Passing the CalendarDate lets the header show its display text and lets a future day
        // take the notice branch.
        updateSelectedDate(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            notifyChanged(TextUtils.isEmpty(presenter.getMakeLoveText(getContext())), 4);
        } else if (requestCode == 102) {

        } else if (requestCode == 103) {
            notifyChanged(TextUtils.isEmpty(presenter.loadDayRecord(presenter.getDayTime()).getSymptom()), 10);
        } else if (requestCode == 104) {
        } else if (requestCode == 105) {
        } else if (requestCode == 107) {
        } else if (requestCode == 108) {
            notifyChanged(TextUtils.isEmpty(presenter.loadDayRecord(presenter.getDayTime()).getDiary()), 17);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super so no further bus events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer flag) {
        AppLog.d("RecordFragment onMessageEvent flag:" + flag);
        if (flag == 1) {
            presenter.loadCustomRecords(getContext());
            adapter.notifyDataSetChanged();
        } else if (flag == 2) {
            presenter.loadDayRecord(presenter.getDayTime());
            refreshRecords();
        } else if (flag == 3) {
            refreshRecords();
        } else if (flag == 4) {
            tipFrame.showTip();
        } else if (flag == 5) {
            presenter.loadDayRecord(presenter.getDayTime());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume, so the login and notification buttons reflect changes made in other
        // screens or in system settings.
        refreshNotificationState();
    }

    @Override
    public void initListener() {
        setClickListener(R.id.header_date_text, clickListener);
        setClickListener(R.id.tv_nouns_explain, clickListener);
        setClickListener(R.id.tv_today, clickListener);
        setClickListener(R.id.layout_summary, clickListener);
        setClickListener(R.id.btn_login, clickListener);
        setClickListener(R.id.btn_open_notification, clickListener);
        setClickListener(R.id.tv_custom_add, clickListener);
        setClickListener(R.id.btn_switch_button, clickListener);

        // Both bars share one callback; the presenter tells them apart by the ratingBar argument.
        flowBar.setCallback(ratingCallback);
        dysmenorrheaBar.setCallback(ratingCallback);
        switchButton.setOnCheckedChangeListener(switchListener);
    }

    public MyRatingBar.RatingListener ratingCallback = new MyRatingBar.RatingListener() {
        @Override
        public void onRatingChanged(MyRatingBar ratingBar, int currentLevel) {
            AppLog.d("MyRatingBarCallback progress currentLevel:" + currentLevel);
            presenter.onRatingChanged(ratingBar, currentLevel);
        }
    };

    public CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppLog.d("checked:" + isChecked);
            // Only the record switch reaches applyFlowToggle, even if this listener is attached to
            // other buttons.
            if (buttonView.getId() == R.id.record_switch_button) {
                applyFlowToggle((SwitchButton) buttonView);
            }
        }
    };

    /**
     * Decides what the toggle means from the status text set by updateSelectedDate, not from the
     * switch state. The first status string records a period change and may offer the rating
     * dialog. The second saves an end and, when that fails, turns the switch back on without
     * firing this listener again. Afterwards schemes is cleared and rebuilt around the selected
     * month, which drops any other months loaded by scrolling.
     */
    public final void applyFlowToggle(SwitchButton buttonView) {
        CalendarDate date = calendar.getSelectedCalendar();
        long time = date.getTimeInMillis();

        // The returned status is not used here; the decision below reads statusText.
        presenter.getAuntStatus(time);
        String state = statusText.getText().toString();
        if (TextUtils.equals(state, getString(2131886138))) {
            presenter.onAuntSwitched(time, buttonView);
            showRatingDialog();
        }

        if (TextUtils.equals(state, getString(2131886145))) {
            if (!presenter.saveAuntEnd(time, buttonView)) {
                switchButton.setCheckedNoEvent(true);
            }
        }

        updateActionVisibility();
        schemes.clear();
        loadThreeMonths(date.getYear(), date.getMonth());
    }

    public final void loadThreeMonths(int year, int month) {
        // GregorianCalendar months are 0-based, hence month - 1; the +1 and -2 steps let it roll
        // the year. For example, month 1 marks January, then February of the same year, then
        // December of the year before.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month - 1, 1);
        markMonth(year, month);

        gregorianCalendar.add(Calendar.MONTH, 1);
        markMonth(gregorianCalendar.get(Calendar.YEAR), gregorianCalendar.get(Calendar.MONTH) + 1);

        gregorianCalendar.add(Calendar.MONTH, -2);
        markMonth(gregorianCalendar.get(Calendar.YEAR), gregorianCalendar.get(Calendar.MONTH) + 1);
    }

    public CalendarView.OnMonthChangeListener monthListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            // Marks only the month now shown and keeps earlier months' entries.
            markMonth(year, month);
        }
    };

    /**
     * First pass: for each day, a new CalendarDate replaces any older entry and gets mark types
     * from stored data, so marks are rebuilt from storage each time. This pass also writes: flow
     * and pain levels on days outside a period are reset to 0 and saved. Second pass: colours days
     * by position in the cycle and marks periods. It runs only when getAuntBounds returns
     * non-null; otherwise the first-pass marks are published alone.
     */
    public void markMonth(int year, int month) {
        int days = AppUtils.getDaysInMonth(year, month);
        for (int day = 1; day <= days; day++) {
            CalendarDate value = new CalendarDate(year, month, day);
            schemes.put(value.toString(), value);
            long time = value.getTimeInMillis();

            List<MakeLove> loveList = presenter.getMakeLoves(time);
            if (loveList != null && loveList.size() > 0) {
                value.addScheme(new CalendarDate.Scheme(4));
            }

            Temperature temperature = presenter.getTemperature(time);
            if (temperature != null) {
                value.addScheme(new CalendarDate.Scheme(8));
            }

            DayRecord record = presenter.getDayRecord(time);
            if (record != null) {
                if (record.getFlowLevel() > 0) {
                    // A flow level counts, with mark 6, only on a period day; elsewhere it is
                    // zeroed and saved so the stored record agrees with the periods.
                    if (presenter.isAuntDay(record.getDayTime())) {
                        value.addScheme(new CalendarDate.Scheme(6));
                    } else {
                        record.setFlowLevel(0);
                        presenter.saveDayRecord(record);
                    }
                }

                if (record.getDysmenorrheaLevel() > 0) {
                    // Pain gets no mark of its own; it is only cleared on days that are not period
                    // days.
                    if (!presenter.isAuntDay(record.getDayTime())) {
                        record.setDysmenorrheaLevel(0);
                        presenter.saveDayRecord(record);
                    }
                }

                if (record.getMoodLevel() > 0) {
                    AppLog.d("时间:" + value.toString() + " 有心情记录");
                    value.addScheme(new CalendarDate.Scheme(9));
                }

                if (!TextUtils.isEmpty(record.getHabit())) {
                    value.addScheme(new CalendarDate.Scheme(11));
                }

                if (!TextUtils.isEmpty(record.getSymptom())) {
                    value.addScheme(new CalendarDate.Scheme(10));
                }

                if (!TextUtils.isEmpty(record.getDiary())) {
                    value.addScheme(new CalendarDate.Scheme(17));
                }
            }
        }

        Aunt[] aunts = presenter.getAuntBounds();
        if (aunts == null) {
            calendar.setSchemeDate(schemes);
            return;
        }

        long nowTime = DateFormatUtils.now();
        long userCycle = presenter.getUser().getMensesCyc();
        long menses = presenter.getUser().getAvgMenses();
        // Days earlier than one full cycle before the start of aunts[0] get no colour or
        // prediction at all.
        long startTime = aunts[0].getStartTime() - userCycle * DateFormatUtils.dayMillis();
        for (int day = 1; day <= days; day++) {
            String key = CalendarDate.keyOf(year, month, day);
            CalendarDate value = schemes.get(key);
            long time = value.getTimeInMillis();
            // Whole days from the start of aunts[1], reduced into 0..userCycle-1. Java's % keeps
            // the sign of the dividend, so the second step shifts negatives up. For example, with
            // a cycle of 28 and a day 3 days before that start, the offset is -3, -3 % 28 is -3,
            // and (-3 + 28) % 28 is 25.
            long offset = time - aunts[1].getStartTime();
            int cycleDay = (int) (offset / DateFormatUtils.dayMillis());
            cycleDay %= userCycle;
            cycleDay = (int) ((cycleDay + userCycle) % userCycle);

            if (time >= startTime) {
                // With a cycle of 28 and menses of 5: days 5 to 8 and 19 to 27 get the first
                // colour, 9 to 18 the second, and 0 to 4 fall to the last branch. Type 13 is tied
                // to day 14, whatever the cycle length, and only within the second band.
                if (cycleDay >= menses && cycleDay <= userCycle - 20) {
                    value.setSchemeColor(2131100356);
                } else if (cycleDay >= userCycle - 19 && cycleDay <= userCycle - 10) {
                    value.setSchemeColor(2131100290);
                    if (cycleDay == 14) {
                        value.addScheme(new CalendarDate.Scheme(13));
                    }
                } else if (cycleDay >= userCycle - 9 && cycleDay <= userCycle - 1) {
                    value.setSchemeColor(2131100356);
                } else {
                    // 以下只是保险
                    value.setSchemeColor(2131100356);
                }

                // Future days in the first menses days of the cycle are predicted period days:
                // white plus type 12. Past days and today are checked against each recorded period
                // instead: a start adds types 3 and 1, an end adds 3 and 2, and a day strictly
                // inside adds 3.
                if (time > nowTime) {
                    if (cycleDay >= 0 && cycleDay <= menses - 1) {
                        value.setSchemeColor(R.color.white);
                        value.addScheme(new CalendarDate.Scheme(12));
                    }
                } else {

                    List<Aunt> list = presenter.getAunts();
                    for (Aunt aunt : list) {
                        if (time == aunt.getStartTime()) {
                            value.setSchemeColor(R.color.white);
                            value.addScheme(new CalendarDate.Scheme(3));
                            value.addScheme(new CalendarDate.Scheme(1));
                        } else if (time == aunt.getEndTime()) {
                            value.setSchemeColor(R.color.white);
                            value.addScheme(new CalendarDate.Scheme(3));
                            value.addScheme(new CalendarDate.Scheme(2));
                        } else if (time > aunt.getStartTime() && time < aunt.getEndTime()) {
                            value.setSchemeColor(R.color.white);
                            value.addScheme(new CalendarDate.Scheme(3));
                        }
                    }
                }
            }
        }

        // Publishes the whole map, including months marked earlier, so the calendar redraws every
        // loaded month.
        calendar.setSchemeDate(schemes);
    }

    public final void showRatingDialog() {
        // The presenter decides whether to show it; when it returns false, nothing is shown.
        if (presenter.shouldShowMarket()) {
            RatingDialog dialog = new RatingDialog(getContext());
            dialog.show();
        }
    }

    /**
     * Uses the presenter's day time, not the calendar selection. Statuses 1 to 3 show both symptom
     * icons; any other value hides them.
     */
    public final void updateActionVisibility() {
        long time = presenter.getDayTime();
        int status = presenter.getAuntStatus(time);
        if (status == 1 || status == 2 || status == 3) {
            setViewVisibility(R.id.iv_add_symptom, View.VISIBLE);
            setViewVisibility(R.id.iv_check_symptom, View.VISIBLE);
        } else {
            setViewVisibility(R.id.iv_add_symptom, View.GONE);
            setViewVisibility(R.id.iv_check_symptom, View.GONE);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The today label and the header date both jump the calendar to the current day.
            if (view.getId() == R.id.tv_today) {
                calendar.scrollToCurrent();
            } else if (view.getId() == R.id.tv_nouns_explain) {
                openActivity(NounExplainActivity.class);
            } else if (view.getId() == R.id.header_date_text) {
                calendar.scrollToCurrent();
            } else if (view.getId() == R.id.layout_summary) {
                // Without login, the summary opens the login screen instead of the analysis, and
                // returns early.
                if (!presenter.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(AnalyzeActivity.class);
            } else if (view.getId() == R.id.btn_login) {
                if (!presenter.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                }
            } else if (view.getId() == R.id.btn_open_notification) {
                AppLog.d("去开启通知栏权限");
                // ClipboardUtils.openNotificationSettings is what opens the system notification
                // settings here.
                ClipboardUtils.openNotificationSettings(getContext());
            } else if (view.getId() == R.id.tv_custom_add) {
                openActivity(CustomRecordActivity.class);
            } else if (view.getId() == R.id.btn_switch_button) {

            }
        }
    };

    public final void refreshNotificationState() {
        // The login button is visible only while the user is logged out.
        if (presenter.isLoggedIn()) {
            setViewVisibility(R.id.btn_login, View.GONE);
        } else {
            setViewVisibility(R.id.btn_login, View.VISIBLE);
        }
        AppLog.d("检查通知栏权限 RecordFragment");
        // The notification button appears only when the fragment is attached, the user is logged
        // in and the app's notifications are off.
        if (getContext() != null && presenter.isLoggedIn() && !NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            setViewVisibility(R.id.btn_open_notification, View.VISIBLE);
        } else {
            setViewVisibility(R.id.btn_open_notification, View.GONE);
        }
    }

    public final void refreshRecords() {
        // Reloads the list data first so notifyDataSetChanged shows the new rows; periods are
        // reloaded before the calendar rebuild below.
        presenter.loadCustomRecords(getContext());
        adapter.notifyDataSetChanged();
        presenter.loadAunts();
        updateActionVisibility();
        // Rebuilt around the selected day's month, so the day being edited stays marked.
        schemes.clear();
        loadThreeMonths(calendar.getSelectedCalendar().getYear(), calendar.getSelectedCalendar().getMonth());
        // The selected day's status and switch follow the reloaded periods.
        onCalendarSelect(calendar.getSelectedCalendar(), false);
    }

    public NumberInputDialog.OnValueConfirmListener temperatureListener = new NumberInputDialog.OnValueConfirmListener() {
        @Override
        public void onConfirm(double value) {
            // Confirming 0 deletes the day's temperature; any other value saves it.
            if (value != 0) {
                presenter.saveTemperature(value);
            } else {
                presenter.deleteTemperature();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void dismiss() {
            // The mark is re-synced on dismiss rather than on confirm, so closing without
            // confirming also leaves type 8 matching the stored temperature.
            Temperature temperature = presenter.getTemperature();
            notifyChanged(temperature == null, 8);
        }
    };

    public final void updateSelectedDate(int year, int month, int day, CalendarDate calendar) {
        // Header shows month and day, with the year in a separate view.
        dateText.setText(month + "月" + day + "日");
        setText(R.id.date_month_text, year + "年");
        setText(R.id.date_today_text, calendar == null ? "今日" : calendar.getDisplayText());

        GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month - 1, day);
        // The test compares the start of the selected day with now, so today counts as past and
        // gets the switch panel; only later days show the notice.
        if (calendar != null && gregorianCalendar.getTimeInMillis() > DateFormatUtils.now()) {
            int schemeColor = calendar.getSchemeColor();
            normalLayout.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            // The notice wording follows the colour markMonth gave the day: the first band colour,
            // the second band colour, or any other colour such as white. With no periods recorded,
            // a fixed notice is used instead.
            int resId = schemeColor == 2131100356 ? 2131886643 : (schemeColor == 2131100290 ? 2131886491 : 2131886388);
            if (presenter.isAuntEmpty()) {
                noticeText.setText(2131886469);
            } else {
                noticeText.setText(String.format(getString(2131886180), getString(resId)));
            }
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);

            // Reset first without firing the listener, so a checked state from the previous day
            // never carries over. Statuses 1 and 2 check it again, while status 3 and the fallback
            // leave it unchecked.
            switchButton.setCheckedImmediatelyNoEvent(false);
            int status = presenter.getAuntStatus(gregorianCalendar.getTimeInMillis());
            if (status == 1) {
                statusText.setText(2131886138);
                switchButton.setCheckedImmediatelyNoEvent(true);
            } else if (status == 2) {
                statusText.setText(2131886145);
                switchButton.setCheckedImmediatelyNoEvent(true);
            } else if (status == 3) {
                statusText.setText(2131886145);
            } else {
                // With no status, the text depends on whether findAuntAfterEnd finds a period for
                // this day.
                if (presenter.findAuntAfterEnd(gregorianCalendar.getTimeInMillis()) != null) {
                    statusText.setText(2131886145);
                } else {
                    statusText.setText(2131886138);
                }
            }

            // The loaded record fills the flow and pain stars; its levels may already have been
            // zeroed by markMonth on non-period days.
            DayRecord record = presenter.loadDayRecord(gregorianCalendar.getTimeInMillis());
            flowBar.updateStars(record.getFlowLevel());
            dysmenorrheaBar.updateStars(record.getDysmenorrheaLevel());

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            updateActionVisibility();
        }
    }
}
