/*
 * Sends a question on the AI chat screen and checks that both the question and an answer are
 * listed. It also checks that a new instance of the screen shows the same exchange again. ask
 * builds the activity, types into the input and clicks send. shown polls the rows' content views
 * until enough rows are present and the thinking placeholder is gone.
 */
package com.tormeza.coming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.tormeza.coming.AppTestSupport;
import com.tormeza.coming.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiChatActivityTest {

    private AiChatActivity ask(String question) {
        AiChatActivity activity = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(question);
        activity.findViewById(R.id.tv_send).performClick();
        return activity;
    }

    /**
     * The texts of the message rows on screen; waits until the answer replaced the placeholder.
     */
    private List<String> shown(AiChatActivity activity, int count) {
        List<String> texts = new ArrayList<>();
        AppTestSupport.waitFor(() -> {
            // Cleared on every poll, so each attempt reads the rows afresh.
            texts.clear();
            for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
                texts.add(((TextView) activity.recyclerView.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
            }
            return texts.size() >= count && !texts.contains("AI正在思考中...");
        });
        return texts;
    }

    @Test
    public void sendingAQuestionShowsItAndItsAnswer() {
        AppTestSupport.login("13800000001");
        // Three rows are awaited: index 1 holds the question and index 2 the answer, which here
        // contains the question text.
        List<String> texts = shown(ask("经期能喝咖啡吗"), 3);
        assertEquals("经期能喝咖啡吗", texts.get(1));
        assertTrue(texts.get(2).contains("经期能喝咖啡吗"));
    }

    @Test
    public void theHistoryReloadsOnReopening() {
        AppTestSupport.login("13800000001");
        String answer = shown(ask("经期能运动吗"), 3).get(2);
        // A fresh activity under the same login must list the same question and answer.
        List<String> texts = shown(Robolectric.buildActivity(AiChatActivity.class).setup().get(), 3);
        assertEquals("经期能运动吗", texts.get(1));
        assertEquals(answer, texts.get(2));
    }
}
