package app.security;

import android.text.TextUtils;

import app.util.UrlUtil;

/**
 * Adds the session to a page address, so the server knows whose page it serves.
 */
public class UrlSigner {
    public static String sign(String url, String sid) {
        if (TextUtils.isEmpty(sid)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "sid=" + UrlUtil.encode(sid);
    }
}
