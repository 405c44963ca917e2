/*
 * Percent-encodes text as UTF-8 form data, so "a b&c" becomes "a+b%26c"; the fallback returns text
 * unchanged.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil {
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
