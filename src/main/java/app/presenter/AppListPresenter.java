/*
 * Fetches an app list for a device through the AppService from ServiceProvider and keeps the
 * entries in an in-memory list. Results, errors and open requests go to the AppListView. It also
 * checks whether a package is installed on the device.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.service.AppService;
import app.service.ServiceProvider;

import com.app.module.protocol.AppListListP;
import com.app.module.protocol.bean.AppList;

import iview.AppListView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AppListPresenter extends BasePresenter {

    public AppService appRepository;
    public AppListView view;
    public List<AppList> apps;

    public AppListPresenter(AppListView view) {
        this.view = view;
        this.appRepository = ServiceProvider.getAppService();
        this.apps = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * A null or empty name returns false without a query. Any exception from the lookup, such as
     * the package not being installed, also gives false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public void loadApps(String deviceId) {
        appRepository.fetchAppList(deviceId, new ResultCallback<AppListListP>() {
            @Override
            public void onResult(AppListListP result) {
                // Success entries are appended to apps rather than replacing it, so repeated loads
                // add up. onAppsLoaded then reports whether the combined list is empty.
                if (AppListPresenter.this.checkResult(result)) {
                    if (result.isSuccess()) {
                        if (result.getList() != null) {
                            apps.addAll(result.getList());
                        }
                        view.onAppsLoaded(apps.isEmpty());
                    } else {
                        view.showToast(result.getErrorReason());
                    }
                }
            }
        });
    }

    public AppList getApp(int position) {
        return apps.get(position);
    }

    /**
     * Returns the live list, so callers see entries appended by later loads.
     */
    public List<AppList> getAppList() {
        return apps;
    }

    public void openApp(int position) {
        view.openApp(position);
    }
}
