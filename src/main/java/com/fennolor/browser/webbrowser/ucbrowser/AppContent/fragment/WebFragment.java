/*
 * Shows one website from a list of top categories in a web view, with a spinner while pages load
 * and a no-internet image when the device is offline. The argument constructor takes the entry at
 * pos and keeps its name and URL both in fields and in the fragment arguments. onCreate reads
 * those values back from the arguments and takes the host as a MultiGroupActivity, so a re-created
 * page gets the same values. onCreateView loads the URL only if the network is up. It then
 * installs a WebViewClient that rechecks connectivity when a navigation or page starts, and
 * finally applies the web settings. The web view receives this fragment through setFragment, and
 * onBackPress, getName, getUrl and setViewPager serve outside callers.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.CustomWebView;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.TopCategory;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MultiGroupActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utils;

public class WebFragment extends Fragment {


    public ProgressBar progressBar;
    public CustomWebView mWebView;
    public ImageView img_no_internet;
    private ArrayList<TopCategory> topCategories;
    private String name, url;
    private int pos;
    /**
     * Set in the argument constructor and set again in onCreate from getActivity, so a re-created
     * page also has it. The cast in onCreate needs the host to be a MultiGroupActivity.
     */
    private MultiGroupActivity multiGroupActivity;

    /** The system re-creates a page (rotation, restore) with this constructor; onCreate fills it in. */
    public WebFragment() {
    }

    /**
     * The name and URL are read here (the pager's tab titles ask for the name before the page is
     * created), so pos must be a valid index into topCategories. They are kept in the arguments too.
     */
    public WebFragment(ArrayList<TopCategory> topCategories, int pos, MultiGroupActivity multiGroupActivity) {
        this.topCategories = topCategories;
        this.pos = pos;
        this.multiGroupActivity = multiGroupActivity;
        name = topCategories.get(pos).getWebsite_name();
        url = topCategories.get(pos).getWebsite_url();
        Bundle arguments = new Bundle();
        arguments.putString("name", name);
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system keeps arguments across re-creation, so this works after the no-argument
        // constructor as long as the page was first built with the argument constructor.
        name = getArguments().getString("name");
        url = getArguments().getString("url");
        multiGroupActivity = (MultiGroupActivity) getActivity();
    }

    /**
     * Wide viewport with overview mode fits pages to the screen width. Zoom is supported, but both
     * zoom-control settings are off, so only pinch zoom is left. File access is allowed, but a
     * file URL may read neither other files nor other origins. JavaScript is on and may open
     * windows, and multiple windows are supported.
     */
    private void getWebViewSetting() {
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setEnableSmoothTransition(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAppCacheMaxSize(Long.MAX_VALUE);
        mWebView.getSettings().setSavePassword(true);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setLoadsImagesAutomatically(true);
    }

    /**
     * The return value tells the caller who handles back. With page history, the web view goes
     * back one page and this returns false. With no history, it returns true, so the caller should
     * do the normal back action.
     */
    public boolean onBackPress(){
        if (!mWebView.canGoBack()) return true;
        else {
            mWebView.goBack();
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Forwards to the host, which must already be set. onCreate makes sure of this.
     */
    public void setViewPager(boolean status) {
        multiGroupActivity.setViewPagerStatus(status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        mWebView = rootView.findViewById(R.id.web_view_group);
        img_no_internet = rootView.findViewById(R.id.img_no_internet);
        progressBar = rootView.findViewById(R.id.searchProcessing);

        // MULTIPLY keeps the spinner's own shading and tints it toward R.color.blacks.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blacks), PorterDuff.Mode.MULTIPLY);
        // Lets the custom web view call back into this fragment, for example to reach setViewPager
        // or onBackPress.
        mWebView.setFragment(this);
        // When offline, the URL is not loaded and the placeholder image takes the web view's
        // place.
        if (Utils.isNetworkAvailable(getContext())){
            mWebView.loadUrl(url);
            mWebView.setVisibility(View.VISIBLE);
            img_no_internet.setVisibility(View.GONE);
        } else {
            img_no_internet.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each navigation rechecks connectivity, so losing the network mid-browse swaps in
                // the placeholder. The link is loaded here or not at all, so the web view is told to
                // leave it.
                if (Utils.isNetworkAvailable(getContext())){
                    progressBar.setVisibility(View.VISIBLE);
                    view.loadUrl(request.getUrl().toString());
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                }else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                return true;
            }

            // This also covers loads that skip shouldOverrideUrlLoading, such as the first loadUrl
            // and back navigation, so those too show the spinner or the placeholder.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (Utils.isNetworkAvailable(getContext())){
                    progressBar.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                }else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                super.onPageStarted(view, url, favicon);
            }

            // Hides the spinner, which shouldOverrideUrlLoading and onPageStarted showed.
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });

      // Settings are applied after the client is installed and after the first loadUrl call.
      getWebViewSetting();

        return rootView;
    }
}
