/*
 * Binds one row per weight the presenter holds, showing its day as a full year-month-day date and
 * its value followed by the kg string resource. The adapter keeps no data of its own: the row
 * count and each row are read from the presenter on every call, so the list shows whatever the
 * presenter last loaded.
 */
package adapter;

import com.app.dao.module.Weight;
import com.tormeza.coming.R;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.DateFormatUtils;
import app.presenter.WeightListPresenter2;

/**
 * One row per weight from the presenter: date and value in kg.
 */
public class WeightListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public WeightListPresenter2 source;

    public WeightListAdapter(WeightListPresenter2 source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_weight_statistic;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Weight weight = source.getWeight(position);
        holder.setText(R.id.tv_date, DateFormatUtils.format(weight.getDayTime(), "yyyy年MM月dd日"));
        holder.setText(R.id.tv_weight, weight.getValue() + getStringById(R.string.kg));
    }

    @Override
    public int getItemCount() {
        return source.getWeights().size();
    }
}
