/*
 * Multi-select list over a caller-supplied list of CheckableItem, where each tap flips one item's
 * checked flag and redraws the whole list. The checked state lives in the items themselves, so the
 * caller's list is changed in place, and collectChecked reads it back when the user is done.
 */
package adapter;

import android.view.View;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.model.CheckableItem;

import java.util.List;

public class MultiChoiceAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public List<CheckableItem> items;

    public MultiChoiceAdapter(List<CheckableItem> items) {
        this.items = items;
    }

    /**
     * Walks the whole list but flips only the item at position; an out-of-range position changes
     * nothing, yet the list is still redrawn.
     */
    public final void toggleItem(int position) {
        for (int index = 0; index < items.size(); index++) {
            CheckableItem item = items.get(index);
            if (position == index) {
                item.setChecked(!item.isChecked());
            }
        }
        // A full refresh, so every visible row rebinds, not just the tapped one.
        notifyDataSetChanged();
    }

    @Override
    public int defaultLayoutId() {
        return 2131493010;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        final CheckableItem item = items.get(position);
        holder.setImageResource(2131296603, item.getIconRes());
        holder.setText(2131297149, item.getName());
        // One checked flag drives two views: the visibility of one and the checked state of the
        // other.
        holder.setVisible(2131296619, item.isChecked());
        holder.setChecked(2131296521, item.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the given list without clearing it, so checked items follow whatever it already
     * holds, in list order; calling twice with the same list adds them twice.
     */
    public void collectChecked(List<CheckableItem> records) {
        for (CheckableItem item : items) {
            if (item.isChecked()) {
                records.add(item);
            }
        }
    }

}
