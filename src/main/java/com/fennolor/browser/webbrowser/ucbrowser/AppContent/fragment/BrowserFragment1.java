/*
 * Runs one browser tab inside MainActivity, made of two screens that are swapped by toggling
 * homeFragLayout and browserFragLayout. The home screen holds a search box, suggestion lists,
 * eleven grid tiles, a rotating ad tile and news pages; the browser screen is built around
 * MyCustomWebview. Typed text goes through urlFilter, which turns it into a URL or a search query
 * and passes it to checkInternetConnection and onWebViewLoad. MyWebViewClient and the chrome
 * client built in setChromeClient then report page start and finish back into update and
 * onWebViewLoadFinished, which record history and reset the toolbar. Suggestions come from a
 * remote suggestion service, the cached dynamic list and popularUrlList, while the home grid and
 * ads come from Retrofit calls cached to files. Settings live in the "MyPrefrance" preferences
 * through pref and editor, and many MainActivity views and flags are read and written directly, so
 * onCreateView must run with a non-null mainActivity before any other method.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.anthonycr.progress.AnimatedProgressBar;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.CustomSearchAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.HistoryAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.TopCatAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.ViewPagerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.AdsBlock.AdBlock;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.ApiClient;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.FocusEditText;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.MyCustomWebview;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.ScrollState;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.VideoContentSearch;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.VideoEnabledWebChromeClient;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ApiInterface;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.CallBackListner;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.MyCustomWebviewScrollCallback;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.BookMarkModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.CookiesResponceModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.DownloadDataModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.DynamicResults;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.DynamicSuggetions;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HistoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeMainGridModels;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeMainGridResults;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyListModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MySearchPojo;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.SearchResultModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.StaticArrays;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utils;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.CustomChromeActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.DownloadActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadNotificationService;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Fragment for a single tab. It implements View.OnClickListener so onCreateView can register this
 * one instance on most buttons and onClick can dispatch by view id. Many public fields are read
 * and written from outside, for example through MainActivity.browserFrag and through the
 * HistoryAdapter and CustomSearchAdapter that receive this instance.
 */
@SuppressLint("WrongConstant")
public class BrowserFragment1 extends Fragment implements View.OnClickListener {
    /**
     * Request code shared by both file-chooser callback styles (mFilePathCallback and
     * uploadMessage); onActivityResult uses it to tell a file pick from a speech result.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 111;
    /**
     * Number of CustomNewsFragment pages that onCreateView creates, one per entry read from
     * StaticArrays.news_tab by index, so it must not exceed that array's length. It is public,
     * static and mutable, so a change affects every instance created after it.
     */
    public static int MAX_NEWS_TABS = 5;
    /**
     * Request code passed to requestPermissions for the microphone; onRequestPermissionsResult
     * matches it before starting speech input.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_RECORD_AUDIO = 333;
    /**
     * Request code for the speech recognizer activity; onActivityResult reads the first recognized
     * phrase only when this code comes back with RESULT_OK.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 222;
    private static final int REQ_START_STANDALONE_PLAYER = 1;
    private static final String TAG = "BrowserFragment1";
    /**
     * Static, so every tab shares one database handle. Each onCreateView replaces it with a new
     * RecordsDatabase, and history, bookmark and tab-row writes all go through whichever instance
     * was assigned last.
     */
    public static RecordsDatabase recordsDatabase;
    private RecyclerView activity_recycler_view;
    public AdBlock adBlock;
    public LinearLayout adsLayout;
    private ImageView amazon_search;
    private Animation animation;
    /**
     * Next index into homeAdsResults for the rotating ad tile; getDynamicAdsImages advances it
     * once per second and resets it to 0 after the last entry.
     */
    private int appImagePosition;
    public ArrayList<String> searchSuggestions;
    public ArrayList<String> backForwardList;
    private ImageView bing_search;
    public ArrayList<BookMarkModel> bookMarkLists;
    public String brow_Title;
    private ImageView brow_amazon_search;
    private ImageView brow_bing_search;
    public LinearLayout brow_dynamicSearchLayout;
    public TextView brow_dynamicSearchText;
    private ImageView brow_ebay_search;
    private ImageView brow_flipkart_search;
    private ImageView brow_google_search;
    private ImageView brow_playstore_search;
    public LinearLayout brow_search_via_icon_layout;
    private ImageView brow_torrent_search;
    private ImageView brow_yahoo_search;
    private ImageView brow_youtube_search;
    public LinearLayout browserFragLayout;
    public LinearLayout browserRecentSearchLayout;
    public TextView browserRecentSearchText;
    public LinearLayout browserSuggetionLayout;
    public ListView browserSuggetionList;
    public ImageView browser_internet_icon;
    public ImageView browser_search_icon;
    public ArrayList<CallBackListner> callBackList;
    public TextView cancelSuggetionListBtn;
    public ImageView clearTextImage;
    /**
     * Once-only guard for the tab replacement in MyWebViewClient.onPageFinished; it moves from 0
     * to 1 on the first qualifying about:blank finish and is never reset here.
     */
    public int count;
    public String dTitle;
    public String dUrl;
    /**
     * d_Url, d_UserAgent, d_Con_Dis, d_MimeType and d_Cont_Length hold the parameters of the
     * latest download request. They are filled by the download dialog's positive button and by
     * DownloadAsynk, and d_Url is also overwritten by video links found in onLoadResource.
     */
    public String d_Con_Dis;
    public long d_Cont_Length;
    public String d_MimeType;
    public String d_UserAgent;
    public ImageView downTextSearchImg;
    public ImageView dynamicImg;
    public LinearLayout dynamicSearchLayout;
    public TextView dynamicSearchText;
    public ArrayList<DynamicResults> dynamicSuggetionList;
    private ImageView ebay_search;
    public SharedPreferences.Editor editor;
    private ImageView facebookshareImg;
    public String fileName;
    private ImageView flipkart_search;
    private List<Fragment> fragmentList;
    public LinearLayout frameLayout;
    private ImageView google_search;
    private ArrayList<HistoryModel> historyLists;
    public ArrayList<HomeMainGridResults> homeAdsResults;
    public LinearLayout homeDaynamicLayout1, homeDaynamicLayout2, homeDaynamicLayout3, homeDaynamicLayout4, homeDaynamicLayout5;
    public LinearLayout homeFragLayout;
    public ImageView homeImg1, homeImg10, homeImg11, homeImg2, homeImg3, homeImg4, homeImg5, homeImg6, homeImg7, homeImg8, homeImg9;
    public LinearLayout homeLLayout;
    public ArrayList<HomeMainGridResults> homeMainGridResults;
    public LinearLayout homeRootLayout;
    public TextView homeText1, homeText10, homeText11, homeText2, homeText3, homeText4, homeText5, homeText6, homeText7, homeText8, homeText9;
    public LinearLayout home_news_ll;
    private ImageView home_search_icon;
    public ViewPager home_view_pager;
    public int i;
    public ImageView img_bookmark;
    public ImageView img_bookmark1;
    public ImageView img_fav;
    public ImageView img_no_internet;
    public InputMethodManager imm;
    public boolean isCacheRefresh;
    public boolean isDynamicDataLoad;
    private boolean isFirstDownloadCall;
    /**
     * Chooses which list an item click reads. getSearchSuggetion sets it to true, so clicks read
     * searchSuggestions; getHistoryData and the clear button set it to false, so clicks read
     * historyLists.
     */
    public boolean isHistoryShow;
    public boolean isHomeAvailable;
    public boolean isNewsDisplay;
    public boolean isRated;
    public boolean isShareHide;
    /**
     * True when this fragment shows a tab opened for a single link; onBackPressed then closes the
     * tab at tempTabPosition instead of walking the web view's history.
     */
    private boolean isTemporaryTab;
    /**
     * True while the user is editing the browser's address field; onWebViewLoadFinished leaves the
     * edit box open in that case instead of switching back to the title view.
     */
    public boolean isTextChange;
    public boolean isTopBannerHide;
    private ArrayList<MyListModel> listModels;
    /**
     * Pending multi-file callback from onShowFileChooser. It must be answered exactly once, with
     * the chosen Uris or null, and then cleared, which onActivityResultAboveL does.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    public FocusEditText mFocusEditText;
    public MyCustomWebview mWebView;
    public ArrayList<HomeMainGridResults> mainResult;
    public ArrayList<DownloadDataModel> managerModels;
    private ImageView miketospeech;
    public String myTitle;
    /**
     * The single WebViewClient that onWebViewLoad attaches to mWebView on every load.
     */
    private MyWebViewClient myWebViewClient;
    public LinearLayout netConnectoinLayout;
    /**
     * Index of the news page currently shown in home_view_pager, kept current by the page-change
     * listener set in onCreateView.
     */
    public int newsTabPos;
    private ImageView playstore_search;
    /**
     * Popular and recent entries that are matched by substring against the typed text. The list is
     * seeded from StaticArrays.popular_url, replaced by the cached copy when the cache can be
     * read, and appended to on each click of a recent-search entry.
     */
    public ArrayList<String> popularUrlList;
    public PopupWindow popupWindow;
    public SharedPreferences pref;
    public AnimatedProgressBar progressBar;
    private ImageView qrScannerHome;
    public LinearLayout recentSearchLayout;
    public TextView recentSearchText;
    public ImageView reloadImg;
    public WebView.HitTestResult result;
    private int screenDensity;
    public LinearLayout searchBarLayout;
    public ImageView searchLayoutCloseImg;
    public LinearLayout searchListLayout;
    public ArrayList<SearchResultModel> searchResultModels;
    public LinearLayout searchTextLayout;
    public EditText searchViewText;
    /**
     * Index into StaticArrays.search_source_icon and StaticArrays.search_source_url, read from the
     * "searchViaIconPosition" preference; the search-engine buttons write it and the icons and
     * urlFilter read it.
     */
    private int search_position;
    public LinearLayout search_via_icon_layout;
    public LinearLayout searchbar;
    public LinearLayout share_LLayout;
    public ArrayList<HomeMainGridResults> shoppingResult;
    public ImageView showLayoutImg;
    public Bitmap siteIcon;
    public ListView suggetionListView;
    public ArrayList<String> tabTitle;
    /**
     * Position of this tab in MainActivity's tab list, used by onBackPressed to remove a temporary
     * tab.
     */
    private int tempTabPosition;
    /**
     * window_webview is the web view that asked for a new window and tempWebView is the child
     * WebView created for it in onCreateWindow; onCloseWindow removes the child only when both are
     * set.
     */
    public WebView tempWebView;
    private TextView textHide;
    public EditText textSearchEditText;
    public LinearLayout textView3;
    public LinearLayout textView4;
    public String title;
    public TextView titleTextView;
    /**
     * Set by checkInternetConnection after it has already written a history row, so the next
     * addUrlToDatabase skips its own history insert; onWebViewLoadFinished clears it right after
     * that call, so only one page finish is skipped.
     */
    private boolean toDb;
    /**
     * Starts false, so the first about:blank finish only arms it; every later about:blank finish
     * sends the tab back to the home screen in onPageFinished.
     */
    public boolean toHide;
    private ImageView torrent_search;
    public ImageView upTextSearchImg;
    /**
     * Pending single-Uri callback from the openFileChooser overloads; onActivityResult answers it
     * only when mFilePathCallback is null.
     */
    public ValueCallback<Uri> uploadMessage;
    public RelativeLayout upperFrameLayout;
    public View view;
    /**
     * Activity captured in onCreateView and used from the UI-thread part of callDownloadServices
     * to send the download intent to the service.
     */
    private WeakReference<Context> weakReference;
    private VideoEnabledWebChromeClient webChromeClient;
    public String webviewTitle;
    public String webviewUrl;
    private ImageView whatsappshareImg;
    /**
     * Result of adBlock.isWhite for the last URL passed to update while ad blocking is on. Both
     * shouldInterceptRequest overloads skip blocking while it is true.
     */
    public boolean isWhitelisted;
    public WebView window_webview;
    public RelativeLayout wvLayout;
    private ImageView yahoo_search;
    private ImageView youtube_search;
    /**
     * Target of adsLayout clicks. getDynamicAdsImages overwrites this title and URL on each
     * rotation step, so a click opens whichever ad is showing at that moment.
     */
    public String adImageTitle = "Google";
    public String adImageUrl = "https://www.google.com/";
    /**
     * Title and URL pairs for the five homeDaynamicLayout tiles; onClick passes each pair
     * unchanged to onWebViewLoad, so a URL that ends in a query parameter loads with that
     * parameter empty.
     */
    public String adImageUrl1="https://www.shopclues.com/search?q=",adImageTitle1="Shopclues";
    public String adImageUrl2="https://www.bing.com/",adImageTitle2="bing";
    public String adImageUrl3="https://en.wikipedia.org/w/index.php?title=Special:Search&search=",adImageTitle3="Wikipedia";
    public String adImageUrl4="https://www.amazon.in/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords=",adImageTitle4="Amazon";
    public String adImageUrl5="https://www.flipkart.com/search?q=",adImageTitle5="Flipkart";
    /**
     * Reset to 0 when a page finishes inside a popup window created by onCreateWindow.
     */
    public int counter = 0;
    /**
     * Starts as an empty string rather than null so that the equals call in onVideoFound can run
     * before any download has set it.
     */
    public String d_Url = "";
    private int itemPosition = 0;
    public int newsLangSelectedPosition = -1;
    public MainActivity mainActivity;
    /**
     * Link handed in by MainActivity; onCreateView opens it when it is non-empty and the device is
     * online.
     */
    private String intentString;
    /**
     * Page to open when the fragment is created through the three-argument constructor;
     * onCreateView opens it only when neither value is about:blank and the URL is not empty.
     */
    public String defaultTitle;
    public String defaultUrl;


    /**
     * Leaves mainActivity null, so onCreateView skips all setup and returns a null view for an
     * instance built this way.
     */
    public BrowserFragment1() {

    }

    /**
     * Used when the tab is opened for an external link; the link is loaded in onCreateView once
     * the views exist.
     */
    public BrowserFragment1(String intentString, MainActivity mainActivity) {

        this.mainActivity = mainActivity;
        this.intentString = intentString;


    }

    /**
     * Used to restore a tab with a known page; defaultTitle and defaultUrl are loaded in
     * onCreateView.
     */
    public BrowserFragment1
            (String defaultTitle,
             String defaultUrl,
             MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.defaultTitle = defaultTitle;
        this.defaultUrl = defaultUrl;

    }

    /**
     * Called from onWebViewLoadFinished for every finished page. It opens store links in an
     * outside app, stores the tab's current page in the tab table, and adds a history row unless
     * incognito is on or checkInternetConnection has already added one (toDb).
     */
    private void addUrlToDatabase(String url, String title) {
        // Store links with an app id also go to whatever app handles ACTION_VIEW for them; the
        // steps below still run, so such a page is recorded in the tab table as well.
        if (url != null && !url.equals("") && (url.startsWith("https://play") || url.startsWith("market")) && url.contains("?id=")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
        if (url != null && !url.equals("")) {
            // updateTable keys the row by MainActivity.updatedTabPos, so the tab list remembers
            // the last page of the tab being updated.
            recordsDatabase.updateTable(title, url, MainActivity.updatedTabPos);
        }
        if (!pref.getBoolean("isIncognito", false) && !toDb) {


            // Skips error pages, blank pages and empty values, so the history list only holds real
            // pages with both a title and a URL.
            if (url != null && title != null && !title.equals
                    ("Webpage not available")
                    && !url.equals("about:blank") && !title.equals("about:blank")
                    && !url.isEmpty() && !title.isEmpty()) {
                recordsDatabase.insertData(title, url, "HISTORY");
            }

        }
    }

    /**
     * Starts the system speech recognizer with free-form input in the device language; its result
     * reaches onActivityResult under REQ_CODE_SPEECH_INPUT.
     */
    private void askSpeechInput() {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Hi speak something");
        try {
            // When no activity can handle recognition, the exception is swallowed and nothing
            // happens.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Starts DownloadNotificationService when it is not running, then sends it a second intent
     * with the action "download information" carrying every download detail. The first start only
     * brings the service up; the second delivers the work.
     */
    private void callDownloadServices(String url, String userAgent, String contentDisposition, String mimetype, Long contentLength) {
        if (!isMyServiceRunning(DownloadNotificationService.class)) {
            mainActivity.startService(new Intent(getActivity(), DownloadNotificationService.class));
        }
        // getFileName may ask the server for the name, which the main thread must not do; the
        // snackbar and the service hear of the download once it has the name.
        new Thread(() -> {
            String fileName = getFileName(url, contentDisposition, mimetype);
            mainActivity.runOnUiThread(() -> {
                showSnackBar(url, fileName, contentDisposition, mimetype);

                Intent startService = new Intent(weakReference.get(), DownloadNotificationService.class);
                startService.setAction("download information");
                startService.putExtra("download url", url);
                startService.putExtra("download filename", fileName);
                startService.putExtra("download userAgent", userAgent);
                startService.putExtra("download contentDispo", contentDisposition);
                startService.putExtra("download mimetype", mimetype);
                startService.putExtra("download contentLength", contentLength);
                weakReference.get().startService(startService);
            });
        }).start();
    }

    /**
     * Shows a bottom bar naming the saved file, with an "Open" action that goes to
     * DownloadActivity; view must already be inflated, so this is only valid after onCreateView.
     */
    public void showSnackBar(String url, String fileName, String contentDisposition, String mimetype) {

        // A positive duration is read as milliseconds, so the bar stays for six seconds.
        final Snackbar snackbar = Snackbar.make(view, fileName+" file saved", 6000);
        snackbar.setAction("Open", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DownloadActivity.class));
            }
        });

        // The snackbar's root view holds a SnackbarContentLayout as its first child; the action
        // button is reached through it to recolour the action text.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);

        TextView actionTextView = contentLayout.getActionView();
        actionTextView.setTextColor(Color.WHITE);

        snackbar.show();
    }//show snackBar


    /**
     * Asks before downloading, showing the name URLUtil.guessFileName derives from the URL,
     * Content-Disposition and MIME type. The dialog cannot be dismissed with back, so the user
     * must pick one of the buttons.
     */
    private void dialogForDownloading(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        //Dialog for showing downloading information
        AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
        dialog.setCancelable(false);
        dialog.setTitle(R.string.dialog_title_download);
        String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
        dialog.setMessage(filename);
        dialog.setPositiveButton(R.string.dialog_button_positive, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Creates the download folder at the root of external storage if missing; mkdir
                // creates only the last path element.
                File newFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "IndianBrowserDownloads");
                if (!newFolder.exists()) {
                    newFolder.mkdir();
                }
                // Keeps the request in the d_ fields before starting, so the parameters stay
                // available after the dialog closes.
                d_Url = url;
                d_UserAgent = userAgent;
                d_Con_Dis = contentDisposition;
                d_MimeType = mimeType;
                d_Cont_Length = contentLength;
                startDownloading(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
        dialog.setNegativeButton(R.string.dialog_button_negative, null);
        dialog.create().show();
    }


    /**
     * Fills a suggestion list with history rows. listType 0 targets the home list
     * (suggetionListView) and 1 targets the browser list (browserSuggetionList). With no history
     * rows it asks for suggestions for "g" instead, choosing the list by which screen is visible
     * rather than by listType.
     */
    private void getHistoryData(int listType) {
        // Marks the lists as showing history, so item clicks read historyLists; getSearchSuggetion
        // flips this back when it runs.
        isHistoryShow = false;
        Cursor cursor = recordsDatabase.getAllData("HISTORY");
        // The list is reused across calls, so it is emptied first to avoid duplicate rows.
        if (historyLists.size() > 0) {
            historyLists.clear();
        }
        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                String url = cursor.getString(cursor.getColumnIndex("URL"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                historyLists.add(new HistoryModel(title, url, id));
            } while (cursor.moveToNext());

        }
        cursor.close();
        // Reverses the cursor order, so the row the cursor returned last is shown first.
        Collections.reverse(historyLists);
        if (historyLists.size() > 0) {
            HistoryAdapter adapter = new HistoryAdapter
                    (getActivity(), historyLists, this);
            // Offline, the adapter is not attached at all; the web view is hidden and the
            // no-internet image shown instead.
            if (listType == 0) {
                if (Utils.isNetworkAvailable(getContext())) {
                    suggetionListView.setVisibility(View.VISIBLE);
                    suggetionListView.setAdapter(adapter);
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                } else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);

                }

            } else {
                if (Utils.isNetworkAvailable(getContext())) {
                    browserSuggetionList.setVisibility(View.VISIBLE);
                    browserSuggetionList.setAdapter(adapter);
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                } else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);

                }

            }
        } else {
            // Empty history: the fallback query still needs the network, and without it the same
            // no-internet state is shown.
            if (homeFragLayout.getVisibility() == View.VISIBLE) {
                if (Utils.isNetworkAvailable(getContext())) {
                    getSearchSuggetion("g", 0);
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                } else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);

                }

            } else {
                if (Utils.isNetworkAvailable(getContext())) {
                    getSearchSuggetion("g", 1);
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                } else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);

                }

            }
        }
    }

    /**
     * Restores the home grid from the "mainGridImageList" file written by
     * Utility.writeMainGridData. A missing file throws out of openFileInput, and a list with too
     * few Main entries throws from setDataOnHomeGrid; both callers in onCreateView ignore these
     * exceptions.
     */
    private void getMainGridDataFromCache() throws IOException, ClassNotFoundException {
        FileInputStream fis = mainActivity.openFileInput("mainGridImageList");
        ObjectInputStream ois = new ObjectInputStream(fis);
        // Clears the old list before it is replaced; when it is still null nothing is cleared.
        if (homeMainGridResults != null){
            if (homeMainGridResults.size() > 0) {
                homeMainGridResults.clear();
            }
        }
        try {
            // The file holds one serialized ArrayList, so a single readObject call recovers the
            // whole grid.
            homeMainGridResults = (ArrayList<HomeMainGridResults>) ois.readObject();
            setDataOnHomeGrid(homeMainGridResults);
        } finally {
            fis.close();
            ois.close();
        }
    }

    /**
     * Switches the browser toolbar into edit mode: the address box and suggestion panel replace
     * the title and the page, history fills the browser list (getHistoryData(1)) and the keyboard
     * is requested. It runs on a title tap and whenever searchViewText gains focus.
     */
    private void getSuggetion() {

        cancelSuggetionListBtn.setVisibility(View.VISIBLE);
        brow_dynamicSearchLayout.setVisibility(View.GONE);
        browserRecentSearchLayout.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
        reloadImg.setVisibility(View.GONE);
        searchViewText.setVisibility(View.VISIBLE);
        clearTextImage.setVisibility(View.VISIBLE);

        browserSuggetionLayout.setVisibility(View.VISIBLE);
        wvLayout.setVisibility(View.GONE);
        getHistoryData(1);
        // Selecting all on focus lets the first typed character replace the current URL.
        searchViewText.setSelectAllOnFocus(true);
        searchViewText.setFocusable(true);
        searchViewText.setFocusableInTouchMode(true);
        searchViewText.requestFocus();
        imm.showSoftInput(searchViewText, InputMethodManager.SHOW_IMPLICIT);
        browser_search_icon.setVisibility(View.VISIBLE);
        browser_internet_icon.setVisibility(View.GONE);

    }

    /**
     * Clearing focus first stops the focus listeners from reopening suggestions after the keyboard
     * is hidden.
     */
    private void hideSoftInput(View editText) {
        editText.clearFocus();
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private boolean isAudioPermission() {
        return ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Scans every running service of the device for one whose class name matches;
     * getRunningServices with Integer.MAX_VALUE puts no cap on the scan.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the multi-file callback. Picked clip items are collected first, but when the intent
     * also has a data string, that single Uri replaces them; a cancelled or empty result passes
     * null. The callback is cleared afterwards so it is never answered twice.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Anything but RESULT_OK with an intent leaves results null, which tells the WebView
            // the chooser was cancelled.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selection arrives as ClipData; each item becomes one entry of the
                // result array, in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
    }

    private void requestAudioPermission() {
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_ASK_PERMISSIONS_RECORD_AUDIO);
    }

    /**
     * Captures any view into a new bitmap. A TextureView gives its own bitmap; a SurfaceView goes
     * through the drawing cache, which is switched off again afterwards; any other view is drawn
     * onto an ARGB_8888 canvas of its size, over its background or white when it has none. Returns
     * null for a null view.
     */
    public static Bitmap screenShot(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof TextureView) {
            return ((TextureView) view).getBitmap();
        }
        if (view instanceof SurfaceView) {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            return bitmap;
        }
        // Needs a laid-out view: zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Forces dark rendering while the "isReaderMode" preference is true and turns it off
     * otherwise. Devices without the FORCE_DARK WebView feature are left untouched.
     */
    private void setNightMode(WebSettings settings) {
        // Loads pref itself when it is still null, so this step does not depend on onCreateView
        // having set pref.
        if (pref == null) {
            pref = mainActivity.getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE);
        }
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            return;
        }
        if (pref.getBoolean("isReaderMode", false)) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON);
        } else {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF);
        }
    }

    /**
     * Stores the chosen search engine index, reloads it into search_position and shows its icon.
     * isHome picks the home controls, which return to the suggestion list, or the browser
     * controls, which return to the page.
     */
    private void setSearchViaPreference(int position, boolean isHome) {
        editor.putInt("searchViaIconPosition", position);
        // commit writes synchronously, so the getInt on the next line already sees the new value.
        editor.commit();
        // The index must be valid for StaticArrays.search_source_icon and search_source_url; the
        // onClick cases pass the values 0, 1, 2 and 4 to 9.
        search_position = pref.getInt("searchViaIconPosition", 0);
        if (isHome) {
            home_search_icon.setImageResource(StaticArrays.search_source_icon[search_position]);
            searchListLayout.setVisibility(View.VISIBLE);
            search_via_icon_layout.setVisibility(View.GONE);
        } else {
            browser_search_icon.setImageResource(StaticArrays.search_source_icon[search_position]);
            brow_search_via_icon_layout.setVisibility(View.GONE);
            wvLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh drop-down menu anchored under img_fav each time, with add-to-list,
     * find-in-page and share actions. It is stored in popupWindow so page loads, touches and the
     * next img_fav tap can dismiss it.
     */
    private void showBrowserPopup() {
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View popupView = inflater.inflate(R.layout.popup_layout, null);
            LinearLayout addToListTxtView = popupView.findViewById(R.id.addToListTxtView);
            LinearLayout findInPageTxtView = popupView.findViewById(R.id.findInPageTxtView);
            LinearLayout shareLinkTxtView = popupView.findViewById(R.id.shareLinkTxtView);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Giving the window a background drawable lets it receive outside touches and back
            // presses, which PopupWindow ignores without one.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
            addToListTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCurrentPageToList();
                }
            });
            findInPageTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.findTextInWebView();
                    popupWindow.dismiss();
                }
            });
            shareLinkTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareClicked();
                }
            });
            popupWindow.showAsDropDown(img_fav);
        }
    }

    // Saves the current page in the favorite list unless its url is already there.
    private void addCurrentPageToList() {
        if (webviewUrl != null && !webviewUrl.isEmpty()) {
            try {
                // If reading fails, listModels keeps its previous value, which onCreateView sets
                // to an empty list, so the duplicate check below still runs.
                listModels = Utility.readMyListData(getActivity());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            boolean isAlreadySaved = false;
            // Matching is by URL only; the same page with a different title still counts as
            // already saved.
            for (int i = 0; i < listModels.size(); i++) {
                if (webviewUrl.equals(listModels.get(i).getUrl())) {
                    Toast.makeText(getActivity(), "You already saved this sites.", Toast.LENGTH_SHORT).show();
                    isAlreadySaved = true;
                    break;
                }
            }
            // The new entry takes the title and URL from mWebView rather than from webviewUrl, so
            // it reflects the page currently shown.
            if (!isAlreadySaved) {
                MyListModel model = new MyListModel();
                model.setTitle(mWebView.getTitle());
                model.setUrl(mWebView.getUrl());
                if (listModels != null) {
                    listModels.add(model);
                    Toast.makeText(getActivity(), "Added To Favorite  " + mWebView.getTitle(), Toast.LENGTH_SHORT).show();
                }
                try {
                    Utility.saveMyListData(getActivity(), listModels);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Always dismisses the menu, including when the URL is empty and nothing is saved.
        popupWindow.dismiss();
    }

    /**
     * Opens a chat in the messaging app named in the check when that app is installed, and
     * otherwise shows Utility's install dialog. The view argument is not read, and the popup is
     * dismissed in both cases.
     */
    public void openWhatsappChat(View view) {
        if (Utility.appInstalledOrNot(getActivity(), "com.whatsapp")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=10000000000"));
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Utility.installWatsappAlertDialog(getActivity());
        }
        popupWindow.dismiss();
    }

    /**
     * Asks the home-screen launcher, through the legacy INSTALL_SHORTCUT broadcast, to add an icon
     * that reopens MainActivity with "page_link" and "page_title" extras. "duplicate" false asks
     * the launcher not to add a second icon with the same name.
     */
    public void addShortCut() {
        Intent shortcutIntent = new Intent(getActivity(), MainActivity.class);
        shortcutIntent.putExtra("page_link", webviewUrl);
        shortcutIntent.putExtra("page_title", webviewTitle);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, webviewTitle);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(getActivity(), R.drawable.shortcutcreateicon));
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        addIntent.putExtra("duplicate", false);
        // The broadcast gives no result back, so the toast is shown whether or not the launcher
        // accepts the shortcut.
        getActivity().sendBroadcast(addIntent);
        Toast.makeText(getActivity(), "Shortcut created on home.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Syncs MainActivity's back and forward buttons, each a pair of on and off views of which
     * exactly one is visible. On the home screen both are off. In the browser, back is off only
     * when the tab has a home screen to fall back to and the web view has no history; forward
     * follows canGoForward.
     */
    public void buttonOnOffValidation() {
        if (browserFragLayout.getVisibility() == View.VISIBLE) {
            if (isHomeAvailable && !mWebView.canGoBack()) {
                mainActivity.goBackOff.setVisibility(View.VISIBLE);
                mainActivity.goBackOn.setVisibility(View.GONE);
            } else {
                mainActivity.goBackOn.setVisibility(View.VISIBLE);
                mainActivity.goBackOff.setVisibility(View.GONE);
            }
            if (mWebView.canGoForward()) {
                mainActivity.goForwardOn.setVisibility(View.VISIBLE);
                mainActivity.goForwardOff.setVisibility(View.GONE);
            } else {
                mainActivity.goForwardOff.setVisibility(View.VISIBLE);
                mainActivity.goForwardOn.setVisibility(View.GONE);
            }
        } else {
            mainActivity.goBackOff.setVisibility(View.VISIBLE);
            mainActivity.goBackOn.setVisibility(View.GONE);
            mainActivity.goForwardOff.setVisibility(View.VISIBLE);
            mainActivity.goForwardOn.setVisibility(View.GONE);
        }
    }

    public void callReportAds() {
        if (Utility.appInstalledOrNot(mainActivity, "com.whatsapp")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getActivity().getResources().getString(R.string.string_watsapp_url) + webviewUrl));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Send Reports");
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Utility.installWatsappAlertDialog(getActivity());
        }
    }

    /**
     * Loads a URL that urlFilter has already resolved. The keyboard mode is set to resize while
     * the load starts and to adjust-nothing afterwards. Outside incognito it writes the history
     * row itself and sets toDb, so the coming page finish does not add a second row. Offline it
     * does nothing.
     */
    public void checkInternetConnection(String title, String url) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Utility.checkInternetConnection(getActivity())) {
            mFocusEditText.setText("");
            // Already in browser mode the page loads directly with its title kept in brow_Title;
            // otherwise onWebViewLoad also swaps the home screen out and attaches the clients.
            if (browserFragLayout.getVisibility() == View.VISIBLE) {
                brow_Title = title;
                mWebView.loadUrl(url);
            } else {
                onWebViewLoad(title, url);
            }
            if (getView() != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            if (!pref.getBoolean("isIncognito", false)) {
                toDb = true;
                recordsDatabase.insertData(title,
                        url,
                        "HISTORY");
            }
        }
    }

    public boolean checkUrl(String url) {
        try {

            if (URLUtil.isFileUrl(url)) {
                File file = new File(url.replace("file://", ""));
                if (file.exists()) {
                    MimeTypeMap myMime = MimeTypeMap.getSingleton();
                    String mimeType = myMime.getMimeTypeFromExtension(Utility.guessFileExtension(file.toString()));
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                    downloadIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A content Uri from the FileProvider authority is passed instead of the file
                    // path, together with FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can
                    // read the file.
                    Uri uri = FileProvider.getUriForFile(mainActivity, "com.fennolor.browser.webbrowser.ucbrowser.provider", file);
                    downloadIntent.setDataAndType(uri, mimeType);
                    startActivity(downloadIntent);
                    System.out.println("LightningWebClient: cannot open downloaded file");
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (!url.startsWith("intent://")) {
                // Matching pages open in CustomChromeActivity rather than in this web view.
                if (url.contains("flipkart") || url.contains("fkrt")) {
                    openCustomChrome(getActivity(), "Flipkart", url);
                    return true;
                } else {
                    Intent intent;
                    if (url.startsWith("mailto:")) {
                        intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("tel:")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (!(url.startsWith("sms:") || url.startsWith("geo:") || url.startsWith("maps:") || url.startsWith("whatsapp:") || url.startsWith("https://play") || url.startsWith("market") || url.startsWith("data:") || url.contains("t.me") || url.contains("gmail.com"))) {
                        return false;
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }
            } else {
                Intent intent = null;
                try {
                    // A link that does not parse leaves intent null and is reported as handled, so
                    // the web view does not try to load it either.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                }
                if (intent == null) {
                    return true;
                }
                // The category is added and the component and selector are cleared, so the intent
                // can only reach activities that accept browsable links, never a component named
                // inside the link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    // A missing handler is swallowed and the link is still reported as handled.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when the URL contains any entry of MainActivity.popupBlockArrayList as a substring; an
     * empty list blocks nothing.
     */
    public boolean containPopupBlockList(String url) {
        for (int i = 0; i < mainActivity.popupBlockArrayList.size(); i++) {
            if (url.contains(mainActivity.popupBlockArrayList.get(i))) {
                return true;
            }
        }
        return false;

    }

    /**
     * Sets the bottom-bar state for the visible screen. On the home screen back, forward and home
     * are all off. In the browser, back and forward follow buttonOnOffValidation and home is on
     * unless the tab already has a home screen (isHomeAvailable).
     */
    public void defaultImage() {
        if (homeFragLayout.getVisibility() == View.VISIBLE) {
            mainActivity.goBackOff.setVisibility(View.VISIBLE);
            mainActivity.goBackOn.setVisibility(View.GONE);
            mainActivity.goForwardOff.setVisibility(View.VISIBLE);
            mainActivity.goForwardOn.setVisibility(View.GONE);
            mainActivity.homeOff.setVisibility(View.VISIBLE);
            mainActivity.homeOn.setVisibility(View.GONE);


        } else {
            buttonOnOffValidation();
            if (isHomeAvailable) {
                mainActivity.homeOn.setVisibility(View.GONE);
                mainActivity.homeOff.setVisibility(View.VISIBLE);
            } else {
                mainActivity.homeOn.setVisibility(View.VISIBLE);
                mainActivity.homeOff.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fetches the rotating ad list. When it arrives non-empty, getDynamicAdsImages starts the
     * one-second rotation; failures are ignored and the fixed ad fields stay as they are.
     */
    public void getAdsData() {
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://api.service.example/search/").create(ApiInterface.class);
        apiInterface.getHomeAdsData().enqueue(new Callback<HomeMainGridModels>() {
            @Override
            public void onResponse(Call<HomeMainGridModels> call, Response<HomeMainGridModels> response) {
                if (response.isSuccessful()) {
                    homeAdsResults = response.body().getResult();
                    if (homeAdsResults != null) {
                        if (homeAdsResults.size() > 0) {
                            getDynamicAdsImages();
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<HomeMainGridModels> call, Throwable t) {

            }
        });
    }

    /**
     * Applies the web view settings from the current preferences: desktop or mobile user agent,
     * night mode, and cache, database and mixed-content rules for incognito. It runs in
     * onCreateView and again on every page start and overriding navigation, so preference changes
     * apply to the next load. It is synchronized on the fragment.
     */
    synchronized public void getAllSettingWebView() {
        WebSettings settings = mWebView.getSettings();

        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Multiple-window support is what makes page popups reach the chrome client's
        // onCreateWindow instead of loading in this view.
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setEnableSmoothTransition(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setSupportMultipleWindows(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // Night mode goes through setNightMode, which does nothing when the WebView does not
        // support FORCE_DARK.
        setNightMode(settings);


        // The "isDesktopMode" preference swaps between a desktop and a mobile user-agent string,
        // which changes the layout the server sends.
        settings.setUserAgentString(pref.getBoolean
                ("isDesktopMode", false) ? "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36" : "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/41.0.2228.0 Mobile Safari/537.36");
        // Incognito disables app cache and DOM database storage, skips the HTTP cache and refuses
        // mixed content; normal mode restores all of them and allows mixed content in
        // compatibility mode.
        if (pref.getBoolean("isIncognito", false)) {
            settings.setAppCacheEnabled(false);
            settings.setDatabaseEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } else {
            settings.setAppCacheEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDatabaseEnabled(true);

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Picks the home grid source from the "country" value MainActivity saved: exactly "India" uses
     * getMainGridDynamicData; any other value, or none, asks getCountryViseMainData with that
     * value, which may be null.
     */
    public void getCountryName() {
        String country = mainActivity.sharedPreferences.getString("country", null);
        if (country != null && country.equals("India")) {
            getMainGridDynamicData();
        } else {
            getCountryViseMainData(country);
        }
    }

    /**
     * Requests the home grid for a country. A non-empty result is written to the grid cache file
     * and then shown; failures in either step are only logged, and network failures are ignored.
     */
    public void getCountryViseMainData(String country) {
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://api.service.example/search/").create(ApiInterface.class);
        apiInterface.getCountryViseData(country).enqueue(new Callback<HomeMainGridModels>() {
            @Override
            public void onResponse(Call<HomeMainGridModels> call, Response<HomeMainGridModels> response) {
                if (response.isSuccessful()) {
                    homeMainGridResults = response.body().getResult();
                    if (homeMainGridResults != null) {
                        if (homeMainGridResults.size() > 0) {
                            try {
                                Utility.writeMainGridData(mainActivity, homeMainGridResults);
                                setDataOnHomeGrid(homeMainGridResults);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeMainGridModels> call, Throwable t) {
            }
        });
    }

    /**
     * Rotates the ad tile once per second by re-posting itself on a Handler bound to the calling
     * thread's looper, which is the main thread when called from the Retrofit callback. The loop
     * stops once the fragment has no activity. Example with three ads: ticks show entries 0, 1 and
     * 2; the fourth tick finds the index equal to the size, shows the bundled icon with a fixed
     * link and resets to 0; the fifth shows entry 0 again, so a cycle lasts four seconds.
     */
    public void getDynamicAdsImages() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Ends the loop once the fragment is detached, since the views and Glide need an
                // activity.
                if (getActivity() != null) {
                    if (appImagePosition == homeAdsResults.size()) {
                        appImagePosition = 0;
                        adImageUrl = "https://www.youtube.com";
                        adImageTitle = "Youtube";

                        dynamicImg.setImageResource(R.drawable.t_icon_google1);
                        dynamicImg.startAnimation(animation);

                    } else {
                        screenDensity = getActivity().getResources().getDisplayMetrics().densityDpi;
                        // Images are cached on disk in their original data and resized to the side
                        // length Utility computes for this screen density, using homeImg1 as the
                        // reference view.
                        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

                        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
                                .override(Utility.getDeviceMaxSideSizeByDensity(screenDensity, false, homeImg1),
                                Utility.getDeviceMaxSideSizeByDensity(screenDensity, false, homeImg1));

                        Glide.with(getActivity()).load(homeAdsResults.get(appImagePosition).getImage()).apply(requestOptions).into(dynamicImg);


                        dynamicImg.startAnimation(animation);
                        adImageTitle = homeAdsResults.get(appImagePosition).getName();
                        adImageUrl = homeAdsResults.get(appImagePosition).getLink();

                        // Advanced only after the title and URL are set, so a click between ticks
                        // opens the ad that is showing.
                        appImagePosition++;


                    }
                    getDynamicAdsImages();
                }
            }
        }, 1000L);
    }

    /**
     * Downloads the dynamic suggestion list and caches it. Once a non-empty list is saved, the
     * "isDynamicDataLoad" flag stops onCreateView from fetching it again, and later fragments read
     * the cached copy.
     */
    public void getDynamicResults() {
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://api.service.example/search/").create(ApiInterface.class);
        apiInterface.getDynaminResults().enqueue(new Callback<DynamicSuggetions>() {
            @Override
            public void onResponse(Call<DynamicSuggetions> call, Response<DynamicSuggetions> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        dynamicSuggetionList = response.body().getResult();
                    }
                    if (dynamicSuggetionList != null) {
                        if (dynamicSuggetionList.size() > 0) {
                            // The flag is committed before the file is written, so a failed write
                            // still marks the list as loaded.
                            editor.putBoolean("isDynamicDataLoad", true);
                            editor.commit();
                            Utility.writeDynamicSuggetionList(getActivity(), dynamicSuggetionList);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DynamicSuggetions> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the file name for a download. It starts from URLUtil.guessFileName and makes the name
     * end with the URL's extension. A name still ending in ".bin" is replaced by asking the
     * server: the name in Content-Disposition when present, otherwise the old stem plus a random
     * int plus the subtype of Content-Type. It does network I/O, so it must run off the main
     * thread, as callDownloadServices does.
     */
    public String getFileName(String url, String contentDisposition, String mimetype) {
        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // Example: URL ".../a.pdf" with guessed name "a.pdf.bin" gives extension "pdf". The name
        // contains ".pdf" but does not end with it, so the text before ".pdf" is kept and the name
        // becomes "a.pdf". A guessed name "download" becomes "download.pdf".
        if (extension != null && !filename.endsWith("." + extension) && extension.length() > 0) {
            if (filename.contains("." + extension)) {
                String[] parts = filename.split("." + extension);
                filename = parts[0] + "." + extension;
            } else {
                filename += "." + extension;
            }
        }
        // Only the generic ".bin" name triggers the extra request; any other name is returned as
        // it is.
        if (filename != null && filename.endsWith(".bin")) {
            try {
                HttpURLConnection httpCon = (HttpURLConnection) new URL(url).openConnection();
                httpCon.setReadTimeout(10000);
                httpCon.setConnectTimeout(15000);
                httpCon.setRequestMethod("GET");
                httpCon.setDoInput(true);
                httpCon.connect();
                int response = httpCon.getResponseCode();
                // A non-200 answer is turned into an IOException, which falls into the catch below
                // and returns the local name.
                if (response != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Got response code " + response);
                }
                String disposition = httpCon.getHeaderField("Content-Disposition");
                String contentType = httpCon.getHeaderField("Content-Type");
                String newName;
                if (disposition != null && disposition.contains("filename")) {
                    // The name may come in quotes (filename="a.pdf") or without (filename=a.pdf).
                    int index = disposition.indexOf("\"");
                    newName = index < 0 ? disposition.substring(disposition.indexOf("=", disposition.indexOf("filename")) + 1).trim()
                            : disposition.substring(index + 1, disposition.lastIndexOf("\""));
                } else {
                    // Example: name "download.bin" with Content-Type "application/zip" gives type
                    // "zip" and a name like "download-1548219.zip"; nextInt may be negative, which
                    // adds the minus sign.
                    String type = contentType.substring(contentType.lastIndexOf("/") + 1);
                    newName = filename.substring(0, filename.lastIndexOf(".")) + new Random().nextInt() + "." + type;
                }
                return newName;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
                return filename;
            } catch (IOException e) {
                e.printStackTrace();
                return filename;
            }
        }
        return filename;
    }

    /**
     * Requests the default home grid. It has the same flow as getCountryViseMainData: cache a
     * non-empty result, then show it, logging any failure.
     */
    public void getMainGridDynamicData() {
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://api.service.example/search/").create(ApiInterface.class);
        apiInterface.getMainGridData().enqueue(new Callback<HomeMainGridModels>() {
            @Override
            public void onResponse(Call<HomeMainGridModels> call, Response<HomeMainGridModels> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        homeMainGridResults = response.body().getResult();
                    }
                    if (homeMainGridResults != null) {
                        if (homeMainGridResults.size() > 0) {
                            try {
                                Utility.writeMainGridData(mainActivity, homeMainGridResults);
                                setDataOnHomeGrid(homeMainGridResults);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeMainGridModels> call, Throwable t) {

            }
        });
    }

    /**
     * Copies the window's whole decor view from its drawing cache into a bitmap, switching caching
     * off again afterwards. The picture argument is not read.
     */
    public Bitmap getScreenShot(Picture picture) {
        View rootView = getActivity().getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Queries the suggestion service for up to five completions of the text. When results arrive
     * it rebuilds searchSuggestions and puts them in the home list (listType 0) or the browser
     * list (1). It also shows the newest matching entry of the dynamic list and of popularUrlList
     * above the list. Empty or null text sends no request.
     */
    public void getSearchSuggetion(String search, int listType) {
        // Set before the request so item clicks already read searchSuggestions, even though the
        // list is only refreshed when the response arrives.
        isHistoryShow = true;
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://sugg.search.yahoo.net/").create(ApiInterface.class);
        if (search != null && search.length() != 0) {
            apiInterface.getSearchResult("json", 5, search).enqueue(new Callback<MySearchPojo>() {
                @Override
                public void onResponse(Call<MySearchPojo> call, Response<MySearchPojo> response) {
                    if (response.isSuccessful()) {
                        searchResultModels = response.body().getGossip().getResults();
                        if (searchResultModels != null) {
                            if (searchResultModels.size() > 0) {
                                // The shared list is refilled in place, so CustomSearchAdapter
                                // receives the same list object on every call.
                                if (searchSuggestions != null) {
                                    if (searchSuggestions.size() > 0) {
                                        searchSuggestions.clear();
                                    }
                                }
                                for (int i = 0; i < searchResultModels.size(); i++) {
                                    searchSuggestions.add(searchResultModels.get(i).getKey());
                                }
                                CustomSearchAdapter searchAdapter = new CustomSearchAdapter(getActivity(), BrowserFragment1.this, searchSuggestions);
                                // Both branches match in the same way; they differ only in the
                                // views they fill (home views versus brow_ views).
                                if (listType == 0) {
                                    try{

                                        if (dynamicSuggetionList.size() > 0) {
                                            // Scans from the end and stops at the first key
                                            // containing the text. Example: keys ["news",
                                            // "weather"] and text "we" shows "weather" straight
                                            // away; text "n" hides the row at "weather", then
                                            // shows "news". The matching key and URL are kept in
                                            // dTitle and dUrl for the click handler.
                                            for(int i=dynamicSuggetionList.size()-1;i>=0;i--){
                                                if (dynamicSuggetionList.get(i).getKey().contains(search)){
                                                    dynamicSearchText.setText(dynamicSuggetionList.get(i).getKey());
                                                    dTitle = dynamicSuggetionList.get(i).getKey();
                                                    dUrl = dynamicSuggetionList.get(i).getUrl();
                                                    dynamicSearchLayout.setVisibility(View.VISIBLE);
                                                    break;
                                                }else{
                                                    dynamicSearchLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                        // Same newest-first substring match over popularUrlList,
                                        // filling the recent-search row.
                                        if (popularUrlList.size() > 0) {
                                            for(int i=popularUrlList.size()-1;i>=0;i--){
                                                if (popularUrlList.get(i).contains(search)){
                                                    recentSearchText.setText(popularUrlList.get(i));
                                                    recentSearchLayout.setVisibility(View.VISIBLE);
                                                    break;
                                                }else{
                                                    recentSearchLayout.setVisibility(View.GONE);
                                                }
                                            }

                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    suggetionListView.setAdapter(searchAdapter);
                                } else {

                                    try{

                                        if (dynamicSuggetionList.size() > 0) {
                                            for(int i=dynamicSuggetionList.size()-1;i>=0;i--){
                                                if (dynamicSuggetionList.get(i).getKey().contains(search)){
                                                    brow_dynamicSearchText.setText(dynamicSuggetionList.get(i).getKey());
                                                    dTitle = dynamicSuggetionList.get(i).getKey();
                                                    dUrl = dynamicSuggetionList.get(i).getUrl();
                                                    brow_dynamicSearchLayout.setVisibility(View.VISIBLE);
                                                    break;
                                                }else{
                                                    brow_dynamicSearchLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                        if (popularUrlList.size() > 0) {
                                            for(int i=popularUrlList.size()-1;i>=0;i--){
                                                if (popularUrlList.get(i).contains(search)){
                                                    browserRecentSearchText.setText(popularUrlList.get(i));
                                                    browserRecentSearchLayout.setVisibility(View.VISIBLE);
                                                    break;
                                                }else{
                                                    browserRecentSearchLayout.setVisibility(View.GONE);
                                                }
                                            }

                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    browserSuggetionList.setAdapter(searchAdapter);
                                }

                                // The adapter is already attached with the refilled list; the
                                // notify makes an adapter that was attached earlier redraw as
                                // well.
                                searchAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MySearchPojo> call, Throwable t) {

                }
            });
        }
    }

    public int getTempTabPosition() {
        return tempTabPosition;
    }

    public boolean isTemporaryTab() {
        return isTemporaryTab;
    }

    /**
     * Opens a URL from a saved entry. On the home screen onWebViewLoad swaps to the browser;
     * otherwise the URL loads directly with the title kept in brow_Title. Offline it does nothing.
     */
    public void loadPreferenceString(String title, String url) {
        if (Utility.checkInternetConnection(mainActivity)) {
            if (homeFragLayout.getVisibility() == View.VISIBLE) {
                onWebViewLoad(title, String.valueOf(Uri.parse(url)));
            } else {
                brow_Title = title;
                mWebView.loadUrl(String.valueOf(Uri.parse(url)));
            }
        }
    }

    /**
     * Routes two results. A speech result loads the first recognized phrase as both title and text
     * through onFilterUrl. A file-chooser result goes to the multi-file callback when one is
     * pending, and otherwise to the single-Uri callback. Other request codes are ignored.
     */
    @Override
    public void onActivityResult
            (final int requestCode, final int resultCode, final Intent intent) {

        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK && null != intent) {
            ArrayList<String> result = intent
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            mFocusEditText.setText(result.get(0));
            onFilterUrl(result.get(0), result.get(0));
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE && (uploadMessage != null || mFilePathCallback != null)) {
            // The single-Uri path gets null when the pick was cancelled, which tells the page
            // nothing was chosen.
            Uri uri = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }
    }

    /**
     * Inserts a BOOKMARK row and swaps the icon to the bookmarked one; in incognito nothing is
     * stored and the icon does not change.
     */
    public void onAddBookmarks(String title, String url) {
        if (!pref.getBoolean("isIncognito", false)) {
            img_bookmark.setVisibility(View.GONE);
            img_bookmark1.setVisibility(View.VISIBLE);
            recordsDatabase.insertData(title, url, "BOOKMARK");
        }
    }

    /**
     * Deletes the matching BOOKMARK row and swaps back to the plain icon; in incognito nothing
     * changes.
     */
    public void onRemoveBookmarks(String title, String url) {
        if (!pref.getBoolean("isIncognito", false)) {
            img_bookmark.setVisibility(View.VISIBLE);
            img_bookmark1.setVisibility(View.GONE);
            recordsDatabase.deleteData(title, url, "BOOKMARK");

        }
    }

    /**
     * Called by MainActivity for the back key. Each press closes only the innermost open layer,
     * checked in this order: find-in-page bar, search-engine chooser, address edit mode,
     * recent-search panel. Only when none is open does it close a temporary tab, go back in the
     * web view, or hand the press to MainActivity.onBrowserGoBack.
     */
    public void onBackPressed() {


        if (searchTextLayout.getVisibility() == View.VISIBLE) {
            textSearchEditText.setText("");
            searchbar.setVisibility(View.VISIBLE);
            searchTextLayout.setVisibility(View.GONE);

        } else {

            if (brow_search_via_icon_layout.getVisibility() == View.VISIBLE) {
                brow_search_via_icon_layout.setVisibility(View.GONE);
                wvLayout.setVisibility(View.VISIBLE);
                cancelSuggetionListBtn.setVisibility(View.GONE);
            } else if (searchViewText.getVisibility() == View.VISIBLE) {
                cancelSuggetionListBtn.setVisibility(View.GONE);
                searchViewText.setVisibility(View.GONE);
                clearTextImage.setVisibility(View.GONE);
                titleTextView.setVisibility(View.VISIBLE);
                browser_search_icon.setVisibility(View.GONE);
                browser_internet_icon.setVisibility(View.VISIBLE);
                reloadImg.setVisibility(View.VISIBLE);
                // setText fires searchViewText's TextWatcher, whose beforeTextChanged hides
                // wvLayout and shows the suggestion panel, so the two lines after it must come
                // later to restore the page view.
                searchViewText.setText(webviewUrl);
                wvLayout.setVisibility(View.VISIBLE);
                browserSuggetionLayout.setVisibility(View.GONE);

            } else {
                if (browserRecentSearchLayout.getVisibility() == View.VISIBLE) {
                    browserRecentSearchLayout.setVisibility(View.GONE);
                    browserSuggetionLayout.setVisibility(View.GONE);
                } else {
                    // A temporary tab is removed outright, even when its web view has history.
                    if (isTemporaryTab()) {


                        mainActivity.removeTabFromList(getTempTabPosition());

                    } else {
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            // The flag makes onPageStarted keep the bars in fullscreen mode for
                            // this navigation; onPageFinished clears it.
                            mainActivity.isBackForwordClicked=true;

                        }else{
                            mainActivity.onBrowserGoBack();
                        }

                    }
                }
            }

        }
    }

    /**
     * Single handler for the buttons registered in onCreateView, dispatched by view id. The
     * search-engine cases store a fixed index through setSearchViaPreference: the home buttons
     * with isHome true, the brow_ buttons with false.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.titleTextView:

                // A tap on the page title opens edit mode with history suggestions.
                getSuggetion();
                break;
            case R.id.cancelSuggetionListBtn:
                cancelSuggetionListBtn.setVisibility(View.GONE);
                searchViewText.setVisibility(View.GONE);
                clearTextImage.setVisibility(View.GONE);
                browser_search_icon.setVisibility(View.GONE);
                browserSuggetionLayout.setVisibility(View.GONE);
                // Restores the address text before showing the page again; the TextWatcher this
                // setText fires hides wvLayout, which the line after it makes visible.
                searchViewText.setText(webviewUrl);
                browser_internet_icon.setVisibility(View.GONE);
                wvLayout.setVisibility(View.VISIBLE);
                reloadImg.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
                if (getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }

                break;


            case R.id.clearTextImage:
                searchViewText.setText("");
                // Going back to history mode lets item clicks read historyLists once the list
                // shows history again.
                isHistoryShow = false;
                break;
            case R.id.upTextSearchImg:
                if (!textSearchEditText.getText().toString().isEmpty()) {
                    hideSoftInput(textSearchEditText);
                    if (mWebView != null) {
                        // findNext(false) moves to the previous match of the text that
                        // textSearchEditText's watcher passed to findAllAsync; findNext(true)
                        // below moves to the next one.
                        mWebView.findNext(false);
                    }
                } else {
                    Toast.makeText(getActivity(), "empty field", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.downTextSearchImg:
                if (!textSearchEditText.getText().toString().isEmpty()) {
                    hideSoftInput(textSearchEditText);
                    if (mWebView != null) {
                        mWebView.findNext(true);
                    }


                } else {
                    Toast.makeText(getActivity(), "empty field", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.searchLayoutCloseImg:
                textSearchEditText.setText("");
                searchbar.setVisibility(View.VISIBLE);
                searchTextLayout.setVisibility(View.GONE);
                if (getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
                break;
            // Hides the share bar and remembers it, so onCreateView keeps the bar hidden in later
            // sessions.
            case R.id.textHide:
                editor.putBoolean("isShareHide", true);
                editor.commit();
                share_LLayout.setVisibility(View.GONE);
                break;
            // Shares the app link with the social app named in the check when it is installed;
            // otherwise opens that app's store page and shows a toast.
            case R.id.facebookshareImg:
                if (Utility.appInstalledOrNot(mainActivity, "com.facebook.katana")) {
                    String href = "https://play.google.com/store/apps/details?id=com.example.browser";
                    String quote = getActivity().getResources().getString(R.string.string_install_share) + "\n\n" + getActivity().getResources().getString(R.string.string_with_share) + "\n\n" + href;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.setPackage("com.facebook.katana");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Download Indian Browser");
                    intent.putExtra(Intent.EXTRA_TEXT, quote);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana"))));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getActivity(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.watsappshareImg:
                if (Utility.appInstalledOrNot(mainActivity, "com.whatsapp")) {
                    String quote = "https://play.google.com/store/apps/details?id=com.example.browser\n\n" + getActivity().getResources().getString(R.string.string_install_share) + "\n\n" + getActivity().getResources().getString(R.string.string_with_share);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Download this Light Weight and Fast Browser");
                    intent.putExtra(Intent.EXTRA_TEXT, quote);
                    startActivity(intent);
                } else {
                    Utility.installWatsappAlertDialog(getActivity());
                }
                Toast.makeText(getActivity(), "Please share in all groups.", Toast.LENGTH_LONG).show();

                break;
            // Speech input needs the network and the microphone permission; without the permission
            // it only asks, and onRequestPermissionsResult starts the recognizer.
            case R.id.miketospeech:
                if (Utility.checkInternetConnection(mainActivity)) {
                    if (isAudioPermission()) {
                        askSpeechInput();
                    } else
                        requestAudioPermission();
                } else {
                    Toast.makeText(getActivity(), "please check internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Reloads only when the network is up; otherwise the page is swapped for the
            // no-internet image.
            case R.id.reloadImg:
                if (Utils.isNetworkAvailable(getContext())) {
                    mWebView.reload();
                    mWebView.setVisibility(View.VISIBLE);
                    img_no_internet.setVisibility(View.GONE);
                } else {
                    img_no_internet.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }

                break;
            // dTitle and dUrl hold the last dynamic match found by getSearchSuggetion, so this
            // opens the entry that row is showing.
            case R.id.dynamicSearchText:
            case R.id.brow_dynamicSearchText:

                isTextChange = false;
                titleTextView.setText("");
                onFilterUrl(dTitle, dUrl);
                searchViewText.clearFocus();
                break;

            case R.id.recentSearchText:
                isTextChange = false;
                titleTextView.setText("");
                String text = recentSearchText.getText().toString();
                onFilterUrl(text, text);

                searchViewText.clearFocus();

                // The clicked text is appended and the whole list saved to the cache; the same
                // text can appear more than once.
                popularUrlList.add(text);


                try {
                    Utility.saveDataInCache(mainActivity, popularUrlList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.browserRecentSearchText:
                isTextChange = false;
                titleTextView.setText("");
                String browserText = browserRecentSearchText.getText().toString();
                onFilterUrl(browserText, browserText);
                searchViewText.clearFocus();

                popularUrlList.add(browserText);


                try {
                    Utility.saveDataInCache(mainActivity, popularUrlList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Opens whichever ad the rotation last stored in adImageTitle and adImageUrl.
            case R.id.adsLayout:
                onWebViewLoad(adImageTitle, adImageUrl);
                break;
            case R.id.homeDaynamicLayout1:
                onWebViewLoad(adImageTitle1, adImageUrl1);
                break;
            case R.id.homeDaynamicLayout2:
                onWebViewLoad(adImageTitle2, adImageUrl2);
                break;
            case R.id.homeDaynamicLayout3:
                onWebViewLoad(adImageTitle3, adImageUrl3);
                break;
            case R.id.homeDaynamicLayout4:
                onWebViewLoad(adImageTitle4, adImageUrl4);
                break;
            case R.id.homeDaynamicLayout5:
                onWebViewLoad(adImageTitle5, adImageUrl5);
                break;
            case R.id.youtube_search:
                setSearchViaPreference(4, true);
                break;

            case R.id.google_search:
                setSearchViaPreference(0, true);
                break;

            case R.id.yahoo_search:
                setSearchViaPreference(1, true);
                break;

            case R.id.bing_search:
                setSearchViaPreference(2, true);
                break;

            case R.id.torrent_search:
                setSearchViaPreference(5, true);
                break;
            case R.id.amazon_search:
                setSearchViaPreference(6, true);
                break;
            case R.id.flipkart_search:
                setSearchViaPreference(7, true);
                break;
            case R.id.ebay_search:
                setSearchViaPreference(8, true);
                break;
            case R.id.playstore_search:
                setSearchViaPreference(9, true);
                break;

            case R.id.brow_youtube_search:
                setSearchViaPreference(4, false);
                break;

            case R.id.brow_google_search:
                setSearchViaPreference(0, false);
                break;

            case R.id.brow_yahoo_search:
                setSearchViaPreference(1, false);
                break;

            case R.id.brow_bing_search:
                setSearchViaPreference(2, false);
                break;

            case R.id.brow_torrent_search:
                setSearchViaPreference(5, false);
                break;
            case R.id.brow_amazon_search:
                setSearchViaPreference(6, false);
                break;
            case R.id.brow_flipkart_search:
                setSearchViaPreference(7, false);
                break;
            case R.id.brow_ebay_search:
                setSearchViaPreference(8, false);
                break;
            case R.id.brow_playstore_search:
                setSearchViaPreference(9, false);
                break;

            // Toggles fullscreen through MainActivity.browserFrag, the fragment MainActivity keeps
            // as current. Leaving fullscreen clears FLAG_FULLSCREEN, shows the search bar and adds
            // a bottom margin equal to lowerLayout's height so the page ends above the bottom bar.
            // Entering it does the reverse with a zero margin. The new state is saved as
            // "isFullScreen".
            case R.id.showLayoutImg:
                if (mainActivity.sharedPreferences.getBoolean("isFullScreen", false)) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    MainActivity.browserFrag.searchBarLayout.setVisibility(View.VISIBLE);
                    MainActivity.browserFrag.showLayoutImg.setVisibility(View.GONE);
                    LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    marginParams.setMargins(0, 0, 0, mainActivity.lowerLayout.getHeight());
                    MainActivity.browserFrag.browserFragLayout.setLayoutParams(marginParams);
                    if (MainActivity.browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.lowerLayout.setVisibility(View.VISIBLE);
                    }
                    // The editor is replaced with one from MainActivity's preferences here, so
                    // later editor writes in this fragment go to that file and not to
                    // "MyPrefrance".
                    editor = mainActivity.sharedPreferences.edit();
                    editor.putBoolean("isFullScreen", false);
                    editor.apply();
                } else {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    MainActivity.browserFrag.searchBarLayout.setVisibility(View.GONE);
                    MainActivity.browserFrag.showLayoutImg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    marginParams.setMargins(0, 0, 0, 0);
                    MainActivity.browserFrag.browserFragLayout.setLayoutParams(marginParams);
                    if (MainActivity.browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.lowerLayout.setVisibility(View.GONE);
                    }
                    editor = mainActivity.sharedPreferences.edit();
                    editor.putBoolean("isFullScreen", true);
                    editor.apply();
                }
                break;

            // Toggles the home search-engine chooser. Opening it hides the logo, grid and
            // suggestion rows; closing it brings back only the suggestion list.
            case R.id.home_search_icon:
                imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
                if (search_via_icon_layout.getVisibility() == View.VISIBLE) {
                    search_via_icon_layout.setVisibility(View.GONE);
                    searchListLayout.setVisibility(View.VISIBLE);
                } else {
                    frameLayout.setVisibility(View.GONE);
                    homeLLayout.setVisibility(View.GONE);
                    recentSearchLayout.setVisibility(View.GONE);
                    dynamicSearchLayout.setVisibility(View.GONE);
                    searchListLayout.setVisibility(View.GONE);
                    home_search_icon.setVisibility(View.VISIBLE);
                    search_via_icon_layout.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle for the browser screen: the chooser and the page replace each other, and
            // the suggestion panel is hidden either way.
            case R.id.browser_search_icon:

                if (getView() != null) {
                    imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }

                if (brow_search_via_icon_layout.getVisibility() == View.VISIBLE) {


                    wvLayout.setVisibility(View.VISIBLE);
                    browserSuggetionLayout.setVisibility(View.GONE);
                    brow_search_via_icon_layout.setVisibility(View.GONE);

                } else {
                    wvLayout.setVisibility(View.GONE);
                    browserSuggetionLayout.setVisibility(View.GONE);
                    brow_search_via_icon_layout.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.browser_internet_icon:
                LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    popupWindow = new PopupWindow();
                    popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(true);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Only calls the base class, so a configuration change keeps the fragment's current state.
     */
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Inflates and wires the tab, only when mainActivity was given; the no-argument constructor
     * gets null back. In order it binds the views and sets up lists, news pages, preferences and
     * web view settings. It then loads cached suggestions and opens the default or intent page,
     * fetches or restores the home grid, and registers the listeners. pref and editor must be set
     * before getAllSettingWebView and every listener, since those read them.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (mainActivity != null) {
            view = inflater.inflate(R.layout.browserfragment, container, false);
            AdManager adManager = AdManager.getInstance(getActivity());
            // The native ad's outer frame is shown only when an ad actually loads and hidden on
            // error.
            adManager.loadNativeAd(view.findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
                @Override
                public void onAdError() {
                    FrameLayout hideFrame = view.findViewById(R.id.fl_ad);
                    hideFrame.setVisibility(View.GONE);
                }

                @Override
                public void onAdShow() {
                    FrameLayout hideFrame = view.findViewById(R.id.fl_ad);
                    hideFrame.setVisibility(View.VISIBLE);
                }
            }, AdManager.facebookNativeBannerId);

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.puch_in_top);
            homeRootLayout = view.findViewById(R.id.homeRootLayout);
            img_bookmark1 = view.findViewById(R.id.img_bookmark1);
            img_bookmark = view.findViewById(R.id.img_bookmark);
            search_via_icon_layout = view.findViewById(R.id.search_via_icon_layout);
            brow_search_via_icon_layout = view.findViewById(R.id.brow_search_via_icon_layout);
            browserRecentSearchLayout = view.findViewById(R.id.browserRecentSearchLayout);
            recentSearchLayout = view.findViewById(R.id.recentSearchLayout);
            brow_dynamicSearchLayout = view.findViewById(R.id.brow_dynamicSearchLayout);

            dynamicSearchLayout = view.findViewById(R.id.dynamicSearchLayout);
            home_news_ll = view.findViewById(R.id.home_news_ll);
            searchListLayout = view.findViewById(R.id.searchListLayout);

            homeLLayout = view.findViewById(R.id.homeLLayout);
            homeFragLayout = view.findViewById(R.id.homeFragLayout);
            browserFragLayout = view.findViewById(R.id.browserFragLayot);
            share_LLayout = view.findViewById(R.id.share_LLayout);
            frameLayout = view.findViewById(R.id.logoFramelayout);
            searchBarLayout = view.findViewById(R.id.searchBarLayout);
            searchbar = view.findViewById(R.id.searchbar);
            browserSuggetionLayout = view.findViewById(R.id.browserSuggetionLayout);
            netConnectoinLayout = view.findViewById(R.id.netConnectoinLayout);
            upperFrameLayout = view.findViewById(R.id.upperFrameLayout);
            searchTextLayout = view.findViewById(R.id.searchTextLayout);
            adsLayout = view.findViewById(R.id.adsLayout);
            homeDaynamicLayout1 = view.findViewById(R.id.homeDaynamicLayout1);
            homeDaynamicLayout2 = view.findViewById(R.id.homeDaynamicLayout2);
            homeDaynamicLayout3 = view.findViewById(R.id.homeDaynamicLayout3);
            homeDaynamicLayout4 = view.findViewById(R.id.homeDaynamicLayout4);
            homeDaynamicLayout5 = view.findViewById(R.id.homeDaynamicLayout5);
            wvLayout = view.findViewById(R.id.wvLayout);

            mFocusEditText = view.findViewById(R.id.mFocusEditText);

            searchViewText = view.findViewById(R.id.searchViewText);
            textSearchEditText = view.findViewById(R.id.textSearchEditText);
            clearTextImage = view.findViewById(R.id.clearTextImage);
            activity_recycler_view = view.findViewById(R.id.activity_recycler_view);
            browser_search_icon = view.findViewById(R.id.browser_search_icon);
            browser_internet_icon = view.findViewById(R.id.browser_internet_icon);
            whatsappshareImg = view.findViewById(R.id.watsappshareImg);
            facebookshareImg = view.findViewById(R.id.facebookshareImg);
            reloadImg = view.findViewById(R.id.reloadImg);
            qrScannerHome = view.findViewById(R.id.qrScannerHome);
            miketospeech = view.findViewById(R.id.miketospeech);
            downTextSearchImg = view.findViewById(R.id.downTextSearchImg);
            upTextSearchImg = view.findViewById(R.id.upTextSearchImg);
            searchLayoutCloseImg = view.findViewById(R.id.searchLayoutCloseImg);
            dynamicImg = view.findViewById(R.id.dynamicImg);
            homeImg1 = view.findViewById(R.id.homeImg1);
            homeImg2 = view.findViewById(R.id.homeImg2);
            homeImg3 = view.findViewById(R.id.homeImg3);
            homeImg4 = view.findViewById(R.id.homeImg4);
            homeImg5 = view.findViewById(R.id.homeImg5);
            homeImg6 = view.findViewById(R.id.homeImg6);
            homeImg7 = view.findViewById(R.id.homeImg7);
            homeImg8 = view.findViewById(R.id.homeImg8);
            homeImg9 = view.findViewById(R.id.homeImg9);
            homeImg10 = view.findViewById(R.id.homeImg10);
            homeImg11 = view.findViewById(R.id.homeImg11);
            homeText1 = view.findViewById(R.id.homeText1);
            homeText2 = view.findViewById(R.id.homeText2);
            homeText3 = view.findViewById(R.id.homeText3);
            homeText4 = view.findViewById(R.id.homeText4);
            homeText5 = view.findViewById(R.id.homeText5);
            homeText6 = view.findViewById(R.id.homeText6);
            homeText7 = view.findViewById(R.id.homeText7);
            homeText8 = view.findViewById(R.id.homeText8);
            homeText9 = view.findViewById(R.id.homeText9);
            homeText10 = view.findViewById(R.id.homeText10);
            homeText11 = view.findViewById(R.id.homeText11);
            google_search = view.findViewById(R.id.google_search);
            yahoo_search = view.findViewById(R.id.yahoo_search);
            bing_search = view.findViewById(R.id.bing_search);
            youtube_search = view.findViewById(R.id.youtube_search);
            torrent_search = view.findViewById(R.id.torrent_search);
            amazon_search = view.findViewById(R.id.amazon_search);
            flipkart_search = view.findViewById(R.id.flipkart_search);
            ebay_search = view.findViewById(R.id.ebay_search);
            playstore_search = view.findViewById(R.id.playstore_search);
            brow_google_search = view.findViewById(R.id.brow_google_search);
            brow_yahoo_search = view.findViewById(R.id.brow_yahoo_search);
            brow_bing_search = view.findViewById(R.id.brow_bing_search);
            brow_youtube_search = view.findViewById(R.id.brow_youtube_search);
            brow_torrent_search = view.findViewById(R.id.brow_torrent_search);
            brow_amazon_search = view.findViewById(R.id.brow_amazon_search);
            brow_flipkart_search = view.findViewById(R.id.brow_flipkart_search);
            brow_ebay_search = view.findViewById(R.id.brow_ebay_search);
            brow_playstore_search = view.findViewById(R.id.brow_playstore_search);

            showLayoutImg = view.findViewById(R.id.showLayoutImg);
            suggetionListView = view.findViewById(R.id.suggetionList);
            browserSuggetionList = view.findViewById(R.id.browserSuggetionList);
            progressBar = view.findViewById(R.id.progressBar);
            textHide = view.findViewById(R.id.textHide);
            recentSearchText = view.findViewById(R.id.recentSearchText);
            browserRecentSearchText = view.findViewById(R.id.browserRecentSearchText);
            brow_dynamicSearchText = view.findViewById(R.id.brow_dynamicSearchText);
            titleTextView = view.findViewById(R.id.titleTextView);
            dynamicSearchText = view.findViewById(R.id.dynamicSearchText);
            cancelSuggetionListBtn = view.findViewById(R.id.cancelSuggetionListBtn);
            home_view_pager = view.findViewById(R.id.home_view_pager);
            img_fav = view.findViewById(R.id.img_fav);
            home_search_icon = view.findViewById(R.id.home_search_icon);
            callBackList = new ArrayList<>();
            dynamicSuggetionList = new ArrayList<>();
            bookMarkLists = new ArrayList<>();
            historyLists = new ArrayList<>();
            managerModels = new ArrayList<>();
            searchSuggestions = new ArrayList<>();
            backForwardList = new ArrayList<>();
            mainResult = new ArrayList<>();
            shoppingResult = new ArrayList<>();

            // Seeds the list from StaticArrays.popular_url; the cache read below replaces it when
            // it succeeds.
            popularUrlList = new ArrayList<>(Arrays.asList(StaticArrays.popular_url));

            tabTitle = new ArrayList<>();

            fragmentList = new ArrayList<>();
            // Each news page is both a pager page and a CallBackListner in callBackList; both
            // lists share the same index i.
            for (int i = 0; i < MAX_NEWS_TABS; i++) {
                CustomNewsFragment customNewsFragment = new CustomNewsFragment(mainActivity, this, StaticArrays.news_tab[i], i);
                fragmentList.add(customNewsFragment);
                callBackList.add(customNewsFragment);
            }
            home_view_pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
            // Keeps newsTabPos on the page the user last swiped to.
            home_view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    newsTabPos = position;
                }
            });

            listModels = new ArrayList<>();

            adBlock = new AdBlock(mainActivity);

            pref = mainActivity.getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE);
            home_news_ll.setVisibility(pref.getBoolean("isNewsDisplay", false) ? View.VISIBLE : View.GONE);

            editor = pref.edit();
            myWebViewClient = new MyWebViewClient();
            mWebView = view.findViewById(R.id.webView);
            img_no_internet = view.findViewById(R.id.img_no_internet);

            // Needs pref, because it reads the desktop and incognito settings; that is why it
            // comes after the preferences are loaded.
            getAllSettingWebView();
            titleTextView.setText(mWebView.getTitle());
            weakReference = new WeakReference<>(getActivity());
            search_position = pref.getInt("searchViaIconPosition", 0);
            home_search_icon.setImageResource(StaticArrays.search_source_icon[search_position]);
            // A failed read keeps the seeded list, so suggestion matching always has data.
            try {
                popularUrlList = Utility.readDataFromCache(mainActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                setTopCategoryNameInAdapter(Utility.readTopCategoryName(mainActivity));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }


            // The cached dynamic list and the default page are loaded only when online.
            if (Utility.checkInternetConnection(getActivity())) {

                // The dynamic list is fetched once per install; after getDynamicResults saves it,
                // only the cache is read.
                isDynamicDataLoad = pref.getBoolean("isDynamicDataLoad", false);
                if (!isDynamicDataLoad) {
                    if (Utils.isNetworkAvailable(getContext())) {
                        getDynamicResults();
                        mWebView.setVisibility(View.VISIBLE);
                        img_no_internet.setVisibility(View.GONE);

                    } else {
                        img_no_internet.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);

                    }
                }
                try {
                    dynamicSuggetionList = Utility.readDynamicSuggestionFromCache(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Opens the default page only when both title and URL are set and neither is
                // about:blank (the URL also must not be empty).
                if (defaultUrl != null) {
                    if (!defaultUrl.equals("about:blank") && !defaultUrl.equals("")) {
                        if (defaultTitle != null) {
                            if (!defaultTitle.equals("about:blank")) {

                                onWebViewLoad(defaultTitle, defaultUrl);
                            }
                        }
                    }
                }

            }

            // MainActivity.isGridload makes only the first tab in the activity fetch grid and ad
            // data from the network. That tab still fills the grid from cache at once; the network
            // answer redraws it later. Other tabs, and offline starts, only read the cache and set
            // "isCacheRefresh".
            if (!mainActivity.isGridload && Utility.checkInternetConnection(mainActivity)) {
                getCountryName();
                getAdsData();
                mainActivity.isGridload = true;
                try {
                    getMainGridDataFromCache();
                } catch (Exception e) {
                }
            } else {

                try {
                    editor.putBoolean("isCacheRefresh", true);
                    editor.apply();
                    getMainGridDataFromCache();
                } catch (Exception e) {

                }
            }
            // imm must exist before any focus or editor listener fires, since those hide or show
            // the keyboard through it.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // An empty intent string or an offline device opens nothing; otherwise the link opens
            // on the home screen through onWebViewLoad or directly in the browser screen.
            if (intentString != null) {
                if (!intentString.equals("") && Utility.checkInternetConnection(getActivity())) {
                    if (Utils.isNetworkAvailable(getContext())) {
                        if (homeFragLayout.getVisibility() == View.VISIBLE) {
                            onWebViewLoad("indian browser", intentString);
                        } else {
                            brow_Title = "indian browser";
                            mWebView.loadUrl(intentString);
                            homeFragLayout.setVisibility(View.GONE);
                            browserFragLayout.setVisibility(View.VISIBLE);
                        }
                        mWebView.setVisibility(View.VISIBLE);
                        img_no_internet.setVisibility(View.GONE);
                    } else {
                        img_no_internet.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                    }
                }
            }

            // The database is opened here, and history and tab writes use it from later callbacks
            // and clicks; onWebViewLoad, called above, does not touch it.
            recordsDatabase = new RecordsDatabase(getActivity());

            if (pref.getBoolean("isFullScreen", false)) {
                showLayoutImg.setVisibility(View.VISIBLE);
            }


            isShareHide = pref.getBoolean("isShareHide", false);
            isTopBannerHide = pref.getBoolean("isTopBannerHide", false);

            if (isShareHide) {
                share_LLayout.setVisibility(View.GONE);
            }
            if (mainActivity != null) {
                defaultImage();
            }

            // Adds a bookmark through MainActivity.browserFrag, only on the browser screen and
            // only after a page finish has set webviewTitle and webviewUrl.
            img_bookmark.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    if (MainActivity.browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
                        if (MainActivity.browserFrag.webviewTitle != null && MainActivity.browserFrag.webviewUrl != null) {
                            MainActivity.browserFrag.onAddBookmarks(mWebView.getTitle(), mWebView.getUrl());
                            Toast.makeText(getContext(), webviewTitle + " added in bookmark", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Tapping the bookmarked icon removes the bookmark for the current page.
            img_bookmark1.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {

                    MainActivity.browserFrag.onRemoveBookmarks(mWebView.getTitle(), mWebView.getUrl());

                    Toast.makeText(getContext(), "You already bookmark this sites.", Toast.LENGTH_SHORT).show();

                }
            });
            // Dismisses any open menu first, so repeated taps never stack two popups.
            img_fav.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    showBrowserPopup();
                }
            });
            // Enter on the home search box sends its text through onFilterUrl, as both title and
            // URL.
            mFocusEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent keyEvent) {
                    final String text = mFocusEditText.getText().toString();
                    myTitle = text;
                    onFilterUrl(text, text);
                    return false;
                }
            });
            // Enter in the browser address box leaves edit mode, loads the text and hides the
            // keyboard.
            searchViewText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent keyEvent) {
                    isTextChange = false;
                    final String text = searchViewText.getText().toString();
                    onFilterUrl(text, text);

                    if (getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    return false;
                }
            });
            // Gaining focus opens edit mode; isTextChange keeps onWebViewLoadFinished from closing
            // the box while the user types.
            searchViewText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public final void onFocusChange(final View view, final boolean hasFocus) {
                    if (hasFocus) {
                        isTextChange = true;
                        getSuggetion();
                    }
                }
            });
            // Every change in the find-in-page box starts a new search for the whole current text.
            textSearchEditText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(final Editable editable) {
                }

                public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
                }

                public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                    mWebView.findAllAsync(charSequence.toString());
                }
            });
            // Watches the browser address box. Each change starts one suggestion request (listType
            // 1), so both typing and setText calls from this class trigger a request. An empty box
            // hides the dynamic and recent rows.
            searchViewText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(final Editable editable) {
                    if (searchViewText.getText().toString().isEmpty()) {
                        browserRecentSearchLayout.setVisibility(View.GONE);
                        brow_dynamicSearchLayout.setVisibility(View.GONE);
                    }
                }

                // Before any change, the engine chooser or the page is hidden and the suggestion
                // panel shown, so the results have a place to appear.
                public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
                    if (brow_search_via_icon_layout.getVisibility() == View.VISIBLE) {
                        brow_search_via_icon_layout.setVisibility(View.GONE);
                    } else {
                        wvLayout.setVisibility(View.GONE);
                    }

                    browserSuggetionLayout.setVisibility(View.VISIBLE);
                }

                public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                    String text = "" + charSequence;
                    if (Utils.isNetworkAvailable(getContext())) {
                        getSearchSuggetion(text, 1);
                        mWebView.setVisibility(View.VISIBLE);
                        img_no_internet.setVisibility(View.GONE);
                    } else {
                        img_no_internet.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                    }
                }
            });
            // Watches the home search box in the same way, with listType 0 and the home rows;
            // typing also closes the home engine chooser.
            mFocusEditText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(final Editable editable) {

                    if (mFocusEditText.getText().toString().isEmpty()) {
                        recentSearchLayout.setVisibility(View.GONE);
                        dynamicSearchLayout.setVisibility(View.GONE);
                    }

                }

                public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
                    searchListLayout.setVisibility(View.VISIBLE);
                }

                public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                    if (search_via_icon_layout.getVisibility() == View.VISIBLE) {
                        search_via_icon_layout.setVisibility(View.GONE);
                    }

                    String text = "" + charSequence;
                    if (Utils.isNetworkAvailable(getContext())) {
                        getSearchSuggetion(text, 0);
                        mWebView.setVisibility(View.VISIBLE);
                        img_no_internet.setVisibility(View.GONE);
                    } else {
                        img_no_internet.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                    }

                }
            });
            // Focus switches the home screen between search mode (history list, grid and logo
            // hidden) and normal mode (grid shown, rows and chooser hidden). The news pages are
            // hidden while searching and shown again afterwards only when "isNewsDisplay" is set.
            mFocusEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public final void onFocusChange(final View view, final boolean hasFocus) {
                    isNewsDisplay = pref.getBoolean("isNewsDisplay", false);
                    if (hasFocus) {
                        if (isNewsDisplay) {
                            home_news_ll.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), "" + isNewsDisplay, Toast.LENGTH_SHORT).show();
                        }
                        home_search_icon.setVisibility(View.VISIBLE);
                        searchListLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.GONE);
                        homeLLayout.setVisibility(View.GONE);
                        recentSearchLayout.setVisibility(View.GONE);
                        dynamicSearchLayout.setVisibility(View.GONE);
                        getHistoryData(0);
                    } else {
                        if (isNewsDisplay) {
                            home_news_ll.setVisibility(View.VISIBLE);
                        }
                        frameLayout.setVisibility(View.GONE);
                        homeLLayout.setVisibility(View.VISIBLE);
                        home_search_icon.setVisibility(View.GONE);
                        searchListLayout.setVisibility(View.GONE);
                        recentSearchLayout.setVisibility(View.GONE);
                        dynamicSearchLayout.setVisibility(View.GONE);
                        search_via_icon_layout.setVisibility(View.GONE);
                    }
                }
            });
            // When a finger lifts from the page, any open bottom menu or tab list overlay in
            // MainActivity is closed.
            mWebView.setScrollViewCallbacks(new MyCustomWebviewScrollCallback() {
                public void onDownMotionEvent() {
                }

                public void onScrollChanged(final int scrollY, final boolean firstScroll, final boolean dragging) {
                }

                public void onUpOrCancelMotionEvent(final ScrollState scrollState) {

                    if (mainActivity.dimRelativeLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.hideBottomMenuBar();
                    }
                    if (mainActivity.dimTabListBackground.getVisibility() == View.VISIBLE) {
                        mainActivity.dimTabListBackground.setVisibility(View.GONE);
                    }
                }
            });
            // Every download the page starts goes through the confirmation dialog first.
            mWebView.setDownloadListener(new DownloadListener() {
                public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                    dialogForDownloading(url, userAgent, contentDisposition, mimetype, contentLength);
                }
            });
            // Each touch on the page refreshes the title, closes the menu and checks the network.
            // It also resets the bookmark icon to the plain one. Returning false lets the web view
            // handle the touch.
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(final View view, final MotionEvent motionEvent) {
                    if (Utils.isNetworkAvailable(getContext())) {
                        titleTextView.setText(mWebView.getTitle());
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        mWebView.setVisibility(View.VISIBLE);
                        img_no_internet.setVisibility(View.GONE);
                    } else {
                        img_no_internet.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.GONE);
                    }
                    img_bookmark1.setVisibility(View.GONE);
                    img_bookmark.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            // setChromeClient reads view, browserFragLayout and mWebView, so it runs only after
            // they are bound.
            if (mainActivity != null) {
                setChromeClient();
            }

            // A browser list click loads the clicked suggestion or history entry and hides the
            // list. position indexes the same list the adapter was built from, chosen by
            // isHistoryShow.
            browserSuggetionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
                    titleTextView.setText("");
                    if (isHistoryShow) {
                        if (searchSuggestions != null) {
                            if (searchSuggestions.size() > 0) {
                                isTextChange = false;
                                searchViewText.setText(searchSuggestions.get(position));
                                String suggestion = searchSuggestions.get(position);

                                searchViewText.clearFocus();
                                onFilterUrl(suggestion, suggestion);
                            }
                        }
                    } else {
                        if (historyLists.size() > 0) {
                            isTextChange = false;
                            onFilterUrl(historyLists.get(position).getTitle(), historyLists.get(position).getUrl());
                            searchViewText.clearFocus();
                        }
                    }
                    browserSuggetionList.setVisibility(View.GONE);
                }
            });
            // Same as the browser list, for the home list; a suggestion is also copied into the
            // home search box before loading.
            suggetionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
                    titleTextView.setText("");
                    if (isHistoryShow) {
                        if (searchSuggestions != null) {
                            if (searchSuggestions.size() > 0) {
                                mFocusEditText.setText(searchSuggestions.get(position));
                                String suggestion = searchSuggestions.get(position);
                                onFilterUrl(suggestion, suggestion);

                                searchViewText.clearFocus();
                            }
                        }
                    } else {
                        if (historyLists.size() > 0) {
                            isTextChange = false;
                            onFilterUrl(historyLists.get(position).getTitle(), historyLists.get(position).getUrl());
                            searchViewText.clearFocus();
                        }
                    }
                    suggetionListView.setVisibility(View.GONE);
                }
            });


            // One listener, this fragment, handles all of these; onClick dispatches by id.
            browser_internet_icon.setOnClickListener(this);
            browser_search_icon.setOnClickListener(this);
            home_search_icon.setOnClickListener(this);
            upTextSearchImg.setOnClickListener(this);
            downTextSearchImg.setOnClickListener(this);
            searchLayoutCloseImg.setOnClickListener(this);
            clearTextImage.setOnClickListener(this);
            titleTextView.setOnClickListener(this);
            brow_dynamicSearchText.setOnClickListener(this);
            dynamicSearchText.setOnClickListener(this);
            cancelSuggetionListBtn.setOnClickListener(this);
            recentSearchText.setOnClickListener(this);
            browserRecentSearchText.setOnClickListener(this);
            textHide.setOnClickListener(this);
            facebookshareImg.setOnClickListener(this);
            whatsappshareImg.setOnClickListener(this);
            qrScannerHome.setOnClickListener(this);
            miketospeech.setOnClickListener(this);
            reloadImg.setOnClickListener(this);

            adsLayout.setOnClickListener(this);
            homeDaynamicLayout1.setOnClickListener(this);
            homeDaynamicLayout2.setOnClickListener(this);
            homeDaynamicLayout3.setOnClickListener(this);
            homeDaynamicLayout4.setOnClickListener(this);
            homeDaynamicLayout5.setOnClickListener(this);
            showLayoutImg.setOnClickListener(this);
            google_search.setOnClickListener(this);
            yahoo_search.setOnClickListener(this);
            bing_search.setOnClickListener(this);
            youtube_search.setOnClickListener(this);
            torrent_search.setOnClickListener(this);
            amazon_search.setOnClickListener(this);
            flipkart_search.setOnClickListener(this);
            ebay_search.setOnClickListener(this);
            playstore_search.setOnClickListener(this);
            brow_google_search.setOnClickListener(this);
            brow_yahoo_search.setOnClickListener(this);
            brow_bing_search.setOnClickListener(this);
            brow_youtube_search.setOnClickListener(this);
            brow_torrent_search.setOnClickListener(this);
            brow_amazon_search.setOnClickListener(this);
            brow_flipkart_search.setOnClickListener(this);
            brow_ebay_search.setOnClickListener(this);
            brow_playstore_search.setOnClickListener(this);


        }
        return view;
    }

    /**
     * Ignores a null URL; otherwise urlFilter does the resolving and loading.
     */
    public void onFilterUrl(String title, String url) {
        if (url != null) {
            urlFilter(title, url);
        }
    }


    /**
     * Starts the recognizer whenever a microphone permission request returns.
     */
    @Override
    public void onRequestPermissionsResult
            (final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_RECORD_AUDIO) {
            askSpeechInput();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * On the home screen it shares the app link; in the browser it shares the current page title
     * and URL, both through the system chooser.
     */
    public void onShareClicked() {
        Intent sharingIntent;
        if (homeFragLayout.getVisibility() == View.VISIBLE) {
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download this Light Weight and Fast Indian Browser");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.browser");
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else {
            String sharepre = mWebView.getTitle() + "\n" + mWebView.getUrl();
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Suggest Link");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharepre);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

    }

    /**
     * Reloads the saved engine index, since another tab may have changed it, and updates the icon
     * of whichever screen is showing.
     */
    public void onTabChange() {
        search_position = pref.getInt("searchViaIconPosition", 0);
        if (homeFragLayout.getVisibility() == View.VISIBLE) {
            home_search_icon.setImageResource(StaticArrays.search_source_icon[search_position]);
        } else {
            browser_search_icon.setImageResource(StaticArrays.search_source_icon[search_position]);

        }
    }

    /**
     * Loads a page and switches from the home screen to the browser. It resumes the web view,
     * applies the cookie setting, starts the load, attaches both clients and closes overlays,
     * search mode and focus. Offline it only shows a toast and stays on the current screen.
     */
    public void onWebViewLoad
            (String brow_Title, String url) {
        if (Utility.checkInternetConnection(mainActivity)) {
            try {
                // Resumes the web view through reflection in case an earlier onPause left it
                // paused, as onPageFinished does when it replaces a tab; any failure is only
                // logged.
                mWebView.getClass().getMethod("onResume").invoke(mWebView, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.brow_Title = brow_Title;
            // CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran
            // first, so this order is required.
            CookieSyncManager.createInstance(getActivity());
            // The preference is inverted: "isCookies" true turns cookies off, and false (the
            // default) accepts them.
            CookieManager.getInstance().setAcceptCookie(!pref.getBoolean("isCookies", false));
            CookieSyncManager.getInstance().startSync();
            try {
                mWebView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The clients are attached on every load; webChromeClient comes from setChromeClient
            // in onCreateView, so this method must run after it.
            mWebView.setWebChromeClient(webChromeClient);
            mWebView.setWebViewClient(myWebViewClient);

            if (mainActivity.dimRelativeLayout.getVisibility() == View.VISIBLE) {
                mainActivity.hideBottomMenuBar();
            }
            homeFragLayout.setVisibility(View.GONE);
            browserFragLayout.setVisibility(View.VISIBLE);
            search_position = pref.getInt("searchViaIconPosition", 0);
            browser_search_icon.setImageResource(StaticArrays.search_source_icon[search_position]);
            if (mainActivity.dimTabListBackground.getVisibility() == View.VISIBLE) {
                mainActivity.dimTabListBackground.setVisibility(View.GONE);
            }
            if (searchListLayout.getVisibility() == View.VISIBLE) {
                searchListLayout.setVisibility(View.GONE);
            }
            mFocusEditText.clearFocus();
            buttonOnOffValidation();

        } else {
            Toast.makeText(getActivity(), "please internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from MyWebViewClient.onPageFinished. It records the page, completes the progress bar,
     * stores webviewTitle and webviewUrl for bookmarks and sharing, and resets toDb. It skips
     * everything when the fragment is no longer attached. It is synchronized on the fragment.
     */
    synchronized public void onWebViewLoadFinished(String title, String url) {
        if (getActivity() != null && isAdded()) {
            addUrlToDatabase(url, title);
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setProgress(100);
            webviewTitle = title;
            webviewUrl = url;
            buttonOnOffValidation();
            brow_Title = webviewTitle;
            titleTextView.setText(mWebView.getTitle());
            // Reset right after addUrlToDatabase has read it, so only the page finish that follows
            // checkInternetConnection skips its history row.
            toDb = false;
            if (webviewTitle != null && !webviewTitle.equals("about:blank")) {
                brow_Title = webviewTitle;
                titleTextView.setText(mWebView.getTitle());
            }
            // While the user is typing in the address box, the box is left open rather than
            // replaced by the title.
            if (!isTextChange) {
                searchViewText.setVisibility(View.GONE);
                clearTextImage.setVisibility(View.GONE);
                titleTextView.setVisibility(View.VISIBLE);
                reloadImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens a link in CustomChromeActivity. FLAG_ACTIVITY_NEW_TASK lets any Context start it,
     * including one that is not an activity.
     */
    public void openCustomChrome(Context context, String title, String url) {
        Intent intent = new Intent(context, CustomChromeActivity.class);
        intent.putExtra("page_title", title);
        intent.putExtra("page_link", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a picker limited to images; its result comes back to onActivityResult under
     * FILE_CHOOSER_RESULT_CODE.
     */
    public void openImageChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    public void setTempTabPosition(int tabListPosition) {
        this.tempTabPosition = tabListPosition;
    }

    /**
     * Reports a failing page only when the "join_ux_impr_prog" preference is on. It sends the URL,
     * the error text, the device model, ANDROID_ID and the SDK level. The response is not used,
     * and failures are ignored.
     */
    public void sendCookies
            (String weburl, String sslError) {
        if (pref.getBoolean("join_ux_impr_prog", false)) {
            ApiInterface apiInterface = ApiClient.getBaseUrl("http://api.service.example/browser/").create(ApiInterface.class);
            String deviceModel = android.os.Build.MODEL;
            String androidId = "";
            try {
                androidId = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                int sdkInt = android.os.Build.VERSION.SDK_INT;
                // Nothing is sent unless both the model and ANDROID_ID are non-empty.
                if (deviceModel != null && !deviceModel.equals("")) {
                    if (androidId != null && !androidId.equals("")) {
                        apiInterface.addCookies(weburl, androidId, deviceModel, sslError, String.valueOf(sdkInt)).enqueue(new Callback<CookiesResponceModel>() {
                            @Override
                            public void onResponse(Call<CookiesResponceModel> call, Response<CookiesResponceModel> response) {
                                if (response.isSuccessful()) {
                                    response.body().getSuccess().equals("1");
                                }
                            }

                            @Override
                            public void onFailure(Call<CookiesResponceModel> call, Throwable t) {

                            }
                        });
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the chrome client for mWebView, handing VideoEnabledWebChromeClient the layouts it
     * swaps when video goes fullscreen. It serves popup windows from a child WebView, feeds
     * progress, title and favicon into the fragment, and routes file choosers to
     * openImageChooserActivity. view, browserFragLayout, searchBarLayout, progressBar and mWebView
     * must already be bound.
     */
    public void setChromeClient() {
        View nonVideoLayout = this.view.findViewById(R.id.wvLayout);
        ViewGroup videoLayout = this.view.findViewById(R.id.videoLayout);
        this.webChromeClient = new VideoEnabledWebChromeClient(mainActivity, this.browserFragLayout, this.searchBarLayout, mainActivity.lowerLayout, nonVideoLayout, videoLayout, this.progressBar, this.mWebView) {
            @Override
            public void onCloseWindow
                    (WebView webView) {
                // Only the newest popup is tracked, so closing removes the child created by the
                // last onCreateWindow.
                if (window_webview != null && tempWebView != null) {
                    window_webview.removeView(tempWebView);
                }
            }

            @Override
            public boolean onCreateWindow
                    (WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
                // The popup WebView is added as a child view of the opener and handed back through
                // the WebViewTransport in the message. sendToTarget completes the request, and
                // returning true tells the WebView a window was created.
                window_webview = webView;
                tempWebView = new WebView(BrowserFragment1.this.getActivity());
                WebSettings settings = tempWebView.getSettings();
                settings.setLoadWithOverviewMode(true);
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setPluginState(WebSettings.PluginState.ON);
                settings.setSupportMultipleWindows(true);
                window_webview.addView(tempWebView);
                tempWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert
                            (WebView webView, final String url, String message, JsResult jsResult) {
                        return super.onJsAlert(webView, url, message, jsResult);
                    }
                });
                tempWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished
                            (WebView webView, String url) {
                        counter = 0;
                        BrowserFragment1.this.progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading
                            (WebView webView, final String url) {
                        BrowserFragment1.this.progressBar.setVisibility(View.VISIBLE);
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        // Links opened inside a popup are checked against the block list first. A
                        // blocked one only shows a snackbar whose action opens it in a new tab.
                        // Others go through checkUrl and, when not handled there, open in a new
                        // tab.
                        if (containPopupBlockList(url)) {
                            Snackbar snackbar = Snackbar
                                    .make(webView, "Popup blocked", Snackbar.LENGTH_LONG);

                            snackbar.setAction("Show", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BrowserFragment1.this.mainActivity.onAddTempTab(url, true, true);
                                }
                            });

                            snackbar.show();

                        } else {
                            if (!checkUrl(url)) {
                                BrowserFragment1.this.mainActivity.onAddTempTab(url, true, true);
                            }
                        }
                        // Returning true keeps the popup WebView itself from loading any link.
                        return true;
                    }
                });
                ((WebView.WebViewTransport) message.obj).setWebView(tempWebView);
                message.sendToTarget();
                return true;
            }

            @Override
            public boolean onJsAlert(final WebView view, final String url,
                                     final String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                BrowserFragment1.this.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
                siteIcon = bitmap;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                titleTextView.setText(title);
            }

            @Override
            public boolean onShowFileChooser
                    (WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback that is still pending is answered with null before it is replaced,
                // since the WebView expects every file-chooser callback to get exactly one answer.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = valueCallback;
                openImageChooserActivity();
                return true;
            }

            // These openFileChooser overloads receive single-Uri callbacks and store them in
            // uploadMessage; onActivityResult answers them when no multi-file callback is pending.
            public void openFileChooser
                    (ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser
                    (ValueCallback<Uri> valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser
                    (ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }
        };
        // When video enters fullscreen, the window goes fullscreen, keeps the screen on and dims
        // the system bars; on exit both flags are cleared and the bars restored.
        this.webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public final void toggledFullscreen
                    (final boolean fullscreen) {
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    return;
                }
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        });
    }

    /**
     * Splits the response by type: entries whose type equals "Main" go to mainResult and all
     * others are appended to shoppingResult. The first eleven Main entries then fill homeImg1 to
     * homeImg11 and homeText1 to homeText11 in order. Fewer than eleven Main entries throws
     * IndexOutOfBoundsException partway through, which the network callers catch and log and which
     * leaves getMainGridDataFromCache.
     */
    public void setDataOnHomeGrid(ArrayList<HomeMainGridResults> responseList) {
        if (mainResult.size() > 0) {
            mainResult.clear();
        }
        for (int i = 0; i < responseList.size(); i++) {
            if (responseList.get(i).getType().equals("Main")) {
                mainResult.add(responseList.get(i));
            } else {
                shoppingResult.add(responseList.get(i));
            }
        }
        // One request option, sized from homeImg1 for this density, is reused for all eleven
        // tiles.
        screenDensity = getActivity().getResources().getDisplayMetrics().densityDpi;
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Utility.getDeviceMaxSideSizeByDensity(screenDensity, false, homeImg1),
                        Utility.getDeviceMaxSideSizeByDensity(screenDensity, false, homeImg1));
        Glide.with(getActivity()).load(mainResult.get(0).getImage()).apply(requestOptions).into(
                homeImg1);
        homeText1.setText(mainResult.get(0).getName());
        Glide.with(getActivity()).load(mainResult.get(1).getImage()).apply(requestOptions).into(
                homeImg2);
        homeText2.setText(mainResult.get(1).getName());
        Glide.with(getActivity()).load(mainResult.get(2).getImage()).apply(requestOptions).into(
                homeImg3);
        homeText3.setText(mainResult.get(2).getName());
        Glide.with(getActivity()).load(mainResult.get(3).getImage()).apply(requestOptions).into(
                homeImg4);
        homeText4.setText(mainResult.get(3).getName());
        Glide.with(getActivity()).load(mainResult.get(4).getImage()).apply(requestOptions).into(
                homeImg5);
        homeText5.setText(mainResult.get(4).getName());
        Glide.with(getActivity()).load(mainResult.get(5).getImage()).apply(requestOptions).into(
                homeImg6);
        homeText6.setText(mainResult.get(5).getName());
        Glide.with(getActivity()).load(mainResult.get(6).getImage()).apply(requestOptions).into(
                homeImg7);
        homeText7.setText(mainResult.get(6).getName());
        Glide.with(getActivity()).load(mainResult.get(7).getImage()).apply(requestOptions).into(
                homeImg8);
        homeText8.setText(mainResult.get(7).getName());
        Glide.with(getActivity()).load(mainResult.get(8).getImage()).apply(requestOptions).into(
                homeImg9);
        homeText9.setText(mainResult.get(8).getName());
        Glide.with(getActivity()).load(mainResult.get(9).getImage()).apply(requestOptions).into(
                homeImg10);
        homeText10.setText(mainResult.get(9).getName());
        Glide.with(getActivity()).load(mainResult.get(10).getImage()).apply(requestOptions).into(
                homeImg11);
        homeText11.setText(mainResult.get(10).getName());
    }

    public void setTemporaryTab(boolean temporaryTab) {
        isTemporaryTab = temporaryTab;
    }

    /**
     * Shows the category names as a horizontal list in activity_recycler_view.
     */
    public void setTopCategoryNameInAdapter(ArrayList<GetTopCatName.TopCategoryName> topCatName) {
        TopCatAdapter topCatAdapter = new TopCatAdapter(getActivity(),
                topCatName);
        activity_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        activity_recycler_view.setAdapter(topCatAdapter);
    }

    /**
     * Applies a second settings profile to a given WebView: JavaScript and popups on, plugins off,
     * scrollbars hidden, zoom controls hidden, and the incognito cache rules. It starts at the
     * smallest initial scale.
     */
    public void setWebViewSettings(WebView view) {
        view.getSettings().setLoadsImagesAutomatically(true);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setSupportMultipleWindows(true);
        view.getSettings().setAllowContentAccess(true);
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setDomStorageEnabled(true);
        view.clearView();
        view.setHorizontalScrollBarEnabled(false);
        if (pref.getBoolean("isIncognito", false)) {
            view.getSettings().setAppCacheEnabled(false);
            view.getSettings().setDatabaseEnabled(false);
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } else {
            view.getSettings().setAppCacheEnabled(true);
            view.getSettings().setDatabaseEnabled(true);
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        view.setVerticalScrollBarEnabled(false);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        view.getSettings().setAllowFileAccess(true);
        view.getSettings().setPluginState(WebSettings.PluginState.OFF);
        view.setScrollbarFadingEnabled(false);
        // This later call sets LOAD_NO_CACHE in both the incognito and normal cases, overriding
        // the cache mode chosen in the branch above.
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        view.setInitialScale(1);
    }

    public void shareImage(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "Share Screenshot"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No Image Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is already shown.
     */
    public void showSoftInput(final View view) {
        view.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Starts a download only when MainActivity reports storage access. Otherwise it asks for the
     * permission, and this request is dropped; the d_ fields still hold its parameters.
     */
    public void startDownloading
            (String url, String userAgent, String contentDisposition, String mimetype, Long contentLength) {
        if (mainActivity.isReadWriteStorageAllowed()) {
            callDownloadServices(url, userAgent, contentDisposition, mimetype, contentLength);
            isFirstDownloadCall = false;
        } else {
            mainActivity.requestPermission(true, false);
        }
    }

    /**
     * Runs on every navigation that shouldOverrideUrlLoading intercepts, including links sent to
     * other apps. It applies fullscreen or shows the bars, updates the back and forward buttons
     * and the title, and leaves edit mode for real URLs. It refreshes isWhitelisted and closes the
     * menu. It is synchronized on the fragment.
     */
    synchronized public void update(String weburl) {
        if (pref.getBoolean("isFullScreen", false)) {
            mainActivity.lowerLayout.setVisibility(View.GONE);
            searchBarLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 0, 0, 0);
            browserFragLayout.setLayoutParams(params);
        } else {
            visibleHiddenLayout();
        }
        buttonOnOffValidation();
        if (cancelSuggetionListBtn.getVisibility() == View.VISIBLE) {
            cancelSuggetionListBtn.setVisibility(View.GONE);
        }
        titleTextView.setText(webviewTitle);
        // brow_Title replaces webviewTitle in the title view unless it is about:blank.
        if (!brow_Title.equals("about:blank")) {
            titleTextView.setText(brow_Title);
        }
        if (weburl != null && !weburl.equals("about:blank")) {
            titleTextView.setVisibility(View.VISIBLE);
            reloadImg.setVisibility(View.VISIBLE);
            wvLayout.setVisibility(View.VISIBLE);
            browserSuggetionLayout.setVisibility(View.GONE);
        }
        // With ad blocking off, isWhitelisted keeps whatever value it last had.
        if (pref.getBoolean("isAdsBlocked", false)) {
            isWhitelisted = adBlock.isWhite(weburl);
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void urlFilter
            (String title, String weburl) {

        // The two network checks come from different helpers; when Utility reports no connection
        // but Utils reports a network, the connection layout and the web view are shown, and
        // nothing loads.
        if (!Utility.checkInternetConnection(mainActivity)) {
            if (Utils.isNetworkAvailable(getContext())) {
                netConnectoinLayout.setVisibility(View.VISIBLE);
                homeRootLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                img_no_internet.setVisibility(View.GONE);
            } else {
                img_no_internet.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);

            }
        } else {
            if (!weburl.startsWith("http://") && !weburl.startsWith("https://") && !weburl.startsWith("market")) {
                String extension;
                // The ending is the text after the last dot. A dot at index 0, or none at all,
                // gives an empty ending, which counts as a search. Example: "a.b/page.html" ends
                // in "html", which is not in the list, so it is searched.
                int i = weburl.lastIndexOf('.');
                if (i > 0) {
                    extension = weburl.substring(i + 1);
                } else {
                    extension = "";
                }
                if (extension.equals("com") || extension.equals("in") || extension.equals("org") || extension.equals("edu") || extension.equals("net") || extension.equals("nic") || extension.equals("ac") || extension.equals("uk") || extension.equals("gov") || extension.equals("wiki") || extension.equals("us") || extension.equals("biz") || extension.equals("info") || extension.equals("ca")) {
                    if (!weburl.startsWith("www.") && !weburl.startsWith("http")) {
                        weburl = "www." + weburl;
                    }
                    if (!weburl.startsWith("http")) {
                        checkInternetConnection(title, "http://" + weburl);
                        return;
                    }
                    checkInternetConnection(title, weburl);
                    return;

                } else {
                    // The engine index is read again from preferences, so a choice made in another
                    // tab applies. The text is appended as typed, without URL encoding.
                    search_position = pref.getInt("searchViaIconPosition", 0);
                    weburl = StaticArrays.search_source_url[search_position] + weburl;
                }
            }
            checkInternetConnection(title, weburl);
        }
    }

    /**
     * Brings the search bar back when it was hidden and never hides it.
     */
    public void visibleHiddenLayout() {
        if (searchBarLayout.getVisibility() == View.GONE) {
            searchBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Client for the main web view, attached on every onWebViewLoad. It asks the user about form
     * resubmission, HTTP sign-in and SSL errors, blocks ad requests, and looks for video links in
     * loaded resources. It keeps the toolbar, history and home screen in step with page start and
     * finish.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onFormResubmission(WebView view, final Message dontResend, final Message resend) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.dialog_title_resubmission);
            dialog.setMessage(R.string.dialog_content_resubmission);
            dialog.setPositiveButton(R.string.dialog_button_positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    resend.sendToTarget();
                }
            });
            dialog.setNegativeButton(R.string.dialog_button_negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dontResend.sendToTarget();
                }
            });
            dialog.create().show();
        }

        /**
         * Collects a user name and password in a dialog that back cannot dismiss, so the handler
         * always gets proceed with the trimmed values or cancel.
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.dialog_title_sign_in);
            LinearLayout signInLayout = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.sign_in_dialog, null, false);
            final EditText userName = signInLayout.findViewById(R.id.dialog_sign_in_username);
            final EditText password = signInLayout.findViewById(R.id.dialog_sign_in_password);
            password.setTypeface(Typeface.DEFAULT);
            password.setTransformationMethod(new PasswordTransformationMethod());
            dialog.setView(signInLayout);
            dialog.setPositiveButton(R.string.dialog_button_positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    handler.proceed(userName.getText().toString().trim(), password.getText().toString().trim());
                }
            });
            dialog.setNegativeButton(R.string.dialog_button_negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    handler.cancel();
                }
            });
            dialog.create().show();
        }

        /**
         * Leaves the choice to a snackbar; the handler stays pending until its action is tapped. A
         * real page URL is also reported through sendCookies with the error text.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            String url = view.getUrl();
            Snackbar snackbar = Snackbar.make(view, "Popup blocked", Snackbar.LENGTH_LONG);
            View.OnClickListener positiveClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.proceed();
                }
            };
            snackbar.setAction(snackbar.getContext().getText(R.string.dialog_button_positive), positiveClickListener);
            View.OnClickListener negativeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.cancel();
                }
            };
            // The second action replaces the first one, so only cancelling is offered.
            snackbar.setAction(snackbar.getContext().getText(R.string.dialog_button_negative), negativeClickListener);
            snackbar.show();
            if (url != null && !url.equals("") && !url.equals("about:blank")) {
                sendCookies(url, error.toString());
            }
        }

        /**
         * Starts a VideoContentSearch for every resource the page loads. A video link it finds is
         * stored in d_Url when it differs from the current value.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            new VideoContentSearch(getContext(), url, view.getUrl(), view.getTitle()) {
                @Override
                public void onFinishedInspectingURL(boolean found) {
                    HttpsURLConnection.setDefaultSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
                    if (found) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }

                @Override
                public void onStartInspectingURL() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onVideoFound(String size, String type, final String link, String name, String page, boolean chunked, String website) {
                    if (link != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                link.contains("youtube");
                            }
                        });
                        if (!BrowserFragment1.this.d_Url.equals(link)) {
                            BrowserFragment1.this.d_Url = link;
                        }
                    }
                }
            }.start();
        }

        /**
         * After a page finishes, about:blank is handled first, then the page is recorded through
         * onWebViewLoadFinished, and the title and the back/forward flag are reset.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The first about:blank finish only sets toHide. Later ones return the tab to the home
            // screen, show the bars (the search bar only outside fullscreen), clear the tab's
            // stored page and reset the buttons.
            if (url.equals("about:blank")) {
                if (toHide) {
                    isTextChange = false;
                    browserFragLayout.setVisibility(View.GONE);
                    homeFragLayout.setVisibility(View.VISIBLE);
                    if (!pref.getBoolean("isFullScreen", false)) {
                        searchBarLayout.setVisibility(View.VISIBLE);
                    }
                    mainActivity.lowerLayout.setVisibility(View.VISIBLE);
                    recordsDatabase.updateTable("", "", MainActivity.updatedTabPos);
                    defaultImage();
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // Only while count is 0: when the preferred tab position equals
                    // MainActivity.tabPosition, this tab is removed, its web view paused and a new
                    // empty tab added. Either way count becomes 1, so this happens at most once
                    // per fragment.
                    if (count == 0 && mainActivity.prefrenceTabPosition == MainActivity.tabPosition) {
                        mainActivity.removeTabFromList(mainActivity.tabPos);
                        mWebView.onPause();
                        mainActivity.onAddTab("", false);
                        count++;
                    } else if (count == 0) {
                        count = count + 1;
                    }
                } else {
                    toHide = true;
                }
            }
            view.loadUrl("javascript:(function() { var element = document.getElementsByTagName('iframe')[0].src;})()");
            // Passes the view's title, which may still be empty for some pages;
            // onWebViewLoadFinished rejects empty titles for history.
            onWebViewLoadFinished(view.getTitle(), url);
            titleTextView.setText(mWebView.getTitle());
            title = mWebView.getTitle();
            mainActivity.isBackForwordClicked = false;
        }

        /**
         * Prepares the toolbar for a new page. It hides the search and site icons, leaves edit
         * mode when brow_Title is set and resets the buttons with home on. It applies fullscreen
         * unless the load came from back or forward, reapplies settings and starts the progress
         * bar at 3 until onProgressChanged reports.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            browser_search_icon.setVisibility(View.GONE);
            browser_internet_icon.setVisibility(View.GONE);
            titleTextView.setText(view.getTitle());
            if (!brow_Title.equals("")) {
                titleTextView.setText("");
                searchViewText.setVisibility(View.GONE);
                clearTextImage.setVisibility(View.GONE);
            }
            if (cancelSuggetionListBtn.getVisibility() == View.VISIBLE) {
                cancelSuggetionListBtn.setVisibility(View.GONE);
            }
            defaultImage();
            mainActivity.homeOn.setVisibility(View.VISIBLE);
            mainActivity.homeOff.setVisibility(View.GONE);
            // Fullscreen hides the bars for new pages only; isBackForwordClicked, set in
            // onBackPressed, leaves them as they are for history steps.
            if (!pref.getBoolean("isFullScreen", false)) {
                visibleHiddenLayout();
            } else if (!mainActivity.isBackForwordClicked) {
                mainActivity.lowerLayout.setVisibility(View.GONE);
                searchBarLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.setMargins(0, 0, 0, 0);
                browserFragLayout.setLayoutParams(params);
            }
            // Settings are reapplied on each page start, so a changed desktop, night or incognito
            // preference takes effect from this load on.
            getAllSettingWebView();
            // setText fires searchViewText's TextWatcher, whose beforeTextChanged hides wvLayout
            // and shows the suggestion panel and whose onTextChanged starts a suggestion request.
            // The lines that follow come after it so the page is visible again.
            if (url != null && !url.equals("")) {
                searchViewText.setText(url);
                titleTextView.setVisibility(View.VISIBLE);
                reloadImg.setVisibility(View.VISIBLE);
                wvLayout.setVisibility(View.VISIBLE);
                browserSuggetionLayout.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(3);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Resource errors report the main page's URL, not the failing resource's, and only when
         * that URL is a real page.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String url = view.getUrl();
            if (url != null && !url.equals("") && !url.equals("about:blank")) {
                sendCookies(url, error.toString());
            }
        }

        /**
         * When ad blocking is on and the page is not whitelisted, any request adBlock classifies
         * as an ad gets an empty text/plain body instead of going to the network. The WebView
         * calls this off the UI thread, reading isWhitelisted as last written by update.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (mainActivity.sharedPreferences.getBoolean("isAdsBlocked", false)) {
                if (!isWhitelisted && adBlock.isAd(request.getUrl().toString())) {
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()));
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Older WebViews call this String overload; it applies the same rule as the request
         * overload above.
         */
        @Override
        @Deprecated
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (mainActivity.sharedPreferences.getBoolean("isAdsBlocked", false)) {
                if (!isWhitelisted && adBlock.isAd(url)) {
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()));
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Always returns true, so the WebView never follows a link by itself. Links checkUrl does
         * not send elsewhere are loaded here explicitly with the progress bar restarted, and
         * update runs for every link either way.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            getAllSettingWebView();
            if (!checkUrl(url)) {
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(3);
            }
            update(url);
            return true;
        }
    }

    /**
     * Background download starter for a URL whose type is known only as "typeImage" or
     * "typeVideo". It opens a connection to learn the content length, picks an extension and MIME
     * type and fills the d_ fields. It then hands off to startDownloading, and the rest goes
     * through callDownloadServices.
     */
    public class DownloadAsynk
            extends AsyncTask<String, Void, Void> {
        public URLConnection urlConnection;
        public URL mUrl;
        public String downloadType;

        /**
         * The constructor is private, so only this fragment's code can create the task.
         */
        private DownloadAsynk(URL url, String downloadType) {
            this.mUrl = url;
            this.downloadType = downloadType;
        }

        /**
         * Runs on the AsyncTask worker thread, so the connection it opens does not block the UI.
         */
        private void downloadCustom() {
            try {
                this.urlConnection = this.mUrl.openConnection();
                this.urlConnection.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (this.mUrl != null) {
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(this.mUrl));
                // When the URL has no extension, "typeImage" falls back to jpg and "typeVideo" to
                // mp4; any other type keeps the empty extension, and getMimeTypeFromExtension then
                // returns null.
                if (fileExtensionFromUrl == null || fileExtensionFromUrl.equals("")) {
                    if (this.downloadType.equals("typeImage")) {
                        fileExtensionFromUrl = "jpg";
                    } else if (this.downloadType.equals("typeVideo")) {
                        fileExtensionFromUrl = "mp4";
                    }
                }
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                File file = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "IndianBrowserDownloads");
                if (!file.exists()) {
                    file.mkdir();
                }
                String userAgent;
                // Uses the same two user-agent strings as getAllSettingWebView, chosen by the same
                // "isDesktopMode" preference, so the download request presents itself like the
                // page did.
                if (pref.getBoolean("isDesktopMode", false)) {
                    userAgent = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36";
                } else {
                    userAgent = "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/41.0.2228.0 Mobile Safari/537.36";
                }
                d_UserAgent = userAgent;
                d_Url = String.valueOf(mUrl);
                d_Con_Dis = "";
                d_MimeType = mimeType;
                // getContentLength returns -1 when the server sends no length; the value is
                // widened into the long field and boxed for startDownloading.
                d_Cont_Length = urlConnection.getContentLength();
                startDownloading(d_Url, d_UserAgent, d_Con_Dis, d_MimeType, d_Cont_Length);
            }
        }

        /**
         * The String parameters are not read; the URL and type come from the constructor.
         */
        @Override
        public Void doInBackground(String... params) {
            downloadCustom();
            return null;
        }
    }


}
