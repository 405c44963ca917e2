/*
 * Drives a day-record screen: a calendar whose days carry scheme markers and colours, a panel
 * showing the selected day's period status with flow and pain ratings, a list of custom record
 * entries, and two tab pages. Data comes from DayRecordPresenter, which this fragment creates and
 * which calls back through RecordView. markMonth turns the presenter's day records and periods
 * into CalendarDate entries in schemeDates and hands that map to the calendar. Saves made in
 * dialogs, child activities or elsewhere return through onActivityResult, the listeners or
 * EventBus integer messages. These either patch one day's markers through onRecordStateChanged or
 * rebuild three months. bindListeners depends on the views that initView looks up.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import iview.RecordView;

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
import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.CalendarView;
import com.kyleduo.switchbutton.SwitchButton;

import app.dialog.NumberInputDialog;
import app.dialog.RatingDialog;
import app.presenter.DayRecordPresenter;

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

import adapter.RecordAdapter2;
import adapter.TabPagerAdapter;

//记录页面
public class RecordAuthFragment extends BaseFragment implements RecordView, CalendarView.OnCalendarSelectListener {
    @Override
    public void openRecord(int position) {
        // Position indexes the presenter's custom record list, the same list RecordAdapter2 shows.
        // Each branch passes the presenter's current day time as the id, with its own request
        // code, so onActivityResult can tell which screen returned.
        CustomRecord record = presenter.getCustomRecords().get(position);
        if (record.isLove()) {
            openActivityWithId(MakeLoveRecordActivity.class, String.valueOf(presenter.getDayTime()),
                    101);
        } else if (record.isTemperature()) {
            // Temperature is edited in place through a dialog rather than an activity. Any stored
            // value for the day is preloaded, and temperatureListener handles the outcome.
            recordedTypes.add("temperature");
            NumberInputDialog inputDialog = new NumberInputDialog(getContext());
            inputDialog.setListener(temperatureListener);
            Temperature temperature = presenter.findTemperature();
            if (temperature != null) {
                inputDialog.setValue(temperature.getValue());
            }
            inputDialog.show();
        } else if (record.isWeight()) {
            // Request codes 102, 104, 105 and 107 have no branch in onActivityResult, so on return
            // only the record list is redrawn and the calendar markers stay as they were.
            openActivityWithId(WeightRecordActivity.class, String.valueOf(presenter.getDayTime()), 102);
        } else if (record.isSymptom()) {
            recordedTypes.add("symptom");
            openActivityWithId(SymptomAddActivity.class, String.valueOf(presenter.getDayTime()), 103);
        } else if (record.isPregnantTestPaper()) {
            recordedTypes.add("pregnantTestPaper");
            openActivityWithId(TestPaperRecordActivity.class, String.valueOf(presenter.getDayTime()), 104);
        } else if (record.isInspectionReport()) {
            recordedTypes.add("inspectionReport");
            openActivityWithId(InspectionReportActivity.class, String.valueOf(presenter.getDayTime()), 105);
        } else if (record.isSleep()) {
            recordedTypes.add("sleep");
            openActivityWithId(SleepAddActivity.class, String.valueOf(presenter.getDayTime()), 107);
        } else if (record.isDiary()) {
            recordedTypes.add("diary");
            openActivityWithId(DiaryAddActivity.class, String.valueOf(presenter.getDayTime()), 108);
        }
    }

    public DayRecordPresenter presenter;

    /**
     * Keyed by CalendarDate.toString(). markMonth fills it, onRecordStateChanged patches single
     * days in it, and applyRecordSwitch and refreshData clear it before rebuilding. Months reached
     * by paging the calendar are added without clearing, so it grows until one of those rebuilds
     * runs.
     */
    public Map<String, CalendarDate> schemeDates = new HashMap<>();
    public RecordAdapter2 recordAdapter;
    public CalendarView calendarView;
    public ImageView arrowImage;
    public TextView dateText;
    public AnsenLinearLayout statePanel;
    public LinearLayout futurePanel;
    public TextView summaryText;
    public SwitchButton switchButton;
    public TextView statusText;
    public MyRatingBar flowRatingBar;
    public MyRatingBar dysmenorrheaRatingBar;
    public TipFrameLayout tipLayout;
    public RecyclerView recordList;

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public FirstTabFragment firstTabFragment;
    public SecondTabFragment secondTabFragment;

    /**
     * Each call to openRecord appends a type name here; duplicates are kept because nothing checks
     * for an existing entry.
     */
    public List<String> recordedTypes = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content layout is set before super.initView, and the views below are looked up after
        // it, so findViewById resolves against this layout.
        setContentLayout(2131492978);
        super.initView(savedInstanceState);

        // Registration is paired with the unregister in onDestroy. Integer events go to
        // onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
        tabLayout = (SlidingTabLayout)findViewById(R.id.tabs);
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        arrowImage = (ImageView)findViewById(R.id.calendar_arrow);
        dateText = (TextView)findViewById(R.id.text_date);
        calendarView=(CalendarView)findViewById(R.id.calendarView);//获取日历控件
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnNextMonthChangeListener(monthChangeListener);
        statePanel = (AnsenLinearLayout)findViewById(R.id.layout_date_state);
        futurePanel = (LinearLayout)findViewById(R.id.layout_date_future);
        summaryText = (TextView)findViewById(R.id.text_date_state);
        switchButton = (SwitchButton)findViewById(R.id.switch_button);
        statusText = (TextView)findViewById(R.id.status_text);
        flowRatingBar = (MyRatingBar)findViewById(R.id.menstruation_rating);
        dysmenorrheaRatingBar = (MyRatingBar)findViewById(R.id.pain_rating);
        tipLayout = (TipFrameLayout) findViewById(2131297027);
        // Markers for the current month and its two neighbours are built before the first date
        // info is shown. Passing null as the date makes updateDateInfo label the day as today and
        // always take the non-future branch.
        markThreeMonths(calendarView.getCurYear(), calendarView.getCurMonth());
        updateDateInfo(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), null);

        recordList = (RecyclerView)findViewById(R.id.record_list);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        // recordAdapter is created only after updateDateInfo has already run once. That is why
        // updateDateInfo checks it for null. The adapter reads from presenter, so presenter must
        // be set by this point.
        recordAdapter = new RecordAdapter2(presenter);
        recordList.setAdapter(recordAdapter);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        firstTabFragment = new FirstTabFragment();
        adapter.addFragment(firstTabFragment, getString(2131886699));
        secondTabFragment = new SecondTabFragment();
        adapter.addFragment(secondTabFragment, getString(2131886813));
        
        viewPager.setAdapter(adapter);
        // A limit of 3 is larger than the two pages added, so ViewPager keeps both tab fragments
        // alive when they are off screen. refreshData calls on them therefore reach live
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public BasePresenter createPresenter() {
        // Lazy creation means repeated calls return the same presenter instance that the adapter
        // and listeners use.
        if (presenter == null) {
            presenter = new DayRecordPresenter(getContext(), this);
        }
        return presenter;
    }

    @Override
    public void onRecordStateChanged(boolean empty, int schemeType) {
        if (schemeDates == null) {
            AppLog.d("map对象不能为空");
            return;
        }
        CalendarDate date = new CalendarDate(presenter.getDayTime());
        CalendarDate scheme = schemeDates.get(date.toString());
        if (scheme == null) {
            AppLog.d("对象不能为空:" + date);
            return;
        }
        if (empty) {
            scheme.removeSchemeType(schemeType);
        } else {
            scheme.addSchemeType(schemeType);
        }
        // The calendar only redraws after update(). The scheme object is the same instance held in
        // the map passed to setSchemeDate, so the change shows without passing the map again.
        calendarView.update();
    }

    @Override
    public void showTip(int resId) {
        showToast(resId);
    }

    public MyRatingBar.RatingListener ratingCallback = new MyRatingBar.RatingListener() {
        @Override
        public void onRatingChanged(MyRatingBar ratingBar, int currentLevel) {
            AppLog.d("MyRatingBarCallback progress currentLevel:" + currentLevel);
            // One callback serves both rating bars. The presenter tells flow from pain by the
            // ratingBar instance passed in.
            presenter.onRatingChanged(ratingBar, currentLevel);
        }
    };

    public CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppLog.d("checked:" + isChecked);
            // The id check keeps this listener acting only on the period switch even if it is
            // attached elsewhere.
            if (buttonView.getId() == R.id.switch_button) {
                applyRecordSwitch((SwitchButton) buttonView);
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.left_btn) {
                //今天
                calendarView.scrollToCurrent();
            } else if (v.getId() == R.id.right_image) {
                //说明
                openActivity(NounExplainActivity.class);
            } else if (v.getId() == R.id.today_btn) {
                //今天
                calendarView.scrollToCurrent();
            } else if (v.getId() == R.id.analyze_image) {
                //去分析
                if (!presenter.isLoggedIn()) {
                    // Analysis needs a logged-in user. The early return stops AnalyzeActivity from
                    // opening after the login screen.
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(AnalyzeActivity.class);
            } else if (v.getId() == R.id.wear_tip) {
                // For a logged-in user this click does nothing, because refreshNotificationTip
                // hides the view in that case.
                if (!presenter.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                }
            } else if (v.getId() == R.id.notification_tip) {
                //去开启通知栏权限
                AppLog.d("去开启通知栏权限");
                ClipboardUtils.openNotificationSettings(RecordAuthFragment.this.getContext());
            } else if (v.getId() == R.id.custom_record) {
                //自定义记录
                openActivity(CustomRecordActivity.class);
            } else if (v.getId() == R.id.calendar_arrow) {
                // The arrow toggles the tab pager between visible and gone and swaps the arrow
                // icon to match the new state.
                if (viewPager.getVisibility() == View.VISIBLE) {
                    viewPager.setVisibility(View.GONE);
                    arrowImage.setImageResource(2131689486);
                } else {
                    viewPager.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(2131689487);
                }
            }
        }
    };

    public NumberInputDialog.OnValueConfirmListener temperatureListener = new NumberInputDialog.OnValueConfirmListener() {
        @Override
        public void onConfirm(double value) {
            // A confirmed value of zero is treated as clearing the day's temperature rather than
            // saving 0. Either way the list and the first tab are redrawn from the new data.
            if (value != 0) {
                presenter.saveTemperature(value);
            } else {
                presenter.clearTemperature();
            }
            recordAdapter.notifyDataSetChanged();
            if (firstTabFragment != null) {
                firstTabFragment.refreshData();
            }
        }

        // The calendar marker is derived after the dialog closes, from whether a temperature now
        // exists. Type 8 is the same type markMonth adds for a day with a temperature. Cancelling
        // therefore leaves the marker matching stored data.
        @Override
        public void dismiss() {
            //测量体温
            Temperature temperature = presenter.findTemperature();
            onRecordStateChanged(temperature == null, 8);
        }
    };

    public CalendarView.OnMonthChangeListener monthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            // Only the month paged to is marked. Neighbouring months keep whatever markers they
            // already had in schemeDates.
            markMonth(year, month);
        }
    };

    @Override
    public void onCalendarOutOfRange(CalendarDate calendar) {

    }

    @Override
    public void onCalendarSelect(CalendarDate calendar, boolean isClick) {
        // Every selection, by click or by code, re-runs updateDateInfo with the CalendarDate
        // itself. Passing it lets the future branch read its scheme colour.
        updateDateInfo(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.d("RecordAuthFragment onActivityResult requestCode:" + requestCode);
        // Request 101 is the one openRecord uses for the love record screen. A non-empty measure
        // text sets scheme type 4, the type markMonth adds for days with love records.
        if (requestCode == 101) {
            //爱爱记录
            String measureText = presenter.getMeasureText(getContext());
            onRecordStateChanged(TextUtils.isEmpty(measureText), 4);
        } else if (requestCode == 103) {
            //症状
            DayRecord dayRecord = presenter.loadDayRecord(presenter.getDayTime());
            // Symptom and diary are re-read from the stored day record, and types 10 and 17 match
            // the ones markMonth adds for a non-empty symptom and diary. Any other request code
            // only redraws the list.
            onRecordStateChanged(TextUtils.isEmpty(dayRecord.getSymptom()), 10);
        } else if (requestCode == 108) {
            DayRecord dayRecord = presenter.loadDayRecord(presenter.getDayTime());
            onRecordStateChanged(TextUtils.isEmpty(dayRecord.getDiary()), 17);
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMessageEvent(Integer value) {
        AppLog.d("RecordAuthFragment onMessageEvent flag:" + value);
        // Message 1 reloads only the custom record list. Message 2 reloads the day record first
        // and then does the same full refresh as message 3. Message 5 reloads the day record
        // without redrawing anything.
        if (value == 1) {
            presenter.loadCustomRecords(getContext());
            recordAdapter.notifyDataSetChanged();
        } else if (value == 2) {
            //更新数据
            presenter.loadDayRecord(presenter.getDayTime());
            refreshData();
            if (secondTabFragment != null) {
                secondTabFragment.refreshData();
            }
            if (firstTabFragment != null) {
                firstTabFragment.refreshData();
            }
        } else if (value == 3) {
            refreshData();
            if (secondTabFragment != null) {
                secondTabFragment.refreshData();
            }
            if (firstTabFragment != null) {
                firstTabFragment.refreshData();
            }
        } else if (value == 4) {
            //显示信息
            tipLayout.showTip();
        } else if (value == 5) {
            presenter.loadDayRecord(presenter.getDayTime());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, because the login state and the system notification setting may
        // change while the screen is away.
        refreshNotificationTip();
    }

    @Override
    public void bindListeners() {
        setClickListener(R.id.left_btn, clickListener);
        setClickListener(R.id.right_image, clickListener);
        setClickListener(R.id.today_btn, clickListener);
        setClickListener(R.id.analyze_image, clickListener);
        setClickListener(R.id.wear_tip, clickListener);
        setClickListener(R.id.notification_tip, clickListener);
        setClickListener(R.id.custom_record, clickListener);
        setClickListener(R.id.calendar_arrow, clickListener);
        // Needs the rating bars and switch set by initView, so it must run after initView.
        flowRatingBar.setCallback(ratingCallback);
        dysmenorrheaRatingBar.setCallback(ratingCallback);
        switchButton.setOnCheckedChangeListener(switchListener);
    }

    //标记当前月及前后各1个月
    public final void markThreeMonths(int year, int month) {
        // Calendar months are zero-based while the app's months are one-based, hence the minus one
        // here and the plus one when reading back. For month 12, adding one month rolls to month 1
        // of the next year, and then subtracting two gives month 11 of the original year.
        Calendar calendar = new GregorianCalendar(year, month - 1,1);
        markMonth(year, month);
        calendar.add(Calendar.MONTH, 1);
        markMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        //前1个月
        calendar.add(Calendar.MONTH, - 2);
        markMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public final void applyRecordSwitch(SwitchButton switchBtn) {
        // The selected calendar date, not the presenter's day time, decides which day the switch
        // acts on and which months are rebuilt.
        CalendarDate date = calendarView.getSelectedCalendar();
        long dayTime = date.getTimeInMillis();
        presenter.getAuntStatus(dayTime);
        String statusVal = statusText.getText().toString();
        // statusText holds whichever of two strings updateDateInfo last set for this day, so these
        // checks branch on the day's period status. Only the branch for the first string can show
        // the rating prompt.
        if (TextUtils.equals(statusVal, getString(2131886138))) {
            //已经开始标记
            presenter.onAuntSwitchChanged(dayTime, switchBtn);
            showRatingDialog();
        }
        if (TextUtils.equals(statusVal, getString(2131886145))) {
            //停止标记
            boolean stopRet = presenter.onAuntEndChanged(dayTime, switchBtn);
            // If the presenter refuses to end the period, the switch goes back on without firing
            // switchListener, which avoids running this method again.
            if (!stopRet) {
                switchButton.setCheckedNoEvent(true);
            }
        }
        //更新记录信息
        updateNavVisibility();
        // Clearing first drops markers left from earlier month changes before the three months
        // around the selected date are rebuilt.
        schemeDates.clear();
        markThreeMonths(date.getYear(), date.getMonth());
    }

    public final void refreshData(){
        // Order matters here. Custom records and periods are reloaded before visibility and
        // markers are recomputed, because both read the presenter's period data.
        presenter.loadCustomRecords(getContext());
        recordAdapter.notifyDataSetChanged();
        presenter.loadAunts();
        updateNavVisibility();
        // Like applyRecordSwitch, this rebuilds around the selected day's month.
        schemeDates.clear();
        markThreeMonths(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth());
        // The selected day's status and switch follow the reloaded periods.
        onCalendarSelect(calendarView.getSelectedCalendar(), false);
    }

    public void markMonth(int year, int month) {
        // First pass: creates a fresh CalendarDate for every day of the month and replaces any
        // older entry under the same key. It then attaches record markers from love records,
        // temperature and the stored day record.
        int dayCount = AppUtils.getDaysInMonth(year, month);
        for (int i = 0; i < dayCount; i++) {
            CalendarDate date = new CalendarDate(year, month, i + 1);
            schemeDates.put(date.toString(), date);

            long time = date.getTimeInMillis();
            List<MakeLove> makeLoves = presenter.findMakeLoves(time);
            if (makeLoves != null && makeLoves.size() > 0) {
                date.addScheme(new CalendarDate.Scheme(4));
            }
            Temperature temperature = presenter.findTemperatureAt(time);
            if (temperature != null) {
                date.addScheme(new CalendarDate.Scheme(8));
            }
            DayRecord record = presenter.findDayRecord(time);
            if (record != null) {
                // A flow level on a day that no period covers is reset to 0 and saved. Only days
                // inside a period get scheme 6. The pain check below repairs the same way but adds
                // no marker.
                if (record.getFlowLevel() > 0) {
                    //如果大姨段不包含这一天
                    boolean check = presenter.isAuntDay(record.getDayTime());
                    if (check) {
                        date.addScheme(new CalendarDate.Scheme(6));
                    } else {
                        //数据修复
                        record.setFlowLevel(0);
                        presenter.saveDayRecord(record);
                    }
                }
                if (record.getDysmenorrheaLevel() > 0) {
                    //如果大姨段不包含这一天
                    boolean check = presenter.isAuntDay(record.getDayTime());
                    if (!check) {
                        //数据修复
                        record.setDysmenorrheaLevel(0);
                        presenter.saveDayRecord(record);
                    }
                }
                if (record.getMoodLevel() > 0) {
                    AppLog.d("时间:" + date.toString() + " 有心情记录");
                    date.addScheme(new CalendarDate.Scheme(9));
                }
                if (!TextUtils.isEmpty(record.getHabit())) {
                    date.addScheme(new CalendarDate.Scheme(11));
                }
                if (!TextUtils.isEmpty(record.getSymptom())) {
                    date.addScheme(new CalendarDate.Scheme(10));
                }
                if (!TextUtils.isEmpty(record.getDiary())) {
                    date.addScheme(new CalendarDate.Scheme(17));
                }
            }
        }

        //周期类型处理
        Aunt[] startEndAunts = presenter.findStartEndAunts();
        if (startEndAunts == null) {
            calendarView.setSchemeDate(schemeDates);
            return;
        }

        long todayTime = DateFormatUtils.getToday();
        long mensesCyc = presenter.getUser().getMensesCyc();
        long avgMens = presenter.getUser().getAvgMenses();
        // Days earlier than one cycle length before the start time at index 0 get no phase colour
        // or period markers at all.
        long enabledDayTime = startEndAunts[0].getStartTime() - DateFormatUtils.getDayMillis() * mensesCyc;
        for (int i = 0; i < dayCount; i++) {
            // Relies on CalendarDate.format(year, month, day) producing the same key as toString()
            // of the date put in the first pass.
            CalendarDate date = schemeDates.get(CalendarDate.format(year, month, i + 1));
            long time = date.getTimeInMillis();
            //与最近一次经期开始相差的天数对周期取余
            long restDays = ((int) ((time - startEndAunts[1].getStartTime()) / DateFormatUtils.getDayMillis()) % mensesCyc + mensesCyc) % mensesCyc;
            //第一阶段，显示大姨妈数据
            if (time >= enabledDayTime) {
                // With a 28-day cycle and a 5-day average, 5 to 8 is the second range, 9 to 18 the
                // third and 19 to 27 the last. Days 0 to 4 fall to the else branch, and three of
                // the four branches set the same colour.
                if (restDays >= avgMens && restDays <= mensesCyc - 20) {
                    //处理第二阶段
                    date.setSchemeColor(2131100356);
                }
                //第三阶段
                else if (restDays >= mensesCyc - 19 && restDays <= mensesCyc - 10) {
                    date.setSchemeColor(2131100290);
                    // The literal 14 is compared, not a value derived from the cycle. For a 28-day
                    // cycle it falls inside 9 to 18, but for a short cycle it may not fall in this
                    // range at all.
                    if (restDays == 14) {
                        date.addScheme(new CalendarDate.Scheme(13));
                    }
                } else if (restDays >= mensesCyc - 9 && restDays <= mensesCyc - 1) {
                    date.setSchemeColor(2131100356);
                } else {
                    date.setSchemeColor(2131100356);
                }

                // Future days within the first average-length days of a cycle are predicted and
                // get white plus scheme 12. Today and earlier days are marked only from recorded
                // periods.
                if (time > todayTime) {
                    if (restDays >= 0 && restDays <= avgMens - 1) {
                        date.setSchemeColor(R.color.white);
                        date.addScheme(new CalendarDate.Scheme(12));
                    }
                } else {
                    List<Aunt> aunts = presenter.getAunts();
                    // Every period is checked. A start day gets types 3 and 1, an end day gets 3
                    // and 2, and days strictly between get 3. This matching uses exact time
                    // equality, so it requires period times and day times on the same day-start
                    // basis.
                    for (Aunt aunt : aunts) {
                        if (time == aunt.getStartTime()) {
                            date.setSchemeColor(R.color.white);
                            date.addScheme(new CalendarDate.Scheme(3));
                            date.addScheme(new CalendarDate.Scheme(1));
                        } else if (time == aunt.getEndTime()) {
                            date.setSchemeColor(R.color.white);
                            date.addScheme(new CalendarDate.Scheme(3));
                            date.addScheme(new CalendarDate.Scheme(2));
                        } else if (time > aunt.getStartTime() && time < aunt.getEndTime()) {
                            date.setSchemeColor(R.color.white);
                            date.addScheme(new CalendarDate.Scheme(3));
                        }
                    }
                }
            }
        }
        calendarView.setSchemeDate(schemeDates);
    }

    public final void showRatingDialog() {
        // The presenter decides whether to prompt; the dialog is only shown when it returns true.
        if (presenter.shouldPromptMarket()) {
            RatingDialog ratingDialog = new RatingDialog(getContext());
            ratingDialog.show();
        }
    }

    public final void updateNavVisibility() {
        // Reads the status for the presenter's current day. Statuses 1 to 3 show both jump tips,
        // and any other value hides them.
        int status = presenter.getAuntStatus(presenter.getDayTime());
        if (status == 1 || status == 2 || status == 3) {
            //显示跳转记录按钮
            setViewVisibility(R.id.start_tip, View.VISIBLE);
            setViewVisibility(R.id.end_tip, View.VISIBLE);
        } else {
            //隐藏跳转记录按钮
            setViewVisibility(R.id.start_tip, View.GONE);
            setViewVisibility(R.id.end_tip, View.GONE);
        }
    }

    public final void refreshNotificationTip() {
        if (presenter.isLoggedIn()) {
            setViewVisibility(R.id.wear_tip, View.GONE);
        } else {
            setViewVisibility(R.id.wear_tip, View.VISIBLE);
        }
        AppLog.d("检查通知栏权限 RecordAuthFragment");
        // The notification tip shows only when there is a context, the user is logged in, and
        // notifications are off for the app. A detached fragment therefore always hides it.
        if (getContext() != null && presenter.isLoggedIn() && !NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            //显示通知栏权限提示
            setViewVisibility(R.id.notification_tip, View.VISIBLE);
        } else {
            //隐藏按钮
            setViewVisibility(R.id.notification_tip, View.GONE);
        }
    }

    public final void updateDateInfo(int year, int month, int day, CalendarDate date) {
        dateText.setText(month + "月" + day + "日");
        setViewText(R.id.year_text, year + "年");
        // A null date is the initial call from initView and is labelled as today.
        setViewText(R.id.text_day_of_week, date == null ? "今日" : date.getDisplayText());
        Calendar calendar = new GregorianCalendar(year, month - 1, day);
        // Only days after today take the prediction panel. A null date never does, even if the
        // numbers point to the future.
        if (date != null && calendar.getTimeInMillis() > DateFormatUtils.getToday()) {
            statePanel.setVisibility(View.INVISIBLE);
            futurePanel.setVisibility(View.VISIBLE);

            int schemeColor = date.getSchemeColor();
            int textId = 2131886388;
            // The summary text follows the scheme colour markMonth set on this date, so
            // predictions depend on the markers being built first. A date with no recorded periods
            // gets the fixed text instead.
            if (schemeColor == 2131100356) {
                textId = 2131886643;
            } else if (schemeColor == 2131100290) {
                textId = 2131886491;
            }
            if (presenter.isAuntEmpty()) {
                summaryText.setText(2131886469);
            } else {
                summaryText.setText(String.format(getString(2131886180), getString(textId)));
            }
        } else {
            statePanel.setVisibility(View.VISIBLE);
            futurePanel.setVisibility(View.INVISIBLE);

            // The switch is reset to off without firing switchListener. It is then turned on only
            // for status 1 or 2, so status 3 and the other cases leave it off.
            switchButton.setCheckedImmediatelyNoEvent(false);
            int status = presenter.getAuntStatus(calendar.getTimeInMillis());
            if (status == 1) {
                statusText.setText(2131886138);
                //处理非预测
                switchButton.setCheckedImmediatelyNoEvent(true);
            } else if (status == 2) {
                statusText.setText(2131886145);
                //处理非预测
                switchButton.setCheckedImmediatelyNoEvent(true);
            } else if (status == 3) {
                statusText.setText(2131886145);
            } else {
                // Without a direct status, a period ending near this day makes the status text the
                // one used for status 2 and 3; otherwise the day gets the status 1 text.
                Aunt nearAunt = presenter.findAuntEndingNear(calendar.getTimeInMillis());
                if (nearAunt != null) {
                    statusText.setText(2131886145);
                } else {
                    statusText.setText(2131886138);
                }
            }

            // The stored day record drives both rating bars. loadDayRecord's result is used
            // without a null check, so it must return a record even for a day with no data.
            DayRecord dayRecord = presenter.loadDayRecord(calendar.getTimeInMillis());
            flowRatingBar.updateStars(dayRecord.getFlowLevel());
            dysmenorrheaRatingBar.updateStars(dayRecord.getDysmenorrheaLevel());
            if(recordAdapter != null){
                recordAdapter.notifyDataSetChanged();
            }
            updateNavVisibility();
        }
    }
}
