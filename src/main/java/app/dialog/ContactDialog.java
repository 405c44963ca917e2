/*
 * Shows a full-width contact dialog that displays a fixed number in tv_qq and routes three buttons
 * through one shared click listener. The copy button copies that same number, shows a toast and
 * then calls AppUtils.openQQ with the stored activity. btn_user opens SettingsHelper, and
 * btn_close dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormeza.coming.R;
import com.tormeza.coming.app.AppConfig;

import util.ClipboardUtils;
import base.BaseDialog;
import settings.SettingsHelper;
import util.AppUtils;

public class ContactDialog extends BaseDialog {
    /**
     * Kept from the constructor because the copy and user actions are given an Activity rather
     * than the dialog's own context.
     */
    public Activity activity;

    public ContactDialog(@NonNull Activity context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.layout_contact_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.activity = context;
        TextView tvQQ = findViewById(R.id.tv_qq);
        // The click listener copies its own copy of this literal, so changing it here alone would
        // leave the copied text out of step with the shown text.
        String qq = "123456789";
        tvQQ.setText(context.getString(R.string.qq_label) + qq);
        findViewById(R.id.btn_copy_qq).setOnClickListener(clickListener);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_user).setOnClickListener(clickListener);
    }

    /**
     * Field initializers run after super() but before the rest of the constructor body, so this
     * listener already exists when the constructor attaches it to the buttons.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.btn_copy_qq) {
                ClipboardUtils.copy(getContext(), "123456789");
                showToast(R.string.copy_qq_success);
                AppUtils.openQQ(activity, AppConfig.QQ_KEY);

            }  else if (view.getId() == R.id.btn_user) {
                SettingsHelper.getInstance(activity).open();
            }  else if (view.getId() == R.id.btn_close) {
                dismiss();

            }

        }
    };
}
