/*
 * Gson serializer that writes an android Uri as a single JSON string primitive holding its
 * toString form, which UriDeserializer turns back into a Uri with Uri.parse.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer;

import android.net.Uri;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class UriSerializer  implements JsonSerializer<Uri> {
    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
