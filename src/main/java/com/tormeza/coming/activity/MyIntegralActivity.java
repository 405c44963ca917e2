/*
 * Shows the user's points balance above two swipeable tabs: one fragment for earning tasks and one
 * for the points mall. initView sets the layout before the base initView runs, then reads the
 * balance from the runtime user singleton. It then fills a TabPagerAdapter, where the order of
 * addFragment calls sets the tab order, and binds the tab strip to the pager.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.ExchangeListFragment;
import app.ui.IntegralTaskFragment;

import com.app.base.BaseActivity;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.bean.BaseUser;
import com.flyco.tablayout.SlidingTabLayout;
import com.tormeza.coming.R;

import adapter.TabPagerAdapter;

/**
 * 我的积分：积分余额，做任务赚积分和积分商城两个标签页
 */
public class MyIntegralActivity extends BaseActivity {
    public TextView integralView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void initListener() {
        setTitle(R.string.my_integral);
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_integral);
        super.initView(savedInstanceState);

        integralView = findViewById(R.id.tv_integral);
        // The balance is read once, from the cached runtime user, when the page opens.
        updateUserInfo(BaseRuntimeData.getInstance().getUser());
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new IntegralTaskFragment(), getString(R.string.task_earn_integral));
        adapter.addFragment(new ExchangeListFragment(), getString(R.string.integral_mall));
        viewPager.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so this must follow setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    public void updateUserInfo(BaseUser user) {
        // Needs a non-null user and runs only after integralView is found; for example, an
        // integral of 120 shows as "120".
        integralView.setText(String.valueOf(user.getIntegral()));
    }
}
