/*
 * Shows a page passed in the launching intent: the icon URL goes to a splash image through Glide,
 * and the link URL opens in an embedded web view or is also handed to an external VIEW intent. A
 * connectivity check at start and on each navigation swaps the web view for a no-connection layout
 * when offline. The web view is made visible once loading progress reaches 60, and back steps
 * through its history before leaving the screen.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.MyCustomWebview;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class AppBrowseActivity extends AppCompatActivity {

    public MyCustomWebview advanceWebview;
    public RelativeLayout netConnLayout;

    /**
     * Private constructor, so only this activity creates it; when offline it shows the
     * no-connection layout, yet the web view still loads the URL itself, since the base string
     * overload returns false.
     */
    public class WebClient extends WebViewClient {
        private WebClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (!Utility.checkInternetConnection(AppBrowseActivity.this)) {
                netConnLayout.setVisibility(View.VISIBLE);
                advanceWebview.setVisibility(View.GONE);
            }
            return super.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }

    /**
     * Shows the web view once progress reaches 60 or more, e.g. at 60 or 75 but not at 59; it
     * never hides it again.
     */
    public class WebChrome extends WebChromeClient {
        private WebChrome() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 60) {
                advanceWebview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Steps back through the web view's history while it has any; only on its first page does back
     * leave the activity.
     */
    public void onBackPressed() {
        if (advanceWebview.canGoBack()) {
            advanceWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_browse_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        String imgUrl = getIntent().getStringExtra("imgUrl");
        String linkUrl = getIntent().getStringExtra("linkUrl");
        RelativeLayout splashLayout = findViewById(R.id.splashLayout);
        netConnLayout = findViewById(R.id.netConnLayout);
        advanceWebview = findViewById(R.id.advanceWebview);
        ImageView appIcon = findViewById(R.id.appIcon);
        Glide.with(this).load(imgUrl).into(appIcon);
        splashLayout.setBackgroundColor(Color.WHITE);
        if (!Utility.checkInternetConnection(this)) {
            netConnLayout.setVisibility(View.VISIBLE);
            advanceWebview.setVisibility(View.GONE);
        } else if (linkUrl.startsWith("https://www.am")) {
            splashLayout.setVisibility(View.GONE);
            advanceWebview.loadUrl(linkUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(linkUrl));
            startActivity(intent);
        } else {
            // Settings are applied before loading; the clients are attached right after loadUrl
            // within the same main-thread call, before any load callback can run.
            getWebviewSetting();
            advanceWebview.loadUrl(linkUrl);
            advanceWebview.setWebChromeClient(new WebChrome());
            advanceWebview.setWebViewClient(new WebClient());
        }
    }

    /**
     * Enables JavaScript, DOM storage and databases, disables file access, and fits pages to the
     * screen width in one column. The app cache limit is 32 * 1024 * 1024 = 33,554,432 bytes,
     * while LOAD_NO_CACHE makes ordinary loads go to the network rather than the HTTP cache.
     */
    private void getWebviewSetting() {
        advanceWebview.getSettings().setUseWideViewPort(true);
        advanceWebview.getSettings().setLoadWithOverviewMode(true);
        advanceWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        advanceWebview.getSettings().setDomStorageEnabled(true);
        advanceWebview.getSettings().setAllowContentAccess(true);
        advanceWebview.getSettings().setAllowFileAccess(false);
        advanceWebview.getSettings().setAllowFileAccessFromFileURLs(false);
        advanceWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        advanceWebview.getSettings().setDatabaseEnabled(true);
        advanceWebview.getSettings().setJavaScriptEnabled(true);
        advanceWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        advanceWebview.getSettings().setAppCacheMaxSize(32 * 1024 * 1024);
        advanceWebview.getSettings().setAppCacheEnabled(true);
        advanceWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        advanceWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        advanceWebview.getSettings().setEnableSmoothTransition(true);
        advanceWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
