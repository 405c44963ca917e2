/*
 * WebView that routes every constructor through createCompatContext, changing the context it is
 * built with only on versions below M.
 */
package com.tormeza.coming.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {


    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context),attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(createCompatContext(context),attrs, defStyle);
    }

    /**
     * Below API 23 returns a context created from an empty Configuration; otherwise the given
     * context as is.
     */
    public static Context createCompatContext(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context;
    }
}
