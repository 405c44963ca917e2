/*
 * Shows each recommended app from the presenter with its icon, name, description and an
 * install-state label, and hands row taps back to the presenter by position. The installed check
 * runs on every bind, so the label matches the device state each time a row is rebound.
 */
package adapter;

import android.view.View;

import com.app.module.protocol.bean.AppList;
import com.tormeza.coming.R;

import app.presenter.AppListPresenter;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Recommended apps from the presenter, each marked installed or not.
 */
public class AppListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public AppListPresenter presenter;

    public AppListAdapter(AppListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_app_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        AppList app = presenter.getApp(position);
        // The mipmap is passed alongside the remote icon URL as the image's default.
        holder.loadImage(R.id.iv_icon, app.getIcon(), R.mipmap.icon_app_list);
        holder.setText(R.id.tv_name, app.getName());
        holder.setText(R.id.tv_describe, app.getDescription());
        // The check uses the row's own context and is repeated on every bind, not cached.
        boolean installed = presenter.isAppInstalled(holder.itemView.getContext(), app.getPackageName());
        holder.setTextRes(R.id.tv_install, installed ? R.string.installed : R.string.install);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so a tap after an unnotified list change
                // goes to the old index.
                presenter.openApp(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getAppList().size();
    }
}
