package com.fenmevik.component.commonpage.mvp.webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Loads an HTML page into a MyX5WebView: {@code getInstance(webView, context, html).loadData()}.
 */
public class NewMyX5Util {

    /** The context is the host screen; the builder only needs the web view. */
    public static Builder getInstance(MyX5WebView webView, Context context, String html) {
        return new Builder(webView, html);
    }

    public static class Builder {

        private final MyX5WebView mWebView;
        private final String mHtml;

        Builder(MyX5WebView webView, String html) {
            this.mWebView = webView;
            this.mHtml = html;
        }

        /** Relative URLs (the bundled font) resolve against the app's assets. */
        public Builder loadData() {
            mWebView.loadDataWithBaseURL("file:///android_asset/", mHtml, "text/html", "utf-8", null);
            return this;
        }

        public Builder setDefaultWebSettings() {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setDefaultTextEncodingName("utf-8");
            return this;
        }
    }
}
