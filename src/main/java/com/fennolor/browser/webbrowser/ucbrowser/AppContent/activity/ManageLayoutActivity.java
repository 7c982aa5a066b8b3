/*
 * Lets the user turn five home-screen sections on or off: news, apps, videos, games and shopping.
 * Their flags live in the "MyPrefrance" preferences. onCreate reads each flag, defaulting to
 * false, and sets the matching Switch. It then attaches listeners that write every later change
 * straight back through one shared editor. The news and shopping rows are hidden when a stored
 * country is not "India", and leaving by back or the toolbar home button plays a slide animation.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public class ManageLayoutActivity extends AppCompatActivity {
    /**
     * One editor, created in onCreate, serves all five switch listeners. Each listener calls
     * apply, which updates the in-memory preferences at once and writes them to disk in the
     * background.
     */
    private SharedPreferences.Editor editor;

    //Handles onBack press
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the slide-in-left and slide-out-right pair replaces the default
        // transition of the finishing activity.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidecardview_layout);

        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefrance", MODE_PRIVATE);
        //Editor
        editor = sharedPrefs.edit();

        // The title is forced to black text through a span, and it is applied only when the theme
        // provides an action bar.
        SpannableString s = new SpannableString("Show/Hide Layout");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s.length(), 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(s);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_left);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        boolean isTopNews = sharedPrefs.getBoolean("isTopNewsChecked", false);
        boolean isTopApps = sharedPrefs.getBoolean("isTopAppsChecked", false);
        boolean isTopVideo = sharedPrefs.getBoolean("isTopVideoChecked", false);
        boolean isGames = sharedPrefs.getBoolean("isGamesChecked", false);
        boolean isShopping = sharedPrefs.getBoolean("isShoppingChecked", false);

        LinearLayout topShoppingLayout = findViewById(R.id.topShoppingLayout);
        LinearLayout topNewsLayout = findViewById(R.id.topNewsLayout);
        FrameLayout hidddenFrameLayout = findViewById(R.id.hidddenFrameLayout);
        Switch topAppsSwitch = findViewById(R.id.topAppsSwitch);
        Switch topNewsSwitch = findViewById(R.id.topNewsSwitch);
        Switch topVideosSwitch = findViewById(R.id.topVideosSwitch);
        Switch shoppingSwitch = findViewById(R.id.shoppingSwitch);
        Switch topGamesSwitch = findViewById(R.id.topGamesSwitch);
        // With no stored country both rows stay visible. Only a stored value other than "India"
        // hides them, and equals makes the comparison case-sensitive.
        String countryName = sharedPrefs.getString("country", null);
        if (countryName != null) {
            if (!countryName.equals("India")) {
                topNewsLayout.setVisibility(View.GONE);
                topShoppingLayout.setVisibility(View.GONE);
            }
        }

        boolean isReaderMode = sharedPrefs.getBoolean("isReaderMode", false);
        // Same reader-mode tint as the other screens: a light yellow foreground over the whole
        // frame.
        if(isReaderMode){
            hidddenFrameLayout.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        }

        // The switches are restored before any change listener is attached, so setting these
        // initial states writes nothing back to preferences.
        if (isTopNews) {
            topNewsSwitch.setChecked(true);
        } else {
            topNewsSwitch.setChecked(false);
        }
        if (isTopApps) {
            topAppsSwitch.setChecked(true);
        } else {
            topAppsSwitch.setChecked(false);
        }
        if (isTopVideo) {
            topVideosSwitch.setChecked(true);
        } else {
            topVideosSwitch.setChecked(false);
        }
        if (isGames) {
            topGamesSwitch.setChecked(true);
        } else {
            topGamesSwitch.setChecked(false);
        }
        if (isShopping) {
            shoppingSwitch.setChecked(true);
        } else {
            shoppingSwitch.setChecked(false);
        }

        // Each switch maps to one key. These keys must match the ones read above, or a switch
        // would not restore its saved state on the next visit.
        topNewsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            editor.putBoolean("isTopNewsChecked", isChecked);
            editor.apply();

        });
        topAppsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            editor.putBoolean("isTopAppsChecked", isChecked);
            editor.apply();

        });
        topVideosSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            editor.putBoolean("isTopVideoChecked", isChecked);
            editor.apply();
        });
        topGamesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            editor.putBoolean("isGamesChecked", isChecked);
            editor.apply();

        });
        shoppingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            editor.putBoolean("isShoppingChecked", isChecked);
            editor.apply();

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the up arrow through onBackPressed so it gets the same slide animation. Every
        // item returns true, handled or not.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
