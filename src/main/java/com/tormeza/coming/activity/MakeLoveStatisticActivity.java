/*
 * Only sets the title and the back button around the statistics layout, which carries all the
 * content.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

/**
 * 爱爱统计：页面内的 RecordListFragment 列出每条记录
 */
public class MakeLoveStatisticActivity extends BaseActivity {

    /**
     * Only the back button is registered here, so any other id falls through and does nothing.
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
        setTitle(R.string.make_love_statistics);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_love_statistic);
        super.initView(savedInstanceState);
    }
}
