/*
 * Single-choice list of seven fixed options, each an icon with a name read from the context, where
 * the option whose name equals the given value starts checked. A tap unchecks every option, checks
 * the tapped one and redraws, so after any tap exactly one is checked. getSelectedOption returns
 * the first checked option, or null when none is checked.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.model.CheckableItem;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    public List<CheckableItem> options;

    /**
     * Matching is by exact equality with the localized name: a value that matches no option leaves
     * all unchecked, and TextUtils.equals also counts two nulls as equal.
     */
    public SingleChoiceAdapter(Context context, String value) {
        options = new ArrayList<>();
        options.add(new CheckableItem(2131689617, context.getString(2131886670)));
        options.add(new CheckableItem(2131689618, context.getString(2131886671)));
        options.add(new CheckableItem(2131689606, context.getString(2131886633)));
        options.add(new CheckableItem(2131689522, context.getString(2131886239)));
        options.add(new CheckableItem(2131689566, context.getString(2131886466)));
        options.add(new CheckableItem(2131689479, context.getString(2131886108)));
        options.add(new CheckableItem(2131689619, context.getString(2131886311)));
        for (CheckableItem option : options) {
            if (TextUtils.equals(option.getName(), value)) {
                option.setChecked(true);
            }
        }
    }

    /**
     * Clears all options first so that only one ends up checked; an out-of-range position throws
     * after the clearing, leaving none checked.
     */
    public final void selectPosition(int position) {
        for (CheckableItem option : options) {
            option.setChecked(false);
        }
        options.get(position).setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public int defaultLayoutId() {
        return 2131493007;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        CheckableItem option = options.get(position);
        holder.setImageResource(2131296603, option.getIconRes());
        holder.setText(2131297149, option.getName());
        // One checked flag drives two views: the visibility of one and the checked state of the
        // other.
        holder.setVisible(2131296619, option.isChecked());
        holder.setChecked(2131296521, option.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Returns null until something is checked, for example when the constructor value matched no
     * option name.
     */
    public CheckableItem getSelectedOption() {
        for (CheckableItem option : options) {
            if (option.isChecked()) {
                return option;
            }
        }
        return null;
    }
}
