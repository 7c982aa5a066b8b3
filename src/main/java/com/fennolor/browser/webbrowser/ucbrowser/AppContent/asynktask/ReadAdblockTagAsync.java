/*
 * Downloads a host list from a fixed address on a background thread, reading one line per entry
 * into a set of lower-cased strings, and then hands that set to Utility.saveAdBlockTag on the main
 * thread. If anything fails while connecting or reading, the result is null, and that null is
 * still passed on to the save step. An IOException from saving is printed and its message shown as
 * a short toast.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.asynktask;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ReadAdblockTagAsync extends AsyncTask<String, Integer, Set<String>> {

    private static final Locale locale = Locale.ROOT;
    public Context context;

    public ReadAdblockTagAsync(Context context) {
        this.context =  context;
    }

    @Override
    public Set<String> doInBackground(String... params) {
        try {

            URL url = new URL("http://hosts.example/adblock/adshost.txt");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Uses the platform default charset, so the list is read correctly only if its bytes
            // match it.
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String inputLine;
            Set<String> result = new HashSet<>();
            // Entries are lower-cased the same in every locale, and duplicates collapse in the set.
            while ((inputLine = in.readLine()) != null)
                result.add(inputLine.toLowerCase(locale));
            in.close();
            return result;

        } catch (Exception s) {
        }
        // Reached only after an exception above; the null goes to onPostExecute unchanged.
        return null;
    }

    @Override
    public void onPostExecute(Set<String> blockedHostsSet) {
        super.onPostExecute(blockedHostsSet);
        try {
            // onPostExecute runs on the UI thread, which is why the toast below can be shown
            // directly.
            Utility.saveAdBlockTag(context, blockedHostsSet);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
