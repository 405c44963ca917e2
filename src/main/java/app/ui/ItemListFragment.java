/*
 * Shows the list from AuntAscPresenter in a vertical RecyclerView and switches an empty view from
 * the presenter's showEmpty callback. onViewCreated needs the presenter, which getPresenter
 * creates lazily, before it builds the adapter around it and calls loadAunts.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import app.presenter.AuntAscPresenter;

import view.AuntAscView;

import base.BaseFragment;

import base.BasePresenter;

import adapter.AuntAscAdapter;

public class ItemListFragment extends BaseFragment implements AuntAscView {

    public AuntAscPresenter presenter;
    public AuntAscAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Content is set before the base onViewCreated and before any findViewById, so the ids
        // looked up below resolve in this content.
        setContentView(2131492970);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AuntAscAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadAunts();
    }

    @Override
    public void showEmpty(boolean empty) {
        // The adapter is refreshed whatever the flag; the flag only shows or hides the empty view.
        adapter.notifyDataSetChanged();
        // Both branches set error_view to GONE, so any reported result clears an error shown
        // earlier.
        if (empty) {
            // GONE rather than INVISIBLE frees the error view's space for the empty view.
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
            presenter = new AuntAscPresenter(this);
        }
        return presenter;
    }

    @Override
    public void bindListeners() {}

}
