/*
 * Lists the device's videos from MediaStore with thumbnails and opens a tapped one in another app.
 * onCreate sets the layout, asks AdManager for a native banner and an interstitial, and wires the
 * back button. It then creates videosList and calls initializeList. That method sets up the
 * process-wide image loader, queries MediaStore, copies each row into videoDetails and hands that
 * list to MyLocalVideosAdapter. The click handler indexes the same videoDetails, so a list
 * position always matches its entry. Back cancels the ad handler, and onDestroy cancels the
 * interstitial.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.MyLocalVideosAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.VideoInfo;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import ads.AdManager;

import java.util.ArrayList;

public class LocalVideos extends AppCompatActivity {
    public Cursor cursor;
    public ImageLoader imageLoader;
    public ImageLoaderConfiguration config;
    public DisplayImageOptions defaultOptions;
    public String typeName;
    public ImageView img_back;
    public ArrayList<String> videosList;
    public ContentResolver resolver;
    private ListView videoList;
    private ArrayList<VideoInfo> videoDetails;

    /**
     * Needs videoList and videosList set first, which onCreate does just before calling it.
     */
    private void initializeList() {
        imageLoader = ImageLoader.getInstance();
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        // One drawable covers loading, an empty URI and failure, so every row shows some image.
        optionsBuilder.showImageOnLoading(R.drawable.video_list);
        optionsBuilder.showImageForEmptyUri(R.drawable.video_list);
        optionsBuilder.showImageOnFail(R.drawable.video_list);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        // Decodes each image shrunk by a whole-number factor close to the target size, which keeps
        // thumbnail memory low.
        optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        defaultOptions = optionsBuilder.build();

        // Create configuration for ImageLoader
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.defaultDisplayImageOptions(defaultOptions);
        // Bitmaps are held by weak references, so the garbage collector can reclaim them under
        // memory pressure.
        configBuilder.memoryCache(new WeakMemoryCache());
        // 104857600 is 100 × 1024 × 1024.
        configBuilder.diskCacheSize(104857600);
        configBuilder.tasksProcessingOrder(QueueProcessingType.FIFO);
        config = configBuilder.build();
        imageLoader.init(config);

        resolver = getApplicationContext().getContentResolver();

        // The loop reads columns by position 0 to 3 (id, name, duration, date added), so
        // reordering this array changes which value lands in each VideoInfo field.
        String[] projection = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_ADDED};
        String[] selectionArgs = new String[]{"%IndianBrowserDownloads%"};
        // ArrayList.add returns true, so allVideos is true and the query over all external videos,
        // newest DATE_ADDED first, is chosen. Each call also appends one more entry to videosList.
        boolean allVideos = videosList.add("AllLocalVideos");
        if (allVideos) {
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " desc");

        } else {
            // This query keeps only rows whose file path matches the LIKE pattern in
            // selectionArgs. The % signs on both sides let any text surround the folder name.
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Images.Media.DATA + " like?",
                    selectionArgs,
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        }

        videoDetails = new ArrayList<VideoInfo>();

        // moveToNext starts before the first row, so an empty result leaves videoDetails empty and
        // the adapter shows no rows.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            int duration = cursor.getInt(2);
            // DATE_ADDED is in seconds since the epoch and DURATION is in milliseconds, and both
            // are read as int.
            int date = cursor.getInt(3);
            videoDetails.add(new VideoInfo(id, name, duration, date));
        }

        // Every needed value has already been copied into VideoInfo objects, so the cursor can be
        // closed before the adapter uses the data.
        cursor.close();
        videoList.setAdapter(new MyLocalVideosAdapter(getApplicationContext(), videoDetails, imageLoader, defaultOptions));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).cancelHandler();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_videos);

        // The ad frame fl_ad is shown when the banner displays and removed when it fails.
        AdManager.getInstance(this).loadNativeBanner(findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
            @Override
            public void onAdShow() {
                findViewById(R.id.fl_ad).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError() {
                findViewById(R.id.fl_ad).setVisibility(View.GONE);
            }
        }, AdManager.facebookNativeBannerId);

        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdError() {

            }
        }, AdManager.facebookInterstitialId);

        img_back = findViewById(R.id.img_back);
        videoList = findViewById(R.id.localVideoList);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This must exist before initializeList runs, because that method adds to it.
        videosList = new ArrayList<String>();
        initializeList();

        videoList.setOnItemClickListener((parent, view, position, id) -> {
            String imagePath = (android.net.Uri.withAppendedPath(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + videoDetails.get(position).getId())).toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(imagePath), "video/mp4");
            startActivity(intent);
        });
    }

    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(LocalVideos.this).cancelInterstitial();
    }


}
