/*
 * Wraps the app's private shared-preferences file in typed getters and setters with a lazily
 * created shared instance; all reads and writes go through the static prefs field, which the most
 * recent construction sets for every instance.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferenceStore {

    /**
     * Stays null until a store is constructed, so calling a getter or setter before then throws
     * NullPointerException.
     */
    public static SharedPreferences prefs;
    public static PreferenceStore instance;

    public PreferenceStore(@NonNull final Context context) {
        // Matches the default shared preferences file name. Each construction
        // reassigns the static prefs used by every instance.
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Builds the store on the first call only; later calls return it and ignore their context.
     */
    public static PreferenceStore getInstance(@NonNull final Context context) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = new PreferenceStore(context);
        return PreferenceStore.instance;
    }

    /**
     * A missing key returns an empty string rather than null.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    /**
     * A missing key returns -1, so a stored -1 looks the same as an absent key; getLongOrDefault
     * lets the caller choose another sentinel.
     */
    public long getLong(String key) {
        return prefs.getLong(key, -1L);
    }

    public long getLongOrDefault(String key, long defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    /**
     * apply makes the value visible to the getters at once and writes it to disk in the
     * background.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
