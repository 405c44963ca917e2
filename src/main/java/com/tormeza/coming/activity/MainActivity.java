package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.BaseActivity;
import com.app.module.protocol.bean.Update;
import com.tormeza.coming.R;

import app.dialog.ConfirmDialog;
import app.presenter.UpdatePresenter;
import app.prefs2.PreferenceStore;
import app.ui.MineFragment;
import app.ui.RecordAuthFragment;
import app.ui.RecordFragment;
import app.ui.StatisticFragment;
import base.BasePresenter;
import tool.AppUpdater;
import ui.UpdateView;

/**
 * The three tabs Record, Statistic and Person, the update check and the floating AI chat button.
 */
public class MainActivity extends BaseActivity implements UpdateView {
    private static final int[] TABS = {R.id.tab_record, R.id.tab_statistic, R.id.tab_person};
    public UpdatePresenter presenter;
    public long lastBackTime;

    @Override
    public BasePresenter createPresenter() {
        presenter = new UpdatePresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.initView(savedInstanceState);
        selectTab(0);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            setViewClickListener(TABS[i], new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(index);
                }
            });
        }
        setViewClickListener(R.id.iv_ai_chat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTo(AiChatActivity.class);
            }
        });
    }

    /**
     * Shows a new fragment each time: one kept while another tab showed has missed the events posted
     * meanwhile (a login's 3) and would restore the previous day's switch over the selected day's.
     */
    public void selectTab(int index) {
        // The server's init answer decides which record page this install gets.
        Fragment fragment = index == 1 ? new StatisticFragment() : index == 2 ? new MineFragment()
                : PreferenceStore.getInstance(this).getBoolean("auth") ? new RecordAuthFragment() : new RecordFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
    }

    @Override
    public void showUpdateDialog(final Update update) {
        ConfirmDialog dialog = new ConfirmDialog(this, update.getFeature(), d -> AppUpdater.download(this,
                update.getFileUrl(), update.getVersionName(), update.isForceUpdate()));
        dialog.setLocked(update.isForceUpdate());
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackTime = System.currentTimeMillis();
            showToast(R.string.press_again_exit);
        }
    }
}
