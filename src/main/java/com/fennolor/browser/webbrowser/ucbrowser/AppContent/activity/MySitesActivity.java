/*
 * Shows the saved favourite sites in a grid and hands a tapped one back through shared
 * preferences. onCreate reads the list with Utility.readMyListData, and when it is empty the
 * no-favourites text replaces the grid. A tap writes the site's URL and title under my_list_url
 * and my_list_title in MyPrefrance, sets the static flag toLoadMyListApp and finishes.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.CustomMyListAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyListModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

/**
 * The favourites grid. A tap hands the site to MainActivity, which loads it on resume.
 */
public class MySitesActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity; it is set true on a tap and never reset in this class.
     */
    public static boolean toLoadMyListApp;
    public static TextView txt_no_fav;
    public static GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sites);
        txt_no_fav = findViewById(R.id.txt_no_fav);
        gridView = findViewById(R.id.my_sites_grid);
        ArrayList<MyListModel> myListModels = new ArrayList<>();
        // If the read throws, the empty list stays, so the empty-state text is shown instead of
        // the screen failing.
        try {
            myListModels = Utility.readMyListData(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myListModels.isEmpty()) {
            txt_no_fav.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        // A final copy that the click lambda can capture; position indexes the same list the
        // adapter shows.
        final ArrayList<MyListModel> sites = myListModels;
        gridView.setAdapter(new CustomMyListAdapter(this, "my_fav_list", sites));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefrance", MODE_PRIVATE).edit();
            editor.putString("my_list_url", sites.get(position).getUrl());
            editor.putString("my_list_title", sites.get(position).getTitle());
            editor.apply();
            toLoadMyListApp = true;
            finish();
        });
    }
}
