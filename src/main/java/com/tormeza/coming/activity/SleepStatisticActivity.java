/*
 * Lists day records with sleep in a vertical RecyclerView. createPresenter makes the presenter
 * once, and the adapter is built on that same instance to read its rows. initView calls
 * loadDayRecords last. The view callback showEmpty redraws the list and shows or hides the empty
 * text.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import view.DayRecordListView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.DayRecordListPresenter;

import adapter.DayRecordAdapter;

/**
 * 睡眠统计：每个记录了睡眠的日子
 */
public class SleepStatisticActivity extends BaseActivity implements DayRecordListView {
    public DayRecordListPresenter presenter;
    public RecyclerView recyclerView;
    public DayRecordAdapter adapter;

    /**
     * Only the top bar back arrow is handled; any other id is ignored.
     */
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
        setTitle(R.string.sleep_statistic);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sleep_statistic);
        super.initView(savedInstanceState);

        this.recyclerView = findViewById(R.id.act_list_rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayRecordAdapter(presenter);
        this.recyclerView.setAdapter(adapter);
        // Loading starts only once the adapter is attached, because showEmpty dereferences
        // adapter.
        presenter.loadDayRecords();
    }

    @Override
    public BasePresenter createPresenter() {
        // The null check keeps a single presenter, so the adapter and the page share it.
        if (presenter == null) {
            presenter = new DayRecordListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmpty(boolean empty) {
        // The whole list is redrawn because the callback carries no changed range.
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.app_empty_tv_text, empty ? View.VISIBLE : View.GONE);
    }
}
