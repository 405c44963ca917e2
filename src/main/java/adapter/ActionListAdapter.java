/*
 * Shows a presenter's menu entries as rows of icon and title, and hands a row tap back to the
 * presenter by position. The presenter is the only data source: the row count, each row's content
 * and the tap action all come from it, so rows and count stay consistent only while its list does.
 */
package adapter;

import android.view.View;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import model.ActionItem;
import app.presenter.RecordMenuPresenter;

public class ActionListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public RecordMenuPresenter source;

    public ActionListAdapter(RecordMenuPresenter source) {
        this.source = source;
    }

    @Override
    public int defaultLayoutId() {
        return 2131493009;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        ActionItem menuItem = source.getMenuItem(position);
        holder.setImageResource(2131296603, menuItem.getIconRes());
        // The title is passed as a string resource id rather than text, so the holder resolves it
        // itself.
        holder.setTextRes(2131297149, menuItem.getTitleResId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                source.openMenuItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getMenuItems().size();
    }
}
