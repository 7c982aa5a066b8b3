/*
 * Renders the open-tab list and keeps it in step with the static tab bar and the tab fragments
 * held by MainActivity. Each row shows the tab's title and URL, or the app name when either is
 * empty or about:blank. Its click and delete handlers act on the bound position, which is used as
 * the same index into the list, the bar and the fragment list. A delete removes the database
 * record first and only then the list entry, fragment and bar tab, and emptying the list opens a
 * fresh blank tab. Selection lives in each TabsModel's select flag, which setTabSelecter resets to
 * a single true entry.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.TabsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

public class TabListRecyclerAdapter extends RecyclerView.Adapter<TabListRecyclerAdapter.TabListViewHolder> {

    public Context context;
    private ArrayList<TabsModel> tabsArrayList;
    private RecordsDatabase recordsDatabase;
    private MainActivity mainActivity;

    /**
     * recordsDatabase is not set here; each delete click creates its own RecordsDatabase from the
     * stored context.
     */
    public TabListRecyclerAdapter(Context context, MainActivity activity, ArrayList<TabsModel> tabsArrayList) {
        this.tabsArrayList = tabsArrayList;
        this.context = context;
        this.mainActivity = activity;
    }

    @Override
    public int getItemCount() {
        return tabsArrayList.size();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final TabListViewHolder holder, final int position) {

        // Before each bind, this flags the tab the bar reports as selected, which assumes the bar
        // has a selected tab whose position is a valid list index. Other flags are not cleared
        // here.
        tabsArrayList.get(MainActivity.myBar.getSelectedTab().getPosition()).setSelect(true);

        String title = tabsArrayList.get(position).getTitle();
        String url = tabsArrayList.get(position).getUrl();
        // Treats null, empty and about:blank in either field as a blank tab. For example, a tab
        // titled Example whose url is about:blank takes the else branch and shows the app name.
        if (title != null && !title.equals("") && !title.equals("about:blank")
                && url != null && !url.equals("") && !url.equals("about:blank")) {
            holder.defaultText.setVisibility(View.GONE);
            holder.tabTitleTxt.setVisibility(View.VISIBLE);
            holder.tabUrlTxt.setVisibility(View.VISIBLE);
            holder.tabTitleTxt.setText(title);
            holder.tabTitleTxt.setSelected(true);
            holder.tabUrlTxt.setText(url);

            // The list entry, the fragment and the bar tab are removed with the same index in that
            // order, which keeps all three aligned. Nothing is removed unless deleteItem reports
            // at least one affected row.
            holder.deletetab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    recordsDatabase = new RecordsDatabase(context);
                    // An IndexOutOfBoundsException at any step is only printed, and the remaining
                    // steps of the delete are skipped.
                    try {
                        int result = recordsDatabase.deleteItem(tabsArrayList.get(position).getId(), "TAB");
                        if (result > 0) {
                            tabsArrayList.remove(position);
                            mainActivity.removeTabFragment(position);
                            MainActivity.myBar.removeTabAt(position);
                            notifyItemRemoved(position);
                            mainActivity.getTabCountText();
                            // With no tabs left, the back, forward and home buttons switch to
                            // their off state and onAddTab adds a blank tab, so the bar is not
                            // left empty.
                            if (tabsArrayList.size() == 0) {

                                mainActivity.goBackOn.setVisibility(View.GONE);
                                mainActivity.goBackOff.setVisibility(View.VISIBLE);
                                mainActivity.goForwardOn.setVisibility(View.GONE);
                                mainActivity.goForwardOff.setVisibility(View.VISIBLE);
                                mainActivity.homeOn.setVisibility(View.GONE);
                                mainActivity.homeOff.setVisibility(View.VISIBLE);
                                mainActivity.onAddTab("", true);
                                MainActivity.isNewTab = true;
                            }
                            // Re-applies the bar's current selection to the list flags. An
                            // out-of-range pos, such as -1, makes setTabSelecter throw
                            // IndexOutOfBoundsException, which the surrounding catch only prints.
                            if (MainActivity.myBar.getTabCount() >= 1) {
                                int pos = MainActivity.myBar.getSelectedTab().getPosition();
                                if (pos >= 0) {
                                    mainActivity.onGetPrefTab(pos);
                                }
                                setTabSelecter(pos);

                            }
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Pauses the current WebView, selects this position in the bar, then resumes
            // MainActivity.browserFrag.mWebView as it reads after the selection. The calls go
            // through reflection, so any failure, including a missing method, lands in the catch.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MainActivity.isNewTab = true;
                    try {
                        MainActivity.browserFrag.mWebView.getClass().getMethod("onPause").invoke(MainActivity.browserFrag.mWebView, (Object[]) null);
                        MainActivity.myBar.getTabAt(position).select();
                        MainActivity.browserFrag.mWebView.getClass().getMethod("onResume").invoke(MainActivity.browserFrag.mWebView, (Object[]) null);

                        mainActivity.dimTabListBackground.setVisibility(View.GONE);
                        mainActivity.onGetPrefTab(position);
                        // Clears every flag and then sets only this one, so exactly one tab is
                        // flagged before all rows are redrawn.
                        for (int k = 0; k < tabsArrayList.size(); k++) {
                            tabsArrayList.get(k).setSelect(false);
                        }
                        tabsArrayList.get(position).setSelect(true);
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            boolean isSelected = tabsArrayList.get(position).getSelect();
            // custom_tab's selected state is set to the inverse of the model's flag. The layout's
            // selected styling therefore applies to tabs whose flag is false.
            if (!isSelected) {
                holder.custom_tab.setSelected(true);
            } else {
                holder.custom_tab.setSelected(false);
            }
        } else {


            // Blank tabs show the app name in place of title and URL, and both of those views are
            // hidden.
            holder.defaultText.setVisibility(View.VISIBLE);
            holder.defaultText.setText(context.getResources().getString(R.string.app_name));
            holder.tabTitleTxt.setVisibility(View.GONE);
            holder.tabUrlTxt.setVisibility(View.GONE);

            // Same delete sequence as in the titled branch: the database record goes first, then
            // the list entry, fragment and bar tab at the same index.
            holder.deletetab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    recordsDatabase = new RecordsDatabase(context);
                    try {
                        int result = recordsDatabase.deleteItem(tabsArrayList.get(position).getId(), "TAB");
                        if (result > 0) {
                            tabsArrayList.remove(position);
                            mainActivity.removeTabFragment(position);
                            MainActivity.myBar.removeTabAt(position);
                            notifyItemRemoved(position);
                            mainActivity.getTabCountText();
                            if (tabsArrayList.size() == 0) {

                                mainActivity.goBackOn.setVisibility(View.GONE);
                                mainActivity.goBackOff.setVisibility(View.VISIBLE);
                                mainActivity.goForwardOn.setVisibility(View.GONE);
                                mainActivity.goForwardOff.setVisibility(View.VISIBLE);
                                mainActivity.homeOn.setVisibility(View.GONE);
                                mainActivity.homeOff.setVisibility(View.VISIBLE);
                                mainActivity.onAddTab("", true);
                                MainActivity.isNewTab = true;
                            }
                            if (MainActivity.myBar.getTabCount() >= 1) {
                                int pos = MainActivity.myBar.getSelectedTab().getPosition();
                                if (pos >= 0) {
                                    mainActivity.onGetPrefTab(pos);
                                }
                                setTabSelecter(pos);

                            }
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Same reflective pause, select and resume sequence as in the titled branch.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MainActivity.isNewTab = true;
                    try {
                        MainActivity.browserFrag.mWebView.getClass().getMethod("onPause").invoke(MainActivity.browserFrag.mWebView, (Object[]) null);
                        MainActivity.myBar.getTabAt(position).select();
                        MainActivity.browserFrag.mWebView.getClass().getMethod("onResume").invoke(MainActivity.browserFrag.mWebView, (Object[]) null);
                        mainActivity.dimTabListBackground.setVisibility(View.GONE);
                        mainActivity.onGetPrefTab(position);
                        for (int k = 0; k < tabsArrayList.size(); k++) {
                            tabsArrayList.get(k).setSelect(false);
                        }
                        tabsArrayList.get(position).setSelect(true);
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            try {
                // Same inverse mapping as the titled branch, but here an index error is caught and
                // printed.
                holder.custom_tab.setSelected(!tabsArrayList.get(position).getSelect());
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public TabListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout, since this adapter has a single view type.
        View view = layoutInflater.inflate(R.layout.custom_tab_layout, parent, false);
        return new TabListViewHolder(view);
    }

    /**
     * Leaves exactly one tab flagged, the one at pos, and redraws every row. pos must lie in
     * 0..size-1; otherwise get throws after all flags have already been cleared.
     */
    public void setTabSelecter(int pos) {
        for (int k = 0; k < tabsArrayList.size(); k++) {
            tabsArrayList.get(k).setSelect(false);
        }
        tabsArrayList.get(pos).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per holder. defaultText and the title and URL views swap
     * visibility depending on whether the tab is blank.
     */
    public class TabListViewHolder extends RecyclerView.ViewHolder {
        public TextView tabTitleTxt, tabUrlTxt, defaultText;
        public LinearLayout custom_tab;
        public ImageView deletetab;

        private TabListViewHolder(View view) {
            super(view);
            custom_tab = view.findViewById(R.id.custom_tab);
            defaultText = view.findViewById(R.id.defaultText);
            tabTitleTxt = view.findViewById(R.id.tabTitle);
            tabUrlTxt = view.findViewById(R.id.tabUrl);
            deletetab = view.findViewById(R.id.deleteTab);
        }
    }
}
