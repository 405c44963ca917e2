/*
 * Edits the sleep part of one day's record: a quality picked in a four-column single-choice grid,
 * plus two clock times from a time dialog. While editing, the times are kept as minutes after
 * midnight. initView turns the stored instants back into minutes, and save turns the minutes into
 * instants offset from the day's start in milliseconds. save then has the presenter store the
 * record and closes the page. A missing or non-numeric day parameter closes the page at once.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.app.dao.module.DayRecord;
import com.tormeza.coming.R;

import adapter.SingleChoiceAdapter;
import app.dialog.TimePickerDialog2;
import app.presenter.DayRecordSavePresenter;
import app.util.DateFormatUtils;
import base.BasePresenter;
import app.model.CheckableItem;
import view.DayRecordSaveView;

/**
 * Sleep of the day passed as the parameter: quality, time of falling asleep and of waking up.
 * Both times are stored as instants: waking up on the day, falling asleep on the day or, when
 * later than waking up, on the evening before.
 */
public class SleepAddActivity extends BaseActivity implements DayRecordSaveView {
    /**
     * Used by initView to load the record, so createPresenter must have made it by then.
     */
    public DayRecordSavePresenter presenter;
    public SingleChoiceAdapter adapter;
    /**
     * save edits this record in place and then calls saveDayRecord, which takes no argument.
     */
    public DayRecord dayRecord;
    /**
     * Minutes after midnight, -1 while not set.
     */
    public int startMinutes = -1;
    /**
     * Waking time in minutes after midnight; -1 while not set.
     */
    public int endMinutes = -1;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                save();
            } else if (view.getId() == R.id.twl_start || view.getId() == R.id.twl_end) {
                // One picker serves both times; the flag chooses which field its answer fills.
                pickTime(view.getId() == R.id.twl_start);
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sleep_add);
        super.initView(savedInstanceState);
        String dayTimeText = getParam();
        // isDigitsOnly rejects a minus sign, so a negative day value also closes the page.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)) {
            finish();
            return;
        }
        dayRecord = presenter.loadDayRecord(Long.parseLong(dayTimeText));
        // Both stored times must be non-zero; if either is 0, both stay at -1.
        if (dayRecord.getSleepStart() != 0 && dayRecord.getSleepEnd() != 0) {
            // Only the clock time is kept, so falling asleep on the evening before at 23:30 comes
            // back as 1410.
            startMinutes = toMinutes(dayRecord.getSleepStart());
            endMinutes = toMinutes(dayRecord.getSleepEnd());
        }
        showTimes();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The stored quality name preselects the matching option.
        adapter = new SingleChoiceAdapter(this, dayRecord.getSleepQuality());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setTitle(R.string.add_sleep_record);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.save, clickListener);
        setViewClickListener(R.id.twl_start, clickListener);
        setViewClickListener(R.id.twl_end, clickListener);
    }

    public void pickTime(final boolean start) {
        TimePickerDialog2 dialog = new TimePickerDialog2(this, new TimePickerDialog2.TimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute) {
                if (start) {
                    // For example, 22:45 gives 22 * 60 + 45 = 1365.
                    startMinutes = hour * 60 + minute;
                } else {
                    endMinutes = hour * 60 + minute;
                }
                showTimes();
            }
        });
        dialog.setTitle(start ? R.string.start_sleep_time : R.string.end_time);
        int minutes = start ? startMinutes : endMinutes;
        if (minutes >= 0) {
            // A set value is split back into hour and minute, so 1365 gives 22 and 45.
            dialog.setTime(minutes / 60, minutes % 60);
        }
        dialog.show();
    }

    public void showTimes() {
        ((TextView) findViewById(R.id.twl_start)).setText(formatMinutes(startMinutes));
        ((TextView) findViewById(R.id.twl_end)).setText(formatMinutes(endMinutes));
    }

    public String formatMinutes(int minutes) {
        // -1 shows as empty text; otherwise 455 becomes "07:35".
        return minutes < 0 ? "" : DateFormatUtils.twoDigits(minutes / 60) + ":" + DateFormatUtils.twoDigits(minutes % 60);
    }

    public int toMinutes(long time) {
        // Formats the instant as "HH:mm" and parses both parts, giving a value from 0 to 1439.
        String[] parts = DateFormatUtils.format(time, "HH:mm").split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public void save() {
        CheckableItem option = adapter.getSelectedOption();
        // A sleep record is known by its quality (DayRecord.isEmpty, the Record tab's row), and a
        // time is kept only with the other one.
        if (option == null) {
            showToast(R.string.select_sleep_quality);
            return;
        }
        // Rejects the case where exactly one time is set; with neither set, only the quality is
        // saved.
        if (startMinutes < 0 != endMinutes < 0) {
            showToast(R.string.select_sleep_time);
            return;
        }
        dayRecord.setSleepQuality(option.getName());
        if (startMinutes >= 0 && endMinutes >= 0) {
            // The 1000L turns the product into a long before it is added to the day's millisecond
            // value.
            long end = dayRecord.getDayTime() + endMinutes * 60 * 1000L;
            long start = dayRecord.getDayTime() + startMinutes * 60 * 1000L;
            // A falling-asleep time later than the waking time means the night before. For
            // example, 23:00 (1380) and 07:00 (420) give start > end, so one day is subtracted.
            // Equal times stay on the same day.
            if (start > end) {
                start -= DateFormatUtils.dayMillis();
            }
            dayRecord.setSleepStart(start);
            dayRecord.setSleepEnd(end);
        }
        presenter.saveDayRecord();
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new DayRecordSavePresenter(this);
        }
        return presenter;
    }
}
