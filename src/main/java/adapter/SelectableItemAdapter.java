/*
 * Checklist over a caller's list of SelectableItem in which an item with id -1 acts as an
 * exclusive choice: checking it clears every other item, and checking any other item clears it.
 * Taps go to toggleAt, which applies that rule, flips the tapped item and redraws all rows.
 * getCheckedItems returns the current selection as a new list. The state lives in the items
 * themselves, so the caller's list reflects every change.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SelectableItem> items;

    public SelectableItemAdapter(Context context, List<SelectableItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Clears every item without notifying the list; callers redraw afterwards, as toggleAt does.
     */
    public void uncheckAll() {
        for (SelectableItem item : items) {
            item.setChecked(false);
        }
    }

    /**
     * Clears only items whose id is -1 and leaves ordinary selections in place.
     */
    public void clearSpecialSelections() {
        for (SelectableItem item : items) {
            if (item.getId() == -1) {
                item.setChecked(false);
            }
        }
    }

    /**
     * Builds a new list on each call, in list order; it is empty when nothing is checked.
     */
    public List<SelectableItem> getCheckedItems() {
        List<SelectableItem> results = new ArrayList<>();
        for (SelectableItem item : items) {
            if (item.isChecked()) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * For example, with items of ids -1 (checked), 5 and 7, tapping 5 first clears -1 and then
     * checks 5; tapping -1 next clears 5 and checks -1. Tapping an item that is already checked
     * skips the rule and only unchecks that item.
     */
    public void toggleAt(int position) {
        SelectableItem item = items.get(position);
        if (!item.isChecked()) {
            // an item with id -1 excludes all others, and is excluded by them
            if (item.getId() == -1) {
                uncheckAll();
            } else {
                clearSpecialSelections();
            }
        }
        // The flag is read after the clearing step; the tapped item was unchecked and stays so
        // through uncheckAll, so in that branch this always checks it.
        item.setChecked(!item.isChecked());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only SelectableItemHolder instances.
        final SelectableItemHolder holder = (SelectableItemHolder) viewHolder;
        final SelectableItem item = items.get(position);
        SelectableItemHolder.getTitleView(holder).setText(item.getName());
        // Both branches set visibility, since a recycled holder may still show the previous row's
        // check.
        if (item.isChecked()) {
            SelectableItemHolder.getCheckView(holder).setVisibility(View.VISIBLE);
        } else {
            SelectableItemHolder.getCheckView(holder).setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAt(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; with attachToRoot false, RecyclerView adds the view to
        // the list itself.
        View view = LayoutInflater.from(context).inflate(2131493005, parent, false);
        return new SelectableItemHolder(view);
    }

    public static class SelectableItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView checkView;

        public SelectableItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131297092);
            checkView = itemView.findViewById(2131296619);
        }

        public static TextView getTitleView(SelectableItemHolder holder) {
            return holder.titleView;
        }

        public static ImageView getCheckView(SelectableItemHolder holder) {
            return holder.checkView;
        }
    }

}
