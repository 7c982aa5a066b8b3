/*
 * Wraps a MainActivity started under Robolectric and offers the steps the tests need: typing and
 * pressing Go, tapping views, opening the bottom menu, confirming dialogs, and raising
 * WebViewClient callbacks that Robolectric's WebView never raises by itself. Every action ends
 * with idle, so the next assertion sees the result of queued main-looper work. The current tab
 * comes from the static MainActivity.browserFrag. Database checks open a new RecordsDatabase on
 * the same activity, so they read exactly what the app stored.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The main screen as the second splash's Start opens it, and what a user does on it. */
final class Browser {
    /**
     * Kept so that tests can drive lifecycle steps such as pause, resume, stop and destroy on this
     * same activity.
     */
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    Browser(Intent intent) {
        // setup takes the activity through create, start and resume before it is handed out.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Drains startup work, so a test begins on a settled screen.
        idle();
    }

    Browser() {
        this(new Intent(Intent.ACTION_MAIN));
    }

    /** Lets the main looper run, with the next frames drawn. */
    static void idle() {
        // Advances the main looper's clock by 100 ms and runs everything due by then, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    BrowserFragment1 tab() {
        // A static field, so it returns whichever tab the activity last stored there; after a
        // restart, that is the new activity's tab.
        return MainActivity.browserFrag;
    }

    WebView webView() {
        return tab().mWebView;
    }

    String loaded() {
        // The shadow records the last loadUrl argument; nothing is fetched.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    WebViewClient client() {
        return shadowOf(webView()).getWebViewClient();
    }

    /** What the WebView engine reports when the page it shows has finished (also after back/forward). */
    void pageFinished() {
        // Passes the WebView's current URL, so after goBack or goForward it reports the entry that
        // the shadow's history now points to.
        client().onPageFinished(webView(), webView().getUrl());
        idle();
    }

    /**
     * A newly loaded page has finished and is the newest entry of the tab's history. (The page's
     * own script load in onPageFinished is a loadUrl that Robolectric's WebView takes for a new
     * page, so the entry is recorded after it.)
     */
    void pageLoaded() {
        // Read before onPageFinished, because the script loadUrl made there replaces the last
        // loaded URL, and the history entry has to be the page.
        String url = loaded();
        client().onPageFinished(webView(), url);
        shadowOf(webView()).pushEntryToHistory(url);
        idle();
    }

    /** A page's own link followed inside the WebView. */
    void follow(String url) {
        // The return value is ignored: the app decides whether to load, and pageLoaded then treats
        // whatever it loaded as the new page.
        client().shouldOverrideUrlLoading(webView(), request(url));
        idle();
        pageLoaded();
    }

    static WebResourceRequest request(String url) {
        // A minimal request for shouldOverrideUrlLoading and shouldInterceptRequest: always a
        // main-frame GET with a user gesture, no redirect and empty headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    SharedPreferences prefs() {
        // Same file name and mode 0 as the app, so tests read the flags the app wrote.
        return activity.getSharedPreferences("MyPrefrance", 0);
    }

    Dialog dialog() {
        // Returns the most recently shown dialog, so a test has to act on it right after the step
        // that opened it.
        return ShadowDialog.getLatestDialog();
    }

    void ok() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    <T extends View> T view(int id) {
        // Looks in the current tab's view first, so page-bar ids resolve to the tab on show, then
        // falls back to the activity for home-screen and bottom-bar views.
        T v = tab().view.findViewById(id);
        return v != null ? v : activity.findViewById(id);
    }

    void tap(int id) {
        view(id).performClick();
        idle();
    }

    /** Types into the home box (or the page bar) and presses the keyboard's Go. */
    void go(int editId, String text) {
        EditText box = view(editId);
        box.setText(text);
        // Calling onEditorAction directly runs the box's editor-action listener as if Go had been
        // pressed on the keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    /** Opens the bottom menu and taps the grid item at position. */
    void menu(int position) {
        tap(R.id.btn_menu);
        // The grid is read from customMenuFragment, whose view has to exist by now; the idle
        // inside tap lets the menu open first.
        GridView grid = activity.customMenuFragment.getView().findViewById(R.id.custom_menuGrid);
        // Builds the item's view from the adapter and passes it, with the position and id 0, to
        // the grid's item-click listener.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
    }

    List<String> urls(String table) {
        List<String> urls = new ArrayList<>();
        // try-with-resources closes the cursor; URLs come back in the cursor's order, which
        // AddressBarTest relies on for HISTORY.
        try (Cursor c = new RecordsDatabase(activity).getAllData(table)) {
            while (c.moveToNext()) urls.add(c.getString(c.getColumnIndex("URL")));
        }
        return urls;
    }
}
