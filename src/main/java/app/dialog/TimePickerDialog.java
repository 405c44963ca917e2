/*
 * Bottom-sheet dialog that pairs a time wheel with a second wheel of ContraceptiveType entries and
 * reports the hour, minute and chosen type's key together on confirm. The constructor sets up the
 * time wheel with WheelTimeFormatter and TimeDefaults.defaultTime, then fills the type wheel in
 * enum declaration order. Cancel dismisses without calling the listener, which may be null.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tormeza.coming.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import base.BaseDialog;
import app.enums.ContraceptiveType;
import format.WheelTimeFormatter;
import model.WheelItem;
import time.TimeDefaults;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends BaseDialog {
    public interface OnTimeSelectListener {
        /**
         * contraceptiveType carries the WheelItem value, which is the enum's key and not the
         * displayed label.
         */
        void onTimeSelected(int hour, int minute, String contraceptiveType);
    }

    public TimeWheelLayout timeLayout;
    public WheelView wheelView;
    public OnTimeSelectListener listener;

    public TimePickerDialog(Context context) {
        super(context, R.style.Dialog_Style);
        setContentView(R.layout.layout_time_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        timeLayout = findViewById(R.id.time_layout);
        timeLayout.setTimeMode(0);
        timeLayout.setTimeFormatter(new WheelTimeFormatter());
        timeLayout.setDefaultValue(TimeDefaults.defaultTime());
        timeLayout.setResetWhenLinkage(false);
        wheelView = findViewById(R.id.wheel_contraceptive);
        List<WheelItem> typeList = new ArrayList<>();
        // Each entry pairs the enum key as its value with the localized string from resId, so the
        // wheel shows text while confirm returns the key.
        for (ContraceptiveType type : ContraceptiveType.values()) {
            WheelItem item = new WheelItem(type.key, context.getString(type.resId));
            typeList.add(item);
        }
        wheelView.setData(typeList);
        findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_cancel) {
                dismiss();
            }  else if (view.getId() == R.id.btn_confirm) {
                int hour = timeLayout.getSelectedHour();
                int minute = timeLayout.getSelectedMinute();
                // The cast holds because setData received only WheelItem objects built in the
                // constructor.
                WheelItem wheelItem = (WheelItem) wheelView.getCurrentItem();
                if (listener != null) {
                    listener.onTimeSelected(hour, minute, wheelItem.getValue());

                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        }
    };

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}
