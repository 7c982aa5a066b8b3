/*
 * Shows one web page, given by the intent extras "page_link" and "page_title", in an
 * ObservableWebView with a progress bar. onCreate applies setWebViewSettings before any load, then
 * loads page_url only when the network is available and otherwise shows a no-connection dialog;
 * onResume retries that load while the WebView reports no URL. webViewClient hands links with
 * non-http schemes and main-frame failures to an external ACTION_VIEW handler and closes the
 * screen. Back steps through the WebView's history before finishing.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utils;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebVewActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public ObservableWebView webView;

    /**
     * Created with the object, before onCreate sets page_url; the callbacks read page_url only
     * when they fire, so they see the value taken from the intent.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown on every page start and hidden again in onPageFinished or on a
            // main-frame error.
            progressBar.setVisibility(View.VISIBLE);
            setProgressBarIndeterminateVisibility(true);
            // The "http" prefix also matches https. Any other scheme sends the new url to
            // ACTION_VIEW and closes.
            if (!url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                // An empty url starts no intent and the screen stays open.
                if (!uri.toString().equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }
            }
        }

        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        // Returns the default result, so the WebView keeps loading links itself rather than
        // handing them out.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // This overload also fires for failed subresources. Only a failed main page sends page_url
        // out and closes the screen.
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (!request.isForMainFrame())
                return;
            progressBar.setVisibility(View.GONE);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page_url));
            startActivity(intent);
            finish();
        }
    };

    public String page_url = "";
    private String webName = "";

    /**
     * Has to run before loadUrl so the first request already uses these cache, JavaScript and
     * storage settings.
     */
    private void setWebViewSettings() {
        String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 * 25 = 209,715,200 bytes, which is 200 MiB.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024 * 25);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // Cached copies are used even when expired, and the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The match is exact and case-sensitive on the "page_title" extra, so only that title gets
        // zoom and on-screen zoom controls.
        if (webName.equals("IRCTC")) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
        } else {
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
        }

        webSettings.setAppCachePath(getApplicationContext().getFilesDir().getPath());
        // Together with the wide viewport, pages are laid out at their declared viewport width and
        // first shown zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCachePath(cachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history one page at a time; only when no history is left does
        // the screen close with the slide-out animation.
        if (!webView.canGoBack()) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);

        Intent intent = getIntent();
        // Both values come only from the launching intent; page_url is what every load and error
        // redirect in this class uses.
        page_url = intent.getStringExtra("page_link");
        webName = intent.getStringExtra("page_title");

        // The bar is hidden at once, but its title and colour are still set on it.
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
            supportActionBar.setDisplayHomeAsUpEnabled(true);

            supportActionBar.setTitle(webName);
            supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));

        }

        Window window = getWindow();
        // The status bar colour set next is drawn only when the window has this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        progressBar = findViewById(R.id.pbProcessing);

        // MULTIPLY tints the spinner with the primary colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        webView = findViewById(R.id.webViewShow);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setWebViewSettings();
        // The client is attached only together with a load, so an offline start leaves the WebView
        // without this client until onResume loads the page.
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(page_url);
        } else {
            Utils.showNoConnectionDialog(this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and no WebView call may follow this.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes at once without walking WebView history, then still passes the
        // item to super.
        if (item.getItemId() == android.R.id.home) {
            webView.removeAllViews();
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pausing and resuming the WebView with the activity stops and restarts its work while the
        // screen is hidden.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            // A WebView with no URL yet, for example after an offline onCreate, gets page_url
            // loaded once the network is back.
            if (webView.getUrl() == null) {
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(page_url);
            }
        }
    }
}
