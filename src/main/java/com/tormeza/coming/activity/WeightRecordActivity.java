/*
 * Lists and edits the weight entries of one day. The day arrives as a digit-only string parameter
 * and is handed to the presenter, which holds the data, feeds the adapter and reports back through
 * setEmptyState and notifyDeleted. The top-bar add button opens a number dialog whose value goes
 * to the presenter, and the back button closes the screen.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import adapter.WeightRecordAdapter;
import app.dialog.ValueInputDialog;
import app.presenter.WeightEditPresenter;
import base.BasePresenter;
import ui.WeightEditView;

/**
 * The weights of the day passed as the parameter: add one with the number dialog, delete one.
 */
public class WeightRecordActivity extends BaseActivity implements WeightEditView {
    public WeightEditPresenter presenter;
    public WeightRecordAdapter adapter;

    /**
     * One listener serves both top-bar buttons, told apart by view id; any other id is ignored.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                ValueInputDialog dialog = new ValueInputDialog(WeightRecordActivity.this);
                dialog.setListener(new ValueInputDialog.OnValueListener() {
                    @Override
                    public void onValue(double value) {
                        presenter.addWeight(value);
                    }
                });
                dialog.show();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weight_record);
        super.initView(savedInstanceState);
        String dayTimeText = getParam();
        // A missing or non-numeric parameter, such as "" or "-5", closes the screen before any
        // presenter call.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)) {
            finish();
            return;
        }
        // The presenter field is set only in createPresenter, so that must have run before this
        // line.
        presenter.setDayTime(Long.parseLong(dayTimeText));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeightRecordAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Loaded last, after the adapter is attached, because results come back through
        // setEmptyState, which refreshes the adapter.
        presenter.loadWeights();
    }

    @Override
    public void initListener() {
        setTitle(R.string.weight_record);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.app_add, clickListener);
    }

    @Override
    public BasePresenter createPresenter() {
        // Created once and reused, so repeated calls return the same presenter.
        if (presenter == null) {
            presenter = new WeightEditPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setEmptyState(boolean empty) {
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDeleted(boolean empty, int position) {
        // Removes just the one row instead of redrawing the whole list.
        adapter.notifyItemRemoved(position);
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }
}
