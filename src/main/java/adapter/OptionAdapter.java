/*
 * Offers every TestResult value as a single-choice option, built once in the constructor in the
 * enum's order. Taps keep at most one option checked, and getSelected returns it for the caller.
 */
package adapter;

import android.view.View;

import com.tormeza.coming.R;

import app.enums.TestResult;
import model.PickerOption;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The test paper results, in TestResult's order. A tap checks one option and unchecks the others.
 */
public class OptionAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * The adapter owns this list and its checked flags; nothing outside replaces it.
     */
    public List<PickerOption> options = new ArrayList<>();

    public OptionAdapter() {
        for (TestResult result : TestResult.values()) {
            // Each option keeps the enum's key for saving and its resource id for display.
            options.add(new PickerOption(result.key, result.resId));
        }
    }

    @Override
    public int defaultLayoutId() {
        return R.layout.item_add_test_paper;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        PickerOption option = options.get(position);
        holder.setTextRes(R.id.tv_name, option.getNameRes());
        holder.setChecked(R.id.tv_name, option.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option is cleared before the tapped one is set, so the one-checked rule
                // holds.
                for (PickerOption item : options) {
                    item.setChecked(false);
                }
                options.get(position).setChecked(true);
                // The whole list is refreshed because the previously checked row is not tracked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * The checked option, or null when none is checked.
     */
    public PickerOption getSelected() {
        // The first checked option is returned; the tap handler makes sure there is never more
        // than one.
        for (PickerOption option : options) {
            if (option.isChecked()) {
                return option;
            }
        }
        return null;
    }
}
