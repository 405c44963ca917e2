/*
 * Dialog with two buttons that both close it; btn_rating first opens the app market through
 * AppUtils.gotoMarket and then records a "gotoMarket" flag in PreferenceStore. Touching outside
 * does not close it, though setCancelable(true) still lets the back key dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormeza.coming.R;

import base.BaseDialog;
import app.prefs2.PreferenceStore;
import util.AppUtils;

public class RatingDialog extends BaseDialog implements View.OnClickListener {


    public RatingDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.layout_rating_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.btn_rating).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
    }
    /**
     * Stores true under the "gotoMarket" key; only the rating button leads here.
     */
    public void saveGotoMarket() {
        PreferenceStore pref = PreferenceStore.getInstance(getContext());
        pref.putBoolean("gotoMarket", true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_rating) {
            AppUtils.gotoMarket(getContext());
            saveGotoMarket();
        } else if (view.getId() == R.id.btn_later) {
        }
        // Runs for either button, so the dialog closes whether the user rates or postpones.
        dismiss();
    }
}
