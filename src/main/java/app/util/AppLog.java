package app.util;

/**
 * Static helpers that write messages to the Android log under one fixed tag.
 */
public class AppLog {
    /**
     * Set from the app's config at start-up: debug lines are written only when it is on.
     */
    public static boolean debugEnabled = false;
    public static String logTag = "velmor";

    /**
     * Logs a message with the application's log tag.
     */
    public static void logInfo(String message) {
        logAtLevel(android.util.Log.DEBUG, message);
    }

    public static void logAtLevel(int level, String message) {
        android.util.Log.println(level, logTag, message);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void debug(String message) {
        if (debugEnabled) {
            android.util.Log.d(logTag, message);
        }
    }

    public static void info(String message) {
        logInfo(message);
    }

    public static void log(String message) {
        logInfo(message);
    }

    public static void logPair(String name, String value) {
        logInfo(name + ":" + value);
    }

    public static void error(String message) {
        android.util.Log.e(logTag, message);
    }

    public static void error(Throwable throwable) {
        android.util.Log.e(logTag, String.valueOf(throwable.getMessage()), throwable);
    }
}
