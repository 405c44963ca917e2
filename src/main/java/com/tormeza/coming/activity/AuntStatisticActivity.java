/*
 * Shows period statistics on three tabbed pages. initView inflates the layout and fills a
 * TabPagerAdapter with a list fragment, a card fragment and a graph fragment, each titled from a
 * string resource. It then binds the pager to the sliding tab strip. The top-bar back icon closes
 * the activity, and createPresenter creates one AuntStatisticPresenter for this view.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.CardListFragment;
import app.ui.ItemListFragment;
import app.ui.SimpleListFragment;

import view.AuntStatisticView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;
import com.flyco.tablayout.SlidingTabLayout;

import base.BasePresenter;

import app.presenter.AuntStatisticPresenter;

import adapter.TabPagerAdapter;

/**
 * 大姨妈的各种统计、图表预览
 */
public class AuntStatisticActivity extends BaseActivity implements AuntStatisticView {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public AuntStatisticPresenter presenter;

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
        setViewClickListener(R.id.top_bar_back_iv, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auntd_statistic);
        // The content view is set first, so the views looked up below come from
        // activity_auntd_statistic.
        super.initView(savedInstanceState);

        tabLayout = findViewById(R.id.activity_habit_tl_tabLayout);
        viewPager = findViewById(R.id.activity_habit_vp_pager);
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(new ItemListFragment(), this.getString(R.string.aunt_auntList));
        adapter.addFragment(new CardListFragment(), this.getString(R.string.aunt_auntCard));
        adapter.addFragment(new SimpleListFragment(), this.getString(R.string.aunt_auntGraph));
        viewPager.setAdapter(adapter);
        // With three pages in the adapter, a limit of 3 keeps every page alive, so switching tabs
        // does not rebuild the other fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is created only once, and later calls return the same instance.
        if (presenter == null) {
            presenter = new AuntStatisticPresenter(this);
        }
        return presenter;
    }
}
