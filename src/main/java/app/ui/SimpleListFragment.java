/*
 * Shows the list from AuntPresenter in a vertical RecyclerView. onViewCreated builds an
 * AuntAdapter around the presenter and calls loadAunts. The showEmpty callback only redraws the
 * list, whatever the flag.
 */
package app.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import app.presenter.AuntPresenter;

import app.view.AuntView;

import base.BaseFragment;

import base.BasePresenter;

import adapter.AuntAdapter;

public class SimpleListFragment extends BaseFragment implements AuntView {

    public AuntPresenter presenter;
    public AuntAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(2131492971);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AuntAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadAunts();
    }

    @Override
    public void showEmpty(boolean empty) {
        // The empty flag is not used, so an empty result just yields a redrawn list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created on the first call and reused, so every later call returns the
        // same presenter the adapter was given.
        if (presenter == null) {
            presenter = new AuntPresenter(this);
        }
        return presenter;
    }

    @Override
    public void bindListeners() {}

}
