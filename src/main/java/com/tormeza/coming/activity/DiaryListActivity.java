/*
 * Lists diary day records and opens DiaryAddActivity for a chosen record. Records are reloaded in
 * every onResume, so changes made in the add screen show when the user comes back. After loading,
 * the presenter calls showEmpty, which redraws the list and shows or hides the empty-state text.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.DiaryListView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import base.BasePresenter;

import app.presenter.DiaryPresenter2;

import adapter.DiaryListAdapter;

/**
 * 生理期日记列表
 */
public class DiaryListActivity extends BaseActivity implements DiaryListView {
    public DiaryPresenter2 presenter;
    public RecyclerView recyclerView;
    public DiaryListAdapter adapter;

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
        setTitle(R.string.diary);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_diary_list);
        super.initView(savedInstanceState);

        this.recyclerView = findViewById(R.id.act_list_rv_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiaryListAdapter(presenter);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter =new DiaryPresenter2(this);
        }
        return presenter;
    }

    @Override
    public void showEmpty(boolean isShowEmptyView) {
        // The whole list is redrawn first, and then only the empty text's visibility depends on
        // the flag.
        adapter.notifyDataSetChanged();
        if (isShowEmptyView) {
            setViewVisibility(R.id.app_empty_tv_text, View.VISIBLE);
        } else {
            setViewVisibility(R.id.app_empty_tv_text, View.GONE);
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        // The record's dayTime is passed as text, which DiaryAddActivity checks for digits and
        // parses back to a long.
        openActivity(DiaryAddActivity.class, String.valueOf(presenter.getRecord(position).getDayTime()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here instead of in initView also covers the first display, because onResume
        // follows creation.
        presenter.loadRecords();
    }
}
