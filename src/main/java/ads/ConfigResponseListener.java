/*
 * Handles the config JSON from the server on the splash screen. A successful reply sets the static
 * needInternet flag, saves the more-app lists, and caches the whole reply under "response". The
 * code then always reads that cached reply, whether fresh or from an earlier run. From it, it
 * fills the AdManager settings and ad ids, mirrors them into preferences, and falls back to
 * earlier stored ids when the server sends empty ones. Finally it either redirects to another app,
 * shows an update prompt, or proceeds and starts the enabled ad SDKs.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ConfigResponseListener implements com.android.volley.Response.Listener<JSONObject> {
        public final ADS_SplashActivity splashActivity;
        public final SharedPreferences.Editor prefsEditor;
        public final Dialog dialog;
        public final TextView statusView;
        public final Activity activity;
        public final SplashNavigator callback;
        /**
         * The installed version code, compared against the server's comma-separated list to decide
         * on the update prompt.
         */
        public final int versionCode;

        @Override
        public void onResponse(JSONObject response) {

            try {
                // A missing STATUS key throws into the catch below. A false STATUS stores nothing,
                // so the cached reply from an earlier run, if any, is used.
                boolean status = response.getBoolean("STATUS");
                if (status) {
                    JSONObject APP_SETTINGS = response.getJSONObject("APP_SETTINGS");
                    String need_internet = APP_SETTINGS.getString("app_needInternet");

                    // Only the last character counts: "1" and "11" give true, while "0" and "10"
                    // give false.
                    if (need_internet.endsWith("1")) {
                        ADS_SplashActivity.needInternet = true;
                    } else {
                        ADS_SplashActivity.needInternet = false;
                    }

                    // This editor comes from the caller and is separate from
                    // AdManager.preferences. Each apply writes asynchronously.
                    prefsEditor.putBoolean("need_internet", ADS_SplashActivity.needInternet).apply();
                    prefsEditor.putString("MORE_APP", response.getJSONArray("MORE_APP").toString()).apply();
                    prefsEditor.putString("MORE_APP_SPLASH", response.getJSONArray("MORE_APP_SPLASH").toString()).apply();
                    prefsEditor.putString("MORE_APP_EXIT", response.getJSONArray("MORE_APP_EXIT").toString()).apply();

                    // The reply is cached only after every key above has been read. A missing
                    // "MORE_APP_EXIT", for example, throws before this point and leaves any older
                    // cached reply in place.
                    SharedPreferences.Editor editor = AdManager.preferences.edit();
                    editor.putString("response", response.toString());
                    editor.apply();
                }
            } catch (Exception e) {
                // This reads the static flag as it stands now: it may already have been set by
                // this reply before the exception, or it may still hold its earlier value.
                if (ADS_SplashActivity.needInternet) {
                    dialog.dismiss();
                    splashActivity.handler = new Handler();
                    // The retry loop runs alongside the rest of this method, which still goes on
                    // to use any cached reply. RetryRunnable reads this listener's views and
                    // activity.
                    splashActivity.runnable = new RetryRunnable(ConfigResponseListener.this);
                    splashActivity.handler.post(splashActivity.runnable);
                } else if (AdManager.preferences.getString("response", "").isEmpty()) {
                    // With a stored answer, the code below goes on from it.
                    callback.proceed();
                }
            }

            // Everything below runs for success and failure alike. Only an empty cache skips it.
            AdManager adManager = AdManager.getInstance(activity);
            String storedResponse = AdManager.preferences.getString("response", "");
            int flag = 0;
            // With nothing cached, no navigation happens here. Either the retry loop was started
            // above, or proceed was already called.
            if (!storedResponse.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(storedResponse);

                    JSONObject app_setting = jsonObject.getJSONObject("APP_SETTINGS");
                    adManager.accountLink = adManager.getStringSafe(app_setting, "app_accountLink");
                    adManager.privacyPolicyLink = adManager.getStringSafe(app_setting, "app_privacyPolicyLink");
                    // The same key tested with endsWith above is read here as an int and stored as
                    // an int under "app_needInternet".
                    adManager.needInternet = adManager.getIntSafe(app_setting, "app_needInternet");
                    adManager.updateAppDialogStatus = adManager.getIntSafe(app_setting, "app_updateAppDialogStatus");
                    adManager.versionCode = adManager.getStringSafe(app_setting, "app_versionCode");
                    adManager.redirectOtherAppStatus = adManager.getIntSafe(app_setting, "app_redirectOtherAppStatus");
                    adManager.newPackageName = adManager.getStringSafe(app_setting, "app_newPackageName");
                    adManager.dialogBeforeAdShow = adManager.getIntSafe(app_setting, "app_dialogBeforeAdShow");
                    adManager.adShowStatus = adManager.getIntSafe(app_setting, "app_adShowStatus");
                    adManager.howShowAd = adManager.getIntSafe(app_setting, "app_howShowAd");
                    adManager.adPlatformSequence = adManager.getStringSafe(app_setting, "app_adPlatformSequence");
                    adManager.alternateAdShow = adManager.getStringSafe(app_setting, "app_alernateAdShow");
                    adManager.mainClickCntSwAd = adManager.getIntSafe(app_setting, "app_mainClickCntSwAd");
                    adManager.innerClickCntSwAd = adManager.getIntSafe(app_setting, "app_innerClickCntSwAd");
                    // Unlike its neighbours, this read uses getInt directly. A missing or
                    // non-numeric value throws into the empty catch below, which skips the commit
                    // and all placement parsing after it.
                    int AppOpenShowAd = app_setting.getInt("app_AppOpenAdStatus");
                    boolean showAppOpen = false;
                    if (AppOpenShowAd == 1) {
                        showAppOpen = true;
                    }
                    // These keys are read back below for the redirect package, the update flag and
                    // the version list. So the values must be written before those checks run.
                    SharedPreferences.Editor editor = AdManager.preferences.edit();
                    editor.putString("app_accountLink", adManager.accountLink);
                    editor.putString("app_privacyPolicyLink", adManager.privacyPolicyLink);
                    editor.putInt("app_needInternet", adManager.needInternet);
                    editor.putInt("app_updateAppDialogStatus", adManager.updateAppDialogStatus);
                    editor.putString("app_versionCode", adManager.versionCode);
                    editor.putInt("app_redirectOtherAppStatus", adManager.redirectOtherAppStatus);
                    editor.putString("app_newPackageName", adManager.newPackageName);
                    editor.putInt("app_adShowStatus", adManager.adShowStatus);
                    editor.putInt("app_howShowAd", adManager.howShowAd);
                    editor.putString("app_adPlatformSequence", adManager.adPlatformSequence);
                    editor.putString("app_alernateAdShow", adManager.alternateAdShow);
                    editor.putInt("app_mainClickCntSwAd", adManager.mainClickCntSwAd);
                    editor.putInt("app_innerClickCntSwAd", adManager.innerClickCntSwAd);
                    editor.putBoolean("app_AppOpenAdStatus", showAppOpen);
                    // commit writes synchronously before the JSON placement parsing continues. Its
                    // boolean result is not checked.
                    editor.commit();

                    // A missing "PLACEMENT", "Admob" or "Facebookaudiencenetwork" object throws
                    // into the empty catch. The fields set before that point keep their new
                    // values.
                    JSONObject ads_setting = jsonObject.getJSONObject("PLACEMENT");

                    JSONObject settings = ads_setting.getJSONObject("Admob");
                    adManager.admobShowAdStatus = adManager.getIntSafe(settings, "ad_showAdStatus");
                    adManager.admobBannerId = adManager.getStringSafe(settings, "Banner1");

                    adManager.admobInterstitialId = adManager.getStringSafe(settings, "Interstitial1");
                    adManager.admobNativeId = adManager.getStringSafe(settings, "Native1");
                    adManager.admobAppOpenId = adManager.getStringSafe(settings, "AppOpen");
                    // This AppOpenID may be replaced just below when the server id is empty or ads
                    // are switched off.
                    AdManager.preferences.edit().putString("AppOpenID", adManager.admobAppOpenId).commit();


                    settings = ads_setting.getJSONObject("Facebookaudiencenetwork");
                    adManager.facebookShowAdStatus = adManager.getIntSafe(settings, "ad_showAdStatus");
                    adManager.facebookNativeBannerId = adManager.getStringSafe(settings, "NativeBanner1");
                    adManager.facebookInterstitialId = adManager.getStringSafe(settings, "Interstitial1");
                    adManager.facebookNativeId = adManager.getStringSafe(settings, "Native1");
                    adManager.facebookBannerId = adManager.getStringSafe(settings, "Banner1");

                    // Store non-empty ad ids; fall back to the stored ones when an id is empty
                    if (adManager.adShowStatus == 1) {
                        // An empty or blank server id falls back to the last stored one. For
                        // example, an empty "Interstitial1" with ADMOB_I1 holding an earlier id
                        // uses that earlier id. With nothing stored, the id stays empty. A
                        // non-empty id overwrites the stored copy.
                        if (adManager.admobInterstitialId.trim().equals("")) {
                            adManager.admobInterstitialId = AdManager.preferences.getString("ADMOB_I1", adManager.admobInterstitialId);
                        } else {
                            AdManager.preferences.edit().putString("ADMOB_I1", adManager.admobInterstitialId).commit();
                        }
                        if (adManager.admobNativeId.trim().equals("")) {
                            adManager.admobNativeId = AdManager.preferences.getString("ADMOB_N1", adManager.admobNativeId);
                        } else {
                            AdManager.preferences.edit().putString("ADMOB_N1", adManager.admobNativeId).commit();
                        }
                        if (adManager.admobBannerId.trim().equals("")) {
                            adManager.admobBannerId = AdManager.preferences.getString("ADMOB_B1", adManager.admobBannerId);
                        } else {
                            AdManager.preferences.edit().putString("ADMOB_B1", adManager.admobBannerId).commit();
                        }
                        if (adManager.admobAppOpenId.trim().equals("")) {
                            adManager.admobAppOpenId = AdManager.preferences.getString("ADMOB_AO1", adManager.admobAppOpenId);
                            // AppOpenID is kept equal to the id actually chosen, so it does not
                            // stay blank after the write above.
                            AdManager.preferences.edit().putString("AppOpenID", adManager.admobAppOpenId).commit();
                        } else {
                            AdManager.preferences.edit().putString("ADMOB_AO1", adManager.admobAppOpenId).commit();
                        }
                        if (adManager.facebookInterstitialId.trim().equals("")) {
                            adManager.facebookInterstitialId = AdManager.preferences.getString("FACEBOOK_I1", adManager.facebookInterstitialId);
                        } else {
                            AdManager.preferences.edit().putString("FACEBOOK_I1", adManager.facebookInterstitialId).commit();
                        }
                        if (adManager.facebookNativeId.trim().equals("")) {
                            adManager.facebookNativeId = AdManager.preferences.getString("FACEBOOK_N1", adManager.facebookNativeId);
                        } else {
                            AdManager.preferences.edit().putString("FACEBOOK_N1", adManager.facebookNativeId).commit();
                        }
                        if (adManager.facebookNativeBannerId.trim().equals("")) {
                            adManager.facebookNativeBannerId = AdManager.preferences.getString("FACEBOOK_NB1", adManager.facebookNativeBannerId);
                        } else {
                            AdManager.preferences.edit().putString("FACEBOOK_NB1", adManager.facebookNativeBannerId).commit();
                        }
                        if (adManager.facebookBannerId.trim().equals("")) {
                            adManager.facebookBannerId = AdManager.preferences.getString("FACEBOOK_B1", adManager.facebookBannerId);
                        } else {
                            AdManager.preferences.edit().putString("FACEBOOK_B1", adManager.facebookBannerId).commit();
                        }
                    } else {
                        // With adShowStatus not 1, any stored id wins over the server's. The
                        // server value is used only as the default when no id has been stored yet,
                        // and it is not saved.
                        adManager.admobInterstitialId = AdManager.preferences.getString("ADMOB_I1", adManager.admobInterstitialId);
                        adManager.admobNativeId = AdManager.preferences.getString("ADMOB_N1", adManager.admobNativeId);
                        adManager.admobBannerId = AdManager.preferences.getString("ADMOB_B1", adManager.admobBannerId);
                        adManager.admobAppOpenId = AdManager.preferences.getString("ADMOB_AO1", adManager.admobAppOpenId);
                        // As in the branch above, AppOpenID follows the chosen app-open id.
                        AdManager.preferences.edit().putString("AppOpenID", adManager.admobAppOpenId).commit();

                        adManager.facebookInterstitialId = AdManager.preferences.getString("FACEBOOK_I1", adManager.facebookInterstitialId);
                        adManager.facebookNativeId = AdManager.preferences.getString("FACEBOOK_N1", adManager.facebookNativeId);
                        adManager.facebookNativeBannerId = AdManager.preferences.getString("FACEBOOK_NB1", adManager.facebookNativeBannerId);
                        adManager.facebookBannerId = AdManager.preferences.getString("FACEBOOK_B1", adManager.facebookBannerId);
                    }
                    JSONObject extraData = jsonObject.getJSONObject("EXTRA_DATA");
                } catch (Exception e) {
                }

                // A redirect takes priority: no update check, proceed call or SDK start happens on
                // this path. The package name comes from preferences, so it is empty if the commit
                // above was skipped.
                if (adManager.redirectOtherAppStatus == 1) {
                    String newPack = AdManager.preferences.getString("app_newPackageName", "");
                    callback.redirectToApp(newPack);
                } else {
                    // Both the parsed field and the stored preference must be 1. A run whose
                    // commit was skipped can leave them disagreeing.
                    if (adManager.updateAppDialogStatus == 1) {
                        int updateApp = AdManager.preferences.getInt("app_updateAppDialogStatus", 0);
                        if (updateApp == 1) {
                            String versionCodes = AdManager.preferences.getString("app_versionCode", "");
                            // For example, a stored value of "12,15" with versionCode 15 gives the
                            // list ["12", "15"], which contains "15", so flag becomes 1. A stored
                            // value of "12, 15" yields " 15", which does not match.
                            String[] arr = versionCodes.split(",");
                            List<String> list = Arrays.asList(arr);
                            try {
                                if (list.contains(String.valueOf(versionCode))) {
                                    flag = 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (flag != 0) {
                            // This builds the Play Store page for this app's own package name.
                            String url = "https://play.google.com/store/apps/details?id=";
                            url=url+AdManager.activity.getPackageName();
                            callback.showUpdate(url);
                        } else {
                            // Navigation is requested before the ad SDKs start, so the next screen
                            // does not wait for initialization.
                            callback.proceed();
                            if (adManager.admobShowAdStatus == 1) {
                                MobileAds.initialize(AdManager.activity, new NoOpInitListener());
                            }
                            // Audience Network starts only when the Facebook placement's
                            // ad_showAdStatus is exactly 1.
                            if (adManager.facebookShowAdStatus == 1) {
                                AudienceNetworkAds.initialize(AdManager.activity);
                                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                            }
                        }
                    } else {
                        // This is the same proceed and SDK start as above, taken when the update
                        // dialog is switched off.
                        callback.proceed();
                        if (adManager.admobShowAdStatus == 1) {
                            MobileAds.initialize(AdManager.activity, new NoOpInitListener());
                        }
                        if (adManager.facebookShowAdStatus == 1) {
                            AudienceNetworkAds.initialize(AdManager.activity);
                            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                        }
                    }
                }
            }
        }

        public ConfigResponseListener(ADS_SplashActivity splashActivity, SharedPreferences.Editor prefsEditor, Dialog dialog, TextView statusView, Activity activity, SplashNavigator callback, int versionCode) {
            this.splashActivity = splashActivity;
            this.prefsEditor = prefsEditor;
            this.dialog = dialog;
            this.statusView = statusView;
            this.activity = activity;
            this.callback = callback;
            this.versionCode = versionCode;
        }

    }
