/*
 * Feeds a ViewPager one WebFragment page per entry of a shared list and routes back presses to the
 * page at a given index. The list is held by reference, so additions and removals made elsewhere
 * change the page count.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.WebFragment;

import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<WebFragment> fragmentArrayList;

    public TabsPagerAdapter(FragmentManager fragmentManager, ArrayList<WebFragment> fragmentArrayList) {
        super(fragmentManager);
        this.fragmentArrayList = fragmentArrayList;
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @Override
    public WebFragment getItem(final int position) {
        return fragmentArrayList.get(position);
    }

    /** A page the system re-created (rotation, restore) takes its place in the list. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebFragment fragment = (WebFragment) super.instantiateItem(container, position);
        // Writing back means getItem, getPageTitle and onBackPress reach the fragment the
        // FragmentManager actually shows, not a detached instance.
        fragmentArrayList.set(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return fragmentArrayList.get(position).getName();
    }

    /**
     * Returns whatever the page's own onBackPress returns; active must be a valid page index.
     */
    public boolean onBackPress(int active) {
        return this.getItem(active).onBackPress();
    }
}
