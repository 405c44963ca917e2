/*
 * Bottom-sheet dialog that lists options from OptionAdapter in a three-column grid and hands the
 * adapter's current selection to a listener on confirm. Confirming with nothing selected shows
 * selection_tip and keeps the dialog open, while cancel just dismisses. The listener is optional,
 * so confirm still dismisses when none is set.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import adapter.OptionAdapter;
import base.BaseDialog;
import model.PickerOption;

public class OptionPickerDialog extends BaseDialog {
    public interface OnOptionSelectListener {
        void onOptionSelected(PickerOption option);
    }

    public RecyclerView recyclerView;
    /**
     * Public so callers can reach the adapter that holds the options and tracks the selection;
     * getSelected is read only when confirm is pressed.
     */
    public OptionAdapter adapter;
    public OnOptionSelectListener listener;

    public OptionPickerDialog(Context context) {
        super(context, R.style.Dialog_Style);
        setContentView(R.layout.layout_option_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.recycler_picker);
        // The grid places three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new OptionAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_cancel) {
                dismiss();
            }  else if (view.getId() == R.id.btn_confirm) {
                // A null result means no option was chosen; returning early leaves the dialog
                // showing so the user can pick one.
                PickerOption option = adapter.getSelected();
                if (option == null) {
                    showToast(R.string.selection_tip);
                    return;
                }
                if (listener != null) {
                    listener.onOptionSelected(option);
                }
                dismiss();
            }
        }
    };
    public void setListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }
}
