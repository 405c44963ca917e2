/*
 * Base of every screen. onCreate registers the activity as the current one in BaseRuntimeData,
 * then runs the onCreateContent and addViewAction hooks in that order. onResume registers it
 * again, so the activity in front is current. onDestroy dismisses any progress dialog and clears
 * the current slot only if the slot still points to this activity. It also implements BaseView
 * with toasts and a single lazily made ProgressDialog that the show and hide methods reuse.
 */
package com.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.module.BaseRuntimeData;

import app.service.ServiceProvider;
import base.BasePresenter;
import base.BaseView;

/**
 * Base of every screen: builds its content in onCreateContent, is the current activity while in
 * front, and offers toasts and a progress dialog to its presenter.
 */
public class CoreActivity extends FragmentActivity implements BaseView {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateContent so that content-building code already sees this activity as
        // current.
        BaseRuntimeData.getInstance().setCurrentActivity(this);
        onCreateContent(savedInstanceState);
        addViewAction();
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void addViewAction() {
    }

    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again after returning from another screen, so the slot follows the activity in
        // front.
        BaseRuntimeData.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses first so that the dialog's window is not left attached to a destroyed
        // activity.
        hideProgress();
        // Only clears its own entry. For example, if A opens B, B resumes and becomes current;
        // when A is destroyed later the check fails and B stays current.
        if (BaseRuntimeData.getInstance().getCurrentActivity() == this) {
            BaseRuntimeData.getInstance().setCurrentActivity(null);
        }
        super.onDestroy();
    }

    public void goTo(Class<? extends android.app.Activity> activityClass) {
        ServiceProvider.getAppFacade().startActivity(activityClass);
    }

    /**
     * The data is read by the opened screen through AppFacade.getIntentExtra.
     */
    public void goToWithData(Class<? extends android.app.Activity> activityClass, Object data) {
        // The value goes into the facade under "intentParam" before the start, so it is already in
        // place when the new screen reads it.
        ServiceProvider.getAppFacade().putValue("intentParam", data);
        ServiceProvider.getAppFacade().startActivity(activityClass);
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        // resId 0 gives an empty message. The dialog can be cancelled.
        showProgress(0, true, true);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    public void showProgress(int resId) {
        showProgress(resId, true, true);
    }

    public void showProgress(int resId, boolean cancelable, boolean show) {
        // Calling with show false works the same as hideProgress.
        if (!show) {
            hideProgress();
            return;
        }
        // One dialog is made per activity and reused. Cancelable and message are set again on each
        // call, so settings from an earlier call never carry over.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        // 0 is taken as "no message", which gives an empty string instead of looking up resource
        // 0.
        progressDialog.setMessage(resId == 0 ? "" : getString(resId));
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was made or it is already hidden, so hideLoading and
        // onDestroy can call it at any time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
