/*
 * Ad event listener that, when its event fires, starts S_FirstSplashActivity from the given splash
 * screen and finishes that splash, so back does not return to it.
 */
package listeners;

import android.content.Intent;

import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_FirstSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SplashScreen;

import ads.AdManager;

/** Leaves the splash for the first splash screen. */
public class ProceedListener implements AdManager.AdEventListener {
    public final S_SplashScreen splashScreen;

    public ProceedListener(S_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onEvent() {
        splashScreen.startActivity(new Intent(splashScreen, S_FirstSplashActivity.class));
        splashScreen.finish();
    }
}
