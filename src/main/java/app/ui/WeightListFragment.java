/*
 * Shows every weight the presenter loads in a vertical list. onViewCreated builds the list and its
 * adapter, then starts loading, and the presenter reports back through setEmptyState, which
 * refreshes all rows and shows the empty text when there are none.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import app.presenter.WeightListPresenter2;

import ui.WeightListView;

import base.BaseFragment;

import base.BasePresenter;

import adapter.WeightListAdapter;

/**
 * List tab of the weight statistic: every stored weight of the user.
 */
public class WeightListFragment extends BaseFragment implements WeightListView {

    public WeightListPresenter2 presenter;
    public WeightListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_weight_statistic);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WeightListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Loads only after the adapter is set, because setEmptyState, the presenter's answer,
        // calls notifyDataSetChanged on it.
        presenter.loadWeights();
    }

    @Override
    public void setEmptyState(boolean empty) {
        adapter.notifyDataSetChanged();
        setViewVisibility(R.id.app_empty_tv_text, empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WeightListPresenter2(this);
        }
        return presenter;
    }
}
