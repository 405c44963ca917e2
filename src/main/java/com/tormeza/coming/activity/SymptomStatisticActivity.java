/*
 * Lists days with recorded symptoms in a vertical RecyclerView. createPresenter makes the
 * presenter once, and the adapter is built on that same instance to read its rows. initView calls
 * loadRecords last. The view callback showEmpty redraws the list and shows or hides the empty
 * text.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.SymptomRecordView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.SymptomRecordPresenter;

import adapter.SymptomAdapter;

/**
 * 症状统计：每个记录了症状的日子
 */
public class SymptomStatisticActivity extends BaseActivity implements SymptomRecordView {
    public SymptomRecordPresenter presenter;
    public RecyclerView recyclerView;
    public SymptomAdapter adapter;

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
        setTitle(R.string.symptom_statistic);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_symptom_statistic);
        super.initView(savedInstanceState);

        this.recyclerView = findViewById(R.id.act_list_rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SymptomAdapter(presenter);
        this.recyclerView.setAdapter(adapter);
        // Loading starts only once the adapter is attached, because showEmpty dereferences
        // adapter.
        presenter.loadRecords();
    }

    @Override
    public BasePresenter createPresenter() {
        // The null check keeps a single presenter, so the adapter and the page share it.
        if (presenter == null) {
            presenter = new SymptomRecordPresenter(this);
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
