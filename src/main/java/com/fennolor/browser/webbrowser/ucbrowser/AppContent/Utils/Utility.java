/*
 * Wraps Utils for network and package checks and shows a dialog that offers a store install. It
 * also keeps caches as single object-stream files in the app's private files directory. Each
 * writer and reader pair uses one fixed file name, so a reader finds only what its writer stored,
 * and a file never written surfaces as an IOException from the reader. The cleanup helpers empty
 * the WebView cache, the app cache directory and cookies. The remaining helpers derive a file
 * extension and icon sizes in pixels.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.DynamicResults;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsCountryLanguageModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeFixedModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeMainGridResults;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyListModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.TopCategory;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Static helpers of the browser: network and package checks, caches kept as object streams in
 * app-private files, and clearing of the WebView cache and cookies.
 */
public class Utility {

    /**
     * Shared by saveAdBlockTag and the reader in AdBlock, so both sides must use this constant.
     */
    public static final String AD_BLOCK_FILE = "adBlockTag";

    public static boolean checkInternetConnection(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    /**
     * The argument is handed on unchanged as the identifier to check.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        return Utils.appInstalledOrNot(context, uri);
    }

    public static void installWatsappAlertDialog(Context context) {
        // Install opens a market: URI through ACTION_VIEW; the null Cancel listener just closes
        // the dialog.
        new AlertDialog.Builder(context)
                .setTitle("WhatsApp")
                .setMessage("WhatsApp is not installed on your phone. Install it now?")
                .setPositiveButton("Install", (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp"))))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * MODE_PRIVATE replaces the whole file. The object and everything it references must be
     * Serializable, or writing throws NotSerializableException. The stream is closed even when the
     * write fails.
     */
    private static void writeObject(Context context, String fileName, Object object) throws IOException {
        try (ObjectOutputStream oos = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            oos.writeObject(object);
        }
    }

    /**
     * Throws FileNotFoundException, an IOException, when nothing was written under that name.
     * Throws ClassNotFoundException when the stored class cannot be loaded.
     */
    public static Object readObject(Context context, String fileName) throws IOException, ClassNotFoundException {
        try (ObjectInputStream ois = new ObjectInputStream(context.openFileInput(fileName))) {
            return ois.readObject();
        }
    }

    /**
     * Stored under "homeAppsResults".
     */
    public static void writeHomeAppsResults(Context context, ArrayList<HomeFixedModel.HomeFixAppResult> results) throws IOException {
        writeObject(context, "homeAppsResults", results);
    }

    public static void writeTopCategory(Context context, ArrayList<TopCategory> topCategories) throws IOException {
        writeObject(context, "topCategoryList", topCategories);
    }

    /**
     * The cast is unchecked: a file holding another type fails only later, when an element is used
     * as TopCategory.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<TopCategory> readTopCategory(Context context) throws IOException, ClassNotFoundException {
        return (ArrayList<TopCategory>) readObject(context, "topCategoryList");
    }

    public static void writeTopCategoryName(Context context, ArrayList<GetTopCatName.TopCategoryName> names) throws IOException {
        writeObject(context, "topCategoryName", names);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<GetTopCatName.TopCategoryName> readTopCategoryName(Context context) throws IOException, ClassNotFoundException {
        return (ArrayList<GetTopCatName.TopCategoryName>) readObject(context, "topCategoryName");
    }

    public static void saveMyListData(Context context, ArrayList<MyListModel> myListModels) throws IOException {
        writeObject(context, "myListData", myListModels);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<MyListModel> readMyListData(Context context) throws IOException, ClassNotFoundException {
        return (ArrayList<MyListModel>) readObject(context, "myListData");
    }

    /**
     * The grid is read back by BrowserFragment1 from the same file name.
     */
    public static void writeMainGridData(Context context, ArrayList<HomeMainGridResults> results) throws IOException {
        writeObject(context, "mainGridImageList", results);
    }

    /**
     * Unlike the other writers, a failed write is only logged, so the caller cannot tell it
     * failed.
     */
    public static void writeDynamicSuggetionList(Context context, ArrayList<DynamicResults> results) {
        try {
            writeObject(context, "dynamicSuggetionList", results);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<DynamicResults> readDynamicSuggestionFromCache(Context context) throws IOException, ClassNotFoundException {
        return (ArrayList<DynamicResults>) readObject(context, "dynamicSuggetionList");
    }

    /**
     * Reads back through readDataFromCache from the same "popularUrlList" file.
     */
    public static void saveDataInCache(Context context, ArrayList<String> list) throws IOException {
        writeObject(context, "popularUrlList", list);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<String> readDataFromCache(Context context) throws IOException, ClassNotFoundException {
        return (ArrayList<String>) readObject(context, "popularUrlList");
    }

    /**
     * One file per category: "sports" is stored as "newsData_sports". openFileOutput rejects a
     * category that contains a path separator.
     */
    public static void saveNewsDataInCache(Context context, ArrayList<Object> list, String category) throws IOException {
        writeObject(context, "newsData_" + category, list);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<Object> readRssNewsData(Context context, String category) throws IOException, ClassNotFoundException {
        return (ArrayList<Object>) readObject(context, "newsData_" + category);
    }

    /**
     * This class writes nothing under "newsCountryDetails"; the reader only finds what other code
     * stored there.
     */
    @SuppressWarnings("unchecked")
    public static List<GetNewsCountryLanguageModel.CountriesData.LanguagesData> readNewsCountryDetails(Context context) throws IOException, ClassNotFoundException {
        return (List<GetNewsCountryLanguageModel.CountriesData.LanguagesData>) readObject(context, "newsCountryDetails");
    }

    /**
     * Stores the ad host list read by AdBlock. A null set is stored as is.
     */
    public static void saveAdBlockTag(Context context, Set<String> hosts) throws IOException {
        writeObject(context, AD_BLOCK_FILE, hosts);
    }

    public static void clearCache(Context context) {
        // Builds a WebView only to reach clearCache(true), which also removes disk files, so this
        // has to run on the main thread.
        new WebView(context).clearCache(true);
        // Empties the cache directory but keeps the directory itself.
        deleteContents(context.getCacheDir());
    }

    /**
     * Depth first: a directory's children are deleted before the directory, since delete fails on
     * a non-empty one. listFiles gives null for a plain file, which ends the recursion. Results of
     * delete are ignored.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    public static void clearCookies(Context context) {
        // Removal runs asynchronously with no callback; flush then writes the cookie store to
        // persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Extension of a file path or URL without the dot, lower case; empty when there is none.
     */
    public static String guessFileExtension(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0)
            name = name.substring(0, query);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    /**
     * Pixel size for a grid icon: the laid-out view width when asked for and known, else 48dp (64dp
     * in dialogs) at the given density.
     */
    public static int getDeviceMaxSideSizeByDensity(int densityDpi, boolean useViewSize, ImageView imageView) {
        // A view that has not been laid out yet has width 0, so the density fallback is used.
        if (useViewSize && imageView != null && imageView.getWidth() > 0)
            return imageView.getWidth();
        // Integer math: at 480 dpi this is 48·480/160 = 144. At 213 dpi, 10224/160 is truncated to
        // 63.
        return 48 * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static int getDialogDeviceMaxSizeByDensity(int densityDpi, boolean useViewSize, ImageView imageView) {
        if (useViewSize && imageView != null && imageView.getWidth() > 0)
            return imageView.getWidth();
        // At 480 dpi this gives 64·480/160 = 192 pixels.
        return 64 * densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
