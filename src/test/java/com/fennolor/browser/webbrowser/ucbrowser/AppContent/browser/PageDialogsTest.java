/*
 * Raises on the WebView's clients the callbacks a page can trigger and answers the prompts they
 * bring up: HTTP auth through the sign-in dialog, a confirmed form resubmission, an SSL error
 * dismissed from a snackbar, a file chooser answered with one image, and a custom view shown and
 * then hidden. Each handler overrides only the method the test expects. answers records each call,
 * so one list equality checks both which handlers ran and in what order.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J21: sign-in, form resubmission and SSL prompts; the upload chooser; full-screen video. */
@RunWith(RobolectricTestRunner.class)
public class PageDialogsTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void signInResubmitAndSslPrompts() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        // Only proceed is overridden, so the list records exactly the user and password the dialog
        // hands on.
        b.client().onReceivedHttpAuthRequest(b.webView(), new HttpAuthHandler() {
            @Override public void proceed(String user, String password) { answers.add(user + ":" + password); }
        }, "www.example.com", "members");
        Browser.idle();
        ((EditText) b.dialog().findViewById(R.id.dialog_sign_in_username)).setText("ann");
        ((EditText) b.dialog().findViewById(R.id.dialog_sign_in_password)).setText("secret");
        b.ok();

        // Records each message's what. onFormResubmission takes the don't-resend message first and
        // the resend message second, so "form 1" means the positive button resent the form.
        Handler form = new Handler(Looper.getMainLooper(), m -> answers.add("form " + m.what));
        // The messages reach this main-looper Handler only when the dialog sends them, during the
        // idle inside ok.
        b.client().onFormResubmission(b.webView(), Message.obtain(form, 0), Message.obtain(form, 1));
        Browser.idle();
        b.ok();

        b.client().onReceivedSslError(b.webView(), new SslErrorHandler() {
            @Override public void cancel() { answers.add("ssl cancel"); }
        }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), "https://bad.example/"));
        Browser.idle();
        // The SSL error is shown as a snackbar, not a dialog; its action cancels the load, which
        // is recorded as "ssl cancel".
        b.activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(List.of("ann:secret", "form 1", "ssl cancel"), answers);
    }

    @Test
    public void uploadChooserAndFullScreenVideo() {
        Browser b = new Browser();
        b.go(R.id.mFocusEditText, "example.com");
        WebChromeClient chrome = shadowOf(b.webView()).getWebChromeClient();
        // A one-element array serves as a holder that the lambda can write to.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> upload = uris -> picked[0] = uris;
        chrome.onShowFileChooser(b.webView(), upload, null);
        // The app answers the chooser request by starting an activity for result; its intent is
        // reused to deliver the answer.
        Intent chooser = shadowOf(b.activity).peekNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/1");
        // Delivers RESULT_OK with the photo as data; the callback has to receive exactly a
        // one-element array holding it.
        shadowOf(b.activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        // The callback is recorded so the test can check that the app calls it when the view is
        // hidden.
        chrome.onShowCustomView(new FrameLayout(b.activity), () -> answers.add("hidden"));
        assertEquals(View.VISIBLE, b.view(R.id.videoLayout).getVisibility());
        assertEquals(View.GONE, b.view(R.id.lowerLayout).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, b.activity.getRequestedOrientation());
        chrome.onHideCustomView();
        assertEquals(View.GONE, b.view(R.id.videoLayout).getVisibility());
        assertEquals(View.VISIBLE, b.view(R.id.lowerLayout).getVisibility());
        // A single "hidden" means onHideCustomView called the custom view callback exactly once.
        assertEquals(List.of("hidden"), answers);
    }
}
