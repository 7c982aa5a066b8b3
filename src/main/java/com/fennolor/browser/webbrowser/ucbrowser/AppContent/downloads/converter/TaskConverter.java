/*
 * Converts an okdownload DownloadTask to JSON text and back with Gson, so that a whole task can be
 * stored in one text column of the download database.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.converter;

import android.net.Uri;

import java.io.File;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.FileDeserializer;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.FileSerializer;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.UriDeserializer;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.UriSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

import com.liulishuo.okdownload.DownloadTask;

/**
 * Every call builds a new Gson with Uri and File adapters, so the reader and writer must register
 * matching adapters; a File keeps its whole path.
 */
public class TaskConverter {
    // DownloadTask to String
    public static String fromDownloadTask(DownloadTask downloadTask){
        // A new builder is made on every call, so no Gson instance is shared between calls or
        // threads.
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Uri.class, new UriSerializer());
        gsonBuilder.registerTypeAdapter(File.class, new FileSerializer());
        Gson gson = gsonBuilder.create();

        String json;
        // A null task is written as the JSON literal null, not as a Java null. This method
        // therefore never returns null, and a row without a task stores the text null.
        if(downloadTask == null){
            json = gson.toJson(JsonNull.INSTANCE);
        }else{
            json = gson.toJson(downloadTask, DownloadTask.class);
        }
        return json;
    }

    // String to DownloadTask
    public static DownloadTask toDownloadTask(String downloadTaskJson){

        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(Uri.class, new UriDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new FileDeserializer());
        Gson gson = gsonBuilder.create();
        // Gson rebuilds the DownloadTask from its JSON fields by reflection. It returns null both
        // for the text null and for a null input string, so a row saved without a task reads back
        // with a null task.
        return gson.fromJson(downloadTaskJson, DownloadTask.class);
    }
}
