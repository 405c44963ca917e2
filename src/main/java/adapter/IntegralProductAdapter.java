/*
 * Shows the presenter's mall products with name, description and point price. Only the exchange
 * button reports the row to the presenter.
 */
package adapter;

import android.view.View;

import com.app.module.protocol.bean.Product;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.presenter.IntegralProductPresenter;

/**
 * One row per mall product from the presenter: name, description, price in points and exchange.
 */
public class IntegralProductAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public IntegralProductPresenter source;

    public IntegralProductAdapter(IntegralProductPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_integral_mall;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        Product product = source.getProduct(position);
        holder.setText(R.id.tv_name, product.getName());
        holder.setText(R.id.tv_describe, product.getDescription());
        // The points value is followed by the 积分 unit, so 200 shows as "200积分".
        holder.setText(R.id.tv_integral, product.getIntegral() + "积分");
        // The listener sits on the exchange button alone, so tapping elsewhere in the row does
        // nothing here.
        holder.setOnClickListener(R.id.tv_exchange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time and only correct while the list is unchanged.
                source.showProduct(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getProducts().size();
    }
}
