/*
 * Lists products from IntegralProductPresenter in a vertical RecyclerView and answers a tap by
 * comparing the user's integral with the product's. onViewCreated wires the adapter to the lazily
 * created presenter and starts loadProducts. The presenter then calls setEmptyState, which only
 * redraws the list.
 */
package app.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.IntegralProductPresenter;

import ui.IntegralProductView;

import com.app.module.protocol.bean.Product;
import com.tormeza.coming.R;

import base.BasePresenter;

import base.BaseFragment;

import adapter.IntegralProductAdapter;

public class ExchangeListFragment extends BaseFragment implements IntegralProductView {

    public IntegralProductPresenter presenter;
    public IntegralProductAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void openProduct(int position) {
        Product p = presenter.getProduct(position);
        // Equality counts as enough, so a user with 100 points may redeem a 100-point product;
        // either way the check only shows a toast and changes no points.
        if (presenter.getUser().getIntegral() >= p.getIntegral()) {
            showToast("您积分充足，联系客服兑换");
        } else {
            showToast("积分不足，无法兑换");
        }
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setContentView(2131492973);
        super.onViewCreated(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IntegralProductAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.loadProducts();
    }

    @Override
    public void setEmptyState(boolean empty) {
        // The empty flag is ignored here; only the list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new IntegralProductPresenter(this);
        }
        return presenter;
    }

}
