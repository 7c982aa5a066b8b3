package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import ui.AppDialog;
import ui.BaseActivity;

/**
 * Screen of confirmation dialogs for clearing cookies, cache and bookmarks.
 */
public class ClearDataActivity extends BaseActivity {


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_data_file);

        SpannableString ss = new SpannableString(
                "Clear Data");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                0, ss.length(), 0);

        LinearLayout clearDataActivity = findViewById(R.id.clearDataActivity);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefrance", MODE_PRIVATE);
        // In reader mode, a light yellow foreground is laid over the whole layout, matching the
        // other settings screens.
        if (sharedPreferences.getBoolean("isReaderMode", false)) {
            clearDataActivity.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        }
    }

    /**
     * Every menu item is consumed, but only Home does anything.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * The slide-out animation is set after super so it applies to this finishing transition.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    // d: title, f: message, g/h: positive button, i/j: negative button, k: cancelable
    public void onClearCookiesClicked(View v) {
        // OK clears cookies through Utility. Cancel only sets k on this builder's params.
        AppDialog.Builder builder = new AppDialog.Builder(this);
        AlertController.b_2 params = builder.params;
        params.d = "Clear Cookies";
        params.f = "Are you sure want to clear your cookies ?";
        params.g = "OK";
        params.h = (d, i) -> Utility.clearCookies(ClearDataActivity.this);
        params.i = "Cancel";
        params.j = (d, i) -> builder.params.k = true;
        builder.show();
    }

    public void onClearCacheClicked(View v) {
        // OK clears the cache through Utility. Cancel only sets k on this builder's params.
        AppDialog.Builder builder = new AppDialog.Builder(this);
        AlertController.b_2 params = builder.params;
        params.d = "Clear Cache";
        params.f = "Are you sure want to clear Cache ?";
        params.g = "OK";
        params.h = (d, i) -> Utility.clearCache(ClearDataActivity.this);
        params.i = "Cancel";
        params.j = (d, i) -> builder.params.k = true;
        builder.show();
    }

    public void onClearBookmarkClicked(View v) {
        // OK runs an empty handler. Cancel only sets k on this builder's params.
        AppDialog.Builder builder = new AppDialog.Builder(this);
        AlertController.b_2 params = builder.params;
        params.d = "Clear BookMark";
        params.f = "Are you sure want to clear Bookmarks data ?";
        params.g = "OK";
        params.h = (d, i) -> {
        };
        params.i = "Cancel";
        params.j = (d, i) -> builder.params.k = true;
        builder.show();
    }
}
