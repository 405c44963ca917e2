/*
 * Screen with the shared title bar, built on CoreActivity's onCreateContent. It creates and
 * attaches a presenter, runs initView, and calls initListener only if the activity is not
 * finishing, so initView can call finish() to stop setup. The title-bar helpers look up fixed ids
 * in the layout that initView sets. getParam and the two-argument openActivity are the receiving
 * and sending ends of a text passed between screens through the app facade.
 */
package com.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeza.coming.R;

import app.service.ServiceProvider;
import base.BasePresenter;

/**
 * A screen with the common title bar: createPresenter, then initView (which sets the content and
 * calls super.initView), then initListener.
 */
public class BaseActivity extends CoreActivity {
    /**
     * Holds what createPresenter returned, so the getPresenter override can hand it back to
     * CoreActivity callers. It is null when no presenter is made.
     */
    private BasePresenter presenter;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onAttach(this);
        }
        initView(savedInstanceState);
        // Skips listener setup when initView has already finished the activity, for example after
        // bad input.
        if (!isFinishing()) {
            initListener();
        }
    }

    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    @Override
    public void setTitle(int resId) {
        // Overrides Activity.setTitle so that a resource title goes into the bar's text view
        // instead of the window title.
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.top_bar_title_tv);
        // The null check makes setTitleText do nothing when the layout has no title view.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setLeftImage(int resId, View.OnClickListener listener) {
        ImageView backView = findViewById(R.id.top_bar_back_iv);
        // The image, visibility and listener are set together, so one call fully turns on the left
        // button.
        backView.setImageResource(resId);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(listener);
    }

    public void setRightText(int resId, View.OnClickListener listener) {
        TextView rightView = getRightTextView();
        rightView.setText(resId);
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(listener);
    }

    public TextView getRightTextView() {
        return findViewById(R.id.top_bar_right_tv);
    }

    public void setViewClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public void setViewVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    /**
     * The text another screen passed with openActivity.
     */
    public String getParam() {
        return ServiceProvider.getAppFacade().getIntentData(getIntent());
    }

    /**
     * The sending side of getParam: the opened screen reads param back through getParam.
     */
    public void openActivity(Class<? extends Activity> activityClass, String param) {
        ServiceProvider.getAppFacade().startActivityWithData(activityClass, param);
    }
}
