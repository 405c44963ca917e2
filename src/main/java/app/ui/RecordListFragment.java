/*
 * Lists records from MakeLoveListPresenter in a vertical RecyclerView and shows an empty view when
 * the presenter reports none. onViewCreated builds the adapter around the lazily created presenter
 * and calls loadLoves. setEmptyState is the callback that redraws the list and toggles the views.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import app.presenter.MakeLoveListPresenter;

import ui.MakeLoveListView;

import base.BaseFragment;

import base.BasePresenter;

import adapter.MakeLoveListAdapter;

public class RecordListFragment extends BaseFragment implements MakeLoveListView {

    public MakeLoveListPresenter presenter;
    public MakeLoveListAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(2131492975);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MakeLoveListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadLoves();
    }

    @Override
    public void setEmptyState(boolean empty) {
        // The list is redrawn before the views are toggled, so it is current whichever branch
        // runs.
        adapter.notifyDataSetChanged();
        // Both branches hide error_view, so any reported result clears an earlier error; only
        // empty_view depends on the flag.
        if (empty) {
            setViewVisibility(R.id.empty_view, View.VISIBLE);
            setViewVisibility(R.id.error_view, View.GONE);
        } else {
            setViewVisibility(R.id.empty_view, View.GONE);
            setViewVisibility(R.id.error_view, View.GONE);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MakeLoveListPresenter(this);
        }
        return presenter;
    }

}
