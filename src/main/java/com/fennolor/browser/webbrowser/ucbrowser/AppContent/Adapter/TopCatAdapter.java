/*
 * Shows one text item per category name and turns a tap into an explicit Intent for
 * MultiGroupActivity. The Intent carries the category's code and name as extras. The list is held
 * by reference, so changes to it need notify calls from its owner. Clicks start the activity
 * through the Context given to the constructor, not through the item view.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MultiGroupActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

/**
 * The home screen's strip of top categories; a tap opens that category's sites in
 * MultiGroupActivity.
 */
public class TopCatAdapter extends RecyclerView.Adapter<TopCatAdapter.CatView> {
    /**
     * Used only to build and start the Intent. It has to be able to start an activity.
     */
    private Context context;
    private ArrayList<GetTopCatName.TopCategoryName> topCategoryNames;

    public TopCatAdapter(Context context, ArrayList<GetTopCatName.TopCategoryName> topCategoryNames) {
        this.context = context;
        this.topCategoryNames = topCategoryNames;
    }

    @Override
    public CatView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself.
        return new CatView(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_cat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CatView holder, int position) {
        // Final so the click listener captures the category bound at this moment; a recycled view
        // gets a new listener on its next bind.
        final GetTopCatName.TopCategoryName topCategoryName = topCategoryNames.get(position);
        holder.top_cat_name.setText(topCategoryName.getCat_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MultiGroupActivity.class);
                // The receiving screen reads these two keys, so renaming either one breaks the
                // hand-off.
                intent.putExtra("cat_code", topCategoryName.getCat_code());
                intent.putExtra("cat_name", topCategoryName.getCat_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topCategoryNames.size();
    }

    /**
     * Inner, not static, but it touches nothing of the adapter; it only caches the name TextView.
     */
    public class CatView extends RecyclerView.ViewHolder {
        public TextView top_cat_name;

        public CatView(View itemView) {
            super(itemView);
            top_cat_name = itemView.findViewById(R.id.top_cat_name);
        }
    }
}
