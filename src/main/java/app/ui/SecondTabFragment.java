package app.ui;

import android.os.Bundle;
import android.view.View;

import com.app.dao.module.Weight;
import com.tormeza.coming.R;
import com.tormeza.coming.view.BarChartInViewPager;

import java.util.ArrayList;
import java.util.List;

import app.presenter.WeightListPresenter;

import app.view.WeightListView;

import app.util.DateFormatUtils;

import base.BaseFragment;

import base.BasePresenter;

/**
 * Weight chart: every stored weight of the user, oldest on the left. Its layout is
 * fragment_weight_chart_auth (the Record tab) unless the argument "layoutId" names another.
 */
public class SecondTabFragment extends BaseFragment implements WeightListView {

    public WeightListPresenter presenter;
    public BarChartInViewPager chart;

    public static SecondTabFragment newInstance(int layoutId) {
        SecondTabFragment fragment = new SecondTabFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(getArguments() == null ? R.layout.fragment_weight_chart_auth : getArguments().getInt("layoutId"));
        super.onViewCreated(savedInstanceState);
        chart = findView(R.id.chart);
        presenter.loadWeights();
    }

    /**
     * Reloads the chart; does nothing before the page has been built.
     */
    public void refreshData() {
        if (chart != null) {
            presenter.loadWeights();
        }
    }

    @Override
    public void showEmpty(boolean empty) {
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // The presenter lists the newest first.
        for (int i = presenter.getWeights().size() - 1; i >= 0; i--) {
            Weight weight = presenter.getWeight(i);
            labels.add(DateFormatUtils.format(weight.getDayTime(), "MM/dd"));
            values.add((float) weight.getValue());
        }
        chart.setValues(labels, values);
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WeightListPresenter(this);
        }
        return presenter;
    }
}
