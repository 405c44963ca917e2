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

/**
 * Bottom sheet that reports a picked hour and minute through listener.
 */
public class TimePickerDialog2 extends BaseDialog {

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cancel_btn) {
                dismiss();

            } else if (view.getId() == R.id.confirm_btn) {
                // The values are read at confirm time, so the listener gets whatever the wheel
                // shows then. Cancel reports nothing.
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
    public c.a_2 dateFormatter = new DefaultDateFormatter();
    public c.g_2 timeFormatter = new DefaultTimeFormatter();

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
        wheelLayout.n(-1, 1);
        d.a_2 startDate = d.a_2.h();
        d.a_2 endDate = d.a_2.g();
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0–23, so 3:05 PM gives hour 15 and minute 5.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        d.b_2 currentDate = new d.b_2(hour, minute);
        wheelLayout.o(startDate, endDate, currentDate);
        wheelLayout.setDateFormatter(dateFormatter);
        wheelLayout.setTimeFormatter(timeFormatter);
        titleView = findViewById(R.id.title_text);

        findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
        findViewById(R.id.confirm_btn).setOnClickListener(clickListener);
    }

    /**
     * Takes the same hour and minute form the constructor reads from Calendar, with the hour in
     * 0–23.
     */
    public void setTime(int hour, int minute) {
        d.b_2 currentDate = new d.b_2(hour, minute);
        wheelLayout.f(currentDate);
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    /**
     * Overridden so a title given by resource id goes to the layout's title text rather than the
     * window title.
     */
    @Override
    public void setTitle(int resId) {
        setTitleText(getContext().getString(resId));
    }
}
