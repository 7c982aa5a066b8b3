/*
 * Static helpers used across the app: a no-connection dialog, and checks for an installed package,
 * two runtime permissions, connectivity and the default browser. It also finds the first account
 * of one fixed type, and a pair of methods stores and reads a PNG bitmap by file name in
 * app-private storage. The methods share no state; saveFile and loadBitmap connect only through
 * the file name passed to both.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    /**
     * Key strings whose values equal their names; they are static but not final, so any code can
     * reassign them.
     */
    public static String APP_PREFERENCE = "APP_PREFERENCE";
    public static String IS_ICON_CREATED = "IS_ICON_CREATED";

    public static void showNoConnectionDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.internet_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.reconnect_internet_connection);
        builder.setView(view);
        // dialog is not cancelable
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        Button submitDialog = view.findViewById(R.id.submitDialog);
        // Opens the system settings screen, then closes the dialog and finishes the calling
        // activity; the cancel button also finishes it, so both buttons end that activity.
        submitDialog.setOnClickListener(v -> {
            activity.startActivityForResult(new Intent(
                    android.provider.Settings.ACTION_SETTINGS), 0);
            dialog.cancel();
            activity.finish();
        });
        Button cancelDialog = view.findViewById(R.id.cancelDialog);
        cancelDialog.setOnClickListener(v -> {
            activity.finish();
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Treats the string as a package name: getPackageInfo throws NameNotFoundException when no
     * such package is installed, which maps to false; the fetched info itself is discarded.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true only when both GET_ACCOUNTS and READ_CONTACTS are granted; either one denied
     * gives false.
     */
    public static boolean checkIfAlreadyHavePermission(final Context context) {
        int resultContact = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
        int resultPhone = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        return resultContact == PackageManager.PERMISSION_GRANTED
                && resultPhone == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Resolves which activity would handle a plain http VIEW intent by default and compares its
     * package to one fixed package name; when several browsers exist and none is the default, the
     * resolved entry can be the system chooser, which yields false.
     */
    public static boolean chromeIsEnabledOrNot(Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = resolveInfo.activityInfo.packageName;
        return packageName.equals("com.android.chrome");
    }

    /**
     * Returns the first account of one fixed type, or null when the device lists none.
     */
    private static Account getAccount(AccountManager accountManager) {
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

    public static String getEmail(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);
        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }

    /**
     * True only when an active network exists and reports connected; no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Reads a file of that name from the app's private files directory and decodes it; returns
     * null when the file is absent, reading fails, or the bytes do not decode to an image.
     */
    public static Bitmap loadBitmap(Context context, String picName) {
        Bitmap bitmap = null;
        FileInputStream stream;
        try {
            stream = context.openFileInput(picName);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG into the app's private files directory, replacing any file of that
     * name; PNG is lossless, so the quality value 100 has no effect, and I/O failures are only
     * printed.
     */
    public static void saveFile(Context context, Bitmap bitmap, String picName) {
        FileOutputStream stream;
        try {
            stream = context.openFileOutput(picName, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
