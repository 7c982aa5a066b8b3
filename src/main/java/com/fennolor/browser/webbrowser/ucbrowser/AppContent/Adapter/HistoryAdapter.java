/*
 * Feeds history entries to a list view, showing only each entry's title in a row inflated fresh on
 * every call. The list is kept by reference, so changes the caller makes appear after the view is
 * told to refresh.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HistoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    public List<HistoryModel> historyLists;
    public Context context;
    public BrowserFragment1 browserFragment;
    public RecordsDatabase recordsDatabase;

    public HistoryAdapter(Context context, List<HistoryModel> historyLists, BrowserFragment1 browserFragment) {
        this.historyLists = historyLists;
        this.context = context;
        this.browserFragment = browserFragment;
    }

    @Override
    public int getCount() {
        // The count follows the caller's list, so that list should change size only together with
        // a notifyDataSetChanged call.
        return historyLists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        recordsDatabase = new RecordsDatabase(context);
        View rowView = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view is never reused, and passing a null parent drops the row root's layout
        // params from the XML.
        rowView = inflater.inflate(R.layout.custom_history_list, null);
        TextView title = rowView.findViewById(R.id.textTitle);

        title.setText(historyLists.get(position).getTitle());
        return rowView;
    }

}
