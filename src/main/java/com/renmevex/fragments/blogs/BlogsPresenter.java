/*
 * Loads a page into a WebView with JavaScript on and drives a ProgressBar from that load. The
 * WebViewClient shows the bar whenever a page starts. The WebChromeClient copies each progress
 * value into the bar and hides it at 100.
 */
package com.renmevex.fragments.blogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class BlogsPresenter {

    private Context context;
    private BlogsModel model;

    BlogsPresenter(Context context, BlogsModel model) {
        this.context = context;
        this.model = model;
    }

    void renderWebPage(WebView  webView, ProgressBar progressBar, String url) {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // SHOW loading if it isn't already visible
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Update the progress bar with page loading progress
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100 and only 100 hides the bar; a later page start, such
                // as a followed link, makes it visible again through onPageStarted.
                if (newProgress == 100) {
                    // Hide the progressbar
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // JavaScript is switched on before loadUrl, so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
