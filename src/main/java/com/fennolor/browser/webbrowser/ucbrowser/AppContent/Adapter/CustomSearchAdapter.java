/*
 * Lists search suggestion strings, each in a freshly inflated row, and lets each row's go button
 * copy its suggestion into whichever BrowserFragment1 text field is showing. The visibility of
 * homeFragLayout is checked when the button is tapped, not when the row is built.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

public class CustomSearchAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> searchResultModels;
    private BrowserFragment1 browserFragment;

    public CustomSearchAdapter(Context mContext, BrowserFragment1 browserFragment, ArrayList<String> searchResultModels) {
        this.mContext = mContext;
        this.searchResultModels = searchResultModels;
        this.browserFragment = browserFragment;
    }

    @Override
    public int getCount() {
        // The row count comes from the list passed in, while the go button indexes the fragment's
        // own list, so that list must hold at least as many items.
        return searchResultModels.size();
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
        View rowView = null;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view is ignored, so each call inflates a new row.
        rowView = inflater.inflate(R.layout.custom_search_layout, null);
        TextView searchLabel = rowView.findViewById(R.id.searchText);
        ImageView goBtn = rowView.findViewById(R.id.goImg);

        searchLabel.setText(searchResultModels.get(position));
        // Copies this suggestion into the active field: the home layout's edit text when that layout
        // is visible, otherwise the search bar. It reads browserFragment.searchSuggestions rather than
        // searchResultModels, so both lists must keep the same order.
        goBtn.setOnClickListener(v -> {
            EditText editText;
            if (browserFragment.homeFragLayout.getVisibility() == View.VISIBLE) {
                browserFragment.mFocusEditText.setText(browserFragment.searchSuggestions.get(position));
                editText = browserFragment.mFocusEditText;
            } else {
                browserFragment.searchViewText.setText(browserFragment.searchSuggestions.get(position));
                editText = browserFragment.searchViewText;
            }
            // Puts the cursor after the copied text, so typing continues at the end of the
            // suggestion.
            editText.setSelection(editText.getText().length());
        });

        return rowView;
    }
}
