/*
 * Fills a list view with one row per VideoInfo, showing its title, duration, date and a thumbnail.
 * The thumbnail comes from the video's MediaStore content URI, loaded through the image loader and
 * display options the caller passes in. getCount sets how many rows the list asks for, and getView
 * builds each row from the list element at that index.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.VideoInfo;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyLocalVideosAdapter extends BaseAdapter {

    public Context context;
    private ArrayList<VideoInfo> videosList;

    /**
     * These row views are held in fields and reassigned on every getView call, so they only ever
     * refer to the row built most recently.
     */
    private TextView title;
    private TextView duration;
    private ImageView img;
    private TextView date;
    private ImageLoader imageLoader;
    private DisplayImageOptions defaultOptions;

    @Override
    public int getCount() {

        return videosList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on every call, so the recycled view passed in is not reused. It
        // is returned unchanged only when the inflater service is unavailable.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return view;
        }
        view = inflater.inflate(R.layout.videolists, null);
        title = view.findViewById(R.id.title);
        duration = view.findViewById(R.id.duration);
        img = view.findViewById(R.id.icon);
        date = view.findViewById(R.id.date);
        VideoInfo data = videosList.get(i);
        title.setText(data.getTitle());
        // TextView runs a marquee ellipsis only while it is selected, so this is needed if the
        // layout uses one.
        title.setSelected(true);
        duration.setText(data.getDisplayDuration());
        int videoId = data.getId();
        // Appends the id to the external video collection URI. For example, id 42 gives that URI
        // followed by /42, which is handed to the loader as the thumbnail source.
        String uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + videoId;

        imageLoader.displayImage(uri, img, defaultOptions);

        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        date.setText(data.getDisplayDate());


        return view;
    }

    public MyLocalVideosAdapter(Context context, ArrayList<VideoInfo> videosList, ImageLoader imageLoader, DisplayImageOptions defaultOptions) {
        this.context = context;
        this.videosList = videosList;
        this.imageLoader=imageLoader;
        this.defaultOptions=defaultOptions;
    }
}
