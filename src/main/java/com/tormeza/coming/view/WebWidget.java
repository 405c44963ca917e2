/*
 * Frame layout holding an inflated WebView and progress bar. Construction inflates the layout,
 * applies settings and installs two clients; loadForm then stores the form and callback and loads
 * the form's URL with an isApp flag. UrlInterceptClient shows and hides the bar around each page
 * and lets the app's function router claim navigations, while ProgressChromeClient feeds load
 * progress to the bar and page titles to the callback. release destroys the WebView and must come
 * last.
 */
package com.tormeza.coming.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.WebCallback;

import com.app.module.WebForm;
import com.tormeza.coming.R;

import app.service.ServiceProvider;

import app.util.AppLog;

public class WebWidget extends FrameLayout {

    public ProgressBar progressBar;

    public WebView webView;

    public WebForm form;

    /**
     * Assigned by loadForm and read when a page title arrives.
     */
    public WebCallback callback;

    /**
     * <p>在这里可以进行各种拦截
     */
    public class UrlInterceptClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // progressBar is null after release, so each client callback checks it first.
            if (progressBar != null) {

                progressBar.setVisibility(GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            AppLog.d("shouldOverrideUrlLoading + " + url);
            // True cancels the navigation in this WebView because the router claimed the URL; the
            // default result lets the WebView load it itself.
            if (ServiceProvider.getAppFacade().getFunctionRouter().shouldInterceptUrl(url)) {
                AppLog.d("WebWidget 拦截成功: " + url);
                return true;
            } else {
                AppLog.d("这个链接不拦截 地址: " + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // A non-empty form title takes precedence, so the page title is passed on only when
            // there is no form or its title is empty.
            if (form == null || TextUtils.isEmpty(form.getTitle())) {
                callback.updateTitle(title);
            }
        }
    }

    public WebWidget(@NonNull Context context) {
        this(context, null);
    }

    public WebWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The other two constructors chain here, so every instance is inflated and configured.
        initViews();
    }

    public final void initViews() {

        // The layout must contain ids webView and pb; settings are applied before clients are set.
        LayoutInflater.from(getContext()).inflate(2131493159, this);

        webView = findViewById(R.id.webView);

        configureSettings();

        progressBar = findViewById(R.id.pb);

        initClients();
    }

    public final void initClients() {
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new UrlInterceptClient());

    }

    public final void configureSettings() {
        webView.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        webView.requestFocus(FOCUS_DOWN);
        webView.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        webView.setSoundEffectsEnabled(true);
        webView.setNetworkAvailable(true);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setDisplayZoomControls(false);
        setting.setAllowFileAccess(true);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSavePassword(false);
        setting.setGeolocationEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets an HTTPS page load some HTTP subresources rather than blocking them all.
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }


    /**
     * goBackIfPossible and loadForm dereference webView, which is null afterwards, so this must be
     * the final call.
     */
    public void release() {

        webView.removeAllViews();
        webView.destroy();

        if (form != null) {
            form = null;
        }

        progressBar = null;
        webView = null;
    }

    /**
     * Steps back one history entry if there is one; false tells the caller the back action is
     * still its to handle.
     */
    public boolean goBackIfPossible() {

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    public void loadForm(WebForm form, WebCallback callback) {

        this.callback = callback;
        this.form = form;

        // Example: "page" becomes "page?isApp=true", and "page?a=1" becomes "page?a=1&isApp=true".
        String url = form.getUrl();


        if (url.contains("?")) {
            url = url + "&isApp=true";
        } else {
            url = url + "?isApp=true";
        }

        webView.loadUrl(url);
    }
}
