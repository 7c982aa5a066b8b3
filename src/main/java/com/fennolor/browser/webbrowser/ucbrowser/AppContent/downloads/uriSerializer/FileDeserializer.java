/*
 * Gson adapter that rebuilds a java.io.File from a JSON string holding its path.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer;

import java.io.File;
import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class FileDeserializer implements JsonDeserializer<File> {

    /**
     * Reads a file stored as its path, the form FileSerializer writes.
     */
    @Override
    public File deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A relative path stays relative; File does not resolve it against any directory here.
        return new File(json.getAsString());
    }
}
