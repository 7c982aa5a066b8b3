/*
 * Opens MainActivity, taps items in its menu grid, and checks the screens they start and what the
 * browser shows after returning. tapMenu starts the browser once per test, shows the menu fragment
 * and taps a grid position. open asserts which activity was started and builds it from that
 * intent. tapOk confirms the newest dialog, and backToBrowser pauses and resumes the browser so it
 * picks up changed settings. Tests seed and check rows through RecordsDatabase.
 */
package com.fennolor.browser.webbrowser.ucbrowser.screens;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.Accessbility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.AppBrowseActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.ClearDataActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.HistoryActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.ManageLayoutActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.SettingActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.LocalVideos;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import contentserver.ContentServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26-J29: the screens MainActivity's menu grid opens, and what the browser does on return. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Kept so that later taps and the return to the browser act on the same MainActivity.
     */
    private ActivityController<MainActivity> main;
    private RecordsDatabase db;

    @Before
    public void openBrowser() {
        // Opens the app's record database, which is used to seed and check history and bookmark
        // rows.
        db = new RecordsDatabase(RuntimeEnvironment.getApplication());
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** Taps a menu grid item and opens the screen it starts. */
    private <T extends Activity> T tapMenu(int position, Class<T> screen) {
        // Later taps in the same test reuse the browser already started.
        if (main == null) start();
        main.get().findViewById(R.id.btn_menu).performClick();
        // Idling lets the menu fragment be added before its grid is looked up.
        shadowOf(getMainLooper()).idle();
        GridView grid = main.get().customMenuFragment.getView().findViewById(R.id.custom_menuGrid);
        // The grid position picks the screen: as these tests use it, 0 is local videos, 1 is
        // history, 2 is bookmarks and 6 is settings; the id passed is the position too.
        grid.performItemClick(null, position, position);
        return open(main.get(), screen);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if the tap started a different screen or none at all.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * The newest dialog must be an androidx AlertDialog; its positive button confirms the action.
     */
    private static void tapOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void backToBrowser() {
        // Pause then resume runs the browser's resume code, as happens when a screen on top of it
        // closes.
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void j26SettingsClearDataAndSwitchesReachTheBrowser() throws Exception {
        db.insertData("A", "https://a.example/", "HISTORY");
        Activity settings = tapMenu(6, SettingActivity.class);
        // Each clear action asks for confirmation first, so a tapOk follows every click.
        settings.findViewById(R.id.clearHistoryRLayout).performClick();
        tapOk();
        assertEquals(0, db.getAllData("HISTORY").getCount());
        CookieManager.getInstance().setCookie("https://a.example/", "k=v");
        settings.findViewById(R.id.clearCookiesRLayout).performClick();
        tapOk();
        assertFalse(CookieManager.getInstance().hasCookies());
        File cached = new File(settings.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.clearCacheRLayout).performClick();
        tapOk();
        assertFalse(cached.exists());
        settings.findViewById(R.id.orientationRLayout).performClick();
        tapOk();
        // Confirming the orientation dialog turns the settings screen to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.getRequestedOrientation());

        // One click each turns JavaScript and cookies off, as the later checks expect.
        settings.findViewById(R.id.checkboxJavascriptEnabled).performClick();
        settings.findViewById(R.id.checkboxCookieEnabled).performClick();
        settings.findViewById(R.id.accessbilityRLayout).performClick();
        Activity font = open(settings, Accessbility.class);
        SeekBar bar = font.findViewById(R.id.fontSeekbar);
        bar.setProgress(12);
        // setProgress does not call onStopTrackingTouch, so the test calls it itself, as a release
        // would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        backToBrowser();
        BrowserFragment1 browser = MainActivity.browserFrag;
        assertFalse(browser.mWebView.getSettings().getJavaScriptEnabled());
        // Progress 12 is expected to show as a text zoom of 120 once the browser resumes.
        assertEquals(120, browser.mWebView.getSettings().getTextZoom());
        assertFalse(CookieManager.getInstance().acceptCookie());

        // opened again, both screens show the stored choices
        Activity again = tapMenu(6, SettingActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.checkboxJavascriptEnabled)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.checkboxCookieEnabled)).isChecked());
        again.findViewById(R.id.accessbilityRLayout).performClick();
        SeekBar barAgain = open(again, Accessbility.class).findViewById(R.id.fontSeekbar);
        // The slider opens again at the stored progress of 12.
        assertEquals(12, barAgain.getProgress());
        // touched and released without a move, the slider keeps the stored size
        shadowOf(barAgain).getOnSeekBarChangeListener().onStartTrackingTouch(barAgain);
        shadowOf(barAgain).getOnSeekBarChangeListener().onStopTrackingTouch(barAgain);
        // The check reads MyPrefrance, where the size was stored as 120.
        assertEquals(120, again.getSharedPreferences("MyPrefrance", 0).getInt("webviewFontSize", 0));
    }

    @Test
    public void j27HistoryNewestFirstOpenDeleteAndClear() {
        db.insertData("Old", "https://old.example/", "HISTORY");
        db.insertData("New", "https://new.example/", "HISTORY");
        db.insertData("Third", "https://third.example/", "HISTORY");
        Activity history = tapMenu(1, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.historyRecycler);
        // All three inserted history rows are listed.
        assertEquals(3, list.getAdapter().getItemCount());

        // Rows are newest first, so row 0 is Third; deleting it removes it from both the database
        // and the list.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(2, db.getAllData("HISTORY").getCount());
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(0, 0);
        // Laying the list out again makes its children match the two remaining rows before the
        // tap.
        list.layout(0, 0, 320, 400);
        list.getChildAt(0).performClick();
        assertTrue(history.isFinishing());
        backToBrowser();
        assertEquals("https://new.example/", shadowOf(MainActivity.browserFrag.mWebView).getLastLoadedUrl());

        Activity again = tapMenu(1, HistoryActivity.class);
        // The toolbar delete clears all history after confirmation and then shows the empty text.
        again.findViewById(R.id.menu_delete).performClick();
        tapOk();
        assertEquals(0, db.getAllData("HISTORY").getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.txt_no_data).getVisibility());
    }

    @Test
    public void j27BookmarksTabOpensAnEntry() {
        db.insertData("Saved", "https://saved.example/", "BOOKMARK");
        Activity history = tapMenu(2, HistoryActivity.class);
        // Position 2 opens the same screen on its bookmarks side, with the bookmark delete button
        // shown.
        assertEquals(View.VISIBLE, history.findViewById(R.id.bookmarkDelete).getVisibility());
        RecyclerView list = history.findViewById(R.id.bookmarkRecycler);
        list.getChildAt(0).performClick();
        backToBrowser();
        assertEquals("https://saved.example/", shadowOf(MainActivity.browserFrag.mWebView).getLastLoadedUrl());
    }

    @Test
    public void j27TurnedHistoryScreenShowsAndClearsItsLists() {
        db.insertData("Saved", "https://saved.example/", "BOOKMARK");
        // recreate rebuilds the screen as a turn of the device would, so the lists must survive
        // it.
        Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().recreate().get();
        RecyclerView list = history.findViewById(R.id.bookmarkRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // The empty text belongs to the history list, which has no rows here, while the bookmark
        // list has one.
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_no_data).getVisibility());
        history.findViewById(R.id.bookmarkDelete).performClick();
        tapOk();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Two device videos, as the media store lists them. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Values follow the caller's projection in order, so the screen must ask for five columns;
         * selection and sort are ignored and both rows always come back. The first value, 7,
         * becomes the id in the video URI, and 65000 is shown as 01:05.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{7, "trip.mp4", 65000, 1700000000, 1700000000});
            c.addRow(new Object[]{3, "cat.mp4", 5000, 1600000000, 1600000000});
            return c;
        }
        /**
         * The other operations do nothing and return null or zero.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void j28LocalVideosListThumbnailsAndPlay() {
        // Storage permissions are granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the provider under the media store's authority, so the screen's query reaches
        // it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Activity videos = tapMenu(0, LocalVideos.class);
        ListView list = videos.findViewById(R.id.localVideoList);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("01:05", ((TextView) row.findViewById(R.id.duration)).getText().toString());
        // the thumbnail request for that row (UIL keys it by URI and size)
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.icon))
                .startsWith("content://media/external/video/media/7_"));

        // Tapping the first row plays video 7 in an outside viewer, with the mp4 type set.
        list.performItemClick(row, 0, 0);
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content://media/external/video/media/7", play.getDataString());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void j29LayoutSwitchesAndClearDataFromSettings() {
        Activity settings = tapMenu(6, SettingActivity.class);
        settings.findViewById(R.id.manageLayoutRLayout).performClick();
        Activity layout = open(settings, ManageLayoutActivity.class);
        ((Switch) layout.findViewById(R.id.topGamesSwitch)).performClick();
        // One click turns the top games switch on, stored in MyPrefrance as isGamesChecked.
        assertTrue(layout.getSharedPreferences("MyPrefrance", 0).getBoolean("isGamesChecked", false));

        db.insertData("Saved", "https://saved.example/", "BOOKMARK");
        // Clear data opens its own screen, where clearing bookmarks empties that table after
        // confirmation.
        settings.findViewById(R.id.clearDataRLayout).performClick();
        Activity clear = open(settings, ClearDataActivity.class);
        clear.findViewById(R.id.clear_bookMark).performClick();
        tapOk();
        assertEquals(0, db.getAllData("BOOKMARK").getCount());
    }

    @Test
    public void j29OfferAppEntryOpensAppBrowse() throws Exception {
        // ContentServer is started before MainActivity is built.
        ContentServer.start();
        // makeStringReq is set to 2 before the browser starts; with that value the browser goes on
        // to show the offer dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefrance", 0).edit().putInt("makeStringReq", 2).apply();
        start();
        // Waits up to 800 rounds of 25 ms, about 20 seconds, for that dialog to show, idling the
        // main looper between sleeps.
        for (int i = 0; i < 800 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.offer_image).performClick();
        AppBrowseActivity browse = open(main.get(), AppBrowseActivity.class);
        // The offer image opens the offered package's store page in AppBrowseActivity's web view.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cleaner",
                shadowOf((WebView) browse.findViewById(R.id.advanceWebview)).getLastLoadedUrl());
    }
}
