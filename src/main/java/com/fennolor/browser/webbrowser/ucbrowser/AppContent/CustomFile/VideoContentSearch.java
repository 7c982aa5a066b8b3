/*
 * Runs on its own thread after start(). It sends a HEAD request for one URL and reports a video or
 * mpegurl playlist through onVideoFound. The start and finish callbacks bracket the check. All
 * callbacks run on this worker thread, so implementations must post to the UI themselves.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server of one page resource for its headers, off the UI thread, and reports it through
 * onVideoFound when its content type is a video or a video playlist.
 */
public abstract class VideoContentSearch extends Thread {

    private final String url;
    private final String page;
    private final String title;

    public VideoContentSearch(Context context, String url, String page, String title) {
        this.url = url;
        this.page = page;
        this.title = title;
    }

    public abstract void onStartInspectingURL();

    public abstract void onFinishedInspectingURL(boolean found);

    public abstract void onVideoFound(String size, String type, String link, String name, String page, boolean chunked, String website);

    @Override
    public void run() {
        boolean found = false;
        // A null or non-HTTP(S) URL ends the thread with no callback at all.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            onStartInspectingURL();
            try {
                URL resource = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) resource.openConnection();
                // HEAD fetches headers only, so no body is downloaded; each timeout is ten
                // seconds.
                connection.setRequestMethod("HEAD");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // This call makes the connection; a missing header yields null and no report.
                String type = connection.getContentType();
                if (type != null) {
                    type = type.toLowerCase();
                    // Matches any content type that contains "mpegurl", in either case.
                    boolean chunked = type.contains("mpegurl");
                    if (type.startsWith("video") || chunked) {
                        found = true;
                        // With no title, the last path segment is used: "/media/clip.mp4" gives
                        // "clip.mp4", and an empty path gives "".
                        String name = title != null ? title : resource.getPath().substring(resource.getPath().lastIndexOf('/') + 1);
                        // Content-Length is passed as the raw header text and may be null.
                        onVideoFound(connection.getHeaderField("Content-Length"), type, url, name, page, chunked, resource.getHost());
                    }
                }
                connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Also called after an IOException, with found still false.
            onFinishedInspectingURL(found);
        }
    }
}
