/*
 * Wraps a WebView's full-screen video into the activity's own layout. When the page asks to show a
 * full-screen view, the FrameLayout it passes is moved into the video container. At the same time
 * the browser chrome is hidden and the screen is forced to landscape. Leaving full-screen reverses
 * these steps: the back button, the end of a native VideoView, or its error all call
 * onHideCustomView. isVideoFullscreen, videoViewContainer and videoViewCallback are set together
 * on show and cleared together on hide, so hide does nothing unless a show succeeded first.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.anthonycr.progress.AnimatedProgressBar;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;

public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Normal browser content, hidden while a video fills the screen.
     */
    private View activityNonVideoView;
    /**
     * Host that receives the page's full-screen FrameLayout while a video is shown.
     */
    private ViewGroup activityVideoView;
    private MainActivity mainActivity;
    private boolean isVideoFullscreen = false;
    private LinearLayout bottomBar;
    private AnimatedProgressBar loadingView;
    private MyCustomWebview webView;
    /**
     * Callback from the last accepted show request; it is null whenever no video is full-screen.
     */
    private CustomViewCallback videoViewCallback;
    /**
     * The FrameLayout currently added to activityVideoView, kept so the same view can be removed
     * on hide.
     */
    private FrameLayout videoViewContainer;
    private LinearLayout browserFragLayout, searchBar;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(MainActivity mainActivity, LinearLayout browserFragLayout, LinearLayout searchBar, LinearLayout bottomBar, View activityNonVideoView, ViewGroup activityVideoView, AnimatedProgressBar loadingView, MyCustomWebview webview) {
        this.mainActivity = mainActivity;
        this.browserFragLayout = browserFragLayout;
        this.searchBar = searchBar;
        this.bottomBar = bottomBar;
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webview;
    }

    /**
     * Reuses the page progress bar as the video buffering indicator and makes it visible;
     * onPrepared hides it again, but only for VideoView playback, where this class is the
     * listener.
     */
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    public boolean isVideoFullscreen() {
        return this.isVideoFullscreen;
    }

    /**
     * Returns true when the back press was used to leave full-screen video, so the caller should
     * not also navigate back.
     */
    public boolean onBackPressed() {
        if (!this.isVideoFullscreen) {
            return false;
        }
        onHideCustomView();
        return true;
    }

    /**
     * The requested orientation is ignored; the two-argument overload always forces landscape.
     */
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        onHideCustomView();
    }

    /**
     * Returning false marks the error as unhandled, which makes MediaPlayer call onCompletion and
     * so leave full-screen.
     */
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public void onHideCustomView() {
        if (this.isVideoFullscreen) {
            this.activityVideoView.setVisibility(View.GONE);
            this.activityVideoView.removeView(this.videoViewContainer);
            this.activityNonVideoView.setVisibility(View.VISIBLE);

            searchBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            // The margins set below are relative to the bottomBar's height at this moment.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 0, 0, bottomBar.getHeight());
            browserFragLayout.setLayoutParams(params);

            this.mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Callbacks whose class name contains ".chromium." are not told the view was hidden;
            // only other implementations get onCustomViewHidden.
            if (this.videoViewCallback != null && !this.videoViewCallback.getClass().getName().contains(".chromium.")) {
                this.videoViewCallback.onCustomViewHidden();
            }
            // These fields are cleared after the callbacks so that a second hide call is a no-op.
            this.isVideoFullscreen = false;
            this.videoViewContainer = null;
            this.videoViewCallback = null;
            if (this.toggledFullscreenCallback != null) {
                this.toggledFullscreenCallback.toggledFullscreen(false);
            }
        }
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Only FrameLayout views are handled; any other view is ignored, and no state is stored for
     * it.
     */
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The focused child is read before the frame is re-parented, and it decides below how
            // the end of playback is detected.
            View focusedChild = frameLayout.getFocusedChild();
            this.isVideoFullscreen = true;
            this.videoViewContainer = frameLayout;
            this.videoViewCallback = callback;
            searchBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            this.activityNonVideoView.setVisibility(View.GONE);
            // The frame fills the video host; activityNonVideoView is hidden first so that only
            // the video is visible.
            this.activityVideoView.addView(this.videoViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.activityVideoView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 0, 0, 0);
            browserFragLayout.setLayoutParams(params);
            this.mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                // This class becomes the prepared, completion and error listener, so finishing or
                // failing playback exits full-screen on its own.
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else {
                // For a SurfaceView (page-rendered video), with JavaScript on, a script is
                // injected instead of using MediaPlayer listeners.
                if (this.webView != null && this.webView.getSettings().getJavaScriptEnabled() && (focusedChild instanceof SurfaceView)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("javascript:");
                    sb.append("var _ytrp_html5_video_last;");
                    sb.append("var _ytrp_html5_video = document.getElementsByTagName('video')[0];");
                    // The script stores the first video element it has handled. It adds an 'ended'
                    // listener that calls notifyVideoEnd on the page-global _VideoEnabledWebView
                    // object, and it skips a video it has already handled.
                    sb.append("if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {");
                    sb.append("_ytrp_html5_video_last = _ytrp_html5_video;");
                    sb.append("function _ytrp_html5_video_ended() {");
                    sb.append("_VideoEnabledWebView.notifyVideoEnd();");
                    sb.append("}");
                    sb.append("_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);");
                    sb.append("}");
                    this.webView.loadUrl(sb.toString());
                }
            }
            if (this.toggledFullscreenCallback != null) {
                this.toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    /**
     * Optional listener that is told true after entering full-screen and false after leaving it.
     * Pass null to stop notifications.
     */
    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }
}
