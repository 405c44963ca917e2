package listener;

import android.app.Dialog;

/**
 * The choice made in a confirm dialog.
 */
public interface ConfirmListener {
    void onConfirm(Dialog dialog);

    default void onCancel(Dialog dialog) {
    }
}
