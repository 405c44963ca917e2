/*
 * Shows the apps the presenter loads, passing this app's package name with the request, in a list
 * whose adapter reads from the same presenter. onAppsLoaded toggles the empty notice and redraws
 * the list. openApp takes a row position and either starts that app or opens its link.
 */
package com.tormeza.coming.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.app.module.protocol.bean.AppList;
import com.tormeza.coming.R;

import adapter.AppListAdapter;
import app.presenter.AppListPresenter;
import base.BasePresenter;
import iview.AppListView;

/**
 * 精品应用：服务器推荐的应用，已安装的直接打开，未安装的打开下载地址。
 */
public class AppListActivity extends BaseActivity implements AppListView {
    public AppListPresenter presenter;
    public AppListAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new AppListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_list);
        super.initView(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadApps(getPackageName());
    }

    @Override
    public void initListener() {
        setTitle(R.string.app_list);
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onAppsLoaded(boolean empty) {
        // Both outcomes redraw the list, so stale rows are cleared when the new result is empty.
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openApp(int position) {
        AppList app = presenter.getApp(position);
        // A launch intent exists only when the package is installed and launchable; otherwise the
        // app's url is opened by whatever handles ACTION_VIEW for it.
        Intent intent = getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()));
        }
        startActivity(intent);
    }
}
