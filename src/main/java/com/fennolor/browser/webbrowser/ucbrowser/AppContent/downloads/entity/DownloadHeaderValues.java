/*
 * Immutable-by-convention holder for eleven download response header values, kept as raw strings
 * exactly as passed in, with no parsing or checks.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity;

public class DownloadHeaderValues {

    /**
     * Fields are public, so callers can read or overwrite them directly; the getters below give
     * the same values.
     */
    public String content_length,content_disposition,content_type,date,from,user_agent,connection,content_encoding,content_language,content_location,content_range;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch two being passed in the
     * wrong order; any may be null, and null is stored unchanged.
     */
    public DownloadHeaderValues(String content_length, String content_disposition, String content_type, String date, String from, String user_agent, String connection, String content_encoding, String content_language, String content_location, String content_range) {
        this.content_length = content_length;
        this.content_disposition = content_disposition;
        this.content_type = content_type;
        this.date = date;
        this.from = from;
        this.user_agent = user_agent;
        this.connection = connection;
        this.content_encoding = content_encoding;
        this.content_language = content_language;
        this.content_location = content_location;
        this.content_range = content_range;
    }

    /**
     * Returned as text; callers must parse it themselves before using it as a number.
     */
    public String getContent_length() {
        return content_length;
    }

    public String getContent_disposition() {
        return content_disposition;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public String getConnection() {
        return connection;
    }

    public String getContent_encoding() {
        return content_encoding;
    }

    public String getContent_language() {
        return content_language;
    }

    public String getContent_location() {
        return content_location;
    }

    public String getContent_range() {
        return content_range;
    }
}
