/*
 * Shows the bookmark list handed in by the activity in a vertical RecyclerView, or an image in its
 * place when that list is empty. Tapping an entry writes its url and title to the MyPrefrance
 * preferences under historyUrl and historyTitle, sets HistoryActivity.isHistoryCall and then
 * triggers the activity's back handling. The adapter, the list view and the empty-state image are
 * kept in public static fields.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.HistoryBookmarkRecyclerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ItemClickListener;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.BookMarkModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.HistoryActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

public class BookMarkFragment extends Fragment {

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Each onCreateView overwrites these static fields, so they refer to the views of whichever
     * instance built its view last.
     */
    public static  HistoryBookmarkRecyclerAdapter bookmarkAdapter;
    private static ArrayList<BookMarkModel> bookMarkLists;
    public static RecyclerView recyclerView ;
    public static ImageView txt_no_book;

    public BookMarkFragment() {
    }

    /**
     * onCreateView reads bookMarkLists, and only this constructor sets it. The list is static, so a
     * fragment the system re-creates (rotation, restore) reads the list the activity has just handed
     * the fragment it builds in its own onCreate.
     */
    public BookMarkFragment(ArrayList<BookMarkModel> bookMarkLists) {
        this.bookMarkLists = bookMarkLists;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.bookmark_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressLint("WrongConstant")
    @Override

    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.bookmark_fragment, container,false);
        recyclerView=view.findViewById(R.id.bookmarkRecycler);
        txt_no_book=view.findViewById(R.id.txt_no_book);
        // Needed for onCreateOptionsMenu to be called, which inflates bookmark_menu into the
        // options menu.
        setHasOptionsMenu(true);


        // With no bookmarks the image replaces the list. Nothing in this method sets them back, so
        // when there are items both keep the visibility the layout gives them.
        if(bookMarkLists.size()==0){
            txt_no_book.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        bookmarkAdapter=new HistoryBookmarkRecyclerAdapter(bookMarkLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(bookmarkAdapter);

        if(bookMarkLists.size()==0){
            txt_no_book.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        bookmarkAdapter.notifyDataSetChanged();

        // position indexes bookMarkLists, the list the adapter was built from. apply writes to
        // disk in the background but updates the in-memory preferences at once, so code that reads
        // them after the back press sees the new url and title.
        bookmarkAdapter.setClickListener((v, position) -> {
            HistoryActivity.isHistoryCall=true;

            pref=getActivity().getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE);
            editor=pref.edit();
            editor.putString("historyUrl",bookMarkLists.get(position).getUrl());
            editor.putString("historyTitle",bookMarkLists.get(position).getTitle());
            editor.apply();
           getActivity().onBackPressed();
        });

        return view;
    }


}
