/*
 * Builds a tabbed pager of web pages for one top category. onCreate reads the cached category
 * records through Utility.readTopCategory and keeps those whose web category equals the intent's
 * cat_code. It then makes one WebFragment per kept record, each given the whole list, its own
 * index and this activity as the ParentRequestInterface. The fragments go into a TabsPagerAdapter
 * on the ViewPager, and the TabLayout takes its tabs from that pager. Pages call
 * setViewPagerStatus to switch the pager's swipe handling, and back is offered to the current page
 * through the adapter before the activity closes.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.TabsPagerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ParentRequestInterface;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.TopCategory;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.WebFragment;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The sites of one top category (extra cat_code, from the cached category records), one
 * WebFragment page per site, titled by the site's name.
 */
public class MultiGroupActivity extends AppCompatActivity implements ParentRequestInterface {
    public ViewPager viewPager;
    public TabsPagerAdapter tabsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_group);
        ((TextView) findViewById(R.id.multi_group_title)).setText(getIntent().getStringExtra("cat_name"));
        String catCode = getIntent().getStringExtra("cat_code");
        ArrayList<TopCategory> topCategories = new ArrayList<>();
        // Any exception from the read or the loop is only logged, and the pager is then built from
        // whatever matched before it.
        try {
            for (TopCategory topCategory : Utility.readTopCategory(this)) {
                // A missing cat_code extra is null, equals no category, and leaves the pager with
                // no pages.
                if (topCategory.getWeb_category().equals(catCode)) {
                    topCategories.add(topCategory);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<WebFragment> webFragments = new ArrayList<>();
        for (int i = 0; i < topCategories.size(); i++) {
            webFragments.add(new WebFragment(topCategories, i, this));
        }
        viewPager = findViewById(R.id.multi_group_pager);
        tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), webFragments);
        viewPager.setAdapter(tabsPagerAdapter);
        ((TabLayout) findViewById(R.id.multi_group_tabs)).setupWithViewPager(viewPager);
    }

    /** A page that scrolls sideways itself passes false, so the pager leaves its swipes alone. */
    @Override
    public void setViewPagerStatus(Boolean status) {
        viewPager.requestDisallowInterceptTouchEvent(!status);
    }

    @Override
    public void onBackPressed() {
        // With no pages the activity closes at once; otherwise the adapter's onBackPress for the
        // current page decides, and only a true result passes the press on to the system.
        if (tabsPagerAdapter.getCount() == 0 || tabsPagerAdapter.onBackPress(viewPager.getCurrentItem())) {
            super.onBackPressed();
        }
    }
}
