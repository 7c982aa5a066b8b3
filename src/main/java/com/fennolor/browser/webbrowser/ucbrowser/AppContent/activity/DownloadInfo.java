/*
 * Shows the download screen: a single-tab ViewPager holding a DownloadFragment, with the action
 * bar title, up arrow and optional reader-mode tint set up in onCreate. Before the pager is built,
 * each row of the DOWNLOADINFO table is loaded into downloadDataList through RecordsDatabase. The
 * tab layout and pager are wired in both directions, so swipes move the tab indicator and tab taps
 * move the pager.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.ViewPagerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.DownloadDataModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.okDownloader.DownloadFragment;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class DownloadInfo extends AppCompatActivity {
    public ArrayList<DownloadDataModel> downloadDataList;
    public RecordsDatabase recordsDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_info);
        // The title is wrapped in a span so it renders black whatever text colour the action bar
        // theme uses.
        SpannableString title = new SpannableString("Download");
        title.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, title.length(), 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_left);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        FrameLayout downloadFrameLayout = findViewById(R.id.downloadFrameLayout);
        // Reader mode is read from the MyPrefrance preferences; when it is on, a light yellow
        // foreground is drawn over the whole download frame.
        if (getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE).getBoolean("isReaderMode", false)) {
            downloadFrameLayout.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        }
        ViewPager viewPager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        downloadDataList = new ArrayList<>();
        recordsDatabase = new RecordsDatabase(this);
        // Records are loaded before the adapter is created; the adapter itself receives only the
        // fragment list.
        onGetDownloadingData();
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("Recent Download");
        // The second argument selects the new tab only when the layout has no tabs yet.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // This syncs pager to tab; the listener below syncs tab to pager, so both directions are
        // covered.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DownloadFragment());
        return fragments;
    }

    /**
     * Walks the cursor row by row; on an empty table moveToFirst is false, the loop is skipped and
     * the list stays empty. Column indexes are looked up by name for each row, and the cursor is
     * closed after the loop in both cases.
     */
    private void onGetDownloadingData() {
        Cursor cursor = recordsDatabase.getAllData("DOWNLOADINFO");
        if (cursor.moveToFirst()) {
            do {
                DownloadDataModel downloadDataModel = new DownloadDataModel(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("FILE")),
                        cursor.getString(cursor.getColumnIndex("URL")),
                        cursor.getInt(cursor.getColumnIndex("PROGRESSSIZE")),
                        cursor.getInt(cursor.getColumnIndex("TOTALSIZE")),
                        cursor.getInt(cursor.getColumnIndex("DOWNLOADINGSIZE")));
                downloadDataList.add(downloadDataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super, so the closing transition uses the platform slide pair instead of
        // the default.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, not only the home button.
        return true;
    }
}
