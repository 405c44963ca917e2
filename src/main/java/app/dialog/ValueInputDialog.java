/*
 * Bottom-sheet keypad dialog that accepts a number from 2.0 to 360.0 inclusive, with at most three
 * integer digits and two decimals. Key presses pass through isValidInput before they are appended,
 * and updateConfirmState marks the confirm button selected only for an in-range value. Confirm
 * re-checks emptiness and range before calling onValue and dismissing. Empty or out-of-range input
 * shows a toast and keeps the dialog open.
 */
package app.dialog;

import android.content.Context;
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

public class ValueInputDialog extends BaseDialog implements OnNumberKeyboardListener {

    public interface OnValueListener {
        void onValue(double value);
    }
    public AnsenTextView display;
    public XNumberKeyboardView keyboard;
    public AnsenTextView confirmButton;
    public OnValueListener listener;
    public ValueInputDialog(Context context) {
        super(context, R.style.Dialog_Style);
        setContentView(R.layout.layout_value_input);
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
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_cancel) {
                dismiss();
            } else if (view.getId() == R.id.btn_confirm) {
                // Example: "12.5" parses to 12.5 and is reported; "1" fails the lower bound and
                // shows value_limit.
                String numberStr = display.getText().toString();
                if (TextUtils.isEmpty(numberStr)) {
                    showToast(R.string.value_tip);
                    return;
                }
                double value = Double.parseDouble(numberStr);
                if (value > 360.0 || value < 2.0) {
                    showToast(R.string.value_limit);
                    return;
                }
                listener.onValue(value);
                dismiss();
            }
        }
    };
    @Override
    public void onKeyPressed(int index, String text) {
        // Delete trims one character and is ignored on an empty display.
        if (index == XNumberKeyboardView.KEY_DELETE) {
            int len = display.length();
            if (len - 1 >= 0) {
                CharSequence seq = display.getText().subSequence(0, len - 1);
                display.setText(seq);
            }
        } else {
            // 输入的是数字或小数点
            if (isValidInput(display.getText().toString(), index)) {
                display.append(text);
            }
        }
        updateConfirmState();
    }
    /**
     * Visual hint only; the click listener applies the same 2.0 to 360.0 check again.
     */
    public final void updateConfirmState() {
        String value = display.getText().toString();
        if (TextUtils.isEmpty(value)) {
            confirmButton.setSelected(false);
            return;
        }
        double number = Double.parseDouble(value);
        if (number > 360.0 || number < 2.0) {
            confirmButton.setSelected(false);
            return;
        }
        confirmButton.setSelected(true);
    }
    /**
     * Returns whether key may be appended to text. Empty text rejects a leading dot. Once a dot
     * exists, a second dot is refused and digits stop after two decimals: "36.5" accepts a digit
     * but "36.55" does not. Without a dot, a digit is refused once three characters are present:
     * "360" rejects a digit but still accepts a dot.
     */
    public final boolean isValidInput(String text, int key) {

        if (TextUtils.isEmpty(text)) {
            return key != XNumberKeyboardView.KEY_DOT;
        }
        if (text.contains(".")) {
            if (key == XNumberKeyboardView.KEY_DOT) {
                return false;
            }
            // For "12." split drops the trailing empty part and leaves one element, so a first
            // decimal digit is still allowed.
            String[] parts = text.split("\\.");
            if (parts.length > 1) {
                if (parts[1].length() == 2) {
                    return false;
                }
            }
        } else {
            if (key != XNumberKeyboardView.KEY_DOT) {
                return text.length() != 3;
            }
        }
        return true;
    }

    public void setListener(OnValueListener listener) {
        this.listener = listener;
    }
}
