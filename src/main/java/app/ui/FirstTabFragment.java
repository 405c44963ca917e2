/*
 * Shows the user's temperatures as a line chart: onViewCreated sets the layout, finds the chart
 * and asks the presenter to load, and the presenter answers through showEmpty, which reads its
 * list back and redraws. The presenter is created lazily by getPresenter, and a non-null chart
 * field is the sign that the view exists.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.app.dao.module.Temperature;
import com.tormeza.coming.R;
import com.tormeza.coming.view.LineChartInViewPager;

import java.util.ArrayList;
import java.util.List;

import app.presenter.TemperatureHistoryPresenter;

import app.view.TemperatureHistoryView;

import app.util.DateFormatUtils;

import base.BaseFragment;

import base.BasePresenter;

/**
 * Temperature chart: every stored temperature of the user, oldest on the left.
 */
public class FirstTabFragment extends BaseFragment implements TemperatureHistoryView {

    public TemperatureHistoryPresenter presenter;
    public LineChartInViewPager chart;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_temperature_chart);
        super.onViewCreated(savedInstanceState);
        chart = findView(R.id.chart);
        // Relies on presenter having been created through getPresenter; this file assigns it
        // nowhere else.
        presenter.loadTemperatures();
    }

    /**
     * Reloads the chart; does nothing before the page has been built.
     */
    public void refreshData() {
        if (chart != null) {
            presenter.loadTemperatures();
        }
    }

    @Override
    public void showEmpty(boolean empty) {
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // The presenter lists the newest first.
        for (int i = presenter.getTemperatures().size() - 1; i >= 0; i--) {
            Temperature temperature = presenter.getTemperature(i);
            labels.add(DateFormatUtils.format(temperature.getDayTime(), "MM/dd"));
            values.add((float) temperature.getValue());
        }
        chart.setValues(labels, values);
        // The chart is redrawn even when empty; the flag only shows or hides the empty text.
        setViewVisibility(R.id.tv_empty, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TemperatureHistoryPresenter(this);
        }
        return presenter;
    }
}
