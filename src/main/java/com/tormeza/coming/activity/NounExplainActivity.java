/*
 * Static glossary screen: initView sets the layout before the base initView and then sets the
 * title. initListener gives the back arrow a handler that closes the page.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

/**
 * 名词解释：经期、预测经期、排卵日、易孕期、安全期。
 */
public class NounExplainActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_noun_explain);
        super.initView(savedInstanceState);
        setTitle(R.string.noun_explain);
    }

    @Override
    public void initListener() {
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
