/*
 * Gson deserializer that rebuilds an android Uri by parsing the string held in a JSON element, the
 * reverse of the toString form UriSerializer writes.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer;

import android.net.Uri;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class UriDeserializer implements JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return Uri.parse(json.getAsString());
    }
}
