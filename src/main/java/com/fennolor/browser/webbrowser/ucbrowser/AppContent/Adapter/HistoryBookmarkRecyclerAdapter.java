/*
 * Shows history or bookmark entries as RecyclerView rows with a title, a URL and a delete button,
 * with isHistory choosing the mode. A delete first removes the record from
 * BrowserFragment1.recordsDatabase and changes the list only when at least one row was deleted.
 * Once the list is empty it shows the empty-state views held in HistoryFragment or
 * BookMarkFragment. Row taps go through the view holder to an ItemClickListener set from outside.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ItemClickListener;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.BookMarkModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HistoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BookMarkFragment;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.HistoryFragment;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

public class HistoryBookmarkRecyclerAdapter extends RecyclerView.Adapter<HistoryBookmarkRecyclerAdapter.BookmarkViewHolder> {

    /**
     * Because this field is static, the list passed to the most recent bookmark constructor is the
     * one every bookmark-mode instance reads.
     */
    public static ArrayList<BookMarkModel> bookMarkLists;
    private ArrayList<HistoryModel> historyLists;
    public Context context;
    public ItemClickListener mItemClickListener;
    private boolean isHistory;

    /**
     * Passing false for isHistory leaves historyLists unused and reads the static bookmark list
     * instead, which is null until the bookmark constructor has run.
     */
    public HistoryBookmarkRecyclerAdapter(Context context, ArrayList<HistoryModel> historyLists, boolean isHistory) {
        this.historyLists = historyLists;
        this.isHistory = isHistory;
        this.context = context;
    }

    /**
     * Bookmark mode leaves context null, and binding does not read it.
     */
    public HistoryBookmarkRecyclerAdapter(ArrayList<BookMarkModel> bookMarkLists) {
        HistoryBookmarkRecyclerAdapter.bookMarkLists = bookMarkLists;
        isHistory = false;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_bookmarks_adapter, parent, false);

        return new BookmarkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, final int position) {

        if (isHistory) {
            holder.adapterTitle.setText(historyLists.get(position).getTitle());
            holder.adapterUrl.setText(historyLists.get(position).getUrl());
            // setSelected(true) is what starts marquee scrolling on a TextView that uses marquee
            // ellipsizing.
            holder.adapterTitle.setSelected(true);
            holder.adapterUrl.setSelected(true);

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list changes only when deleteItem reports at least one affected row,
                    // which keeps it in step with the database. position was captured at bind
                    // time, and notifyDataSetChanged rebinds every visible row, so later deletes
                    // use current positions.
                    if (BrowserFragment1.recordsDatabase.deleteItem(historyLists.get(position).getId(), "HISTORY") > 0) {
                        historyLists.remove(position);
                        if (historyLists.size() == 0 || historyLists.isEmpty()) {
                            HistoryFragment.txt_no_data.setVisibility(View.VISIBLE);
                            HistoryFragment.recyclerView.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

        } else {
            holder.adapterTitle.setText(bookMarkLists.get(position).getTitle());
            holder.adapterUrl.setText(bookMarkLists.get(position).getUrl());
            holder.adapterTitle.setSelected(true);
            holder.adapterUrl.setSelected(true);

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as the history branch, with "BOOKMARK" passed as the record kind.
                    if (BrowserFragment1.recordsDatabase.deleteItem(bookMarkLists.get(position).getId(), "BOOKMARK") > 0) {
                        bookMarkLists.remove(position);
                        if (bookMarkLists.size() == 0 || bookMarkLists.isEmpty()) {
                            BookMarkFragment.txt_no_book.setVisibility(View.VISIBLE);
                            BookMarkFragment.recyclerView.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (isHistory ? historyLists : bookMarkLists).size();
    }


    public class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView adapterTitle, adapterUrl;
        public ImageView btnDelete;

        public BookmarkViewHolder(View view) {
            super(view);

            adapterTitle = view.findViewById(R.id.adapterTitle);
            adapterUrl = view.findViewById(R.id.adapterUrl);
            btnDelete = view.findViewById(R.id.btnDelete);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while a data change is
            // pending, and the listener receives that value unchanged.
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // The listener is read at each tap, so it can be set or replaced after rows are bound.
        mItemClickListener = itemClickListener;
    }
}
