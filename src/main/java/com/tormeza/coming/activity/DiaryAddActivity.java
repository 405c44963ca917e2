/*
 * Edits the diary text of one day record. The day's epoch milliseconds arrive as the activity
 * parameter, and the presenter loads the matching DayRecord. The title shows that day's month, day
 * and weekday. The confirm text hands the trimmed text to presenter.saveDiary and closes the
 * screen. The back icon closes it without saving.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import view.DiaryAddView;

import com.app.base.BaseActivity;
import com.app.dao.module.DayRecord;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.DiaryPresenter;

import util.AppUtils;

import java.util.Calendar;
import java.util.Date;

import k1.CalendarHelper;

public class DiaryAddActivity extends BaseActivity implements DiaryAddView {
    public DiaryPresenter presenter;
    public EditText contentEditText;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                // The text is trimmed, so an entry of only spaces is passed on as an empty string.
                String txt = contentEditText.getText().toString().trim();
                presenter.saveDiary(txt);
                finish();
            }
        }
    };

    @Override
    public void initListener() {
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.confirm, clickListener);
        getRightTextView().setTextColor(getResources().getColor(R.color.colorEdit));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_diary_add);
        super.initView(savedInstanceState);

        String dayTimeText = this.getParam();
        // A missing or non-numeric parameter closes the screen, and so does a day with no stored
        // record; in both cases no view is filled in.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)) {
            finish();
        } else {
            long dayTime = Long.parseLong(dayTimeText);
            DayRecord dayRecord = presenter.loadDayRecord(dayTime);
            if (dayRecord == null) {
                finish();
                return;
            }
            contentEditText = findViewById(R.id.act_diary_add_et_content);
            CalendarHelper date = new CalendarHelper(new Date(dayRecord.getDayTime()));
            // Calendar.MONTH is zero-based, so a March date gives 2 + 1 = 3, and the title starts
            // with 3月.
            int month = date.get(Calendar.MONTH) + 1;
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.clearField(802);
            date.clearField(803);
            date.clearField(801);
            date.get(801);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 passes 0 to 6 to
            // getWeekName; a Wednesday gives 4 - 1 = 3.
            this.setTitleText(month + "月" + day + "日" + " " + AppUtils.getWeekName(date.get(Calendar.DAY_OF_WEEK) - 1));

            // An empty stored diary leaves the field as the layout defines it.
            if (!TextUtils.isEmpty(dayRecord.getDiary())) {
                contentEditText.setText(dayRecord.getDiary());
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new DiaryPresenter(this);
        }
        return presenter;
    }
}
