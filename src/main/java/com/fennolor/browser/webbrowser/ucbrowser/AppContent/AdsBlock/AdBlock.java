/*
 * Both checks share matches: each takes the URL's host and looks it up, then each parent domain,
 * in one set read lazily from the app's private file. Only the prefix added before the lookup
 * differs.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.AdsBlock;

import android.content.Context;
import android.net.Uri;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;

import java.util.HashSet;
import java.util.Set;

/**
 * Matches URLs against the ad host list that ReadAdblockTagAsync stored through
 * Utility.saveAdBlockTag: a host or any of its parent domains on the list is an ad; an entry
 * written "@@host" marks a page host on which nothing is blocked.
 */
public class AdBlock {

    private final Context context;
    /**
     * Replaced as a whole by the stored set after a successful read; stays empty when the file is
     * missing or unreadable. Entries must be lower case, since hosts are lowered before lookup.
     */
    private Set<String> hosts = new HashSet<>();

    public AdBlock(Context context) {
        this.context = context;
        loadHosts();
    }

    /**
     * The list is read again while it is empty, so a list fetched after this tab opened is used.
     */
    @SuppressWarnings("unchecked")
    private void loadHosts() {
        try {
            Set<String> saved = (Set<String>) Utility.readObject(context, Utility.AD_BLOCK_FILE);
            if (saved != null)
                hosts = saved;
        } catch (Exception e) {
            // no list stored yet: nothing is an ad
        }
    }

    private boolean matches(String url, String prefix) {
        if (hosts.isEmpty())
            loadHosts();
        // A null URL, or one with no host such as "about:blank", is never an ad and never white.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null)
            return false;
        host = host.toLowerCase();
        // For "ads.cdn.example.com" it tries that name, then "cdn.example.com", "example.com" and
        // "com", and stops once no dot is left. With prefix "@@" each try is "@@" plus the name.
        while (true) {
            if (hosts.contains(prefix + host))
                return true;
            int dot = host.indexOf('.');
            if (dot < 0)
                return false;
            host = host.substring(dot + 1);
        }
    }

    public boolean isAd(String url) {
        return matches(url, "");
    }

    public boolean isWhite(String url) {
        return matches(url, "@@");
    }
}
