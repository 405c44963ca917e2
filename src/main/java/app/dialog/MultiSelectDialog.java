/*
 * Bottom sheet listing a fixed set of reminder options with check marks; it reports the checked
 * names and ids as comma-joined strings. The constructor builds the options with buildItems, which
 * also keeps them in items, and hands the same list to SelectableItemAdapter. setSelectedIds then
 * marks entries in that shared list and refreshes the adapter, so it works only after
 * construction. Confirm runs submitSelection, which reads the adapter's checked items, notifies
 * the listener and dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import java.util.ArrayList;
import java.util.List;

import adapter.SelectableItemAdapter;
import base.BaseDialog;
import model.SelectableItem;

public class MultiSelectDialog extends BaseDialog {

    public interface SelectionListener {
        void onSelected(String selectedText, String selectedIds);
    }

    /**
     * Cancel only dismisses; confirm may leave the dialog open when nothing is checked.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cancel_btn) {
                dismiss();

            } else if (view.getId() == R.id.confirm_btn) {
                submitSelection();
            }
        }
    };

    public SelectableItemAdapter adapter;
    public RecyclerView recyclerView;
    public SelectionListener listener;
    public List<SelectableItem> items;


    public MultiSelectDialog(Context context, SelectionListener listener) {
        super(context, R.style.BottomDialog);
        this.listener = listener;

        setContentView(R.layout.dialog_multi_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectableItemAdapter(getContext(), buildItems());
        recyclerView.setAdapter(adapter);

        findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
        findViewById(R.id.confirm_btn).setOnClickListener(clickListener);
    }

    public final void submitSelection() {
        List<SelectableItem> selectedItems = adapter.getCheckedItems();
        // With nothing checked, a toast is shown and the dialog stays open without calling the
        // listener. If only the -1 item is checked, the list is not empty and the listener
        // receives two empty strings.
        if (selectedItems.isEmpty()) {
            showToast(R.string.no_error_param_correct);
            return;
        }
        // Built by concatenation in checked order, so the ids come out in list order, such as
        // "1,7".
        String selectedText = "";
        String selectedIds = "";
        for (int i = 0; i < selectedItems.size(); i++) {
            SelectableItem item = selectedItems.get(i);
            // items with id -1 are left out of the result
            if (item.getId() == -1) {
                continue;
            }
            // Commas go by position in selectedItems; the last position, and one followed only by
            // the -1 item, gets none. For example, checking the items with ids 0 and 3 yields ids
            // "0,3" and their two names joined the same way.
            if (i == selectedItems.size() - 1 || (i == selectedItems.size() - 2 && selectedItems.get(i + 1).getId() == -1)) {
                selectedText += item.getName();
                selectedIds += item.getId();
            } else {
                selectedText += item.getName() + ",";
                selectedIds += item.getId() + ",";
            }
        }
        if (listener != null) {
            listener.onSelected(selectedText, selectedIds);
        }
        dismiss();
    }

    /**
     * List order is display order; the -1 entry is the one submitSelection skips. The method
     * assigns items as a side effect, which setSelectedIds relies on.
     */
    public final List<SelectableItem> buildItems() {
        items = new ArrayList<>();
        items.add(new SelectableItem(getContext().getString(R.string.same_day), 0));
        items.add(new SelectableItem(getContext().getString(R.string.advance_one_day), 1));
        items.add(new SelectableItem(getContext().getString(R.string.advance_three_day), 3));
        items.add(new SelectableItem(getContext().getString(R.string.advance_one_week), 7));
        items.add(new SelectableItem(getContext().getString(R.string.no_reminder), -1));
        return items;
    }

    /**
     * Example: "1,7" checks the entries with ids 1 and 7. Each comma-separated token must parse as
     * an int or parseInt throws NumberFormatException. Entries already checked stay checked,
     * because this only sets, never clears.
     */
    public void setSelectedIds(String selectedIds) {
        String[] selectedIdArray = selectedIds.split(",");
        for (SelectableItem item : items) {
            for (String id : selectedIdArray) {
                if (item.getId() == Integer.parseInt(id)) {
                    item.setChecked(true);
                }
            }
        }
        // Redraws the rows so the new checked states appear; the adapter holds the same list
        // objects that were just modified.
        adapter.notifyDataSetChanged();
    }
}
