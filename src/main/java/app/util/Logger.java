package app.util;

/**
 * Static helpers that write messages to the Android log under one fixed tag.
 */
public class Logger {
    /**
     * Logs a message with the application's log tag.
     */
    public static void logInfo(String message) {
        logAtLevel(android.util.Log.DEBUG, message);
    }

    public static void logAtLevel(int level, String message) {
        android.util.Log.i("velmor",message);
    }
}
