/*
 * Bottom sheet with a wheel for choosing an hour and minute, limited to today's range. It returns
 * the choice through TimeSetListener on confirm. The constructor styles the wheel, sets its mode
 * and range, starts it at the current time and attaches the date and time formatters. setTime and
 * setTitleText change the wheel and the heading found in the constructor, so they need a fully
 * constructed dialog. Cancel closes the dialog without notifying anyone.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.wheelview.widget.DateTimeWheelLayout;

import com.tormeza.coming.R;

import base.BaseDialog;
import picker.DefaultDateFormatter;
import picker.DefaultTimeFormatter;

import java.util.Calendar;

public class TimePickerDialog2 extends BaseDialog {

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cancel_btn) {
                dismiss();

            } else if (view.getId() == R.id.confirm_btn) {
                // The values are read from the wheel when confirm is tapped. The listener, if set,
                // runs before dismiss, and a null listener just closes the dialog.
                int hour = wheelLayout.getSelectedHour();
                int minute = wheelLayout.getSelectedMinute();
                if (listener != null) {
                    listener.onTimeSet(hour, minute);
                }
                dismiss();

            }
        }
    };

    public DateTimeWheelLayout wheelLayout;
    public TextView titleView;
    /**
     * Field initializers run before the constructor body, so both formatters exist when they are
     * handed to wheelLayout.
     */
    public cn.qqtheme.framework.wheelview.contract.DateFormatter dateFormatter = new DefaultDateFormatter();
    public cn.qqtheme.framework.wheelview.contract.TimeFormatter timeFormatter = new DefaultTimeFormatter();

    public interface TimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    public TimeSetListener listener;

    public TimePickerDialog2(Context context, TimeSetListener listener) {
        super(context, R.style.BottomDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_time_picker_2);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        wheelLayout = findViewById(R.id.wheel_layout);
        wheelLayout.setStyle(R.style.MyTimePicker);
        wheelLayout.setMode(-1, 1);
        cn.qqtheme.framework.wheelview.entity.DateTimeEntity startDate = cn.qqtheme.framework.wheelview.entity.DateTimeEntity.startOfToday();
        cn.qqtheme.framework.wheelview.entity.DateTimeEntity endDate = cn.qqtheme.framework.wheelview.entity.DateTimeEntity.endOfToday();
        // Uses the 24-hour field, so at 14:05 the wheel starts at TimeEntity(14, 5).
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        cn.qqtheme.framework.wheelview.entity.TimeEntity currentTime = new cn.qqtheme.framework.wheelview.entity.TimeEntity(hour, minute);
        // The range runs from the start to the end of today, and the current time is the initial
        // position inside it.
        wheelLayout.setRange(startDate, endDate, currentTime);
        wheelLayout.setDateFormatter(dateFormatter);
        wheelLayout.setTimeFormatter(timeFormatter);
        titleView = findViewById(R.id.title_text);

        findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
        findViewById(R.id.confirm_btn).setOnClickListener(clickListener);
    }

    /**
     * Replaces the constructor's current-time default with the given hour and minute.
     */
    public void setTime(int hour, int minute) {
        cn.qqtheme.framework.wheelview.entity.TimeEntity time = new cn.qqtheme.framework.wheelview.entity.TimeEntity(hour, minute);
        wheelLayout.setDefaultValue(time);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    /**
     * Sends the title to the layout's titleView rather than the window title, after resolving the
     * string resource.
     */
    @Override
    public void setTitle(int resId) {
        setTitleText(getContext().getString(resId));
    }
}
