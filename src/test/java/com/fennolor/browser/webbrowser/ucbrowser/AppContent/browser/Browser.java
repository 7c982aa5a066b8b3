package com.fennolor.browser.webbrowser.ucbrowser.AppContent.browser;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The main screen as the second splash's Start opens it, and what a user does on it. */
final class Browser {
    final MainActivity activity;

    Browser(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    Browser() {
        this(new Intent(Intent.ACTION_MAIN));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    BrowserFragment1 tab() {
        return MainActivity.browserFrag;
    }

    WebView webView() {
        return tab().mWebView;
    }

    String loaded() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    WebViewClient client() {
        return shadowOf(webView()).getWebViewClient();
    }

    /** What the WebView engine reports once the page is there. */
    void pageFinished() {
        client().onPageFinished(webView(), loaded());
        idle();
    }

    <T extends View> T view(int id) {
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
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    /** Opens the bottom menu and taps the grid item at position. */
    void menu(int position) {
        tap(R.id.btn_menu);
        GridView grid = activity.customMenuFragment.getView().findViewById(R.id.custom_menuGrid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
    }

    List<String> urls(String table) {
        List<String> urls = new ArrayList<>();
        try (Cursor c = new RecordsDatabase(activity).getAllData(table)) {
            while (c.moveToNext()) urls.add(c.getString(c.getColumnIndex("URL")));
        }
        return urls;
    }
}
