/*
 * Edits two lengths held by the presenter: initView shows the current values, and each row opens a
 * number picker bounded for that length. A pick updates the row's label and the presenter
 * together. Closing through finish tells the Record tab to redraw.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.base.BaseActivity;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.tormeza.coming.R;

import org.greenrobot.eventbus.EventBus;

import app.presenter.MensesSettingPresenter;
import base.BasePresenter;
import ui.MensesSettingView;

/**
 * 经期设置：平均经期天数和周期天数，各用一个数字选择器选择，选好即保存。
 */
public class MenstrualPeriodSettingActivity extends BaseActivity implements MensesSettingView, View.OnClickListener {
    /**
     * A single instance made in createPresenter, read for the starting values and written on each
     * pick.
     */
    public MensesSettingPresenter presenter;
    public TextView avgMensesView;
    public TextView mensesCycView;

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new MensesSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_menstrual_period_setting);
        super.initView(savedInstanceState);
        avgMensesView = findViewById(R.id.tv_avg_menses);
        mensesCycView = findViewById(R.id.tv_menses_cyc);
        avgMensesView.setText(getString(R.string.days, presenter.getAvgMenses()));
        mensesCycView.setText(getString(R.string.days, presenter.getMensesCycle()));
    }

    @Override
    public void initListener() {
        setTitle(R.string.menstrual_period_setting);
        setLeftImage(R.mipmap.ic_top_back, this);
        setViewClickListener(R.id.rl_avg_menses, this);
        setViewClickListener(R.id.rl_menses_cyc, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bar_back_iv) {
            finish();
        } else if (v.getId() == R.id.rl_avg_menses) {
            // Menses length runs from 2 to 15 days and the cycle from 15 to 60, and each picker
            // starts at the current value.
            showPicker(R.string.select_menstrual_day, 2, 15, presenter.getAvgMenses(), new OnNumberPickedListener() {
                @Override
                public void onNumberPicked(int position, Number item) {
                    // The label and the presenter get the same picked value, so the row matches
                    // what was stored without a reload.
                    avgMensesView.setText(getString(R.string.days, item.intValue()));
                    presenter.setAvgMenses(item.intValue());
                }
            });
        } else if (v.getId() == R.id.rl_menses_cyc) {
            showPicker(R.string.select_cycle_days, 15, 60, presenter.getMensesCycle(), new OnNumberPickedListener() {
                @Override
                public void onNumberPicked(int position, Number item) {
                    mensesCycView.setText(getString(R.string.days, item.intValue()));
                    presenter.setMensesCycle(item.intValue());
                }
            });
        }
    }

    /**
     * The Record tab's fragment stays alive behind this screen; event 2 makes it redraw the
     * predictions with the new lengths, as CustomRecordActivity's 1 makes it reload the list.
     */
    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so it fires on every close through finish, by which point
        // each pick has already been stored.
        EventBus.getDefault().post(2);
    }

    public final void showPicker(int titleRes, int min, int max, int value, OnNumberPickedListener listener) {
        NumberPicker picker = new NumberPicker(this);
        picker.setOnNumberPickedListener(listener);
        // A step of 1 offers every whole day in the range, and the default value marks where the
        // wheel starts.
        picker.setRange(min, max, 1);
        picker.setDefaultValue(value);
        picker.setTitle(getString(titleRes));
        picker.show();
    }
}
