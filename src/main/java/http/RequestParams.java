/*
 * Holds request parameters as an ordered list of name-value pairs looked up by name, plus signing,
 * debug and tag settings that are only stored and returned here.
 */
package http;

import android.text.TextUtils;

import com.app.net.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters sent with every request, and how requests are logged.
 */
public class RequestParams {
    private final List<NameValuePair> params = new ArrayList<>();
    private boolean needSign;
    private boolean debug;
    private String tagName;

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Replaces a parameter of the same name.
     */
    public void put(String name, String value) {
        // Removing the old pair and appending the new one moves a replaced name to the end:
        // putting a again into [a, b] gives [b, a].
        NameValuePair old = getParam(name);
        if (old != null) {
            params.remove(old);
        }
        params.add(new NameValuePair(name, value));
    }

    public List<NameValuePair> getParams() {
        // The live list is returned, so changes made by callers alter these parameters.
        return params;
    }

    public NameValuePair getParam(String name) {
        for (NameValuePair pair : params) {
            // TextUtils.equals also matches null to null, and the first pair with the name wins.
            if (TextUtils.equals(pair.getName(), name)) {
                return pair;
            }
        }
        return null;
    }
}
