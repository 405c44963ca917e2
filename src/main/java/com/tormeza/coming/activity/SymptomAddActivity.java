/*
 * Shows six symptom groups, each in its own four-column grid with its own MultiChoiceAdapter, all
 * kept in one list. When confirm is tapped, every adapter adds its ticked items to one shared list
 * in group order. SymptomPresenter2 then saves them, after having loaded the day's record in
 * initView, and the page closes.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseActivity;
import com.tormeza.coming.R;

import adapter.MultiChoiceAdapter;
import app.model.CheckableItem;
import app.presenter.SymptomPresenter2;
import app.view.SymptomView;
import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The symptoms of the day passed as the parameter, in six groups; confirm saves the ticked ones.
 * The day's record must exist (the Record tab creates it), otherwise the page closes.
 */
public class SymptomAddActivity extends BaseActivity implements SymptomView {
    public SymptomPresenter2 presenter;
    /**
     * One adapter per group, in the order addGroup was called; confirm walks all of them.
     */
    public List<MultiChoiceAdapter> adapters = new ArrayList<>();

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.top_bar_back_iv) {
                finish();
            } else if (view.getId() == R.id.top_bar_right_tv) {
                List<CheckableItem> checked = new ArrayList<>();
                for (MultiChoiceAdapter adapter : adapters) {
                    // Each adapter appends into the same list rather than returning a list of its
                    // own.
                    adapter.collectChecked(checked);
                }
                presenter.saveSymptoms(checked);
                // The page closes straight after the save call, without waiting for any result.
                finish();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_symptom_add);
        super.initView(savedInstanceState);
        String dayTimeText = getParam();
        // The || chain short-circuits, so parseLong runs only on non-empty digits, and
        // loadRecordByDay runs only after that.
        if (TextUtils.isEmpty(dayTimeText) || !TextUtils.isDigitsOnly(dayTimeText)
                || presenter.loadRecordByDay(Long.parseLong(dayTimeText)) == null) {
            finish();
            return;
        }
        addGroup(R.id.rv_chest, R.string.chest);
        addGroup(R.id.rv_private_parts, R.string.private_parts);
        addGroup(R.id.rv_leucorrhea, R.string.leucorrhea);
        addGroup(R.id.rv_stomach, R.string.stomach);
        addGroup(R.id.rv_diet, R.string.diet);
        addGroup(R.id.rv_body, R.string.body);
    }

    /**
     * listId picks the grid in the layout; type is the group's string resource, which
     * buildSymptoms turns into that group's options.
     */
    public void addGroup(int listId, int type) {
        RecyclerView recyclerView = findViewById(listId);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        MultiChoiceAdapter adapter = new MultiChoiceAdapter(presenter.buildSymptoms(type));
        recyclerView.setAdapter(adapter);
        adapters.add(adapter);
    }

    @Override
    public void initListener() {
        setTitle(R.string.symptom);
        setLeftImage(R.mipmap.ic_top_back, clickListener);
        setRightText(R.string.confirm, clickListener);
    }

    @Override
    public BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new SymptomPresenter2(this);
        }
        return presenter;
    }
}
