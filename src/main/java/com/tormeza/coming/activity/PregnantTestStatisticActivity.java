/*
 * Lists the pregnancy test results in a vertical RecyclerView. createPresenter makes the presenter
 * once, and the adapter is built on that same instance to read its rows. initView calls
 * loadRecords last. The view callback showEmptyState redraws the list and shows or hides the empty
 * text.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.PregnantTestView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.PregnantTestPresenter;

import adapter.PregnantTestAdapter;

/**
 * 验孕试纸统计：每次验孕的结果
 */
public class PregnantTestStatisticActivity extends BaseActivity implements PregnantTestView {
    public PregnantTestPresenter presenter;
    public RecyclerView recyclerView;
    public PregnantTestAdapter adapter;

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
        setTitle(R.string.pregnant_test_pape_statistic);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pregnant_test_pape_statistic);
        super.initView(savedInstanceState);

        this.recyclerView = findViewById(R.id.act_list_rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PregnantTestAdapter(presenter);
        this.recyclerView.setAdapter(adapter);
        // Loading starts only once the adapter is attached, because showEmptyState dereferences
        // adapter.
        presenter.loadRecords();
    }

    @Override
    public BasePresenter createPresenter() {
        // The null check keeps a single presenter if the base class asks twice, so the adapter and
        // the page share it.
        if (presenter == null) {
            presenter = new PregnantTestPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showEmptyState(boolean empty) {
        // The whole list is redrawn because the callback carries no changed range.
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.app_empty_tv_text, empty ? View.VISIBLE : View.GONE);
    }
}
