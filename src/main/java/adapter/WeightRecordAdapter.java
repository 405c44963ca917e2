/*
 * Binds one row per weight held by the edit presenter, showing the value with the kg string and
 * the hour and minute it was created. A tap on a row's delete icon hands that row's position back
 * to the presenter. The row count and contents are read from the presenter each time.
 */
package adapter;

import android.view.View;

import com.app.dao.module.Weight;
import com.tormeza.coming.R;

import app.presenter.WeightEditPresenter;
import app.util.DateFormatUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * The day's weights with the time each was entered, and a delete button.
 */
public class WeightRecordAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public WeightEditPresenter presenter;

    public WeightRecordAdapter(WeightEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_weight_record;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        Weight weight = presenter.getWeight(position);
        holder.setText(R.id.tv_weight, weight.getValue() + getStringById(R.string.kg));
        holder.setText(R.id.tv_time, DateFormatUtils.format(weight.getCreateTime(), "HH:mm"));
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, since earlier
                // deletes may have shifted this row; during a layout pass it can be
                // RecyclerView.NO_POSITION (-1), which is passed on as is.
                presenter.delete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getWeights().size();
    }
}
