/*
 * Edits the period reminder, made of the reminder days (several may be picked) and a time of day.
 * RemindDatePresenter holds both values until the save button calls saveRemind. initView restores
 * the stored days into the dialog and both text rows. Each dialog then writes its choice into the
 * presenter and its row at once. The page closes through the finishRemind callback rather than
 * straight after saveRemind.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import java.util.Locale;

import app.dialog.MultiSelectDialog;
import app.dialog.TimePickerDialog2;
import app.presenter.RemindDatePresenter;
import base.BasePresenter;
import model.SelectableItem;
import view.RemindDateView;

/**
 * 经期提醒：提醒日期（可多选）和提醒时间，保存后返回。
 */
public class ReminderSetActivity extends BaseActivity implements RemindDateView, View.OnClickListener {
    /**
     * Created once in createPresenter; both dialogs and the save button go through it.
     */
    public RemindDatePresenter presenter;
    /**
     * Built once per page, so its checked state carries over between openings.
     */
    public MultiSelectDialog dateDialog;
    public TextView dateView;
    public TextView timeView;

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new RemindDatePresenter(this);
        }
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reminder_set);
        super.initView(savedInstanceState);
        dateView = findViewById(R.id.tv_reminder_date);
        timeView = findViewById(R.id.tv_reminder_time);
        dateDialog = new MultiSelectDialog(this, new MultiSelectDialog.SelectionListener() {
            @Override
            public void onSelected(String selectedText, String selectedIds) {
                // The dialog returns names and ids separately: the ids are stored through the
                // presenter, while the names only fill the row.
                presenter.setRemindDate(selectedIds);
                showDate(selectedText);
            }
        });
        // The saved ids are checked in the dialog, and their names shown.
        if (!TextUtils.isEmpty(presenter.getRemindDate())) {
            // setSelectedIds must run first, because the names are rebuilt from the adapter's
            // checked items rather than stored.
            dateDialog.setSelectedIds(presenter.getRemindDate());
            StringBuilder names = new StringBuilder();
            for (SelectableItem item : dateDialog.adapter.getCheckedItems()) {
                // A comma goes before every name but the first; for example, checked items A and B
                // give "A,B".
                names.append(names.length() > 0 ? "," : "").append(item.getName());
            }
            showDate(names.toString());
        }
        // A negative stored hour shows as the not-set text.
        showTime(presenter.getRemindHour(), presenter.getRemindMinute());
    }

    @Override
    public void initListener() {
        setTitle(R.string.aunt_reminder_set);
        setLeftImage(R.mipmap.ic_top_back, this);
        setRightText(R.string.save, this);
        setViewClickListener(R.id.rl_reminder_date, this);
        setViewClickListener(R.id.ll_reminder_time, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bar_back_iv) {
            finish();
        } else if (v.getId() == R.id.top_bar_right_tv) {
            presenter.saveRemind();
        } else if (v.getId() == R.id.rl_reminder_date) {
            dateDialog.show();
        } else if (v.getId() == R.id.ll_reminder_time) {
            TimePickerDialog2 dialog = new TimePickerDialog2(this, new TimePickerDialog2.TimeSetListener() {
                @Override
                public void onTimeSet(int hour, int minute) {
                    presenter.setRemindHour(hour);
                    presenter.setRemindMinute(minute);
                    showTime(hour, minute);
                }
            });
            dialog.setTitle(R.string.reminder_time);
            // A negative hour means no time is set yet, so the picker keeps its own default
            // instead of receiving -1.
            if (presenter.getRemindHour() >= 0) {
                dialog.setTime(presenter.getRemindHour(), presenter.getRemindMinute());
            }
            dialog.show();
        }
    }

    /**
     * Only "no reminder" checked gives an empty text.
     */
    public final void showDate(String text) {
        dateView.setText(TextUtils.isEmpty(text) ? getString(R.string.no_reminder) : text);
    }

    public final void showTime(int hour, int minute) {
        // A negative hour marks the time as unset; otherwise the text is zero-padded 24-hour time,
        // so 7 and 5 give "07:05".
        if (hour < 0) {
            timeView.setText(R.string.un_setting);
        } else {
            timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
        }
    }

    @Override
    public void finishRemind() {
        finish();
    }
}
