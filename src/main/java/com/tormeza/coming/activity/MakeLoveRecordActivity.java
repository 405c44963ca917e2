/*
 * Lists the records for one day: initView hands the day to the presenter and loads its records
 * into a list, read by an adapter over the same presenter. The add button opens a time picker,
 * whose hour, minute and contraceptive type go to the presenter. The presenter answers through
 * setEmptyState after a load and through notifyDeleted after a removal.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import adapter.MakeLoveRecordAdapter;
import app.dialog.TimePickerDialog;
import app.presenter.MakeLoveEditPresenter;
import base.BasePresenter;
import ui.MakeLoveEditView;

/**
 * The intercourse records of the day passed as the parameter: add one with its time and
 * contraceptive, delete one.
 */
public class MakeLoveRecordActivity extends BaseActivity implements MakeLoveEditView {
    public MakeLoveEditPresenter presenter;
    public MakeLoveRecordAdapter adapter;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                // A fresh picker is made for each tap, and nothing is added unless a time is
                // chosen in it.
                TimePickerDialog dialog = new TimePickerDialog(MakeLoveRecordActivity.this);
                dialog.setListener(new TimePickerDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(int hour, int minute, String contraceptiveType) {
                        presenter.addLove(hour, minute, contraceptiveType);
                    }
                });
                dialog.show();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_love_record);
        super.initView(savedInstanceState);
        String dayTimeText = getParam();
        // A missing or non-digit day closes the screen before the presenter or the list is set up.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)) {
            finish();
            return;
        }
        presenter.setDayTime(Long.parseLong(dayTimeText));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MakeLoveRecordAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadLoves();
    }

    @Override
    public void initListener() {
        setTitle(R.string.make_love_record);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.app_add, clickListener);
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new MakeLoveEditPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setEmptyState(boolean empty) {
        // The list is redrawn in full after each load, and the empty notice shows only when the
        // presenter reports no records.
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDeleted(boolean empty, int position) {
        // Only the removed row is animated out, so the presenter's list must already be one
        // shorter or the adapter's count will not match.
        adapter.notifyItemRemoved(position);
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }
}
