/*
 * Shows a list of history entries in a vertical RecyclerView, or a no-data image when the list is
 * empty. The list comes from the constructor and sits in a static field that both the adapter and
 * the tap handler index into. A tap sets HistoryActivity.isHistoryCall, saves the entry's URL and
 * title under "historyUrl" and "historyTitle" in the "MyPrefrance" preferences, then presses back
 * on the host activity. The view, the empty-state image and the adapter are public statics, so
 * other code can reach the current ones without holding the fragment.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.HistoryBookmarkRecyclerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ItemClickListener;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HistoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.HistoryActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
    /**
     * Each onCreateView overwrites these statics, so they always point at the views and adapter of
     * the most recently created fragment.
     */
    public static RecyclerView recyclerView;
    public static ImageView txt_no_data;
    public static HistoryBookmarkRecyclerAdapter historyBookmarkRecyclerAdapter;
    private static ArrayList<HistoryModel> historyLists;
    /**
     * Both are filled only when an entry is tapped; no other path reads them.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor edit;

    /**
     * Keeps the list the adapter and the click handler both index into, so a clicked position maps
     * to the same entry. The list is static, so a fragment the system re-creates with the
     * no-argument constructor reads the list the activity has just handed its new fragment.
     */
    public HistoryFragment(ArrayList<HistoryModel> historyLists) {
        this.historyLists = historyLists;
    }

    public HistoryFragment() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This adds the menu to the host's options menu. It only runs because onCreateView calls
        // setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_fragment, container, false);
        recyclerView = view.findViewById(R.id.historyRecycler);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        setHasOptionsMenu(true);

        // For an empty list, the image is shown and the list is removed from layout. Nothing here
        // switches them back, so a non-empty list keeps the visibility the layout gives it.
        if (historyLists.size() == 0) {
            txt_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
        historyBookmarkRecyclerAdapter = new HistoryBookmarkRecyclerAdapter(getContext(), historyLists, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(historyBookmarkRecyclerAdapter);

        if (historyLists.size() == 0) {
            txt_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
        historyBookmarkRecyclerAdapter.notifyDataSetChanged();

        historyBookmarkRecyclerAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HistoryActivity.isHistoryCall = true;
                // The entry is passed on through preferences, not through a fragment result. apply
                // updates the in-memory values at once and writes to disk later, so a read in this
                // process after the back press already sees both strings.
                preferences = getActivity().getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE);
                edit = preferences.edit();
                edit.putString("historyUrl", historyLists.get(position).getUrl());
                edit.putString("historyTitle", historyLists.get(position).getTitle());
                edit.apply();
                // This runs after the values are stored, so the screen is left only once the
                // chosen entry has been saved.
                getActivity().onBackPressed();
            }
        });

        return view;
    }

}
