/*
 * Two swipeable tabs for body temperature: the record list first and the chart second. The order
 * of addFragment calls sets the tab order. The tab strip is bound only after the pager has its
 * adapter, since it reads the tab titles from that adapter.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.FirstTabFragment;
import app.ui.TemperatureListFragment;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;
import com.flyco.tablayout.SlidingTabLayout;

import adapter.TabPagerAdapter;

/**
 * 体温统计：记录列表与体温图表两个标签页
 */
public class TemperatureStatisticActivity extends BaseActivity {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Only the top bar back arrow is handled; any other id is ignored.
     */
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
        setTitle(R.string.temperature_statistic);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_temperature_statistic);
        super.initView(savedInstanceState);

        tabLayout = findViewById(R.id.activity_habit_tl_tabLayout);
        viewPager = findViewById(R.id.activity_habit_vp_pager);
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(new TemperatureListFragment(), this.getString(R.string.temperature_record));
        adapter.addFragment(new FirstTabFragment(), this.getString(R.string.temperature_chart));
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }
}
