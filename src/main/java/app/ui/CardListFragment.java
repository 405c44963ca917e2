/*
 * Shows a vertical list fed by AuntHistoryPresenter. onViewCreated builds an AuntHistoryAdapter
 * around the presenter and asks it to load. The presenter reports back through showEmpty, which
 * only redraws the list. The presenter is created lazily in getPresenter, so it must exist before
 * onViewCreated reads it.
 */
package app.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import app.presenter.AuntHistoryPresenter;

import app.view.AuntHistoryView;

import base.BaseFragment;

import base.BasePresenter;

import adapter.AuntHistoryAdapter;

public class CardListFragment extends BaseFragment implements AuntHistoryView {

    public AuntHistoryPresenter presenter;
    public AuntHistoryAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Content is set first so that findViewById below has views to find.
        setContentView(2131492972);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AuntHistoryAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadAunts();
    }

    @Override
    public void showEmpty(boolean empty) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AuntHistoryPresenter(this);
        }
        return presenter;
    }

    @Override
    public void bindListeners() {}

}
