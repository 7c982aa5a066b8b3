/*
 * Settings screen offering three confirmed actions: clearing cookies, clearing the cache and
 * deleting the BOOKMARK table. Each asks in an alert dialog and acts only on OK; cookies and cache
 * go through Utility, bookmarks through RecordsDatabase. It reads the reader-mode flag from the
 * MyPrefrance preferences file to tint its layout.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.R;

public class ClearDataActivity extends AppCompatActivity {


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_data_file);

        SpannableString ss = new SpannableString(
                "Clear Data");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                0, ss.length(), 0);

        LinearLayout clearDataActivity = findViewById(R.id.clearDataActivity);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefrance", MODE_PRIVATE);
        // Only a stored true tints the layout; an absent key counts as false.
        if (sharedPreferences.getBoolean("isReaderMode", false)) {
            clearDataActivity.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        }
    }

    /**
     * Treats the toolbar home button like back and returns true for every item, so no item falls
     * through to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Goes back as usual, then applies a left-slide entry and right-slide exit animation.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    /**
     * Public with one View parameter, the shape a layout onClick attribute requires; an
     * AlertDialog closes itself after a button listener runs, so neither button dismisses it here.
     */
    public void onClearCookiesClicked(View v) {
        // OK clears cookies through Utility. Cancel only marks this builder cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Clear Cookies");
        builder.setMessage("Are you sure want to clear your cookies ?");
        builder.setPositiveButton("OK", (d, i) -> Utility.clearCookies(ClearDataActivity.this));
        builder.setNegativeButton("Cancel", (d, i) -> builder.setCancelable(true));
        builder.show();
    }

    public void onClearCacheClicked(View v) {
        // OK clears the cache through Utility. Cancel only marks this builder cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Clear Cache");
        builder.setMessage("Are you sure want to clear Cache ?");
        builder.setPositiveButton("OK", (d, i) -> Utility.clearCache(ClearDataActivity.this));
        builder.setNegativeButton("Cancel", (d, i) -> builder.setCancelable(true));
        builder.show();
    }

    public void onClearBookmarkClicked(View v) {
        // OK clears the BOOKMARK table. Cancel only marks this builder cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Clear BookMark");
        builder.setMessage("Are you sure want to clear Bookmarks data ?");
        // Each OK builds a new RecordsDatabase on this activity and deletes the BOOKMARK table
        // through it.
        builder.setPositiveButton("OK", (d, i) -> {
            new RecordsDatabase(ClearDataActivity.this).deleteTable("BOOKMARK");
        });
        builder.setNegativeButton("Cancel", (d, i) -> builder.setCancelable(true));
        builder.show();
    }
}
