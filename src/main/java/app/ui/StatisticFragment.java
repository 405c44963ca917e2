/*
 * Lists the record kinds supplied by the menu presenter in a vertical RecyclerView and opens the
 * matching statistic screen for a chosen row. The adapter reads its rows from the presenter, which
 * getPresenter creates lazily, so the presenter must exist before onViewCreated builds the
 * adapter. openMenuItem receives a row position, and that row's type string decides which screen
 * opens.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;
import com.tormeza.coming.activity.AuntStatisticActivity;
import com.tormeza.coming.activity.DiaryListActivity;
import com.tormeza.coming.activity.HabitStatisticActivity;
import com.tormeza.coming.activity.InspectionReportActivity;
import com.tormeza.coming.activity.MakeLoveStatisticActivity;
import com.tormeza.coming.activity.PregnantTestStatisticActivity;
import com.tormeza.coming.activity.SleepStatisticActivity;
import com.tormeza.coming.activity.SymptomStatisticActivity;
import com.tormeza.coming.activity.TemperatureStatisticActivity;
import com.tormeza.coming.activity.WeightStatisticActivity;

import app.presenter.RecordMenuPresenter;

import view.RecordMenuView;

import base.BaseFragment;

import base.BasePresenter;

import model.ActionItem;

import adapter.ActionListAdapter;

/**
 * Statistic tab: one row per kind of record, each opening the screen that lists the stored ones.
 */
public class StatisticFragment extends BaseFragment implements RecordMenuView {

    public RecordMenuPresenter presenter;
    public ActionListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_statistic);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this presenter reference, so presenter must already be created at this
        // point.
        adapter = new ActionListAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openMenuItem(int position) {
        // Positions index the presenter's menu list; each of the ten type strings below opens one
        // screen, compared case-sensitively, and a type matching none of them, null included,
        // opens nothing.
        ActionItem item = presenter.getMenuItem(position);
        if (TextUtils.equals(item.getType(), "aunt")) {
            openActivity(AuntStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "makeLove")) {
            openActivity(MakeLoveStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "weight")) {
            openActivity(WeightStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "habit")) {
            openActivity(HabitStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "symptom")) {
            openActivity(SymptomStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "sleep")) {
            openActivity(SleepStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "diary")) {
            openActivity(DiaryListActivity.class);
        } else if (TextUtils.equals(item.getType(), "temperature")) {
            openActivity(TemperatureStatisticActivity.class);
        } else if (TextUtils.equals(item.getType(), "inspectionReport")) {
            openActivity(InspectionReportActivity.class);
        } else if (TextUtils.equals(item.getType(), "pregnantTestPaper")) {
            openActivity(PregnantTestStatisticActivity.class);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once; later calls return the same presenter.
        if (presenter == null) {
            presenter = new RecordMenuPresenter(this);
        }
        return presenter;
    }
}
