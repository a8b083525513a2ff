/*
 * Screen showing one web page in a WebView. The toolbar text and the address come from the
 * launching intent's extras. A WebChromeClient drives the progress bar from the load progress.
 * JavaScript is enabled before the address is loaded.
 */
package com.renmevex.activity.webViewActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmevex.R;
import com.renmevex.utils.BaseActivity;

/**
 * Shows one web page: extra "title" goes in the toolbar and extra "weburl" is loaded.
 */
public class CustomWebActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web);
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.toolbar_tv)).setText(extras != null ? extras.getString("title") : null);
        // The back arrow does the same as the system back key.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        // Links open inside this view; the bar shows until the page is loaded.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100 percent and shown again whenever a new load reports less.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Nothing is loaded when there are no extras or no weburl, so the view stays blank.
        if (extras != null && extras.getString("weburl") != null) webView.loadUrl(extras.getString("weburl"));
    }
}
