/*
 * Opens the points screen as a newly logged-in user and drives its two fragments, the task list at
 * index 0 and the mall at index 1, by clicking views inside their list items. A new user starts
 * with 0 points, so the shown total is checked before and after a task is finished.
 */
package com.tormeza.coming.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.AppTestSupport;
import com.tormeza.coming.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.ExchangeListFragment;
import app.ui.IntegralTaskFragment;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {

    private MyIntegralActivity open() {
        AppTestSupport.login("13800000001");
        return Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
    }

    private void click(RecyclerView list, int position, int viewId) {
        // Items appear only once the list is filled, so this waits for the holder at that position
        // before clicking inside it.
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void finishingTheRewardVideoTaskRaisesThePointsOnScreen() {
        MyIntegralActivity activity = open();
        TextView integral = activity.findViewById(R.id.tv_integral);
        assertEquals("0", integral.getText().toString());
        IntegralTaskFragment tasks = (IntegralTaskFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // the backend's task is the 30-point reward video
        click(tasks.recyclerView, 0, R.id.tv_goto_finish);
        // 0 plus the task's 30 points gives 30 once the updated user comes back.
        AppTestSupport.waitFor(() -> integral.getText().toString().equals("30"));
    }

    @Test
    public void theMallRefusesAnExchangeForTooFewPoints() {
        MyIntegralActivity activity = open();
        ExchangeListFragment mall = (ExchangeListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        click(mall.recyclerView, 0, R.id.tv_exchange);
        // Checked with no wait, so the refusal must be shown during the click, before any request
        // is made.
        assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
    }
}
