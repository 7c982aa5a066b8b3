/*
 * Serves as the application class and keeps the night-mode setting in memory. It loads that
 * setting from the default shared preferences in onCreate and writes it back each time it is
 * changed.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils;

import androidx.multidex.MultiDexApplication;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class InitApplication extends MultiDexApplication {

    public static final String NIGHT_MODE = "NIGHT_MODE";

    public static InitApplication getInstance() {
        if (singleton == null) {
            singleton = new InitApplication();
        }
        return singleton;
    }

    private static InitApplication singleton;

    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }

    private boolean isNightModeEnabled = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores the application object that the framework created, so getInstance returns that
        // object after startup.
        singleton = this;
        // Reads false when the preference has never been saved.
        isNightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(NIGHT_MODE, false);
    }

    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        this.isNightModeEnabled = isNightModeEnabled;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(NIGHT_MODE, isNightModeEnabled);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the call does not block.
        editor.apply();
    }
}
