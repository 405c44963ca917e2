/*
 * Lists one day's pregnancy test results and lets the user add or delete one. The day comes from
 * the page parameter and is handed to PregnantTestPresenter2 before loading. The adapter reads the
 * presenter's pages. Adding goes through OptionPickerDialog, whose chosen key goes to createPage.
 * The callbacks showEmpty and onItemRemoved update the list and the empty text.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import adapter.TestPaperRecordAdapter;
import app.dialog.OptionPickerDialog;
import app.presenter.PregnantTestPresenter2;
import app.view.PregnantTestView;
import base.BasePresenter;
import model.PickerOption;

/**
 * The pregnancy test results of the day passed as the parameter: add one picked in the option
 * dialog, delete one.
 */
public class TestPaperRecordActivity extends BaseActivity implements PregnantTestView {
    public PregnantTestPresenter2 presenter;
    public TestPaperRecordAdapter adapter;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                // A new dialog is built on every tap of the add button.
                OptionPickerDialog dialog = new OptionPickerDialog(TestPaperRecordActivity.this);
                dialog.setListener(new OptionPickerDialog.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelected(PickerOption option) {
                        // Only the chosen option's key is passed on.
                        presenter.createPage(option.getKey());
                    }
                });
                dialog.show();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_paper_record);
        super.initView(savedInstanceState);
        String dayTimeText = getParam();
        // An empty or non-digit parameter closes the page before the presenter is given a day.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)) {
            finish();
            return;
        }
        // The day must be set before loadPages, so that the loaded pages belong to it.
        presenter.setDayTime(Long.parseLong(dayTimeText));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestPaperRecordAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // loadPages does not report the empty state itself.
        presenter.loadPages();
        // The empty text is set from the loaded pages straight away.
        showEmpty(presenter.getPages().isEmpty());
    }

    @Override
    public void initListener() {
        setTitle(R.string.pregnant_test_paper_record);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.app_add, clickListener);
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new PregnantTestPresenter2(this);
        }
        return presenter;
    }

    @Override
    public void showEmpty(boolean empty) {
        // Full redraw, used after loading or adding.
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemRemoved(boolean empty, int position) {
        // Only the removed row is animated away; empty tells whether it was the last row, which
        // brings back the empty text.
        adapter.notifyItemRemoved(position);
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }
}
