/*
 * Shows the About screen with the installed version name filled into a string resource, and a back
 * button that closes the screen.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import util.ClipboardUtils;

/**
 * 关于我们：应用图标、名称和当前版本。
 */
public class AboutMeActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout is set before anything else here, so findViewById below can find the version
        // view.
        setContentView(R.layout.activity_about_me);
        super.initView(savedInstanceState);
        TextView versionView = findViewById(R.id.tv_version_name);
        // current_version is a format string whose argument is the version name that
        // ClipboardUtils reads.
        versionView.setText(getString(R.string.current_version, ClipboardUtils.getVersionName(this)));
    }

    @Override
    public void initListener() {
        setTitle(R.string.about_me);
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
