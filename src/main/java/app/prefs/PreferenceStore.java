/*
 * Wraps one private SharedPreferences file. Writes go into a lazily created editor and reach
 * storage only when commit runs. Unless noTimestamp is set, commit also writes the current time
 * under the reserved key "t". putString and remove both refuse that key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import text.StringUtils;

public class PreferenceStore {
    public boolean noTimestamp = false;
    public String fileName;
    public Context context;
    public SharedPreferences preferences =  null;
    /**
     * Created by ensureEditor on the first write and kept across commits.
     */
    public SharedPreferences.Editor editor = null;

    public PreferenceStore(Context context, String packageName, String name, boolean local, boolean noTimestamp) {
        this.noTimestamp = noTimestamp;
        this.fileName = name;
        this.context = context;

        // With a null context there are no preferences: reads return "" and writes and removals
        // are dropped.
        if (context != null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Get string value by key. If there is no string associated with key,
     * an empty string is returned.
     *
     * @param key given key.
     * @return string value.
     */
    public String getString(String key) {
        if (preferences != null) {
            String value = preferences.getString(key, "");
            if (!StringUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Associate value with given key.
     *
     * @param key   given key.
     * @param value given value to associate.
     */
    public void putString(String key, String value) {
        // Empty keys and the reserved key "t" are ignored, so callers cannot overwrite the
        // timestamp that commit writes.
        if (StringUtils.isEmpty(key)
                || key.equals("t") ) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    /**
     * Applies all pending changes.
     */
    public boolean commit() {
        // Stays true when no write ever created an editor, so a commit with nothing pending still
        // reports success.
        boolean save = true;
        long now = System.currentTimeMillis();
        if (editor != null) {
            if (!noTimestamp && preferences != null) {
                // The timestamp goes into the same commit as the pending changes, so it records
                // when they were saved.
                editor.putLong("t", now);
            }
            save = editor.commit();
        }

        // Fetches the preferences again by file name after the write.
        if (preferences != null && context != null) {
            preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }

        return save;
    }

    public final void ensureEditor() {
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * Same key rules as putString; the removal takes effect only on the next commit.
     */
    public void remove(String key) {
        if (StringUtils.isEmpty(key)
                || key.equals("t") ) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(key);
        }
    }

}
