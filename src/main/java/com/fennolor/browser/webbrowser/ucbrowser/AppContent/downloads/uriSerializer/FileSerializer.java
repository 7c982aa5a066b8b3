/*
 * Gson adapter that writes a java.io.File as a JSON string of its path, so files inside serialized
 * objects round-trip through FileDeserializer.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer;

import java.io.File;
import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class FileSerializer implements JsonSerializer<File> {
    /**
     * Writes the file as its path, which FileDeserializer turns back into a File.
     */
    @Override
    public JsonElement serialize(File src, Type typeOfSrc, JsonSerializationContext context) {
        // getPath keeps the path exactly as the File was built, relative or absolute.
        return new JsonPrimitive(src.getPath());
    }
}
