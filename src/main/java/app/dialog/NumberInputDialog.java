/*
 * Bottom-sheet dialog that builds a number on a custom keypad and reports it only when it lies
 * between 33.0 and 43.0 inclusive. Each key press edits the display through onKeyPressed, and
 * updateConfirmState then mirrors the confirm rule onto the button's selected state. The click
 * listener applies the same rule again before calling onConfirm. After setValue marks a preset
 * value, an empty display is accepted and reported as 0. Each dismissal, including one after a
 * confirm, ends with listener.dismiss through the dismiss listener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ansen.shape.AnsenTextView;
import com.tormeza.coming.R;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import base.BaseDialog;
import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import util.AppUtils;

public class NumberInputDialog extends BaseDialog implements OnNumberKeyboardListener {
    /**
     * On a successful confirm, onConfirm runs before dismiss because the click handler confirms
     * first and then closes the dialog.
     */
    public interface OnValueConfirmListener {
        void dismiss();
        void onConfirm(double value);
    }
    public AnsenTextView display;
    public XNumberKeyboardView keyboard;
    public AnsenTextView confirmButton;
    public OnValueConfirmListener listener;
    /**
     * Set only by setValue; it turns an emptied display from an error into a confirm of 0.
     */
    public boolean valueSet = false;
    public NumberInputDialog(Context context) {
        super(context, R.style.Dialog_Style);
        setContentView(R.layout.layout_number_input);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        display = findViewById(R.id.tv_input_display);
        keyboard = findViewById(R.id.number_keyboard);
        keyboard.setOnNumberKeyboardListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(clickListener);
        setOnDismissListener(dismissListener);
    }

    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (listener != null) {
                listener.dismiss();
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_cancel) {
                dismiss();
            } else if (view.getId() == R.id.btn_confirm) {
                // Example: display "36.8" parses to 36.8, passes the range check and is reported;
                // "45" shows temperature_tip and the dialog stays open.
                String numberStr = display.getText().toString();
                if (TextUtils.isEmpty(numberStr)) {
                    // With a preset value the user can clear the field and confirm, which reports
                    // 0 instead of prompting.
                    if (valueSet) {
                        listener.onConfirm(0);
                        dismiss();
                    } else {
                        showToast(R.string.input_tip);
                    }
                    return;
                }
                double value = Double.parseDouble(numberStr);
                if (value > 43.0 || value < 33.0) {
                    showToast(R.string.temperature_tip);
                    return;
                }
                listener.onConfirm(value);
                dismiss();
            }

        }
    };

    @Override
    public void onKeyPressed(int index, String text) {
        // Delete removes the last character; on an empty display len is 0, so nothing changes.
        if (index == XNumberKeyboardView.KEY_DELETE) {
            int len = display.length();
            if (len - 1 >= 0) {
                CharSequence seq = display.getText().subSequence(0, len - 1);
                display.setText(seq);
            }
        } else  {
            // AppUtils.canAppend decides from the current text and the key index whether the key's
            // text may be added.
            if (AppUtils.canAppend(display.getText().toString(), index)) {
                display.append(text);
            }
        }
        updateConfirmState();
    }

    /**
     * The selected state is only a visual hint; confirming still re-checks the value in the click
     * listener.
     */
    public final void updateConfirmState() {
        String value = display.getText().toString();
        if (TextUtils.isEmpty(value)) {
            // Mirrors the click rule: an empty display counts as confirmable only after setValue.
            if (valueSet) {
                confirmButton.setSelected(true);
            } else {
                confirmButton.setSelected(false);
            }

            return;
        }
        double number = Double.parseDouble(value);
        if (number > 43.0 || number < 33.0) {
            confirmButton.setSelected(false);
            return;
        }
        confirmButton.setSelected(true);
    }

    public void setListener(OnValueConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The value is passed through AppUtils.formatNumber before it is shown, and the button state
     * is refreshed so an in-range preset shows as confirmable at once.
     */
    public void setValue(double value) {
        valueSet = true;
        display.setText(AppUtils.formatNumber(String.valueOf(value)));
        updateConfirmState();
    }
}
