package com.fenmevik.component.commonpage.mvp.webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows a web page under a title. Extras: id, url, type, title.
 */
@Route(path = "/common_page/common_page_webview_activity")
public class CommonWebViewActivity extends AppCompatActivity {

    /** The "type" of the agreement and privacy pages. */
    public static String privacy = "privacy";

    private MyX5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpage_activity_common_webview);
        ((TextView) findViewById(R.id.common_webview_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.common_webview_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.common_webview);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
