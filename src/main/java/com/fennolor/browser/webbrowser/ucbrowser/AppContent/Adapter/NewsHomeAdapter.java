/*
 * Backs the home news feed RecyclerView with a mixed list in which news items and ad items share
 * one layout. getItemViewType tells them apart by runtime class, and onCreateViewHolder picks the
 * matching holder. onBindViewHolder then casts the element back and fills in its text and an image
 * loaded by Glide, scoped to the browser fragment. Tapping either kind of row opens
 * NewsInDetailsActivity with a content_url extra when the connectivity check passes, and shows a
 * toast otherwise. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsDataModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyAdsDataModels;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.NewsInDetailsActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.util.ArrayList;

public class NewsHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NEWS_ITEM_TYPE = 0;
    private static final int AD_ITEM_TYPE = 1;
    /**
     * Holds NewsContents and AdsData elements. Any element that is not NewsContents is treated as
     * an ad and cast to AdsData when bound, so an element of another type fails with
     * ClassCastException.
     */
    private ArrayList<Object> newsContentsArrayList;
    public Context mContext;
    /**
     * Glide requests are tied to this fragment's lifecycle, and the fragment also supplies the
     * activity for the connectivity check.
     */
    public BrowserFragment1 browserFragment;

    @Override
    public int getItemCount() {
        return newsContentsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Classification uses the element's class, not a stored flag, so an ad object placed at any
       // index is rendered as an ad.
       if (newsContentsArrayList.get(position) instanceof GetNewsDataModel.NewsContents) {
            return NEWS_ITEM_TYPE;
        }

        return AD_ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == NEWS_ITEM_TYPE) {
            final GetNewsDataModel.NewsContents newsContents = (GetNewsDataModel.NewsContents) newsContentsArrayList.get(position);

            // A null title or source skips setText, so a recycled row keeps whatever text it
            // showed before.
            if (newsContents.getTitle() != null) {
                ((NewsView) holder).home_rss_news_title.setText(newsContents.getTitle());
            }
            if (newsContents.getContentSource() != null) {
                ((NewsView) holder).home_rss_news_type.setText(newsContents.getContentSource());
            }
            // Only the short URL is null-checked, so the images data and its thumbnail must be
            // present. A null URL shows the default picture, not the one a reused row had.
            if (newsContents.getImagesData().getMainImageThumbnail().getShortURL() != null) {
                // The placeholder shows while loading and the error drawable shows if the URL
                // fails, so the image view is never left with an old picture.
                Glide.with(browserFragment)
                        .load(newsContents.getImagesData().getMainImageThumbnail().getShortURL())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_news)
                                .error(R.drawable.default_news)

                        )
                        .into(((NewsView) holder).home_rss_news_image);
            } else {
                // Clearing cancels any request still pending for this reused view, so a slow
                // earlier load cannot replace the default image set next.
                Glide.with(browserFragment).clear(((NewsView) holder).home_rss_news_image);
                ((NewsView) holder).home_rss_news_image.setImageResource(R.drawable.default_news);
            }

            ((NewsView) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // newsContents is final, so the listener opens the URL of the item bound at
                    // this time, even after the row is rebound.
                    if (Utility.checkInternetConnection(browserFragment.getActivity())) {
                        Intent intent = new Intent(mContext, NewsInDetailsActivity.class);
                        intent.putExtra("content_url", newsContents.getContentURL());
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "check internet connection", Toast.LENGTH_SHORT).show();
                    }


                }
            });
        } else {
            // The cast relies on getItemViewType having classed this element as not NewsContents.
            final MyAdsDataModels.AdsData adsData = (MyAdsDataModels.AdsData) newsContentsArrayList.get(position);
            if (adsData.getAdsTitle() != null) {
                ((AdsView) holder).home_rss_news_title.setText(adsData.getAdsDescription());
            }
            if (adsData.getAdsTitle() != null) {
                ((AdsView) holder).home_rss_news_type.setText(adsData.getAdsTitle());
            }
           ((AdsView) holder).home_rss_news_ads_tv.setVisibility(View.VISIBLE);
            // The ad image is loaded without a null check, unlike the news thumbnail.
            Glide.with(browserFragment)
                    .load(adsData.getAdsImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_news)
                            .error(R.drawable.default_news)

                    )
                    .into(((AdsView) holder).home_rss_news_image);

            ((AdsView) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the news click, but it sends the ad's link as the content_url
                    // extra.
                    if (Utility.checkInternetConnection(browserFragment.getActivity())) {
                        Intent intent = new Intent(mContext, NewsInDetailsActivity.class);
                        intent.putExtra("content_url", adsData.getAdsLink());
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }


    /**
     * The list is stored by reference, not copied, so later edits by the caller change what the
     * adapter shows.
     */
    public NewsHomeAdapter(Context context, BrowserFragment1 browserFragment, ArrayList<Object> newsData) {
        this.newsContentsArrayList = newsData;
        this.mContext = context;
        this.browserFragment = browserFragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both branches inflate the same layout, and only the holder class differs, so AdsView can
        // also find the ads label in it.
        if (viewType == NEWS_ITEM_TYPE) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.home_rssnews_adapter, parent, false);
            return new NewsView(view);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.home_rssnews_adapter, parent, false);
            return new AdsView(view);
        }
    }


    /**
     * Looks up the same three views as NewsView plus the ads label, which onBindViewHolder makes
     * visible for every ad row.
     */
    public class AdsView extends RecyclerView.ViewHolder {
        public ImageView home_rss_news_image;
        public TextView home_rss_news_type, home_rss_news_title, home_rss_news_ads_tv;

        public AdsView(View itemView) {
            super(itemView);
            home_rss_news_image = itemView.findViewById(R.id.home_rss_news_image);
            home_rss_news_title = itemView.findViewById(R.id.home_rss_news_title);
            home_rss_news_type = itemView.findViewById(R.id.home_rss_news_type);
            home_rss_news_ads_tv = itemView.findViewById(R.id.home_rss_news_ads_tv);

        }
    }

    /**
     * Holder for news rows; it never touches the ads label, so that view keeps whatever visibility
     * the layout gives it.
     */
    public class NewsView extends RecyclerView.ViewHolder {
        public ImageView home_rss_news_image;
        public TextView home_rss_news_type, home_rss_news_title;

        public NewsView(View itemView) {
            super(itemView);
            home_rss_news_image = itemView.findViewById(R.id.home_rss_news_image);
            home_rss_news_title = itemView.findViewById(R.id.home_rss_news_title);
            home_rss_news_type = itemView.findViewById(R.id.home_rss_news_type);

        }
    }
}
