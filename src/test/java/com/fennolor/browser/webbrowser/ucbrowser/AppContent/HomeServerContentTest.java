/*
 * Robolectric tests that start MainActivity against the local content server and check what its
 * answers put on the home screen. They cover the home grid, the category strip, and the
 * MultiGroupActivity a strip entry opens, including after recreation. They also check that
 * category requests failing with status 503 leave MainActivity running, that the offer dialog and
 * running text appear when the start counter is due, and that the ads on the home strip and in the
 * menu work. Each test waits with waitFor for network answers and reads results through views,
 * public fields and the MyPrefrance shared preferences.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MultiGroupActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.WebFragment;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the server's top categories, category pages, offer dialog, running text and ads on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeServerContentTest extends ContentServerSupport {
    /**
     * Robolectric's application, used for started activities, cache files and shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gridAndTopCategoriesFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home grid: the first eleven "Main" entries of the country's list (no country stored: the common list)
        TextView first = activity.findViewById(R.id.homeText1);
        // The test waits only on the first slot, then reads the eleventh at once, so it relies on
        // the grid's texts being set in one pass on the main thread.
        waitFor("home grid filled", () -> "Search".equals(first.getText().toString()));
        assertEquals("Jobs", ((TextView) activity.findViewById(R.id.homeText11)).getText().toString());

        RecyclerView strip = activity.findViewById(R.id.activity_recycler_view);
        // The strip must show all four categories before a child can be tapped.
        waitFor("category strip filled", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 4);
        // MultiGroupActivity reads its categories from the file topCategoryList, so the test waits
        // until that file is written before opening the screen.
        waitFor("category records cached", () -> app.getFileStreamPath("topCategoryList").exists());
        // The second laid-out row holds the category whose two sites are checked below.
        TextView fashion = (TextView) strip.getChildAt(1);
        assertEquals("Fashion", fashion.getText().toString());
        fashion.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiGroupActivity.class.getName(), next.getComponent().getClassName());
        // The intent MainActivity started is replayed into a new controller, since Robolectric
        // records started activities without launching them.
        ActivityController<MultiGroupActivity> screen = Robolectric.buildActivity(MultiGroupActivity.class, next).setup();
        MultiGroupActivity group = screen.get();
        TabLayout tabs = group.findViewById(R.id.multi_group_tabs);
        // Two tabs means the cached records hold two sites for this category, titled in the
        // server's order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Myntra", tabs.getTabAt(0).getText().toString());
        assertEquals("Limeroad", tabs.getTabAt(1).getText().toString());
        WebFragment page = group.tabsPagerAdapter.getItem(0);
        // ShadowWebView records the last loadUrl, which shows the first page loaded its site's
        // link.
        assertEquals("https://store.example/pages/myntra-home", shadowOf((WebView) page.mWebView).getLastLoadedUrl());

        // turned, the screen shows the first page again as the system re-creates it; back leaves it
        MultiGroupActivity turned = screen.recreate().get();
        // After recreate the fragment manager restores the fragments itself, so the page is read
        // from it rather than from the new adapter.
        WebFragment shown = (WebFragment) turned.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://store.example/pages/myntra-home", shadowOf((WebView) shown.mWebView).getLastLoadedUrl());
        // isFinishing afterwards shows the adapter's onBackPress returned true for this page.
        turned.onBackPressed();
        assertTrue(turned.isFinishing());
    }

    @Test
    public void categoryRequestsAnsweredWithAnErrorLeaveTheBrowserRunning() throws Exception {
        // Reflection reaches the server's private static https HttpServer, so extra contexts can
        // be added for this test alone.
        Field field = ContentServer.class.getDeclaredField("https");
        field.setAccessible(true);
        HttpServer store = (HttpServer) field.get(null);
        String[] paths = {"/online_shopping/getTopCategoryRecords.php", "/online_shopping/getTopcatName.php"};
        AtomicInteger failed = new AtomicInteger();
        for (String path : paths) {
            // HttpServer picks the context with the longest matching path, so these handlers take
            // the two category paths; each one answers 503 with no body (length -1) and counts the
            // request.
            store.createContext(path, ex -> {
                ex.sendResponseHeaders(503, -1);
                ex.close();
                failed.incrementAndGet();
            });
        }
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Both paths must be hit once before the check, so the failure handling has actually
            // run.
            waitFor("both requests failed", () -> failed.get() == 2);
            // About half a second more of looper turns lets any callbacks posted by the failed
            // requests run before the activity is checked.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertTrue(!activity.isFinishing());
        } finally {
            // Removing the contexts in finally keeps the 503 answers away from the other tests,
            // which share the server.
            for (String path : paths) store.removeContext(path);
        }
    }

    @Test
    public void fifthStartShowsTheOfferAndRunningText() throws Exception {
        // A start counter of 4 stored before setup makes this start the fifth, the one that shows
        // the offer dialog and reads the running text.
        app.getSharedPreferences("MyPrefrance", 0).edit().putInt("makeStringReq", 4).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("offer dialog shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        waitFor("running text read", () -> activity.runningText != null);
        assertEquals("Festival sale: up to 50% off today", activity.runningText);

        // Tapping the offer image loads the offer's link into the main WebView, closes the dialog
        // and stores dialogKey as 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.offer_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://store.example/pages/festival-sale",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, app.getSharedPreferences("MyPrefrance", 0).getInt("dialogKey", 0));
    }

    @Test
    public void serverAdsOnTheHomeStripAndInTheMenuOpenTheirLinks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // the home strip turns to the server's first ad a second after the list arrives
        waitFor("home ads read", () -> MainActivity.browserFrag.homeAdsResults != null);
        // One simulated second lets the delayed switch to the first ad run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The strip's tap loads the link of the ad it currently shows.
        activity.findViewById(R.id.adsLayout).performClick();
        assertEquals("https://store.example/pages/daily-deal", shadowOf(web).getLastLoadedUrl());

        // the menu shows the first ad of the over-ads list; its tap opens that ad's link
        waitFor("menu ads read", () -> activity.adsResultsList != null);
        // Opening the menu shows the first ad of the over-ads list in adsImg.
        activity.findViewById(R.id.btn_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ad = activity.findViewById(R.id.adsImg);
        assertTrue(ad.isShown());
        ad.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoeditor", shadowOf(web).getLastLoadedUrl());
        // After this tap adsPosition has moved from 0 to 1.
        assertEquals(1, app.getSharedPreferences("MyPrefrance", 0).getInt("adsPosition", 0));
    }
}
