/*
 * Shows the user's habit records in a vertical list backed by HabitRecordPresenter. The records
 * load once in initView, after the adapter is attached. The presenter then calls showEmpty, which
 * redraws the list and shows either the bottom bar or, in its place, the empty-state text.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.HabitStatisticView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.HabitRecordPresenter;

import adapter.HabitStatisticAdapter;

public class HabitStatisticActivity extends BaseActivity implements HabitStatisticView {
    public HabitRecordPresenter presenter;
    public RecyclerView recyclerView;
    public HabitStatisticAdapter adapter;

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            }
        }
    };

    @Override
    public void initListener() {
        setTitle(R.string.habit);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_habit_record);
        super.initView(savedInstanceState);

        this.recyclerView = findViewById(R.id.act_list_rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter, which loadRecords then fills; that is why the adapter is
        // created before the load below.
        adapter = new HabitStatisticAdapter(presenter);
        this.recyclerView.setAdapter(adapter);
        // Records load only here, not in onResume, so the list reflects the records as they were
        // when the screen opened.
        presenter.loadRecords();
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new HabitRecordPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmpty(boolean isShowEmptyView) {
        adapter.notifyDataSetChanged();
        if (isShowEmptyView) {
            // With no records the bottom panel is hidden as well, and only the empty-state text
            // remains.
            setViewVisibility(R.id.llayout_habit_record_bottom, View.GONE);
            setViewVisibility(R.id.app_empty_tv_text, View.VISIBLE);
        } else {
            setViewVisibility(R.id.llayout_habit_record_bottom, View.VISIBLE);
            setViewVisibility(R.id.app_empty_tv_text, View.GONE);
        }
    }
}
