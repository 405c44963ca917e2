package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
     * Each tab's fragment is added once and then hidden or shown, so none is removed while its
     * requests are under way, and the events posted while another tab shows (a login's 3) reach it.
     */
    public void selectTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            // Found by tag, so the fragments a recreated screen gets back are the ones it shows.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (fragment == null && i == index) {
                // The server's init answer decides which record page this install gets.
                fragment = index == 1 ? new StatisticFragment() : index == 2 ? new MineFragment()
                        : PreferenceStore.getInstance(this).getBoolean("auth") ? new RecordAuthFragment() : new RecordFragment();
                transaction.add(R.id.fl_content, fragment, "tab" + i);
            } else if (fragment != null && i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            findViewById(TABS[i]).setSelected(i == index);
        }
        transaction.commitNow();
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
