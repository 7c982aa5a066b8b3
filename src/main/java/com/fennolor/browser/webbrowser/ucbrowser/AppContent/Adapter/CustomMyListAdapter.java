/*
 * Supplies grid cells in one of three modes chosen by the constructor: a menu built from parallel
 * name and icon lists, a home grid of remote app entries loaded through Glide, or a favourites
 * list whose cells can delete themselves. getCount and getView pick the mode by checking
 * isHomeMenuGrid first and then whether type equals "my_fav_list". Deleting a favourite removes it
 * from the caller's list, saves the list through Utility, shows the empty-state views held in
 * MySitesActivity once nothing is left, and asks the grid to redraw.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeFixedModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyListModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MySitesActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.io.IOException;
import java.util.ArrayList;

public class CustomMyListAdapter extends BaseAdapter {

    private ArrayList<HomeFixedModel.HomeFixAppResult> homeFixAppResults;
    private boolean isHomeMenuGrid = false;
    private boolean isFavList;
    public Context context;
    private ArrayList<String> menuNameLists;
    private ArrayList<Integer> menuIconLists;
    private String type;
    public ArrayList<MyListModel> myListModels;

    /**
     * Menu mode reads names and icons by the same position, but the count comes from the icon
     * list, so the name list must be at least as long.
     */
    public CustomMyListAdapter(Context context, String type, ArrayList<String> menuNameLists, ArrayList<Integer> menuIconLists) {
        this.menuNameLists = menuNameLists;
        this.menuIconLists = menuIconLists;
        this.context = context;
        this.type = type;
    }

    public CustomMyListAdapter(Context context, ArrayList<HomeFixedModel.HomeFixAppResult> homeFixAppResult) {
        this.context = context;
        this.homeFixAppResults = homeFixAppResult;
        this.isHomeMenuGrid = true;
    }

    /**
     * The list reference is stored as passed, so a deletion made by a cell also changes the
     * caller's list.
     */
    public CustomMyListAdapter(Context context, String type, ArrayList<MyListModel> myListModels) {
        this.type = type;
        this.context = context;
        this.myListModels = myListModels;
    }

    @Override
    public int getCount() {
        // The grid check must come first, because the home-grid constructor leaves type null and
        // the equals call below would throw on it.
        if (isHomeMenuGrid) {
            return homeFixAppResults.size();
        } else if (type.equals("my_fav_list")) {
            return myListModels.size();
        } else {
            return menuIconLists.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View rowView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater the view handed in is returned unchanged, and it may be null.
        if (inflater == null) {
            return view;
        } else {
            if (type != null && type.equals("my_fav_list")) {
                // A new row is inflated on every call and the recycled view is ignored; with a
                // null parent the root's layout params from the XML are not applied.
                rowView = inflater.inflate(R.layout.my_list_gridview, null);
                TextView my_list_logo = rowView.findViewById(R.id.my_list_logo);
                ImageView my_list_delete = rowView.findViewById(R.id.my_list_delete_img);
                TextView my_list_title = rowView.findViewById(R.id.my_list_title);
                my_list_title.setSelected(true);
                my_list_title.setText(myListModels.get(position).getTitle());
                // The logo shows the title's first character, so the title must be non-empty or
                // charAt(0) throws; a title "News" gives the logo "N".
                my_list_logo.setText("" + myListModels.get(position).getTitle().charAt(0));

                my_list_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position was captured at bind time; notifyDataSetChanged below makes the
                        // grid call getView again, so every visible cell gets a listener with its
                        // current position.
                        myListModels.remove(position);

                        if (myListModels.size() == 0 || myListModels.isEmpty()) {
                            MySitesActivity.txt_no_fav.setVisibility(View.VISIBLE);
                            MySitesActivity.gridView.setVisibility(View.GONE);
                        }

                        // A failed save is only logged, and the item stays removed from the
                        // in-memory list and the grid.
                        try {
                            Utility.saveMyListData(context, myListModels);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
                return rowView;

            } else {
                rowView = inflater.inflate(R.layout.custom_menu_gridview, null);

                ImageView menuIcon = rowView.findViewById(R.id.menu_icon);
                TextView menuName = rowView.findViewById(R.id.menu_name);
                // The font is loaded from assets on every call, so "arial.ttf" must be present
                // there or createFromAsset throws.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
                menuName.setTypeface(typeface);

                if (isHomeMenuGrid) {
                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    int densityDpi = metrics.densityDpi;

                    // Glide caches the fetched source data on disk and gets the same value for
                    // width and height, so each icon is decoded square at the size Utility derives
                    // from the screen density.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .override(Utility.getDialogDeviceMaxSizeByDensity(densityDpi, true, menuIcon),
                                    Utility.getDialogDeviceMaxSizeByDensity(densityDpi, true, menuIcon));
                    menuName.setText(homeFixAppResults.get(position).getName());
                    Glide.with(context).load(homeFixAppResults.get(position).getImage()).apply(requestOptions).into(menuIcon);
                    menuName.setTextSize(12);

                } else {
                    menuName.setText(menuNameLists.get(position));
                    menuIcon.setImageResource(menuIconLists.get(position));
                    if (typeface.equals("my_fav_list")) {
                        menuName.setTextSize(12);
                    }
                }
            }
        }
        return rowView;
    }
}
