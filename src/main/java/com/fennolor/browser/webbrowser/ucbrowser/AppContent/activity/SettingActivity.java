/*
 * Shows the browser's settings screen: rows open confirm dialogs that clear history, bookmarks,
 * cache or cookies, a dialog locks the orientation, and two checkboxes switch JavaScript and
 * cookies. onCreate loads a native banner and an interstitial through AdManager, opens the private
 * "MyPrefrance" preferences, sends every row's click to the one onClick switch, and sets the
 * checkboxes from stored flags. Those flags are stored inverted: "isjavascript" or "isCookies"
 * true means the box is unchecked, and each checkbox tap writes its flag back. The checkboxes are
 * public static, so other classes can reach them, and leaving the screen cancels AdManager's
 * handler and interstitial.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsCountryLanguageModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static RadioButton txtSmall;
    public static RadioButton txtNormal;
    public static boolean isFontSize;
    public static RadioButton txtLarge;
    /**
     * Assigned again in every onCreate; being static, they hold the boxes of the most recently
     * created settings screen.
     */
    public static CheckBox cookiesCheckBox, javascriptCheckBox;
    /**
     * Set to true on any tap of the JavaScript checkbox and never cleared in this class, so it
     * records that the box was touched, not whether JavaScript is on; the on/off state lives in
     * the "isjavascript" preference.
     */
    public static boolean isJavaScriptEnabled = false;
    public ImageView img_back;
    public SharedPreferences sharedPreference;
    public SharedPreferences.Editor editor;
    public RecordsDatabase recordsDatabase;
    public ColorDrawable colorDrawable;
    private int newsLangPosition;
    /**
     * Supplies the rows of alertDialogForLanguage; onCreate creates it empty.
     */
    private ArrayList<GetNewsCountryLanguageModel.CountriesData.LanguagesData> languagesDataList;
    private ListView languageListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // The fl_ad frame is shown only when the native banner renders and hidden when it fails,
        // so no empty ad space remains on error.
        AdManager.getInstance(this).loadNativeBanner(findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
            @Override
            public void onAdShow() {
                FrameLayout fl_ad = findViewById(R.id.fl_ad);
                fl_ad.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError() {
                FrameLayout fl_ad = findViewById(R.id.fl_ad);
                fl_ad.setVisibility(View.GONE);
            }
        }, AdManager.facebookNativeBannerId);

        // The interstitial is only loaded here; both callbacks are empty, and onDestroy cancels
        // it.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdError() {
            }
        }, AdManager.facebookInterstitialId);

        // Every flag this screen reads or writes lives in this one preferences file, and the
        // single editor created here is reused by each checkbox tap.
        sharedPreference = getSharedPreferences("MyPrefrance", MODE_PRIVATE);
        editor = sharedPreference.edit();
        SpannableString s = new SpannableString("Setting");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s.length(), 0);

        recordsDatabase = new RecordsDatabase(this);
        languagesDataList = new ArrayList<>();

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayout settingLayout = findViewById(R.id.settingLayout);

        // Reader mode is read once here: when "isReaderMode" is true, a light-yellow foreground is
        // drawn over the whole layout, and a later change shows only when the screen is opened
        // again.
        colorDrawable = new ColorDrawable(getResources().getColor(R.color.light_yellow));
        if (sharedPreference.getBoolean("isReaderMode", false)) {
            settingLayout.setForeground(colorDrawable);
        }

        RelativeLayout accessbilityRLayout = findViewById(R.id.accessbilityRLayout);

        RelativeLayout orientationRLayout = findViewById(R.id.orientationRLayout);
        RelativeLayout clearHistoryRLayout = findViewById(R.id.clearHistoryRLayout);
        RelativeLayout clearBookMarkRLayout = findViewById(R.id.clearBookMarkRLayout);
        RelativeLayout clearCacheRLayout = findViewById(R.id.clearCacheRLayout);
        RelativeLayout clearCookiesRLayout = findViewById(R.id.clearCookiesRLayout);
        LinearLayout coockieEnabledLLayout = findViewById(R.id.coockieEnabledLLayout);
        LinearLayout javascriptEnabledLLayout = findViewById(R.id.javascriptEnabledLLayout);
        javascriptCheckBox = findViewById(R.id.checkboxJavascriptEnabled);
        cookiesCheckBox = findViewById(R.id.checkboxCookieEnabled);


        // The stored flag is the inverse of the box: a missing key reads as false, so on first run
        // both JavaScript and cookies appear checked, and a stored true means the user unchecked
        // the box.
        if (sharedPreference.getBoolean("isjavascript", false)) {
            javascriptCheckBox.setChecked(false);
        } else {
            javascriptCheckBox.setChecked(true);
        }
        if (sharedPreference.getBoolean("isCookies", false)) {
            cookiesCheckBox.setChecked(false);
        } else {
            cookiesCheckBox.setChecked(true);
        }


        // All rows and both checkboxes share this activity's onClick, which picks the action by
        // view id; taps on the two "enabled" rows reach empty cases, so only a tap on the checkbox
        // itself changes a setting.
        accessbilityRLayout.setOnClickListener(this);
        orientationRLayout.setOnClickListener(this);
        clearHistoryRLayout.setOnClickListener(this);
        clearBookMarkRLayout.setOnClickListener(this);
        clearCacheRLayout.setOnClickListener(this);
        clearCookiesRLayout.setOnClickListener(this);
        coockieEnabledLLayout.setOnClickListener(this);
        javascriptEnabledLLayout.setOnClickListener(this);
        javascriptCheckBox.setOnClickListener(this);
        cookiesCheckBox.setOnClickListener(this);


        if (javascriptCheckBox.isChecked()) {
            javascriptCheckBox.setChecked(true);
        } else {
            javascriptCheckBox.setChecked(false);
        }


    }

    /**
     * Builds one text row per entry of languagesDataList from its language name and shows it in a
     * dialog; "isLanguageSelected" is written as true and committed synchronously as soon as the
     * dialog opens, before any row is picked.
     */
    private void alertDialogForLanguage() {
        final List<String> countriesList = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater nothing is shown and the flag stays unwritten.
        if (inflater != null) {
            View v = inflater.inflate(R.layout.language_select_dialog, null);
            languageListView = v.findViewById(R.id.languageListView);

            for (int i = 0; i < languagesDataList.size(); i++) {
                String languageName = languagesDataList.get(i).getLanguageName();
                countriesList.add(languageName);
            }
            // The adapter forces each row's text to black, whatever text colour the application
            // context's theme gives simple_list_item_1.
            languageListView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, countriesList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView txtView = view.findViewById(android.R.id.text1);
                    txtView.setTextColor(Color.BLACK);
                    return view;
                }
            });

            builder.setView(v);

            Dialog dialog = builder.create();
            editor.putBoolean("isLanguageSelected", true);
            editor.commit();
            dialog.show();
        }
    }

    /**
     * The home button goes through onBackPressed, so the AdManager handler is cancelled on that
     * route too; true is returned for every item, including ones not handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }

    /**
     * Handles every registered row and checkbox by view id; each clearing case only builds a
     * dialog, and the data changes only inside that dialog's OK listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accessbilityRLayout:
                startActivity(new Intent(SettingActivity.this, Accessbility.class));

                break;
            case R.id.manageLayoutRLayout:
                startActivity(new Intent(SettingActivity.this, ManageLayoutActivity.class));
                break;
            case R.id.clearDataRLayout:
                startActivity(new Intent(SettingActivity.this, ClearDataActivity.class));
                break;
            case R.id.orientationRLayout:

                // Offers a single choice; OK applies a one-time lock based on the rotation at that
                // moment, not a stored preference.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Change App Orientation");

                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    // A rotation of 90 or 270 locks portrait. Rotations 0 and 180 lock landscape,
                    // so the lock persists until the activity is recreated or changed again.
                    @SuppressLint("WrongConstant")
                    public final void onClick(DialogInterface dialogInterface, int i) {

                        // Lock the orientation depending on the current display rotation
                        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        if (display.getOrientation() == Surface.ROTATION_90 || display.getOrientation() == Surface.ROTATION_270) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                };
                builder.setPositiveButton("OK", okListener);
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        builder.setCancelable(true);
                    }
                };
                builder.setNegativeButton("Cancel", cancelListener);
                builder.show();
                break;
            case R.id.clearHistoryRLayout:

                // Only OK deletes the "HISTORY" table through recordsDatabase; the dialog closes
                // after either button, so Cancel leaves the records untouched.
                AlertDialog.Builder historyBuilder = new AlertDialog.Builder(this);
                historyBuilder.setTitle("Clear History");
                historyBuilder.setMessage("Are you sure want to clear History ?");
                DialogInterface.OnClickListener historyOkListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        recordsDatabase.deleteTable("HISTORY");
                    }
                };
                historyBuilder.setPositiveButton("OK", historyOkListener);
                DialogInterface.OnClickListener historyCancelListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        historyBuilder.setCancelable(true);
                    }
                };
                historyBuilder.setNegativeButton("Cancel", historyCancelListener);
                historyBuilder.show();
                break;
            case R.id.clearBookMarkRLayout:
                // Same confirm pattern as history, passing the "BOOKMARK" table name to
                // recordsDatabase.deleteTable.
                AlertDialog.Builder bookmarkBuilder = new AlertDialog.Builder(this);
                bookmarkBuilder.setTitle("Clear BookMark");
                bookmarkBuilder.setMessage("Are you sure want to clear Bookmark ?");
                DialogInterface.OnClickListener bookmarkOkListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        recordsDatabase.deleteTable("BOOKMARK");
                    }
                };
                bookmarkBuilder.setPositiveButton("OK", bookmarkOkListener);
                DialogInterface.OnClickListener bookmarkCancelListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        bookmarkBuilder.setCancelable(true);
                    }
                };
                bookmarkBuilder.setNegativeButton("Cancel", bookmarkCancelListener);
                bookmarkBuilder.show();
                break;
            case R.id.clearCacheRLayout:

                // OK hands this activity to Utility.clearCache, which decides what cache is
                // removed.
                AlertDialog.Builder cacheBuilder = new AlertDialog.Builder(this);
                cacheBuilder.setTitle("Clear Cache");
                cacheBuilder.setMessage("Are you sure want to clear Cache ?");
                DialogInterface.OnClickListener cacheOkListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        Utility.clearCache(SettingActivity.this);
                    }
                };
                cacheBuilder.setPositiveButton("OK", cacheOkListener);
                DialogInterface.OnClickListener cacheCancelListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        cacheBuilder.setCancelable(true);
                    }
                };
                cacheBuilder.setNegativeButton("Cancel", cacheCancelListener);
                cacheBuilder.show();
                break;
            case R.id.clearCookiesRLayout:

                // OK hands this activity to Utility.clearCookies; the "isCookies" preference is
                // not changed by clearing.
                AlertDialog.Builder cookiesBuilder = new AlertDialog.Builder(this);
                cookiesBuilder.setTitle("Clear Cookies");
                cookiesBuilder.setMessage("Are you sure want to clear your cookies ?");
                DialogInterface.OnClickListener cookiesOkListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        Utility.clearCookies(SettingActivity.this);
                    }
                };
                cookiesBuilder.setPositiveButton("OK", cookiesOkListener);
                DialogInterface.OnClickListener cookiesCancelListener = new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        cookiesBuilder.setCancelable(true);
                    }
                };
                cookiesBuilder.setNegativeButton("Cancel", cookiesCancelListener);
                cookiesBuilder.show();
                break;
            case R.id.javascriptEnabledLLayout:
                break;
            // A CheckBox toggles itself before its click listener runs, so isChecked() here
            // already holds the new state.
            case R.id.checkboxJavascriptEnabled:
                isJavaScriptEnabled = true;
                // Checked stores "isjavascript" false and unchecked stores true, keeping the
                // inverted mapping onCreate reads; for example, unticking the box saves true, and
                // the next onCreate shows it unchecked.
                if (javascriptCheckBox.isChecked()) {
                    javascriptCheckBox.setChecked(true);
                    editor.putBoolean("isjavascript", false);
                } else {
                    javascriptCheckBox.setChecked(false);
                    editor.putBoolean("isjavascript", true);
                }
                // apply() writes asynchronously, so the method returns without waiting for the
                // disk write.
                editor.apply();
                break;
            case R.id.coockieEnabledLLayout:
                break;
            // Mirrors the JavaScript case: a checked box stores "isCookies" false and an unchecked
            // one stores true.
            case R.id.checkboxCookieEnabled:
                if (cookiesCheckBox.isChecked()) {
                    cookiesCheckBox.setChecked(true);
                    CookieManager.getInstance().acceptCookie();
                    editor.putBoolean("isCookies", false);
                } else {
                    cookiesCheckBox.setChecked(false);
                    editor.putBoolean("isCookies", true);
                }
                editor.apply();
                break;
        }
    }


    /**
     * super runs first, so the activity is already finishing when the AdManager handler is
     * cancelled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).cancelHandler();
    }

    /**
     * Cancels the interstitial that onCreate started loading, so its callbacks do not outlive the
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).cancelInterstitial();
    }
}
