/*
 * Shows a full-width confirmation dialog with a message, a confirm action and a close icon.
 * Confirm calls ConfirmListener.onConfirm with this dialog and then dismisses it. setLocked(true)
 * hides the close icon and turns off back-key cancel, which leaves confirm as the only way out.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormeza.coming.R;

import base.BaseDialog;
import listener.ConfirmListener;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public ConfirmListener callback;
    public ImageView iconView;
    public TextView messageView;
    public TextView titleView;
    public ImageView closeButton;
    public boolean locked;

    public ConfirmDialog(Context context, String message, ConfirmListener callback) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_update);
        this.callback = callback;
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // The back key cancels the dialog but an outside tap does not; setLocked(true) turns the
        // back key off as well.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        iconView = findViewById(R.id.image_holder);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        messageView = findViewById(R.id.message_text);
        messageView.setText(message);

        titleView = findViewById(R.id.title_text);
        closeButton = findViewById(R.id.action_close);
        closeButton.setOnClickListener(this);

    }

    /**
     * Passing false only records the flag; it does not bring back the close icon or cancelability
     * taken away by an earlier true.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            closeButton.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // The callback runs before dismiss and gets the dialog itself. It is called without a
            // null check, so the constructor needs a non-null callback.
            callback.onConfirm(this);
            dismiss();

        } else if (view.getId() == R.id.action_close) {
            dismiss();

        }

    }
}
