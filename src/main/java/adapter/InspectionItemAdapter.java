/*
 * Shows the presenter's report-name choices as checkable tags and keeps the checked flag on the
 * presenter's own items. A tap makes that tag the only checked one and redraws the list.
 */
package adapter;

import android.view.View;

import com.tormeza.coming.R;

import app.model.InspectionItem;
import app.presenter.InspectionCreatePresenter;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * The report names to pick from. A tap checks one name and unchecks the others.
 */
public class InspectionItemAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public InspectionCreatePresenter presenter;

    public InspectionItemAdapter(InspectionCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_inspection_tag;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        InspectionItem item = presenter.getItem(position);
        holder.setText(R.id.tv_name, item.getName());
        // The checked look comes from the item's stored flag, so a recycled row shows the right
        // state.
        holder.setChecked(R.id.tv_name, item.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every item first leaves at most one checked. Tapping the already
                // checked tag leaves it checked.
                for (InspectionItem other : presenter.getItems()) {
                    other.setChecked(false);
                }
                presenter.getItem(position).setChecked(true);
                // A full refresh is used because the previously checked row can be anywhere in the
                // list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItems().size();
    }
}
