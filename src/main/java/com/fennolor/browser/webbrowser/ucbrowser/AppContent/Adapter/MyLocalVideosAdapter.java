package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.VideoInfo;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import h9.c_2;
import h9.d_2;
import h9.e_2;
import h9.f_2;
import h9.g_2;
import h9.h_2;
import h9.j_2;
import h9.l_2;

import n9.b_2;

import q9.a_2;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * List adapter for local videos; each row's thumbnail is requested through imageLoader using the
 * media store content URI built from the video's id.
 */
public class MyLocalVideosAdapter extends BaseAdapter {

    public Context context;
    private ArrayList<VideoInfo> videosList;

    private TextView title;
    private TextView duration;
    private ImageView img;
    private TextView date;
    private d_2 imageLoader;
    private c_2 defaultOptions;

    @Override
    public int getCount() {

        // The row count follows videosList directly, so changes to that list show after the
        // adapter is told to refresh.
        return videosList.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows expose no item object; every position returns null and id 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Without an inflater the recycled view is handed back unchanged, and it may be null.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return view;
        }
        // A new row is inflated on every call and the recycled view is not reused. The title,
        // duration, img and date fields end up pointing at the last bound row.
        view = inflater.inflate(R.layout.videolists, null);
        title = view.findViewById(R.id.title);
        duration = view.findViewById(R.id.duration);
        img = view.findViewById(R.id.icon);
        date = view.findViewById(R.id.date);
        VideoInfo data = videosList.get(i);
        title.setText(data.getTitle());
        title.setSelected(true);
        duration.setText(data.getDisplayDuration());
        int videoId = data.getId();
        // For id 42 this gives the video collection URI followed by "/42".
        String uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + videoId;

        b_2 imageAware = new b_2(img);
        e_2 configuration = imageLoader.a;
        // imageLoader must be set up with a configuration before the first row is bound.
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        o9.b_2 listener = imageLoader.c;
        // The adapter's own defaultOptions take priority over the configuration's defaults.
        c_2 options = defaultOptions == null ? configuration.m : defaultOptions;
        if (TextUtils.isEmpty(uri)) {
            // no uri: drop any pending request for this view and show the empty-uri image
            imageLoader.b.e.remove(Integer.valueOf(imageAware.a()));
            imageAware.d();
            Drawable emptyDrawable = options.e;
            // When both are set, the resource id wins over the drawable.
            if (emptyDrawable != null || options.b != 0) {
                Resources res = imageLoader.a.a;
                int emptyRes = options.b;
                imageAware.b(emptyRes != 0 ? res.getDrawable(emptyRes) : emptyDrawable);
            } else {
                imageAware.b(null);
            }
            imageAware.d();
        } else {
            DisplayMetrics displayMetrics = imageLoader.a.a.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            i9.e_2 presetSize = a_2.a;

            // target width: measured view width, then layout width, then the view's max width
            View widthView = imageAware.a.get();
            int width;
            if (widthView != null) {
                ViewGroup.LayoutParams params = widthView.getLayoutParams();
                // The measured width is used only when imageAware.b is set and the layout width is
                // not WRAP_CONTENT. Otherwise the layout width is used. MATCH_PARENT is negative,
                // so it falls through to the view's max width.
                if (imageAware.b && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = widthView.getWidth();
                } else {
                    width = 0;
                }
                if (width <= 0 && params != null) {
                    width = params.width;
                }
            } else {
                width = 0;
            }
            if (width <= 0) {
                ImageView imageView = (ImageView) imageAware.a.get();
                if (imageView != null) {
                    width = b_2.c(imageView, "mMaxWidth");
                }
            }
            // If no positive width is found, the screen width is used. A 1080-pixel-wide screen
            // gives 1080.
            if (width > 0) {
                widthPixels = width;
            }

            // target height: same order as the width
            View heightView = imageAware.a.get();
            int height;
            if (heightView != null) {
                ViewGroup.LayoutParams params = heightView.getLayoutParams();
                if (imageAware.b && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height = heightView.getHeight();
                } else {
                    height = 0;
                }
                if (height <= 0 && params != null) {
                    height = params.height;
                }
            } else {
                height = 0;
            }
            if (height <= 0) {
                ImageView imageView = (ImageView) imageAware.a.get();
                if (imageView != null) {
                    height = b_2.c(imageView, "mMaxHeight");
                }
            }
            // Height follows the same order, with the screen height as the last fallback.
            int targetHeight = height > 0 ? height : heightPixels;

            i9.e_2 targetSize = new i9.e_2(widthPixels, targetHeight);
            // The size is part of the key, so the same video at 160x90 and at 320x180 is cached
            // under two keys, such as ".../42_160x90".
            String memoryCacheKey = uri + "_" + targetSize.a + "x" + targetSize.b;
            // Stores the newest key for this view, under the view's id.
            imageLoader.b.e.put(imageAware.a(), memoryCacheKey);
            imageAware.d();
            Bitmap bitmap = imageLoader.a.i.a(memoryCacheKey);
            // A recycled bitmap counts as a cache miss and is loaded again.
            if (bitmap == null || bitmap.isRecycled()) {
                // not cached: show the loading image and start a load task
                Drawable loadingDrawable = options.d;
                // With no loading image, the view is cleared only when options.g is set. Otherwise
                // the old image stays until the load finishes.
                if (loadingDrawable != null || options.a != 0) {
                    Resources res = imageLoader.a.a;
                    int loadingRes = options.a;
                    imageAware.b(loadingRes != 0 ? res.getDrawable(loadingRes) : loadingDrawable);
                } else if (options.g) {
                    imageAware.b(null);
                }
                g_2 engine = imageLoader.b;
                // There is one lock per uri, created on first use and shared by every later load
                // of that uri.
                ReentrantLock lock = engine.f.get(uri);
                if (lock == null) {
                    lock = new ReentrantLock();
                    engine.f.put(uri, lock);
                }
                h_2 loadingInfo = new h_2(uri, imageAware, targetSize, memoryCacheKey, options, listener, null, lock);
                g_2 taskEngine = imageLoader.b;
                Handler handler = d_2.a(options);
                j_2 loadTask = new j_2(taskEngine, loadingInfo, handler);
                // When options.s is set, the task runs synchronously on the calling thread, which
                // here is the one binding the row.
                if (options.s) {
                    loadTask.run();
                } else {
                    g_2 executorEngine = imageLoader.b;
                    executorEngine.d.execute(new f_2(executorEngine, loadTask));
                }
            } else {
                q9.c_2.a("Load image from memory cache [%s]", memoryCacheKey);
                // A cached bitmap goes through a display task only when options.p is set.
                // Otherwise it is shown straight away.
                if (options.p != null) {
                    g_2 engine = imageLoader.b;
                    ReentrantLock lock = engine.f.get(uri);
                    if (lock == null) {
                        lock = new ReentrantLock();
                        engine.f.put(uri, lock);
                    }
                    h_2 loadingInfo = new h_2(uri, imageAware, targetSize, memoryCacheKey, options, listener, null, lock);
                    g_2 taskEngine = imageLoader.b;
                    Handler handler = d_2.a(options);
                    l_2 displayTask = new l_2(taskEngine, bitmap, loadingInfo, handler);
                    if (options.s) {
                        displayTask.run();
                    } else {
                        g_2 executorEngine = imageLoader.b;
                        executorEngine.a();
                        executorEngine.c.execute(displayTask);
                    }
                } else {
                    options.q.a(bitmap, imageAware);
                    imageAware.d();
                }
            }
        }

        // The scale type is applied after the image request has been started.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        date.setText(data.getDisplayDate());


        return view;
    }

    public MyLocalVideosAdapter(Context context, ArrayList<VideoInfo> videosList, d_2 imageLoader, c_2 defaultOptions) {
        this.context = context;
        this.videosList = videosList;
        this.imageLoader=imageLoader;
        this.defaultOptions=defaultOptions;
    }
}
