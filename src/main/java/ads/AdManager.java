/*
 * Loads ad settings from a cached JSON response, copies them into static fields and shared
 * preferences, and shows Facebook Audience Network native, native banner and interstitial ads in
 * caller-given containers. The constructor runs once, through getInstance, so the settings are
 * parsed from the "response" preference only on the first call. Later calls only swap the static
 * activity used for inflating views and looking up packages. Native loads report through
 * NativeAdCallback before their views are filled. The interstitial path waits one second, may show
 * a progress dialog, and keeps handler, showRunnable, interstitialAd and progressDialog on the
 * instance so cancelInterstitial can drop the pending work.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardData;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    /**
     * Lazily created by getInstance; nothing shown clears it, so the settings parsed on the first
     * call stay in use.
     */
    public static AdManager instance = null;
    /**
     * Static, so every getInstance call replaces the activity that all later ad loads inflate
     * views with and query packages through.
     */
    public static Activity activity;
    /**
     * Created fresh by each loadInterstitial; until then it is null, and cancelHandler and
     * cancelInterstitial absorb that through their catch blocks.
     */
    public Handler handler;
    /**
     * Set when the delayed request starts and cleared on load error, dismissal, the dialog timeout
     * or cancelInterstitial; onAdLoaded treats null as an abandoned load.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built inside the delayed runnable, so it stays null until the first interstitial request
     * actually starts.
     */
    public Dialog progressDialog;
    public static String accountLink = "", privacyPolicyLink = "";
    /**
     * Read as on when equal to 1; a missing key gives 0 through getIntSafe. dialogBeforeAdShow of
     * 1 makes loadInterstitial show the progress dialog.
     */
    public static int needInternet, updateAppDialogStatus, dialogBeforeAdShow;
    public static String versionCode = "";

    public static int redirectOtherAppStatus;
    public static String newPackageName = "";

    /**
     * adShowStatus starts at 1, but the constructor overwrites it with 0 when the key is absent,
     * which sends the placement ids through the stored-backup branch.
     */
    public static int adShowStatus = 1, howShowAd;
    public static String adPlatformSequence = "", alternateAdShow = "";
    public static int mainClickCntSwAd, innerClickCntSwAd;

    public static SharedPreferences preferences;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    /**
     * Holds only the runnable of the latest loadInterstitial, so a runnable posted by an earlier
     * call can no longer be removed once this is replaced.
     */
    public Runnable showRunnable;
    public static int admobShowAdStatus;
    public static String admobInterstitialId = "", admobNativeId = "", admobBannerId = "",
             admobAppOpenId = "";
    public static int facebookShowAdStatus;
    public static String facebookInterstitialId = "", facebookNativeId = "",
            facebookNativeBannerId = "", facebookBannerId = "";

    /**
     * Replaced on each loadInterstitial, and the listener reads this field when an event arrives,
     * so a newer load redirects the callbacks of an older ad that is still loading.
     */
    public InterstitialCallback interstitialCallback;
    public AdEventListener adEventListener;
    public AdCallback adCallback;

    /**
     * onAdShow fires once the ad has loaded, before show() is called and even when the activity is
     * not resumed; onAdError fires when the load fails.
     */
    public interface InterstitialCallback {
        void onAdShow();

        void onAdError();
    }

    public interface NativeAdCallback {
        void onAdShow();

        void onAdError();
    }

    public interface AdCallback {
        void onAdClosed();

        default void onAdLoaded() {
        }

        void onAdError();
    }

    public AdManager(Activity activity) {
        this.activity = activity;
        // This package-named preferences file holds the cached "response" JSON together with the
        // copied settings and backup ids written below.
        preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        String responseString = preferences.getString("response", "");
        // An empty or absent response leaves every static field at its initial value, for example
        // adShowStatus 1 and every id "".
        if (!responseString.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                // A missing APP_SETTINGS or PLACEMENT object throws and skips the rest through the
                // catch below, whereas a single missing key inside them only yields 0 or "" from
                // the safe getters.
                JSONObject appSetting = jsonObject.getJSONObject("APP_SETTINGS");

                accountLink = getStringSafe(appSetting, "app_accountLink");
                privacyPolicyLink = getStringSafe(appSetting, "app_privacyPolicyLink");
                needInternet = getIntSafe(appSetting, "app_needInternet");
                updateAppDialogStatus = getIntSafe(appSetting, "app_updateAppDialogStatus");
                versionCode = getStringSafe(appSetting, "app_versionCode");

                redirectOtherAppStatus = getIntSafe(appSetting, "app_redirectOtherAppStatus");
                newPackageName = getStringSafe(appSetting, "app_newPackageName");

                dialogBeforeAdShow = getIntSafe(appSetting, "app_dialogBeforeAdShow");
                adShowStatus = getIntSafe(appSetting, "app_adShowStatus");
                howShowAd = getIntSafe(appSetting, "app_howShowAd");
                adPlatformSequence = getStringSafe(appSetting, "app_adPlatformSequence");
                // Persisting below uses the same key text, so the two must change together.
                alternateAdShow = getStringSafe(appSetting, "app_alernateAdShow");
                mainClickCntSwAd = getIntSafe(appSetting, "app_mainClickCntSwAd");
                innerClickCntSwAd = getIntSafe(appSetting, "app_innerClickCntSwAd");

                // Unlike the safe getters, getInt throws when this key is absent or not numeric,
                // which jumps to the catch and skips the commit and all placement parsing.
                boolean appOpenAdStatus = appSetting.getInt("app_AppOpenAdStatus") == 1;

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("app_accountLink", accountLink);
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_needInternet", needInternet);
                editor.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                editor.putString("app_versionCode", versionCode);
                editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor.putString("app_newPackageName", newPackageName);
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAd", howShowAd);
                editor.putString("app_adPlatformSequence", adPlatformSequence);
                editor.putString("app_alernateAdShow", alternateAdShow);
                editor.putInt("app_mainClickCntSwAd", mainClickCntSwAd);
                editor.putInt("app_innerClickCntSwAd", innerClickCntSwAd);
                editor.putBoolean("app_AppOpenAdStatus", appOpenAdStatus);
                // commit writes synchronously on the calling thread, so the settings are stored
                // before placement parsing begins.
                editor.commit();

                JSONObject placement = jsonObject.getJSONObject("PLACEMENT");
                JSONObject admobAds = placement.getJSONObject("Admob");
                admobShowAdStatus = getIntSafe(admobAds, "ad_showAdStatus");
                admobBannerId = getStringSafe(admobAds, "Banner1");
                admobInterstitialId = getStringSafe(admobAds, "Interstitial1");
                admobNativeId = getStringSafe(admobAds, "Native1");
                admobAppOpenId = getStringSafe(admobAds, "AppOpen");
                // Written from the raw value here; the branches below may overwrite it, so
                // "AppOpenID" ends up holding the id that was finally chosen.
                preferences.edit().putString("AppOpenID", admobAppOpenId).commit();

                JSONObject facebookAds = placement.getJSONObject("Facebookaudiencenetwork");
                facebookShowAdStatus = getIntSafe(facebookAds, "ad_showAdStatus");
                facebookBannerId = getStringSafe(facebookAds, "Banner1");
                facebookNativeBannerId = getStringSafe(facebookAds, "NativeBanner1");
                facebookInterstitialId = getStringSafe(facebookAds, "Interstitial1");
                facebookNativeId = getStringSafe(facebookAds, "Native1");

                // With ads on, each non-blank id refreshes its backup key and each blank one falls
                // back to the last saved backup. For example, Interstitial1 "  " with ADMOB_I1
                // saved as "abc" gives admobInterstitialId "abc". Trimming only decides blankness,
                // and a non-blank id is stored untrimmed.
                if (adShowStatus == 1) {
                    if (admobInterstitialId.trim().equals("")) {
                        admobInterstitialId = preferences.getString("ADMOB_I1", admobInterstitialId);
                    } else {
                        preferences.edit().putString("ADMOB_I1", admobInterstitialId).commit();
                    }
                    if (admobNativeId.trim().equals("")) {
                        admobNativeId = preferences.getString("ADMOB_N1", admobNativeId);
                    } else {
                        preferences.edit().putString("ADMOB_N1", admobNativeId).commit();
                    }
                    if (admobBannerId.trim().equals("")) {
                        admobBannerId = preferences.getString("ADMOB_B1", admobBannerId);
                    } else {
                        preferences.edit().putString("ADMOB_B1", admobBannerId).commit();
                    }
                    if (admobAppOpenId.trim().equals("")) {
                        admobAppOpenId = preferences.getString("ADMOB_AO1", admobAppOpenId);
                        // Keeps AppOpenID in step with the fallback, because the earlier write
                        // stored the blank raw value.
                        preferences.edit().putString("AppOpenID", admobAppOpenId).commit();
                    } else {
                        preferences.edit().putString("ADMOB_AO1", admobAppOpenId).commit();
                    }

                    if (facebookInterstitialId.trim().equals("")) {
                        facebookInterstitialId = preferences.getString("FACEBOOK_I1", facebookInterstitialId);
                    } else {
                        preferences.edit().putString("FACEBOOK_I1", facebookInterstitialId).commit();
                    }
                    if (facebookNativeId.trim().equals("")) {
                        facebookNativeId = preferences.getString("FACEBOOK_N1", facebookNativeId);
                    } else {
                        preferences.edit().putString("FACEBOOK_N1", facebookNativeId).commit();
                    }
                    if (facebookNativeBannerId.trim().equals("")) {
                        facebookNativeBannerId = preferences.getString("FACEBOOK_NB1", facebookNativeBannerId);
                    } else {
                        preferences.edit().putString("FACEBOOK_NB1", facebookNativeBannerId).commit();
                    }
                    if (facebookBannerId.trim().equals("")) {
                        facebookBannerId = preferences.getString("FACEBOOK_B1", facebookBannerId);
                    } else {
                        preferences.edit().putString("FACEBOOK_B1", facebookBannerId).commit();
                    }
                } else {
                    // With ads not on, every id comes from its backup key, and the freshly parsed
                    // value is used only when no backup exists yet. New ids sent while ads are off
                    // therefore do not take effect.
                    admobInterstitialId = preferences.getString("ADMOB_I1", admobInterstitialId);
                    admobNativeId = preferences.getString("ADMOB_N1", admobNativeId);
                    admobBannerId = preferences.getString("ADMOB_B1", admobBannerId);
                    admobAppOpenId = preferences.getString("ADMOB_AO1", admobAppOpenId);
                    preferences.edit().putString("AppOpenID", admobAppOpenId).commit();

                    facebookInterstitialId = preferences.getString("FACEBOOK_I1", facebookInterstitialId);
                    facebookNativeId = preferences.getString("FACEBOOK_N1", facebookNativeId);
                    facebookNativeBannerId = preferences.getString("FACEBOOK_NB1", facebookNativeBannerId);
                    facebookBannerId = preferences.getString("FACEBOOK_B1", facebookBannerId);
                }
            } catch (Exception ex) {
                // Any failure is swallowed. Fields assigned before it keep their new values, and
                // the rest keep their previous ones.
                ex.getMessage();
            }

        }
    }

    public ArrayList<MoreAppInfo> getMoreAppList() {
        ArrayList<MoreAppInfo> moreAppInfoJsonArrayList = new ArrayList<>();
        // Reads a separate "ad_pref" file, not the package-named file that the constructor uses.
        SharedPreferences adPref = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            // When the key is absent, the empty string fails to parse, and the caught
            // JSONException leaves the returned list empty.
            JSONArray jsonArray = new JSONArray(adPref.getString("MORE_APP_SPLASH", ""));

            // An entry missing any of the five keys throws out of the loop, so the list keeps only
            // the entries before it.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String id = obj.getString("app_id");
                String name = obj.getString("app_name");
                String packageName = obj.getString("app_packageName");
                String logo = obj.getString("app_logo");
                String status = obj.getString("app_status");
                // Random rating between 4.3 and 5.0, cut to one decimal
                String randRate = "" + (Math.random() * 0.79f + 4.3f);
                // The first three characters are kept, which truncates rather than rounds. A
                // random value of 0.5 gives about 4.695 and so "4.6"; values near the top, up to
                // about 5.09, give "5.0".
                String rate = randRate.substring(0, 3);
                Boolean isInstalled;
                try {
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed, and the catch turns that into false.
                    activity.getPackageManager().getApplicationInfo(obj.getString("app_packageName"), 0);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }
                moreAppInfoJsonArrayList.add(new MoreAppInfo(id, name, packageName, logo, status, rate, isInstalled));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return moreAppInfoJsonArrayList;
    }

    /**
     * The activity is stored on every call, but the constructor and its parsing run only on the
     * first, so a response saved to preferences later is not re-read by this instance.
     */
    public static AdManager getInstance(Activity context) {
        activity = context;
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public interface AdEventListener {
        void onEvent();
    }

    /**
     * Removes only the latest loadInterstitial runnable, and only if it has not run yet; before
     * any load the handler is null and the exception is swallowed.
     */
    public void cancelHandler() {
        try {
            handler.removeCallbacks(showRunnable);
        } catch (Exception ex) {
        }
    }

    /**
     * Stops a request that has not started and drops any interstitial reference, which makes a
     * later onAdLoaded return without showing. The progress dialog and its five-second dismissal
     * are left as they are.
     */
    public void cancelInterstitial() {
        try {
            handler.removeCallbacks(showRunnable);
            if (interstitialAd != null) {
                interstitialAd = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Drops the pending interstitial work when the screen that asked for it goes away.
     */
    public void release() {
        cancelInterstitial();
    }

    /**
     * Returns 0 for a null object, a missing key or a value that cannot be read as an int, so
     * callers cannot tell absence from an explicit 0.
     */
    public final int getIntSafe(JSONObject json, String key) {
        try {
            return json.getInt(key);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Returns "" for a null object or a missing key, so callers see absence as a blank string and
     * use the trim checks above to detect it.
     */
    public final String getStringSafe(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Requests a Facebook native ad for placementId and, on load, fills the container with the
     * splash layout. Every id looked up below must exist in that layout, or building the view
     * fails after onAdShow has already been reported.
     */
    public void loadNativeAd(ViewGroup container, NativeAdCallback callback, String placementId) {
        final NativeAd nativeAd = new NativeAd(activity, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the container is hidden, including any ad an earlier call had put
                // there.
                container.setVisibility(View.GONE);
                callback.onAdError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.setVisibility(View.VISIBLE);
                // Success is reported before any view is built, so the caller hears onAdShow even
                // if inflating below fails.
                callback.onAdShow();
                // Unregister last ad
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflate the Ad view.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_fb_splash, null);
                // Clearing first means repeated loads into one container replace the old ad
                // instead of stacking.
                container.removeAllViews();
                container.addView(adView);
                // Create native UI using the ad metadata.
                AdOptionsView adOptionsView;
                NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativeAdLayout);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The AdOptionsView is tied to the NativeAdLayout from the inflated layout, so
                // that layout must contain the nativeAdLayout id.
                adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                // A white icon, chosen to stand out on the splash layout's background.
                adOptionsView.setIconColor(Color.parseColor("#ffffff"));
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                // Find the ad views
                MediaView adIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdMedia.setListener(new MediaViewListener() {
                    @Override
                    public void onVolumeChange(MediaView mediaView, float volume) {
                    }

                    @Override
                    public void onPause(MediaView mediaView) {
                    }

                    @Override
                    public void onPlay(MediaView mediaView) {
                    }

                    @Override
                    public void onComplete(MediaView mediaView) {
                    }

                    @Override
                    public void onEnterFullscreen(MediaView mediaView) {
                    }

                    @Override
                    public void onExitFullscreen(MediaView mediaView) {
                    }

                    @Override
                    public void onFullscreenBackground(MediaView mediaView) {
                    }

                    @Override
                    public void onFullscreenForeground(MediaView mediaView) {
                    }
                });
                // The title view shows the advertiser name rather than an ad headline.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout; its text is
                // still set when it is hidden.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText("Sponsored");

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // Only the icon, media and call-to-action take clicks; the title and body are
                // shown but not registered.
                clickableViews.add(adIcon);
                clickableViews.add(nativeAdMedia);
                clickableViews.add(nativeAdCallToAction);

                // Register the icon, media and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        adView,
                        nativeAdMedia,
                        adIcon,
                        clickableViews);

                // Tag views
                NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON);
                // Tagging gives each view its component role for the SDK; the icon is tagged just
                // before these.
                NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
                NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
                NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
                NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    /**
     * Follows the same flow as loadNativeAd but for a NativeBannerAd, with all media cached before
     * onAdLoaded and the view building delegated to inflateAd.
     */
    public void loadNativeBanner(ViewGroup container, NativeAdCallback callback, String placementId) {

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Hides the container on failure, including an ad from an earlier call.
                container.setVisibility(View.GONE);
                callback.onAdError();
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Visibility and onAdShow happen before the identity check, so a mismatched ad
                // still leaves the container shown with its old contents.
                container.setVisibility(View.VISIBLE);
                callback.onAdShow();
                // Only the ad this call created is inflated; any other Ad reaching this listener
                // returns here.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd, container);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Replaces the container's children with the native banner layout for the given ad, adds a
     * horizontal AdOptionsView and registers four click targets.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd, ViewGroup container) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_fb_native_banner, null);
        container.removeAllViews();
        container.addView(adView);
        // Add the AdChoices icon
        AdOptionsView adOptionsView;
        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativeAdLayout);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Here the AdChoices container must be a RelativeLayout, unlike the LinearLayout in the
        // splash layout; 20 is passed as the icon size.
        adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's slot so the row layout does not shift when there is no
        // call-to-action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText("Sponsored");

        // Register the clickable views.
        List<View> clickableViews = new ArrayList<>();
        // Unlike the full native ad, the title and social context are clickable here, and the icon
        // view is passed as the only media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);

        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);

    }

    /**
     * The activity parameter shadows the static field, so the dialog, the ad and the lifecycle
     * check all use the caller's activity. Timeline: call at 0 s, request starts at 1 s and, with
     * dialogBeforeAdShow set to 1, the dialog closes itself at 6 s.
     */
    public void loadInterstitial(androidx.appcompat.app.AppCompatActivity activity, InterstitialCallback callback, String placementId) {
        this.interstitialCallback = callback;
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread.
        handler = new Handler();
        // The runnable is stored as it is posted so cancelHandler and cancelInterstitial can
        // remove it during the one-second delay.
        handler.postDelayed(showRunnable = new Runnable() {
            @Override
            public void run() {
                progressDialog = new Dialog(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.fb_ad_progress_dialog, null);
                progressDialog.setContentView(view);
                // Not cancelable, so only code closes it: load success, load error or the
                // five-second timeout.
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (dialogBeforeAdShow == 1) {
                    // Show the progress dialog only while connected
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    // Without an active connection the dialog is never shown, and the timeout
                    // below then does nothing because isShowing is false.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        progressDialog.show();
                    }
                    // Five seconds after the request starts, a dialog that is still showing is
                    // closed and interstitialAd is dropped. For example, an ad that loads at 7 s
                    // after the call finds the field null and is never shown, and neither callback
                    // fires.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                if (progressDialog.isShowing()) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                        interstitialAd = null;
                                    }
                                }
                            } catch (Exception ignored) {

                            }

                        }
                    }, 5000);
                }
                // Overwrites any earlier interstitial reference; the listener reads this field,
                // not a local, when events arrive.
                interstitialAd = new InterstitialAd(activity, placementId);

                // Set a listener to get notified on changes or when the user interact with the ad.
                InterstitialAdExtendedListener interstitialListener = new InterstitialAdExtendedListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Interstitial ad failed to load
                        // The error callback runs before the dialog is dismissed.
                        interstitialCallback.onAdError();
                        interstitialAd = null;

                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception ignored) {

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                            // Returns quietly after a cancel or timeout, so the caller gets
                            // neither onAdShow nor onAdError for this load.
                            return;
                        }

                        try {
                            if (progressDialog.isShowing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception ignored) {

                        }
                        // Reported before the lifecycle check, so onAdShow fires even when a
                        // paused activity keeps the ad from showing.
                        interstitialCallback.onAdShow();
                        // Show the ad only while the activity is resumed
                        if (activity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                            // Only RESUMED passes the comparison; an ad loaded while the activity
                            // is paused stays in the field, and nothing here shows it later.
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Cleared after dismissal, so showing another ad needs a new
                        // loadInterstitial call.
                        interstitialAd = null;
                    }

                    @Override
                    public void onRewardedAdCompleted() {
                        // Rewarded Ad completed callback
                    }

                    @Override
                    public void onRewardedAdServerSucceeded() {
                        // Rewarded Ad server succeeded callback
                    }

                    @Override
                    public void onRewardedAdServerFailed() {
                        // Rewarded Ad server failed callback
                    }

                    @Override
                    public void onInterstitialActivityDestroyed() {
                        // Interstitial Activity Destroyed callback
                    }
                };

                // Create the interstitial load config with your placement id
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                        .withRewardData(
                                new RewardData(
                                        "YOUR_USER_ID",
                                        "YOUR_REWARD",
                                        10)).build();

                // Load the interstitial ad
                interstitialAd.loadAd(loadAdConfig);

            }
        }, 1000);
    }
}
