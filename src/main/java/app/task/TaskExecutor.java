/*
 * Keeps one lazily created instance whose executor posts each command to a Handler on the main
 * looper, so commands run later on the main thread in the order posted, never on the caller's
 * stack.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs results on the main thread, where views may be touched.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public synchronized static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public Executor getExecutor() {
        return executor;
    }
}
