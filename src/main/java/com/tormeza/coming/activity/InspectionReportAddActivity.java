/*
 * Builds one report in the presenter: initView stamps it with the day from the parameter and loads
 * the name choices into a three-column grid. The image picker's result fills the report's image
 * path, and save checks the report and submits it. The presenter answers with showItems to redraw
 * the choices and with onReportSubmitted to close the screen. One click listener serves the back,
 * upload and save views, which it tells apart by id.
 */
package com.tormeza.coming.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tormeza.coming.R;

import adapter.InspectionItemAdapter;
import app.api.GlideImageLoader;
import app.model.InspectionItem;
import app.presenter.InspectionCreatePresenter;
import app.view.InspectionCreateView;
import base.BasePresenter;
import util.PictureUtils;

import java.util.List;

/**
 * Adds an inspection report to the day passed as the parameter: a name picked from the list (or
 * typed in when "other" is picked) and an image; the image is uploaded when the report syncs.
 */
public class InspectionReportAddActivity extends BaseActivity implements InspectionCreateView {
    public InspectionCreatePresenter presenter;
    public InspectionItemAdapter adapter;
    public EditText otherEditText;
    public ImageView imageView;

    /**
     * Shared by the top bar and the upload area, so a new clickable view needs both a registration
     * in initListener and a branch here.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.fl_upload_image) {
                PictureUtils.selectImage(InspectionReportAddActivity.this);
            } else if (view.getId() == R.id.top_bar_right_tv) {
                save();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_inspection_report);
        super.initView(savedInstanceState);
        String dayTimeText = getParam();
        // Only a plain run of digits is accepted, so a missing, negative or non-numeric day closes
        // the screen before any view is bound.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)) {
            finish();
            return;
        }
        presenter.getReport().setDayTime(Long.parseLong(dayTimeText));
        otherEditText = findViewById(R.id.et_other);
        imageView = findViewById(R.id.iv_image);
        RecyclerView recyclerView = findViewById(R.id.fl_tag);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new InspectionItemAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadItems(this);
    }

    @Override
    public void initListener() {
        setTitle(R.string.add_inspection_report);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.save, clickListener);
        setViewClickListener(R.id.fl_upload_image, clickListener);
    }

    /**
     * The checks run in this order and stop at the first failure with a toast: a chosen name, then
     * a typed name when the choice is the "other" label, then an image. The name is put on the
     * report only once all checks pass.
     */
    public void save() {
        InspectionItem item = presenter.getSelectedItem();
        if (item == null) {
            showToast(R.string.please_select_report_name);
            return;
        }
        String name = item.getName();
        if (TextUtils.equals(name, getString(R.string.label_data_pie))) {
            name = otherEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast(R.string.please_input_other_inspection_name);
                return;
            }
        }
        // This reads the path that onActivityResult sets, so picking an image is what lets this
        // check pass.
        if (TextUtils.isEmpty(presenter.getReport().getImageUrl())) {
            showToast(R.string.please_select_upload_image);
            return;
        }
        presenter.getReport().setName(name);
        presenter.submitReport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the picker's request is handled. The first picked item is
        // shown, and its local path is kept as the report's image, replacing any earlier pick.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureUtils.getSelectedMedia(data);
            if (selectList.isEmpty()) {
                return;
            }
            String path = selectList.get(0).getPath();
            GlideImageLoader.getInstance().displayImageWithPlaceholder(path, imageView, -1);
            presenter.getReport().setImageUrl(path);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new InspectionCreatePresenter(this);
        }
        return presenter;
    }

    @Override
    public void showItems() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSubmitted() {
        finish();
    }
}
