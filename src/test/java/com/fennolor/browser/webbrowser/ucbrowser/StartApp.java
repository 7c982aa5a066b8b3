/*
 * Starts the app from its launcher intent and follows it through its screens, printing each
 * screen's visible texts and saving a picture of it. start works through the taps named in the
 * walk property. open builds each started activity and follows any further screens it starts on
 * its own, using grant to answer permission requests. settle runs the main looper, and show and
 * write record a screen and its newest dialog. current holds the screen that taps go to, and every
 * step reads started intents from the application's shadow.
 */
package com.fennolor.browser.webbrowser.ucbrowser;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users do: the manifest's launcher activity, the main looper running as a
 * user would wait, then the taps named by -Dwalk (view id names, or "back"). For each screen (and
 * dialog) reached it prints the visible texts and writes a PNG under target/screens/. The app's
 * content servers are the stand-in of stubs/contentserver, reached through the surefire settings.
 * Run: mvn test -Dtest=StartApp [-Dwalk=iv_getstart,iv_start]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Dialogs already recorded, so each one is pictured only once even while it stays the newest.
     */
    private final Set<Dialog> shown = new HashSet<>();
    private final File dir = new File("target/screens");
    /**
     * Counts the screens written, numbering both the printed lines and the file names.
     */
    private int shot;
    private Activity current;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // Earlier pictures are removed so the folder holds only this run.
        for (File old : dir.listFiles()) old.delete();
        contentserver.ContentServer.start();
        // the connectivity broadcast is sticky on a device: a receiver registered for it gets it at once
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Without the walk property the run taps iv_getstart and then iv_start; empty steps left
        // by stray commas are skipped.
        for (String step : System.getProperty("walk", "iv_getstart,iv_start").split(",")) {
            if (step.isEmpty()) continue;
            System.out.println("== tap: " + step);
            if (step.equals("back")) {
                current.onBackPressed();
            } else {
                View v = find(step);
                // A missing view ends the walk, since later taps would reach the wrong screen.
                if (v == null) { System.out.println("   (no view " + step + " on this screen)"); break; }
                v.performClick();
            }
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // A tap that starts nothing is recorded again as the same screen.
            if (next != null) open(next); else show(current);
        }
    }

    private View find(String name) {
        // Turns the id name into a resource id; the newest showing dialog is searched first, so
        // taps reach dialog buttons before the screen beneath.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return current.findViewById(id);
    }

    /** Starts the activity an intent names, then follows the screens it moves on to by itself. */
    private void open(Intent intent) throws Exception {
        while (intent != null) {
            // A permission request comes in as a started intent; it is answered and the loop goes
            // on with whatever the screen started next.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                grant();
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            // An intent with no component, such as a store or share link, goes outside the app and
            // ends the chain.
            if (intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent);
                return;
            }
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(c, intent).setup().get();
            settle();
            show(current);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The user grants what the screen asks for. */
    private void grant() throws Exception {
        ShadowActivity.PermissionsRequest r = shadowOf(current).getLastRequestedPermission();
        System.out.println("== grants: " + String.join(", ", r.requestedPermissions));
        shadowOf(app).grantPermissions(r.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every permission asked.
        int[] granted = new int[r.requestedPermissions.length];
        current.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
        settle();
        show(current);
    }

    private void settle() {
        // Eight one-second steps give the main looper eight seconds, running the timers that fall
        // due within that time.
        for (int i = 0; i < 8; i++) ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private void show(Activity a) throws Exception {
        write(a.getClass().getSimpleName(), a.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && shown.add(d)) write(a.getClass().getSimpleName() + "-dialog", d.getWindow().getDecorView());
    }

    private void write(String name, View root) throws Exception {
        System.out.println("== screen " + (++shot) + ": " + name);
        texts(root);
        // A view that has not been laid out has zero size, so 480 by 800 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // Two-digit numbers keep the files in the order they were shown.
        File f = new File(dir, String.format("%02d-%s.png", shot, name));
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("   picture: " + f);
    }

    private void texts(View v) {
        // Hidden views and their children are skipped, so only what a user sees is printed.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("   " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
    }
}
