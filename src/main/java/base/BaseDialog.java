package base;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Base of the app's dialogs, themed by the style given.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
