/*
 * Shows the browser's main menu as a grid of names and icons and maps each tapped cell to an
 * action on MainActivity. Cell positions must follow the order of StaticArrays.menu_name and
 * menu_icon, because the switch uses positions 0 to 12 directly. setMenuOnGridView rebuilds the
 * grid, choosing the icons of four toggles (incognito, full screen, night mode and desktop view)
 * from flags in the MyPrefrance preferences. It runs on resume and again after each toggle is
 * tapped.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.CustomMyListAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.StaticArrays;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MySitesActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomMenuFragment extends Fragment {


    private GridView gridView;
    private MainActivity mainActivity;
    private SharedPreferences sharedPreferences;

    /**
     * With this constructor mainActivity and the preferences stay null, so taps do nothing and the
     * grid shows the default icons.
     */
    public CustomMenuFragment() {
    }

    public CustomMenuFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        sharedPreferences = mainActivity.getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_menu_fragment, container, false);

        gridView = view.findViewById(R.id.custom_menuGrid);
        setMenuOnGridView();

        gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Every tap made while an activity is set ends with hideBottomMenuBar. This includes
            // the tap after finish() in case 11 and any position the switch does not handle.
            if (mainActivity != null) {
                switch (position) {
                    case 0:
                        mainActivity.onMyVideosClicked();
                        break;
                    case 1:
                        mainActivity.onHistoryClicked();
                        break;
                    case 2:
                        mainActivity.onBookmarkClicked();
                        break;
                    case 3:
                        mainActivity.onDownloadClicked();
                        break;

                    case 4:
                        mainActivity.onIncognitoClicked();
                        // Rebuilds the grid so the toggled icon follows the preference as it
                        // stands after the activity's handler ran, as in cases 7, 8 and 9.
                        setMenuOnGridView();
                        break;
                    case 5:
                        mainActivity.onClearDataClicked();
                        break;
                    case 6:
                        mainActivity.onSettingClicked();
                        break;
                    case 7:
                        mainActivity.onFullScreenClicked();
                        setMenuOnGridView();
                        break;
                    case 8:
                        mainActivity.onNightModeClicked();
                        setMenuOnGridView();

                        break;
                    case 9:
                        mainActivity.onDesktopViewClicked();
                        setMenuOnGridView();
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), MySitesActivity.class));
                        break;
                    case 11:
                        mainActivity.finish();
                        break;
                    case 12:
                        mainActivity.onAdsBlockClicked();
                        break;
                }
                mainActivity.hideBottomMenuBar();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the preference flags each time the fragment comes back on screen, so the icons
        // match the flags at that moment.
        setMenuOnGridView();
    }

    public void setMenuOnGridView() {

        ArrayList<String> list = new ArrayList<>(Arrays.asList(StaticArrays.menu_name));
        ArrayList<Integer> imageList = new ArrayList<>();
        // Boxed into a new list so the set calls below swap icons without changing the shared
        // StaticArrays.menu_icon. It must hold at least 10 entries, because index 9 is set.
        for (int i : StaticArrays.menu_icon) {
            imageList.add(i);
        }

        // sharedPreferences is only set by the constructor that also sets mainActivity, so inside
        // this block mainActivity is not null.
        if (sharedPreferences != null) {
            if (sharedPreferences.getBoolean("isIncognito", false)) {
                imageList.set(4, R.drawable.t_img_incognito_selected);
            } else {
                imageList.set(4, R.drawable.t_img_incognito);
                // Turning incognito off also restores the activity's tab counter to its normal
                // background and white text.
                mainActivity.tabCountText.setBackgroundResource(R.drawable.t_tab_icon);
                mainActivity.tabCountText.setTextColor(getResources().getColor(R.color.white));
            }
            if (sharedPreferences.getBoolean("isFullScreen", false)) {
                imageList.set(7, R.drawable.t_img_full_screen_selected);
            } else {
                imageList.set(7, R.drawable.t_img_full_screen);
            }
            // Slot 8 shows the dark mode icon but reads the isReaderMode flag.
            if (sharedPreferences.getBoolean("isReaderMode", false)) {
                imageList.set(8, R.drawable.t_img_dark_mode_selected);
            } else {
                imageList.set(8, R.drawable.t_img_dark_mode);
            }
            if (sharedPreferences.getBoolean("isDesktopMode", false)) {
                imageList.set(9, R.drawable.t_img_desktop_selected);
            } else {
                imageList.set(9, R.drawable.t_img_desktop);
            }
        }


        // A new adapter is set on every call, replacing the whole grid.
        gridView.setAdapter(new CustomMyListAdapter(getActivity(), "main_menu", list, imageList));
    }
}
