/*
 * Frame layout that briefly shows a child tip: showTip looks up the share_tip view on first use,
 * shows it and schedules a message that hideHandler turns into GONE after 3000 ms.
 */
package com.tormeza.coming.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormeza.coming.R;

public class TipFrameLayout extends FrameLayout {

    public TextView tipView;

    public int hideMessageId = 1;

    /**
     * Uses the looper of the thread that constructs the view, so the hide runs there.
     */
    public Handler hideHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == hideMessageId) {

                tipView.setVisibility(GONE);
            }
        }
    };

    public TipFrameLayout(Context context) {
        super(context);
    }

    public TipFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 3 s 之内不能再次触发
    public void showTip() {

        if (tipView == null) {
            tipView = findViewById(R.id.share_tip);
        }

        // A visible tip already has a hide pending; returning here keeps that timer instead of
        // extending it.
        if (tipView.getVisibility() == VISIBLE) {
            return;
        }

        tipView.setVisibility(VISIBLE);

        hideHandler.sendEmptyMessageDelayed(hideMessageId, 3000);
    }

    public TipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

    }
}
