/*
 * Opens the URL from the intent extra content_url in a WebView with JavaScript enabled and hides
 * the progress bar when a page finishes. Back steps through the WebView's history before it leaves
 * the activity.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.browser.webbrowser.ucbrowser.R;

/**
 * Shows one news article (or news-list ad) from the extra content_url; links stay in this page.
 */
public class NewsInDetailsActivity extends AppCompatActivity {
    public WebView newsWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_in_details);
        final ProgressBar progressBar = findViewById(R.id.news_progress);
        newsWebView = findViewById(R.id.news_web_view);
        newsWebView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps clicked links inside this WebView; the override only
        // hides the spinner, which runs for the first page and for each later one.
        newsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        newsWebView.loadUrl(getIntent().getStringExtra("content_url"));
    }

    @Override
    public void onBackPressed() {
        if (newsWebView.canGoBack()) {
            newsWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
