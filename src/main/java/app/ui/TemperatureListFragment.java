/*
 * Shows every temperature the presenter loads in a vertical list. onViewCreated builds the list
 * and its adapter, then starts loading, and the presenter reports back through showEmpty, which
 * refreshes all rows and shows the empty text when there are none.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import app.presenter.TemperatureListPresenter;

import app.view.TemperatureListView;

import base.BaseFragment;

import base.BasePresenter;

import adapter.TemperatureAdapter;

/**
 * List tab of the temperature statistic: every stored temperature of the user.
 */
public class TemperatureListFragment extends BaseFragment implements TemperatureListView {

    public TemperatureListPresenter presenter;
    public TemperatureAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_temperature_statistic);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TemperatureAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Loads only after the adapter is set, because showEmpty, the presenter's answer, calls
        // notifyDataSetChanged on it.
        presenter.loadTemperatures();
    }

    @Override
    public void showEmpty(boolean empty) {
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.app_empty_tv_text, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TemperatureListPresenter(this);
        }
        return presenter;
    }
}
