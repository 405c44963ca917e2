/*
 * Walks the app from the launcher to the main screen under Robolectric and prints each visible
 * view tree along the way. The launcher is set up, and the latest dialog is printed and its
 * confirm button clicked. The test then waits until the launcher has started another activity and
 * builds MainActivity from that same intent. Each of the three tabs is clicked, and the main
 * looper is idled before the screen is printed. The titled print writes a header line and passes
 * the root to the recursive print at depth 0.
 */
package com.tormeza.coming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormeza.coming.activity.LauncherActivity;
import com.tormeza.coming.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start example (`mvn -q test -Dtest=StartApp`; surefire's default includes skip it): the test
 * application starts the backend stand-in, then the launcher runs, the privacy consent is accepted,
 * the main screen opens and each of its tabs is shown. Every screen passed is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print("启动页", launcher.getWindow().getDecorView());
        // Relies on the consent dialog having been shown during setup; if none was shown, this is
        // null and the next line fails.
        Dialog consent = ShadowDialog.getLatestDialog();
        print("隐私政策", consent.getWindow().getDecorView());
        consent.findViewById(R.id.confirm_btn).performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity below still receives it.
        AppTestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.tab_record, R.id.tab_statistic, R.id.tab_person};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            // Runs main-looper work due within the next 100 ms, so the tab switch has taken effect
            // before printing.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            print("主页 - " + ((TextView) main.findViewById(tab)).getText(), main.getWindow().getDecorView());
        }
    }

    private static void print(String title, View root) {
        System.out.println("==== " + title);
        print(root, 0);
    }

    /**
     * Invisible and gone views are skipped together with their whole subtree. Indentation is two
     * spaces per level, so a view at depth 3 starts after six spaces.
     */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id not defined in resources makes getResourceEntryName throw, and the raw number
            // is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
