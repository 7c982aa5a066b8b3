/*
 * Tracks scroll direction between touch down and touch up and hands each scroll offset to the
 * callback. On release it passes the last direction seen. A JavaScript bridge named
 * "_VideoEnabledWebView" lets the page end custom full-screen video through the chrome client.
 * setWebChromeClient stores that client for the bridge to reach.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.MyCustomWebviewScrollCallback;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ScrollWebview;

/**
 * A WebView that reports touch down, scrolling and touch up to one MyCustomWebviewScrollCallback,
 * and lets the page script of VideoEnabledWebChromeClient end full-screen video.
 */
public class MyCustomWebview extends WebView implements ScrollWebview {

    private MyCustomWebviewScrollCallback mCallbacks;
    private int mPrevScrollY;
    /**
     * True from touch down until the first onScrollChanged after it, so the callback can tell a
     * gesture's first scroll.
     */
    private boolean mFirstScroll;
    private boolean mDragging;
    /**
     * Reset to STOP on each touch down and left unchanged by a scroll to the same offset.
     */
    private ScrollState mScrollState = ScrollState.STOP;
    private WebChromeClient mChromeClient;

    public MyCustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notifyVideoEnd() {
                // Bridge methods run off the main thread, so the view change is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Only a VideoEnabledWebChromeClient set through setWebChromeClient reacts;
                    // any other client, or none, is ignored.
                    if (mChromeClient instanceof VideoEnabledWebChromeClient) {
                        ((VideoEnabledWebChromeClient) mChromeClient).onHideCustomView();
                    }
                });
            }
        }, "_VideoEnabledWebView");
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
        super.setWebChromeClient(client);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, neither the direction nor mPrevScrollY is tracked.
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(t, mFirstScroll, mDragging);
            mFirstScroll = false;
            // A larger offset means the content moved up: going from 100 to 140 gives UP, and from
            // 140 to 100 gives DOWN.
            if (mPrevScrollY < t) {
                mScrollState = ScrollState.UP;
            } else if (t < mPrevScrollY) {
                mScrollState = ScrollState.DOWN;
            }
            mPrevScrollY = t;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Both flags start true for the new gesture.
                    mFirstScroll = mDragging = true;
                    mScrollState = ScrollState.STOP;
                    mCallbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDragging = false;
                    mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                    break;
            }
        }
        // The event always goes on to the WebView, so the page's own scrolling and clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setScrollViewCallbacks(MyCustomWebviewScrollCallback listener) {
        mCallbacks = listener;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
    }

    @Override
    public int getCurrentScrollY() {
        return getScrollY();
    }

    @Override
    public void scrollVerticallyTo(int y) {
        scrollTo(0, y);
    }
}
