/*
 * Robolectric tests of the news list on MainActivity's home screen, run against the local content
 * server. The first checks that the WORLD NEWS list holds four items plus one ad row, and that the
 * ad row shows its label. It also checks that tapping a news row starts NewsInDetailsActivity with
 * the article's link. The second fills the cache while online, removes the active network, and
 * checks that a new MainActivity builds the same list from the cached file.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.NewsInDetailsActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J25: the home screen's news tab lists its category's news with an ad, and a row opens the article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ContentServerSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newsRowOpensTheArticle() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The news section is visible right after setup, before any answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_news_ll).getVisibility());
        RecyclerView list = activity.findViewById(R.id.fragment_home_recycler_view);
        // WORLD NEWS: four items, and the first ad of the ad server at index 1
        waitFor("news listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // newsData_WORLD NEWS is the per-category cache file that the offline test relies on.
        waitFor("news cached", () -> app.getFileStreamPath("newsData_WORLD NEWS").exists());
        assertEquals("Leaders meet for climate talks", ((TextView) list.getChildAt(0).findViewById(R.id.home_rss_news_title)).getText().toString());
        assertEquals("Festival sale", ((TextView) list.getChildAt(1).findViewById(R.id.home_rss_news_type)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.home_rss_news_ads_tv).getVisibility());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsInDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed so the article's WebView load can be read.
        NewsInDetailsActivity details = Robolectric.buildActivity(NewsInDetailsActivity.class, next).setup().get();
        assertEquals("https://store.example/pages/news-leaders-meet-for-climate-talks",
                shadowOf((WebView) details.findViewById(R.id.news_web_view)).getLastLoadedUrl());
    }

    @Test
    public void offlineTheNewsComesFromTheCache() throws Exception {
        RecyclerView online = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fragment_home_recycler_view);
        waitFor("news cached", () -> online.getAdapter() != null && online.getAdapter().getItemCount() == 5
                && app.getFileStreamPath("newsData_WORLD NEWS").exists());

        // A null active network makes the app see itself offline, so the second activity must take
        // the news from the file.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView offline = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fragment_home_recycler_view);
        // A single idle is enough here, because no network thread is waited on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, offline.getAdapter().getItemCount());
        assertEquals("Leaders meet for climate talks", ((TextView) offline.getChildAt(0).findViewById(R.id.home_rss_news_title)).getText().toString());
    }
}
