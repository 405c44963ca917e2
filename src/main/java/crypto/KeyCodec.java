/*
 * Decodes standard Base64 text into bytes; malformed input throws IllegalArgumentException.
 */
package crypto;

import android.util.Base64;

public class KeyCodec {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
