/*
 * True for null or zero-length text; whitespace-only text counts as non-empty.
 */
package text;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
