/*
 * Checks that failed ad loads leave each screen with its fallback: the thank-you screen keeps its
 * banner area visible and the first splash hides its ad frame. Each screen is built in turn and
 * the main looper is run until its ad callbacks have fired.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_FirstSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_ThankyouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {
    @Before
    public void reset() {
        // Clears the shared AdManager instance so no ad state from another test carries into this
        // one.
        AdManager.instance = null;
    }

    /** J7: the ad SDKs' loads end in their error callbacks and each screen shows its fallback. */
    @Test
    public void failedAdLoadsShowEachScreensFallback() {
        S_ThankyouActivity thankyou = Robolectric.buildActivity(S_ThankyouActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, thankyou.findViewById(R.id.ll_adbanner).getVisibility());

        S_FirstSplashActivity first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        // The first splash loads its ad when a connectivity broadcast arrives; two seconds of
        // main-looper time let that load fail and the frame be hidden.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, first.findViewById(R.id.fl_ad).getVisibility());
    }
}
