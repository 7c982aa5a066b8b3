/*
 * Default methods route the four SplashCallback calls to the splash's own names. An implementer
 * writes only onReady, showUpdateDialog, onRestart and onInstallRequired.
 */
package ads;

import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SplashScreen;

/**
 * The splash's callback. The config listeners call it under the SplashCallback names; each of
 * those runs the splash's own method.
 */
public interface SplashNavigator extends S_SplashScreen.SplashCallback {
    void onReady();

    void showUpdateDialog(String url);

    void onRestart();

    /**
     * Receives the package name that redirectToApp was given.
     */
    void onInstallRequired(String packageName);

    @Override
    default void proceed() {
        onReady();
    }

    @Override
    default void showUpdate(String url) {
        showUpdateDialog(url);
    }

    @Override
    default void redirectToApp(String packageName) {
        onInstallRequired(packageName);
    }

    @Override
    default void retry() {
        onRestart();
    }
}
