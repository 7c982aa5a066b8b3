/*
 * Runs the browser's main screen. A hidden action bar in tab navigation mode holds one tab per row
 * of the TAB table. Selecting a tab makes its BrowserFragment1 the static browserFrag, which
 * nearly every button, menu action and lifecycle hook works on. Action-bar tab i, tabsArrayList
 * entry i and the i-th TAB row are kept in step, so adding or closing a tab updates the database,
 * the list, the bar and the tab-list adapter together. The private MyPrefrance preferences carry
 * the selected tab, a launch counter, ad and offer rotation indexes and mode toggles between
 * launches.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.DownloadFileAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.TabListRecyclerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.ViewPagerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.ApiClient;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.MyBounceInterpolator;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ApiInterface;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.AdsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.AdsModelResult;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatagoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HistoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeFixedModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.TabsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.TopCategory;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.asynktask.ReadAdblockTagAsync;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.DownloadActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.CustomMenuFragment;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.LocalVideos;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick switch serves every toolbar, tab-list and
 * share view registered at the end of onCreate.
 */
@SuppressLint("WrongConstant")
public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Tab index read from preferences in onCreate. Later selections update tabPos through
     * onGetPrefTab and leave this copy unchanged.
     */
    public int prefrenceTabPosition;
    private Dialog dialogBanner;
    private ViewPager menuViewPager;
    public CustomMenuFragment customMenuFragment;
    private ImageView offerImageView, offerCancelButton;
    /**
     * The first back press on the ads-hidden exit path sets this flag. It is cleared after 2000 ms
     * or by resetDoubleBackToExit. A second press while it is true leaves the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    public boolean isVideo, isDownload, isGridload;
    /**
     * Static flags shared across the process. The add-tab button sets isNewTab to true right
     * before it opens a blank tab.
     */
    public static boolean isNewTab, isNewsDataLoad;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS_STORAGE = 65;
    private RequestQueue requestQueue;
    private View adsView;
    public ImageView adsImg, incogonito_tablist, menu_image,
            facebookGroups, whatsappGroups, addTabImg, deleteAllTabImg, goBackOn, goBackOff,
            goForwardOn, goForwardOff, homeOn, homeOff;
    /**
     * Static count of back presses handed to the news-tab callback. onBackPressed gives the first
     * press to that callback; once this is non-zero, it moves on to the ads dialog or to exit.
     */
    public static int onBackCount;
    private AlertDialog adsAlertDialog;
    public String intentString;
    private String notificationUrl;
    public String shortCut;
    public TabListRecyclerAdapter tabListRecyclerAdapter;
    public static ActionBar myBar;
    /**
     * Offers shown in the current rotation. makeStringReq loads this from the dialogKey preference
     * and writes it back there.
     */
    private int countNo = 0;
    public LinearLayout btn_menu, addtabLLayout, tabCountLayout, custom_menu_bar, dimTabListBackground,
            premieum_feature_layout,lowerLayout;
    public static LinearLayout bottom_bar;
    /**
     * Fragment of the currently selected tab, reassigned in TabListener.onTabSelected. Most
     * methods here dereference it directly, relying on getAddedTab having selected a tab during
     * onCreate.
     */
    public static BrowserFragment1 browserFrag;
    public boolean isBackForwordClicked, isDesktopMode, isReaderMode, isIncognito;
    /**
     * Launch counter. onCreate increments the stored makeStringReq value and keeps the result
     * here, and makeStringReq uses it to decide which offer to show.
     */
    private int count;
    /**
     * tabPosition is the index of the selected tab, set on selection. updatedTabPos holds the
     * database id of the row at the stored tab index, not an index.
     */
    public static int tabPosition, updatedTabPos;
    public RecordsDatabase recordsDatabase;
    /**
     * In-memory copy of the TAB rows in database order; its index matches the action-bar tab
     * index. getTabDataLists appends to it, so callers clear it before reloading.
     */
    public ArrayList<TabsModel> tabsArrayList;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public RecyclerView tabList_recycler;
    public TextView tabCountText;
    public static ArrayList<HistoryModel> historyLists;
    public int tabPos;
    private FrameLayout mainFramelayout;
    /**
     * Click count written to the premieumFeature preference by the share buttons. It starts at
     * zero for each activity instance and is not read back from preferences here.
     */
    private int share;
    /**
     * User-agent string set on the WebView when onDesktopViewClicked switches desktop mode on.
     * Switching it off passes null instead.
     */
    public static final String newUserAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0";
    public RelativeLayout dimRelativeLayout;
    public String runningText,runningLink;
  public   LinearLayout netConnectionLayout;
    /**
     * isNewTabAnim tells onTabSelected to animate the fragment in. isAdsHide is read in onCreate
     * and selects the double-back exit path in onBackPressed.
     */
    public   boolean isNewTabAnim,isAdsBlocked,isAdsHide;
    public   ArrayList<String> popupBlockArrayList = new ArrayList<>();
    /**
     * When true, onAddTab and onAddTempTab add the tab and store its index but leave the current
     * tab selected.
     */
    public   boolean isInBackGround;
    /**
     * adsPosition is the rotation index stored for the next launch. adsPos is the index of the ad
     * currently shown, which the ad-image click opens.
     */
    public   int adsPosition,adsPos;
    public   ArrayList<AdsModelResult> adsResultsList;

    /**
     * Order matters here. Preferences and views are bound first, and network fetches start only
     * when there is a connection. The bar is then put in tab mode before the stored tabs are
     * rebuilt and the saved tab is reselected. Intent links open last, so they land at the end of
     * the tab list and get selected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One Volley queue per activity, used by the offer request and the running-text request.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        recordsDatabase = new RecordsDatabase(MainActivity.this);
        tabsArrayList = new ArrayList<>();
        adsImg = findViewById(R.id.adsImg);
        addTabImg = findViewById(R.id.addTab);
        goBackOff = findViewById(R.id.goBackOff);
        goForwardOff = findViewById(R.id.goForwardOff);
        homeOff = findViewById(R.id.homeOff);
        incogonito_tablist = findViewById(R.id.incogonito_tablist);
        deleteAllTabImg = findViewById(R.id.deleteAllTabImg);
        goBackOn = findViewById(R.id.goBackOn);
        goForwardOn = findViewById(R.id.goForwardOn);
        homeOn = findViewById(R.id.homeOn);
        whatsappGroups = findViewById(R.id.whatsappGroups);
        facebookGroups = findViewById(R.id.facebookGroups);
        menu_image = findViewById(R.id.menuImg);
        tabList_recycler = findViewById(R.id.tabLists);
        addtabLLayout = findViewById(R.id.addtabLLayout);
        premieum_feature_layout = findViewById(R.id.premieum_feature_layout);
        btn_menu = findViewById(R.id.btn_menu);
        lowerLayout = findViewById(R.id.lowerLayout);
        bottom_bar = findViewById(R.id.bottom_bar);
        tabCountLayout = findViewById(R.id.tabCountLayout);
        custom_menu_bar = findViewById(R.id.custom_menu_bar);
        dimTabListBackground = findViewById(R.id.dimTabListBackground);
        dimRelativeLayout = findViewById(R.id.dimRelativeLayout);
        mainFramelayout = findViewById(R.id.mainFramelayout);
        tabCountText = findViewById(R.id.tabCountText);
        menuViewPager = findViewById(R.id.menuViewPager);

        // Replaces the default preferences bound above with the private MyPrefrance file. Every
        // read and write from here on, including those in later methods, uses that file.
        sharedPreferences = getSharedPreferences("MyPrefrance", MODE_PRIVATE);
        myBar = getSupportActionBar();
        if (myBar != null)
            myBar.hide();
        // Each creation adds one to the stored makeStringReq counter. On a first launch the stored
        // value is 0, so count becomes 1.
        count = sharedPreferences.getInt("makeStringReq", 0);
        count++;
        editor = sharedPreferences.edit();
        editor.putInt("makeStringReq", count);
        editor.apply();

        isAdsHide = sharedPreferences.getBoolean("isAdsHide", false);//for removing ads

        if(Utility.checkInternetConnection(MainActivity.this)) {
            // Only the first launch that has a connection (count 1) turns on the isNewsDisplay
            // preference.
            if (count == 1){
                editor.putBoolean("isNewsDisplay", true);
                editor.apply();
            }
            // These fetches are asynchronous. Their callbacks run on the main thread after
            // onCreate returns, by which time browserFrag has been set by the tab setup below.
            getTopCategoryRecords();
            makeStringReq();
            getRunningText();
            getAdsFromServer();
        }

        historyLists = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        // Switches the action bar from its default standard mode into tab navigation mode, which
        // tab selection relies on to reach the TabListener callbacks. A second call to
        // onToggleTabs would switch it back.
        onToggleTabs();

        // Rows must be loaded before getAddedTab, which checks the list size to decide whether a
        // first blank tab is needed.
        getTabDataLists();
        getAddedTab();

        // Refreshes the cached home-apps list; when offline it shows a toast instead.
        getOnFilterHomeApps();
        checkandupdateIncogonitoOnTab();

        // Restores the last selected tab index and the reader-mode flag, which default to 0 and
        // false when absent.
        if (sharedPreferences != null) {
            tabPos = sharedPreferences.getInt("tabPosition", 0);
            isReaderMode = sharedPreferences.getBoolean("isReaderMode",false);
            prefrenceTabPosition = tabPos;
        }

        // Reader mode is shown as a light-yellow foreground drawn over the whole main frame. When
        // it is off, a transparent drawable is used.
        if(isReaderMode)
            mainFramelayout.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        else
            mainFramelayout.setForeground(new ColorDrawable(getResources().getColor(R.color.transparents)));

        // Swiping a tab-list row left or right closes that tab. Drag directions are 0 and onMove
        // returns false, so rows cannot be reordered.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position doubles as the tab index, because the list, the bar and the
                // database rows share one order.
                removeTabFromList(viewHolder.getAdapterPosition());
            }
        });
        itemTouchHelper.attachToRecyclerView(tabList_recycler);
        // The menu pager holds a single page, the CustomMenuFragment built in getFragments.
        menuViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));

        // The first addTab in getAddedTab already selected tab 0; this moves the selection to the
        // saved index. A saved index past the tab count throws IndexOutOfBoundsException, which is
        // caught, leaving tab 0 selected.
        if (tabPos >= 0)
        {
            try {
                MainActivity.myBar.getTabAt(tabPos).select();
                updatedTabPos = tabsArrayList.get(tabPos).getId();
            }catch (IndexOutOfBoundsException e)
            {
                e.printStackTrace();
            }
        }

        // A page_link extra opens that page in a new, selected tab at the end of the bar.
        if(getIntent().getExtras()!=null) {
            shortCut = getIntent().getExtras().getString("page_link");
            if (shortCut!=null)
                onAddTab(shortCut,true);
        }
        // A data URI on the launching intent also opens in its own new tab. An intent carrying
        // both a page_link extra and data therefore yields two new tabs.
        intentString = getIntent().getDataString();
        if (intentString!=null)
            onAddTab(intentString,true);
        // Scans every extra. Bundle.getString returns null for values that are not strings, so
        // only string extras are compared. When the IndianBrowser extra equals True, the address
        // in the Browser extra opens in a new tab.
        if(getIntent().getExtras()!=null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                if (value!=null){
                    if (key.equals("IndianBrowser") && value.equals("True")){
                        notificationUrl = getIntent().getExtras().getString("Browser");
                        if(notificationUrl!=null)
                            onAddTab(notificationUrl,true);
                    }
                }
            }
        }
        // Listeners are attached after the tabs exist, so every click path finds browserFrag set.
        facebookGroups.setOnClickListener(this);
        whatsappGroups.setOnClickListener(this);
        adsImg.setOnClickListener(this);
        addTabImg.setOnClickListener(this);
        deleteAllTabImg.setOnClickListener(this);
        incogonito_tablist.setOnClickListener(this);
        homeOff.setOnClickListener(this);
        homeOn.setOnClickListener(this);
        goBackOff.setOnClickListener(this);
        goBackOn.setOnClickListener(this);
        goForwardOff.setOnClickListener(this);
        goForwardOn.setOnClickListener(this);
        tabCountLayout.setOnClickListener(this);
        btn_menu.setOnClickListener(this);
        dimRelativeLayout.setOnClickListener(this);
        dimTabListBackground.setOnClickListener(this);
    }

    /**
     * Reads the incognito preference on each call. Both branches set the same tab-list icon, and
     * the off branch also restores the tab-count background and white text colour.
     */
    private void checkandupdateIncogonitoOnTab() {
        boolean isIncognito = sharedPreferences.getBoolean("isIncognito", false);
        if (isIncognito)
            incogonito_tablist.setImageResource(R.drawable.t_icon_incoginic);
        else {
            incogonito_tablist.setImageResource(R.drawable.t_icon_incoginic);
            tabCountText.setBackgroundResource(R.drawable.t_tab_icon);
            tabCountText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Rotates one ad per launch. The stored adsPosition picks the entry, adsPos remembers it for
     * the click handler, and the next index is written back. For a list of 3 with 2 stored, entry
     * 2 is shown and 3 is stored; on the next launch 3 is not below 3, so entry 0 is shown and 0
     * is stored. A failed call leaves the image as it was.
     */
    private void getAdsFromServer() {
        adsPosition = sharedPreferences.getInt("adsPosition", 0);
        adsPos = adsPosition;
        ApiInterface apiInterface = ApiClient.getBaseUrl("https://service.example/ads_search/").create(ApiInterface.class);
        Call<AdsModel> call = apiInterface.getAdsResults();
        call.enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(@NonNull Call<AdsModel> call, @NonNull Response<AdsModel> response) {
                if (response.isSuccessful()) {
                    adsResultsList = response.body().getResult();
                    if (adsResultsList.size() > 0) {
                       if (adsPosition < adsResultsList.size()) {
                            // A store-link ad whose package is already installed is hidden. The
                            // text after the first id= in the link is taken as the package name.
                            if (adsResultsList.get(adsPosition).getLink().startsWith("https://play.google.com") && Utility.appInstalledOrNot(MainActivity.this, adsResultsList.get(adsPosition).getLink().split("id=")[1]))
                                adsImg.setVisibility(View.GONE);
                            else {
                                adsImg.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext()).load(adsResultsList.get(adsPosition).getImage()).into(adsImg);
                            }
                            // adsPos was set before this increment, so a click still opens the
                            // entry just shown.
                            adsPosition++;
                            editor.putInt("adsPosition", adsPosition);
                        } else {
                            // The stored index has run past the list, for example after the server
                            // list got shorter, so the rotation restarts at entry 0.
                            adsPosition = 0;
                            adsPos = 0;
                            if (adsResultsList.get(adsPos).getLink().startsWith("https://play.google.com") && Utility.appInstalledOrNot(MainActivity.this, adsResultsList.get(adsPosition).getLink().split("id=")[1]))
                                adsImg.setVisibility(View.GONE);
                            else
                                Glide.with(getApplicationContext()).load(adsResultsList.get(adsPosition).getImage()).into(adsImg);
                            editor.putInt("adsPosition", adsPosition);
                        }
                        // Both branches only stage the new index on the editor; this apply writes
                        // it.
                        editor.apply();
                    }else
                        adsImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AdsModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Builds the pages for the menu pager. It keeps the single menu fragment in customMenuFragment
     * so the menu button can refresh its grid.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(customMenuFragment = new CustomMenuFragment(MainActivity.this));
        return fragments;
    }

    /**
     * Fetches the fixed home apps and, when the list is non-empty, writes it to local storage
     * through Utility. A write error is only printed, and a failed call is ignored.
     */
    private void getOnFilterHomeApps() {
        if (Utility.checkInternetConnection(MainActivity.this)) {
            ApiInterface apiInterface = ApiClient.getBaseUrl("https://service.example/4GDialogOffer/").create(ApiInterface.class);
            Call<HomeFixedModel> call = apiInterface.getFixHomeApps();
            call.enqueue(new Callback<HomeFixedModel>() {
                @Override
                public void onResponse(@NonNull Call<HomeFixedModel> call, @NonNull Response<HomeFixedModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getHomeFixAppResults() != null && response.body().getHomeFixAppResults().size() > 0) {
                            try {
                                Utility.writeHomeAppsResults(MainActivity.this, response.body().getHomeFixAppResults());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<HomeFixedModel> call, @NonNull Throwable t) {

                }
            });
        } else
            Toast.makeText(MainActivity.this, "please check internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Issues two independent calls to the same service. Each non-empty result is written to local
     * storage. The category names are also read back from that storage and handed to the current
     * browserFrag, so an open home page picks them up without a restart.
     */
    private void getTopCategoryRecords() {
        if (Utility.checkInternetConnection(MainActivity.this)) {
            ApiInterface apiInterface = ApiClient.getBaseUrl("https://www.store.example/online_shopping/").create(ApiInterface.class);
            Call<GetTopCatagoryModel> catagoryModelCall = apiInterface.getTopCategory();
            catagoryModelCall.enqueue(new Callback<GetTopCatagoryModel>() {
                @Override
                public void onResponse(@NonNull Call<GetTopCatagoryModel> call, @NonNull Response<GetTopCatagoryModel> response) {
                   if (response.isSuccessful() && response.body().getTopCategories()!=null && response.body().getTopCategories().size()>0) {
                        ArrayList<TopCategory> topCategoryArrayList = response.body().getTopCategories();
                        if (topCategoryArrayList.size() > 0) {
                            try {
                                Utility.writeTopCategory(MainActivity.this, topCategoryArrayList);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetTopCatagoryModel> call, @NonNull Throwable t) {

                }
            });
            Call<GetTopCatName> catNameCall = apiInterface.getTopCatName();
            catNameCall.enqueue(new Callback<GetTopCatName>() {
                @Override
                public void onResponse(@NonNull Call<GetTopCatName> call, @NonNull Response<GetTopCatName> response) {
                    if (response.isSuccessful() && response.body().getTopCategoriesName()!=null && response.body().getTopCategoriesName().size()>0){
                        try {
                            Utility.writeTopCategoryName(MainActivity.this,response.body().getTopCategoriesName());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Skipped when no tab has been selected yet. The names passed on are the
                        // ones read back from the file just written.
                        if (browserFrag != null) {
                            try {
                                browserFrag.setTopCategoryNameInAdapter(Utility.readTopCategoryName(MainActivity.this));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetTopCatName> call, @NonNull Throwable t) {

                }
            });
        }

    }

    /**
     * Fetches the offer list and may show one offer dialog, chosen from the launch counter count.
     * Launches 3 and 4 use entry 0 when its type is App; launch 5 and later use entry 1 when its
     * type is Offer. dialogKey counts the dialogs shown; once it reaches the array length, it is
     * reset to 0 on that launch and no dialog appears.
     */
    private void makeStringReq() {
        dialogBanner = new Dialog(this);
        dialogBanner.setContentView(R.layout.offer_dialog);
        offerImageView = dialogBanner.findViewById(R.id.offer_image);
        offerCancelButton = dialogBanner.findViewById(R.id.offer_cancel);
        String url = "https://service.example/DialogOffer/getDialogOffer.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String link, image;
                    String type;
                    JSONObject offerObject, responseObject;
                    responseObject = new JSONObject(response);
                    JSONArray jsonArray = responseObject.getJSONArray("result");
                    int sizeOfArray = jsonArray.length();

                    // With a two-entry array: at count 3, dialogKey 0 is below 2, so entry 0 is
                    // shown and dialogKey becomes 1. At count 4 it becomes 2. At count 5, 2 is not
                    // below 2, so it resets to 0 with no dialog. At count 6, entry 1 can be shown.
                    countNo = sharedPreferences.getInt("dialogKey", 0);
                    if (countNo < sizeOfArray) {
                        if (count == 3 || count == 4) {
                            offerObject = jsonArray.getJSONObject(0);
                            link = offerObject.getString("link");
                            image = offerObject.getString("image");
                            type = offerObject.getString("type");
                            if (type != null && type .equals("App") && link != null && !link.equals("")) {
                                countNo++;
                                SharedPreferences.Editor dialogKeyEditor = sharedPreferences.edit();
                                dialogKeyEditor.putInt("dialogKey", countNo);
                                dialogKeyEditor.apply();
                                Glide.with(getApplicationContext()).load(image).into(offerImageView);
                                dialogBanner.show();
                                offerImageView.setOnClickListener(v -> {
                                    // "App" entries open the link in AppBrowseActivity, with the
                                    // image on its splash. "Offer" entries below load it in the current tab.
                                    startActivity(new Intent(MainActivity.this, AppBrowseActivity.class).putExtra("imgUrl", image).putExtra("linkUrl", link));
                                    dialogBanner.dismiss();
                                });
                                offerCancelButton.setOnClickListener(v -> dialogBanner.dismiss());
                            }
                        }
                        else if (count > 4){
                            // Entry 1 is used from the fifth launch on. A one-entry array makes
                            // getJSONObject(1) throw, and the catch below absorbs it.
                            offerObject = jsonArray.getJSONObject(1);
                            link = offerObject.getString("link");
                            image = offerObject.getString("image");
                            type = offerObject.getString("type");
                            if (type != null && type.equals("Offer") && link != null && !link.equals("")) {
                                countNo++;
                                SharedPreferences.Editor dialogKeyEditor = sharedPreferences.edit();
                                dialogKeyEditor.putInt("dialogKey", countNo);
                                dialogKeyEditor.apply();
                                Glide.with(getApplicationContext()).load(image).into(offerImageView);
                                dialogBanner.show();
                                offerImageView.setOnClickListener(v -> {
                                    browserFrag.onWebViewLoad("offers", link);
                                    dialogBanner.dismiss();
                                });
                                offerCancelButton.setOnClickListener(v -> dialogBanner.dismiss());
                            }
                        }
                    } else {
                        // This only resets the counter; no dialog is shown on the launch that
                        // wraps it.
                        countNo = 0;
                        SharedPreferences.Editor dialogKeyEditor = sharedPreferences.edit();
                        dialogKeyEditor.putInt("dialogKey", countNo);
                        dialogKeyEditor.apply();
                    }
                } catch (Exception e) {
                    // Any JSON or indexing failure lands here, so a malformed response simply
                    // shows no dialog.
                    e.toString();
                }
            }
        }, error -> VolleyLog.d("Res :", "Error: " + error.getMessage()));
        requestQueue.add(stringRequest);
    }

    /**
     * Moves the current tab's WebView one page forward when it has forward history. The clicked
     * flag is raised only when a move actually happened.
     */
    private void onWebViewForword() {
        if (browserFrag.mWebView.canGoForward()) {
            browserFrag.mWebView.goForward();
            isBackForwordClicked = true;
        }
    }

    /**
     * Shares through the com.whatsapp package when it is installed; otherwise Utility shows its
     * install dialog. On the home page the text promotes the app and carries a subject line. On a
     * web page the text is the address-bar content followed by the app's store link.
     */
    private void shareOnWhatsapp() {
        if (Utility.appInstalledOrNot(MainActivity.this, "com.whatsapp")) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            String extraText;
            if (browserFrag.homeFragLayout.getVisibility() == View.VISIBLE) {
                extraText = "https://play.google.com/store/apps/details?id=fast.secure.light.browser" + "\n\n" +
                        getResources().getString(R.string.string_install_share) + "\n\n" +
                        getResources().getString(R.string.string_with_share);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download this Light Weight and Fast Browser");
            }else{
                extraText = browserFrag.searchViewText.getText().toString()+"\n\nshare via "+"\nhttps://play.google.com/store/apps/details?id=fast.secure.light.browser";
            }
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            startActivity(shareIntent);

        } else {
            Utility.installWatsappAlertDialog(MainActivity.this);
        }
    }

    public void createShortCut() {
        browserFrag.addShortCut();
    }

    /**
     * Opens the find-in-page bar only while a web page is shown. It swaps the search bar for the
     * text-search layout and raises the keyboard on its field.
     */
    public void findTextInWebView() {
        if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE && browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
            browserFrag.searchbar.setVisibility(View.GONE);
            browserFrag.searchTextLayout.setVisibility(View.VISIBLE);
            browserFrag.showSoftInput(browserFrag.textSearchEditText);
        }
    }

    /**
     * Creates one action-bar tab per stored row, and ensures there is at least one row first. The
     * first addTab on an empty bar selects that tab, which is what first sets browserFrag.
     */
    public synchronized void getAddedTab() {
        // A fresh install has no rows, so one empty row is inserted and the list reloaded, giving
        // a single blank tab.
        if (tabsArrayList.size() == 0) {
            recordsDatabase.insertData("", "", "TAB");
            getTabDataLists();
        }
        // Fragments are built with the saved title and url so each can restore its page. A
        // fragment is added to the container only when its tab is first selected.
        for (int i = 0; i < tabsArrayList.size(); i++) {
            myBar.addTab(myBar.newTab()
                    .setTabListener(new TabListener(new BrowserFragment1(tabsArrayList.get(i).getTitle(), tabsArrayList.get(i).getUrl(), MainActivity.this))));
        }
        getTabCountText();
    }

    /**
     * Chooses the home grid source from the stored country. Exactly India loads the main grid. Any
     * other value, including a missing one (null), goes to the country-wise loader with that
     * value.
     */
    public void getCountryName() {
        String countryName = sharedPreferences.getString("country", null);
        if (countryName != null && countryName.equals("India"))
            browserFrag.getMainGridDynamicData();
        else
            browserFrag.getCountryViseMainData(countryName);
    }

    /**
     * Fetches the running-text array and keeps the first entry's text and link in runningText and
     * runningLink. An empty array leaves both unchanged, and parse errors are ignored.
     */
    public void getRunningText() {
        String textUrl = "https://service.example/appdata/getRunningText.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, textUrl, response -> {
            try {
                JSONArray jsonArray = new JSONArray(response);
                int arrayLength = jsonArray.length();
                if (arrayLength > 0){
                    JSONObject textObject = jsonArray.getJSONObject(0);
                    runningText = textObject.getString("text");
                    runningLink = textObject.getString("link");
                    browserFrag.isAdded();
                }
            } catch (Exception e) { e.toString(); }
        }, MainActivity::onRunningTextError);
        requestQueue.add(stringRequest);
    }
    /**
     * Static error callback for the running-text request; it only logs the message through
     * VolleyLog.
     */
    public static void onRunningTextError(VolleyError error) {
        VolleyLog.d("Res :", "Error: " + error.getMessage());
    }

    /**
     * The badge shows the action-bar tab count, so it has to be refreshed after any tab is added
     * or removed.
     */
    public void getTabCountText() { tabCountText.setText(String.valueOf(myBar.getTabCount())); }

    /**
     * Appends every TAB row, in database order, to tabsArrayList, reading title, url and id by
     * column name. It does not clear the list first, so callers clear it before reloading. The
     * adapter is rebuilt for each row but wraps the same list, so after the loop it shows all
     * rows. When there are no rows, no adapter is built and the previous one stays.
     */
    public void getTabDataLists() {
        Cursor cursor = recordsDatabase.getAllData("TAB");
        if (cursor.moveToFirst()) {
            do {
                tabsArrayList.add(new TabsModel(cursor.getString(cursor.getColumnIndex("TITLE")), cursor.getString(cursor.getColumnIndex("URL")), cursor.getInt(cursor.getColumnIndex("id"))));
                tabListRecyclerAdapter = new TabListRecyclerAdapter(this,this,tabsArrayList);
                tabList_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                tabList_recycler.setNestedScrollingEnabled(false);
                tabList_recycler.setAdapter(tabListRecyclerAdapter);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Starts the slide-down animation on the menu bar and hides the dim overlay. The menu button
     * and the back handling read dimRelativeLayout's visibility to tell whether the menu is open.
     */
    public void hideBottomMenuBar() {
        custom_menu_bar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
        dimRelativeLayout.setVisibility(View.GONE);
        menu_image.setImageResource(R.drawable.t_menu_icon);
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both read and
     * write are granted. One denial gives -1, two give -2.
     */
    public boolean isReadWriteStorageAllowed() {
        int readResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (readResult + writeResult == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Dispatches on the clicked view's id. Most branches act on browserFrag, the current tab's
     * fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adsImg:
                // adsPos is the entry the ad image currently shows. On the home page the ad opens
                // through the fragment's loader, labelled with the ad name. On a web page it
                // replaces the current page and the menu is closed.
                if (adsResultsList!=null && adsResultsList.size()>0) {
                    if (browserFrag.homeFragLayout.getVisibility() == View.VISIBLE) {
                        browserFrag.onWebViewLoad(adsResultsList.get(adsPos).getName(), adsResultsList.get(adsPos).getLink());
                    } else {
                        browserFrag.mWebView.loadUrl(adsResultsList.get(adsPos).getLink());
                        hideBottomMenuBar();
                    }
                }
                break;
            case R.id.whatsappGroups: {
                // Each share click increments share and commits it synchronously under
                // premieumFeature. The premium-feature layout is then hidden whether or not the
                // app is installed.
                share++;
                editor.putInt("premieumFeature", share);
                editor.commit();
                if (Utility.appInstalledOrNot(MainActivity.this, "com.whatsapp")) {
                    String extraText;
                    extraText = "https://play.google.com/store/apps/details?id=fast.secure.light.browser" + "\n\n" +
                            getResources().getString(R.string.string_install_share) + "\n\n" +
                            getResources().getString(R.string.string_with_share);
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Download this Light Weight and Fast Browser");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, extraText);
                    startActivity(whatsappIntent);
                } else {
                    Utility.installWatsappAlertDialog(MainActivity.this);
                }
                premieum_feature_layout.setVisibility(View.GONE);
                break;
            }
            case R.id.facebookGroups: {
                // Uses the same counter as above. When com.facebook.katana is missing, its store
                // page opens through a market URI and a toast explains why. This branch leaves the
                // premium-feature layout as it is.
                share++;
                editor.putInt("premieumFeature", share);
                editor.commit();
                if (Utility.appInstalledOrNot(MainActivity.this, "com.facebook.katana")) {
                    String extraText;
                    extraText = "https://play.google.com/store/apps/details?id=fast.secure.light.browser" + "\n\n" +
                            getResources().getString(R.string.string_install_share) + "\n\n" +
                            getResources().getString(R.string.string_with_share);
                    Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                    facebookIntent.setType("text/plain");
                    facebookIntent.setPackage("com.facebook.katana");
                    facebookIntent.putExtra(Intent.EXTRA_SUBJECT, "Download this Light Weight and Fast Browser");
                    facebookIntent.putExtra(Intent.EXTRA_TEXT, extraText);
                    startActivity(facebookIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana"));
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.addTab:
                // The current tab's WebView is paused before the new blank tab is added and
                // selected; selecting it hides this fragment through onTabUnselected.
                browserFrag.mWebView.onPause();
                isNewTab = true;
                onAddTab("",true);
                tabCountLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce));
                break;

            case R.id.deleteAllTabImg:
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Delete All Tabs");
                builder.setMessage("Are you sure to delete your all Tab ?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the table, the list and the bar, and removes every
                        // BrowserFragment1 still held by the fragment manager. It then opens one
                        // blank tab, so the bar is left with a single empty tab.
                        recordsDatabase.deleteTable("TAB");
                        tabsArrayList.clear();
                        tabListRecyclerAdapter.notifyDataSetChanged();
                        myBar.removeAllTabs();
                        for (Fragment fragment : getSupportFragmentManager().getFragments())
                            if (fragment instanceof BrowserFragment1)
                                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        onAddTab("",true);
                        getTabCountText();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        builder.setCancelable(true);
                    }
                });

                builder.show();
                break;

            case R.id.dimRelativeLayout:
                hideBottomMenuBar();
                break;
            case R.id.dimTabListBackground:
                dimTabListBackground.setVisibility(View.GONE);
                break;

            case R.id.incogonito_tablist:
                // The icon is refreshed right after the toggle so it matches the new preference.
                onIncognitoClicked();
                checkandupdateIncogonitoOnTab();
                break;

            // Toggles the tab-list overlay. Opening it first closes the popup, the menu and the
            // premium layout, then reloads the list from the database so titles match the latest
            // saved rows.
            case R.id.tabCountLayout:
                if (browserFrag.popupWindow != null && browserFrag.popupWindow.isShowing())
                    browserFrag.popupWindow.dismiss();
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.double_tap);
                animation.setInterpolator(new MyBounceInterpolator(0.2, 20));
                checkandupdateIncogonitoOnTab();
                tabCountLayout.startAnimation(animation);
                if (dimRelativeLayout.getVisibility() == View.VISIBLE) {
                    dimRelativeLayout.setVisibility(View.GONE);
                    hideBottomMenuBar();
                }
                if (premieum_feature_layout.getVisibility() == View.VISIBLE)
                    premieum_feature_layout.setVisibility(View.GONE);
                if (dimTabListBackground.getVisibility() == View.GONE) {
                    tabsArrayList.clear();
                    getTabDataLists();
                    dimTabListBackground.setVisibility(View.VISIBLE);
                    addtabLLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    addtabLLayout.setVisibility(View.VISIBLE);
                } else {
                    dimTabListBackground.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_menu:
                // The grid is refreshed only once the menu fragment is attached to the pager.
                if (customMenuFragment.isAdded())
                    customMenuFragment.setMenuOnGridView();

                if (browserFrag.popupWindow != null && browserFrag.popupWindow.isShowing())
                    browserFrag.popupWindow.dismiss();

                // The tab list is reloaded here too. It is cleared first because getTabDataLists
                // appends.
                tabsArrayList.clear();
                getTabDataLists();

                if (dimTabListBackground.getVisibility() == View.VISIBLE)
                    dimTabListBackground.setVisibility(View.GONE);
                if (premieum_feature_layout.getVisibility() == View.VISIBLE)
                    premieum_feature_layout.setVisibility(View.GONE);
                // The menu toggles: it closes if the dim overlay shows and opens otherwise. When
                // it opens while offline, the ad image is hidden.
                if (dimRelativeLayout.getVisibility() == View.VISIBLE)
                    hideBottomMenuBar();
                else {
                    showBottomMenuBar();
                    if (!Utility.checkInternetConnection(MainActivity.this))
                        adsImg.setVisibility(View.GONE);
                }
                break;

            // The back, forward and home buttons each come as an On view and an Off view; the
            // close-tab paths swap to the Off views when no tab rows remain. goForwardOff shares
            // and homeOff opens the deals page instead of navigating.
            case R.id.goBackOn:
                browserFrag.onBackPressed();
                break;

            case R.id.goForwardOn:
                onWebViewForword();
                break;

            case R.id.goForwardOff:
                shareOnWhatsapp();
                break;

            case R.id.homeOff:
                browserFrag.onWebViewLoad("Latest deals","https://store.example/online_shopping/Deals.php");
                break;

            case R.id.homeOn:
                // Home clears the page only when the fragment is not already on its home view, and
                // pauses the WebView first.
                if (!browserFrag.isHomeAvailable) {
                    browserFrag.mWebView.onPause();
                    onHomeClicked();
                }
                break;

        }
    }

    /**
     * Listener bound to one tab and its fragment. Selecting the tab makes that fragment the shared
     * browserFrag and records the tab index. It also stores the fragment as the tab's tag, which
     * removeTabFragment reads back.
     */
    public class TabListener extends MainActivity implements ActionBar.TabListener {
        private BrowserFragment1 browserFragment;
        public TabListener(BrowserFragment1 browserFragment) {
            this.browserFragment = browserFragment;
        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            browserFrag = browserFragment;
            tabPosition = tab.getPosition();
            tab.setTag(browserFragment);
            // The first selection adds the fragment to fragmentContainer, with the slide animation
            // when a new tab was flagged. It reads the enclosing activity's isNewTabAnim, not the
            // copy TabListener inherits. Later selections show the hidden fragment and let it
            // refresh through onTabChange and defaultImage.
            if (browserFragment != null && !browserFragment.isAdded()) {
                if (MainActivity.this.isNewTabAnim) {
                    ft.setCustomAnimations(R.anim.slide_up, R.anim.enter_from_bottom);
                }
                ft.add(R.id.fragmentContainer, browserFragment);
            } else {
                ft.show(browserFrag);
                browserFragment.onTabChange();
                browserFragment.defaultImage();
            }
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

        }

        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            // Unselected tabs are hidden, so their fragment and WebView stay alive in the
            // background. A closed tab (no position left) has its fragment removed.
            if (tab.getPosition() == ActionBar.Tab.INVALID_POSITION)
                ft.remove(browserFragment);
            else
                ft.hide(browserFragment);
        }
    }

    /**
     * Opens url in a new last tab. The tab is added before its TAB row is inserted and the list
     * reloaded, so the new tab, list entry and row all sit at the last index. That index is then
     * selected unless the activity is in the background. It is also saved as the preferred tab,
     * and the count badge is refreshed.
     */
    public void onAddTab(String url, boolean isNewAnim) {
        myBar.addTab(myBar.newTab().setTabListener(new TabListener(new BrowserFragment1(url,MainActivity.this))));
        // Set before the select below so that onTabSelected sees it. When the bar was empty, the
        // addTab above has already selected the tab while the previous value was still set.
        isNewTabAnim = isNewAnim;
        // The row is inserted blank; only the fragment carries the url.
        recordsDatabase.insertData("", "", "TAB");
        tabsArrayList.clear();
        getTabDataLists();
        // With three tabs before the call, the bar now has four and lastIndex is 3.
        int lastIndex = MainActivity.myBar.getTabCount() - 1;
        if (!isInBackGround)
            MainActivity.myBar.getTabAt(lastIndex).select();
        dimTabListBackground.setVisibility(View.GONE);
        onGetPrefTab(lastIndex);
        getTabCountText();
    }

    /**
     * Works like onAddTab, but the fragment is marked temporary and told its own index.
     * onBackPressed can then close it with removeTabFromList(getTempTabPosition()).
     */
    public void onAddTempTab(String url, boolean isNewAnim, boolean isTempTab) {
        BrowserFragment1 browserFragment = new BrowserFragment1(url,this);
        browserFragment.setTemporaryTab(isTempTab);
        myBar.addTab(myBar.newTab().setTabListener(new TabListener(browserFragment)));
        isNewTabAnim = isNewAnim;
        recordsDatabase.insertData("", "", "TAB");
        tabsArrayList.clear();
        getTabDataLists();
        int lastIndex = myBar.getTabCount() - 1;
        browserFragment.setTempTabPosition(lastIndex);
        if (!isInBackGround)
            myBar.getTabAt(lastIndex).select();
        dimTabListBackground.setVisibility(View.GONE);
        onGetPrefTab(lastIndex);
        getTabCountText();
    }
    /**
     * Clears the double-back flag before the 2000 ms timer in onBackPressed would.
     */
    public void resetDoubleBackToExit(){
        this.doubleBackToExitPressedOnce = false;
    }
    /**
     * Handles back in priority order and stops at the first match. A temporary tab is closed
     * outright. Otherwise the fragment popup, tab-list overlay, menu, offline layout and premium
     * layout are closed in turn. On a web page, open search states are backed out before history
     * navigation or tab closing.
     */
    @Override
    public void onBackPressed() {
        if (browserFrag.isTemporaryTab()){
            removeTabFromList(browserFrag.getTempTabPosition());
        }else {
            if (browserFrag.popupWindow != null && browserFrag.popupWindow.isShowing()) {
                browserFrag.popupWindow.dismiss();
            } else if (dimTabListBackground.getVisibility() == View.VISIBLE) {
                dimTabListBackground.setVisibility(View.GONE);
            } else if (dimRelativeLayout.getVisibility() == View.VISIBLE) {
                hideBottomMenuBar();
            } else if (browserFrag.netConnectoinLayout.getVisibility() == View.VISIBLE) {
                browserFrag.netConnectoinLayout.setVisibility(View.GONE);
                browserFrag.homeRootLayout.setVisibility(View.VISIBLE);
            } else if (premieum_feature_layout.getVisibility() == View.VISIBLE) {
                premieum_feature_layout.setVisibility(View.GONE);
            } else if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
                // Inside a page, the find bar, the icon search layout, the address-bar edit state
                // and the suggestion lists each unwind one press at a time before
                // onBackPressedClicked runs.
                if (browserFrag.searchTextLayout.getVisibility() == View.VISIBLE) {
                    browserFrag.textSearchEditText.setText("");
                    browserFrag.searchbar.setVisibility(View.VISIBLE);
                    browserFrag.searchTextLayout.setVisibility(View.GONE);
                } else if (browserFrag.brow_search_via_icon_layout.getVisibility() == View.VISIBLE) {
                    browserFrag.brow_search_via_icon_layout.setVisibility(View.GONE);
                    browserFrag.wvLayout.setVisibility(View.VISIBLE);
                    browserFrag.cancelSuggetionListBtn.setVisibility(View.GONE);
                } else if (browserFrag.searchViewText.getVisibility() == View.VISIBLE) {
                    browserFrag.cancelSuggetionListBtn.setVisibility(View.GONE);
                    browserFrag.searchViewText.setVisibility(View.GONE);
                    browserFrag.clearTextImage.setVisibility(View.GONE);
                    browserFrag.titleTextView.setVisibility(View.VISIBLE);
                    browserFrag.browser_search_icon.setVisibility(View.GONE);
                    browserFrag.browser_internet_icon.setVisibility(View.GONE);
                    browserFrag.reloadImg.setVisibility(View.VISIBLE);
                    browserFrag.searchViewText.setText(browserFrag.webviewUrl);
                    browserFrag.wvLayout.setVisibility(View.VISIBLE);
                    browserFrag.browserSuggetionLayout.setVisibility(View.GONE);
                } else if (browserFrag.browserRecentSearchLayout.getVisibility() == View.VISIBLE || browserFrag.browserSuggetionLayout.getVisibility() == View.VISIBLE) {
                    browserFrag.browserRecentSearchLayout.setVisibility(View.GONE);
                    browserFrag.browserSuggetionLayout.setVisibility(View.GONE);
                } else {
                    onBackPressedClicked();
                }
            }else if (isAdsHide) {
                // With ads hidden, leaving takes two presses within 2000 ms. The first press sets
                // the flag and shows a toast, and the delayed Runnable clears it again.
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }

                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }else{
                // Otherwise the first press goes to the callback registered at the fragment's news
                // tab position. If that index is missing, the exception is caught and the activity
                // exits instead. Later presses show adsAlertDialog when it has been created, or
                // else exit.
                if (onBackCount == 0){

                    try {
                        browserFrag.callBackList.get(browserFrag.newsTabPos).onBackClick();
                        onBackCount++;
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        super.onBackPressed();
                    }
                }else if (adsAlertDialog!=null){
                    adsAlertDialog.show();
                }else {
                    super.onBackPressed();
                }
            }
        }

    }

    /**
     * Goes back in the WebView's history when possible. Otherwise it returns to home if the
     * fragment is not on its home view. Failing both, it closes the current tab.
     */
    public void onBackPressedClicked() {
        if (browserFrag.popupWindow != null && browserFrag.popupWindow.isShowing()) {
            browserFrag.popupWindow.dismiss();
        } else {
            if (browserFrag.mWebView.canGoBack()) {
                browserFrag.mWebView.goBack();
                isBackForwordClicked = true;
            } else if (!browserFrag.isHomeAvailable && !browserFrag.mWebView.canGoBack()) {
                onHomeClicked();
            } else {
                try {
                    // The database row is deleted first, keyed by the id of the list entry at
                    // tabPosition. Only when a row was actually removed do the list, the fragment,
                    // the bar and the adapter change, in that order.
                    int deletedRows = recordsDatabase.deleteItem(tabsArrayList.get(tabPosition).getId(), "TAB");
                    if (deletedRows > 0) {
                        tabsArrayList.remove(tabPosition);
                        // The fragment is removed while tabPosition still maps to this tab, before
                        // removeTabAt shifts the later tabs down.
                        removeTabFragment(tabPosition);
                        myBar.removeTabAt(tabPosition);
                        tabListRecyclerAdapter.notifyItemRemoved(tabPosition);
                        getTabCountText();
                    }
                    // Removing the selected tab makes the bar select a neighbouring tab, and that
                    // tab's index is saved as the preferred one.
                    if (myBar.getTabCount() >= 1) {
                        int tabPosition = myBar.getSelectedTab().getPosition();
                        if (tabPosition >= 0) {
                            onGetPrefTab(tabPosition);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // With no rows left, the bottom bar swaps every On button for its Off version.
                if (tabsArrayList.size() == 0) {
                    goBackOn.setVisibility(View.GONE);
                    goBackOff.setVisibility(View.VISIBLE);
                    goForwardOn.setVisibility(View.GONE);
                    goForwardOff.setVisibility(View.VISIBLE);
                    homeOn.setVisibility(View.GONE);
                    homeOff.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Dismisses the ads dialog and closes the activity. The View parameter lets a layout wire it
     * up as a click handler.
     */
    public void onAdsDialogExit(View view) {
        adsAlertDialog.dismiss();
        finish();
    }

    /**
     * Same as onAdsDialogExit, for the button inside the dialog.
     */
    public void onAdsDialogExitInDialog(View view) {
        adsAlertDialog.dismiss();
        finish();
    }

    /**
     * Stores the ads-hide choice from the dialog's switch. isAdsHide is read from preferences only
     * in onCreate, so the new value takes effect the next time the activity is created.
     */
    public void onAdsHideChangedInDialog(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean("isAdsHide", isChecked);
        editor.apply();
    }

    public void onAdsHideChanged(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean("isAdsHide",isChecked);
        editor.apply();
    }

    /**
     * Opens HistoryActivity with tabPosition 1 for bookmarks; onHistoryClicked passes 0.
     */
    public void onBookmarkClicked() {
        Intent bookmarks = new Intent(getApplicationContext(), HistoryActivity.class);
        bookmarks.putExtra("tabPosition", 1);
        startActivity(bookmarks);
    }

    /**
     * Flips the stored incognito flag. Where FORCE_DARK is supported, it also turns force-dark on
     * or off for the current tab's WebView. The cache settings tied to incognito are applied
     * later, in onResume, and only when SettingActivity.isFontSize is set.
     */
    public void onIncognitoClicked() {
        isIncognito = sharedPreferences.getBoolean("isIncognito", false);
        if (!isIncognito) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(browserFrag.mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            editor = sharedPreferences.edit();
            editor.putBoolean("isIncognito", true);
            editor.apply();
            Toast.makeText(getApplicationContext(), "Incognito Mode is on", Toast.LENGTH_SHORT).show();
        } else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(browserFrag.mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
            editor = sharedPreferences.edit();
            editor.putBoolean("isIncognito", false);
            editor.apply();
            Toast.makeText(getApplicationContext(), "Incognito Mode is off", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens local videos when storage access is granted. Otherwise it requests access with the
     * video flag, and onRequestPermissionsResult opens the screen after a grant.
     */
    public void onMyVideosClicked() {
        if (isReadWriteStorageAllowed()) {
            startActivity(new Intent(MainActivity.this, LocalVideos.class));
        } else {
            requestPermission(false,true);
        }
    }

    /**
     * Same close-or-home logic as onBackPressedClicked, without the popup check and the history
     * step. It returns home when a page without back history is shown; otherwise it closes the
     * current tab.
     */
    public void onBrowserGoBack() {
        if (!browserFrag.isHomeAvailable && !browserFrag.mWebView.canGoBack()) {
            onHomeClicked();
        } else {
            try {
                int deletedRows = recordsDatabase.deleteItem(tabsArrayList.get(tabPosition).getId(), "TAB");
                if (deletedRows > 0) {
                    tabsArrayList.remove(tabPosition);
                    removeTabFragment(tabPosition);
                    myBar.removeTabAt(tabPosition);
                    tabListRecyclerAdapter.notifyItemRemoved(tabPosition);
                    getTabCountText();
                }
                if (myBar.getTabCount() >= 1) {
                    int position = myBar.getSelectedTab().getPosition();
                    if (position >= 0) {
                        onGetPrefTab(position);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            if (tabsArrayList.size() == 0) {
                goBackOn.setVisibility(View.GONE);
                goBackOff.setVisibility(View.VISIBLE);
                goForwardOn.setVisibility(View.GONE);
                goForwardOff.setVisibility(View.VISIBLE);
                homeOn.setVisibility(View.GONE);
                homeOff.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onHistoryClicked() {
        Intent history = new Intent(getApplicationContext(), HistoryActivity.class);
        history.putExtra("tabPosition", 0);
        startActivity(history);
    }

    public void onSettingClicked() {
        Intent setting = new Intent(getApplicationContext(), SettingActivity.class);
        startActivity(setting);
    }

    public void onDownloadClicked() {
        Intent download = new Intent(getApplicationContext(), DownloadActivity.class);
        startActivity(download);
    }

    /**
     * Toggles the bar between standard mode with the title shown and tab mode with the title
     * hidden. onCreate calls it once, which turns tab mode on.
     */
    public void onToggleTabs() {
        if (MainActivity.myBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_TABS) {
            MainActivity.myBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            MainActivity.myBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE);
        } else {
            MainActivity.myBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            MainActivity.myBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        }
    }

    /**
     * Saves the index as the preferred tab and resolves updatedTabPos to the database id of the
     * list entry at that index. apply updates the in-memory preferences at once, so the read-back
     * returns the value just written. An index past the list is caught and leaves updatedTabPos
     * unchanged.
     */
    public void onGetPrefTab(int tabPosition) {
        editor = sharedPreferences.edit();
        editor.putInt("tabPosition", tabPosition);
        editor.apply();
        tabPos = sharedPreferences.getInt("tabPosition", 0);
        if (tabPos >= 0) {
            try {
                updatedTabPos = tabsArrayList.get(tabPos).getId();
            }catch (IndexOutOfBoundsException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works only while a web page is shown. It flips the stored desktop flag, sets or clears the
     * desktop user agent and reloads. It then reapplies the page's viewport, zoom and scrollbar
     * settings.
     */
    public void onDesktopViewClicked() {
        if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
            isDesktopMode = sharedPreferences.getBoolean("isDesktopMode", false);
            if (isDesktopMode) {
                // Passing null restores the WebView's default user agent.
                browserFrag.mWebView.getSettings().setUserAgentString(null);
                browserFrag.mWebView.reload();
                editor = sharedPreferences.edit();
                editor.putBoolean("isDesktopMode", false);
            } else {
                browserFrag.mWebView.getSettings().setUserAgentString(newUserAgent);
                browserFrag.mWebView.reload();
                editor = sharedPreferences.edit();
                editor.putBoolean("isDesktopMode", true);
            }
            editor.apply();
            // JavaScript stays on unless the isjavascript preference is true.
            browserFrag.mWebView.getSettings().setJavaScriptEnabled(!sharedPreferences.getBoolean("isjavascript", false));
            browserFrag.mWebView.getSettings().setLoadWithOverviewMode(true);
            browserFrag.mWebView.getSettings().setUseWideViewPort(true);
            browserFrag.mWebView.getSettings().setSupportZoom(true);
            browserFrag.mWebView.getSettings().setBuiltInZoomControls(false);
            browserFrag.mWebView.getSettings().setDisplayZoomControls(false);
            browserFrag.mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            browserFrag.mWebView.setScrollbarFadingEnabled(false);
        }
    }

    /**
     * Flips the stored reader-mode flag. It swaps between the yellow and transparent foregrounds
     * and, where FORCE_DARK is supported, turns force-dark off or on. Both branches create an
     * editor before the shared apply.
     */
    @SuppressLint("RequiresFeature")
    public void onNightModeClicked() {
        isReaderMode = sharedPreferences.getBoolean("isReaderMode",false);
        if (isReaderMode){
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(browserFrag.mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
            }
            editor = sharedPreferences.edit();
            mainFramelayout.setForeground(new ColorDrawable(getResources().getColor(R.color.transparents)));
            editor.putBoolean("isReaderMode",false);
        }else {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(browserFrag.mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            mainFramelayout.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
            editor = sharedPreferences.edit();
            editor.putBoolean("isReaderMode",true);
        }
        editor.apply();
    }

    /**
     * Records which action is waiting on the grant, then asks for read and write storage together
     * under one request code. When isDownload and isVideo are both false, the shortcut path runs
     * after the grant.
     */
    public void requestPermission(boolean isDownloadType, boolean isVideoType) {
        isDownload = isDownloadType;
        isVideo = isVideoType;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_STORAGE);
    }

    /**
     * Resumes the current WebView, restores the full-screen layout from preferences, then acts on
     * one-shot flags left by other screens. Each page-loading flag is cleared after use, so its
     * load happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // getMethod looks up the public no-argument onResume. Any reflection failure is
            // printed, and the rest of onResume still runs.
            Method onResumeMethod = browserFrag.mWebView.getClass().getMethod("onResume");
            onResumeMethod.invoke(browserFrag.mWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reapplies the window flags and layout that onFullScreenClicked uses when the stored
        // full-screen flag is on.
        boolean isFullScreen = sharedPreferences.getBoolean("isFullScreen",false);
        if (isFullScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            browserFrag.searchBarLayout.setVisibility(View.GONE);
            browserFrag.showLayoutImg.setVisibility(View.VISIBLE);
                if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE){
                    lowerLayout.setVisibility(View.GONE);
                }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 0, 0, 0);
            browserFrag.browserFragLayout.setLayoutParams(params);
        }
        // A site chosen in MySitesActivity was saved to preferences. It loads once, and then the
        // flag is cleared.
        if (MySitesActivity.toLoadMyListApp) {
            String urlMyList = sharedPreferences.getString("my_list_url", null);
            String titleMyList = sharedPreferences.getString("my_list_title", null);
            browserFrag.loadPreferenceString(titleMyList, urlMyList);
            MySitesActivity.toLoadMyListApp = false;
        }
        if (HistoryActivity.isHistoryCall) {
            String urlHistory = sharedPreferences.getString("historyUrl", null);
            String titleHistory = sharedPreferences.getString("historyTitle", null);
            browserFrag.loadPreferenceString(titleHistory, urlHistory);
            HistoryActivity.isHistoryCall = false;
        }
        // Loads a saved page chosen in the downloads list from the IndianBrowserDownloads folder
        // on external storage. For a stored name page.html, the path is that folder plus
        // /page.html, loaded as a file URL, and the page layout replaces home.
        if (DownloadFileAdapter.isWebPage) {
            DownloadFileAdapter.isWebPage = false;
            String webPage = sharedPreferences.getString("isWebPage", null);
            String pathName = Environment.getExternalStorageDirectory().toString() + "/" + "IndianBrowserDownloads/" + webPage;
            File file = new File(pathName);
            String webURL = "file:///" + file.getAbsolutePath();
            browserFrag.mWebView.loadUrl(webURL);
            browserFrag.homeFragLayout.setVisibility(View.GONE);
            browserFrag.browserFragLayout.setVisibility(View.VISIBLE);
        }
        // Applies the text size picked in settings. Cache mode and app cache follow the incognito
        // flag: no cache while incognito.
        if (SettingActivity.isFontSize) {
            if (SettingActivity.txtSmall.isChecked()) {
                browserFrag.mWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            }
            if (SettingActivity.txtNormal.isChecked()) {
                browserFrag.mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            }
            if (SettingActivity.txtLarge.isChecked()) {
                browserFrag.mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
            }

            browserFrag.mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            browserFrag.mWebView.getSettings().setCacheMode(sharedPreferences.getBoolean("isIncognito", false) ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
            browserFrag.mWebView.getSettings().setAppCacheEnabled(!sharedPreferences.getBoolean("isIncognito", false));
            browserFrag.mWebView.getSettings().setBlockNetworkImage(false);
            browserFrag.mWebView.getSettings().setLoadsImagesAutomatically(true);
            browserFrag.mWebView.getSettings().setGeolocationEnabled(false);
            browserFrag.mWebView.getSettings().setNeedInitialFocus(false);
            browserFrag.mWebView.getSettings().setSaveFormData(false);
        }
        if (SettingActivity.isJavaScriptEnabled) {
            if (SettingActivity.javascriptCheckBox.isChecked()) {
                browserFrag.mWebView.getSettings().setJavaScriptEnabled(true);
            } else {
                browserFrag.mWebView.getSettings().setJavaScriptEnabled(false);
            }
        }
        // Cookies are accepted unless the isCookies preference is true. This runs on every resume.
        CookieManager.getInstance().setAcceptCookie(!sharedPreferences.getBoolean("isCookies", false));
        if (Accessbility.isChangeFontSize) {
            // Text zoom is a percentage. The value read is 0 when the preference has never been
            // written.
            int webviewFontSize = sharedPreferences.getInt("webviewFontSize", 0);
            browserFrag.mWebView.getSettings().setTextZoom(webviewFontSize);
        }
    }

    /**
     * Pauses the current WebView through reflection, matching onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Method onPauseMethod = browserFrag.mWebView.getClass().getMethod("onPause");
            onPauseMethod.invoke(browserFrag.mWebView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the stored ad-block flag. Turning it on also starts ReadAdblockTagAsync, and the
     * current page reloads in both cases.
     */
    public void onAdsBlockClicked() {
        isAdsBlocked = sharedPreferences.getBoolean("isAdsBlocked",false);
        editor = sharedPreferences.edit();
        if (isAdsBlocked){
            Toast.makeText(MainActivity.this,"Ads block off",Toast.LENGTH_SHORT).show();
            editor.putBoolean("isAdsBlocked",false);
        }else {
            Toast.makeText(MainActivity.this,"Ads block on",Toast.LENGTH_SHORT).show();
            editor.putBoolean("isAdsBlocked",true);
            new ReadAdblockTagAsync(MainActivity.this).execute();
        }
        editor.apply();
        browserFrag.mWebView.reload();

    }

    /**
     * Closes the tab at position; swipes and temporary tabs use this. It deletes the row and, on
     * success, updates the list, fragment, bar, adapter and badge. It then saves the bar's new
     * selection as preferred and marks it in the adapter. A bad position throws
     * IndexOutOfBoundsException before anything changes, and the exception is caught.
     */
    public void removeTabFromList(int position) {
        try {
            int deletedRows = recordsDatabase.deleteItem(tabsArrayList.get(position).getId(), "TAB");
            if (deletedRows > 0) {
                tabsArrayList.remove(position);
                removeTabFragment(position);
                myBar.removeTabAt(position);
                tabListRecyclerAdapter.notifyItemRemoved(position);
                getTabCountText();
                if (tabsArrayList.size() == 0) {
                    goBackOn.setVisibility(View.GONE);
                    goBackOff.setVisibility(View.VISIBLE);
                    goForwardOn.setVisibility(View.GONE);
                    goForwardOff.setVisibility(View.VISIBLE);
                    homeOn.setVisibility(View.GONE);
                    homeOff.setVisibility(View.VISIBLE);
                }

                if (MainActivity.myBar.getTabCount() >= 1) {
                    int tabPosition = MainActivity.myBar.getSelectedTab().getPosition();
                    if (tabPosition >= 0) {
                        MainActivity.this.onGetPrefTab(tabPosition);
                    }
                    tabListRecyclerAdapter.setTabSelecter(tabPos);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the fragment of the tab at position, when that tab is not the selected one, before
     * the tab itself is removed. The selected tab's fragment is removed by onTabUnselected.
     */
    public void removeTabFragment(int position) {
        Object fragment = myBar.getTabAt(position).getTag();
        // The tag is set in onTabSelected, so a tab that was never selected has no fragment to
        // remove here.
        if (fragment != null && position != myBar.getSelectedNavigationIndex())
            getSupportFragmentManager().beginTransaction().remove((Fragment) fragment).commit();
    }

    /**
     * Acts only while a web page is shown. Loading about:blank clears it, and toHide flags the
     * fragment.
     */
    public void onHomeClicked() {
        if (browserFrag != null && browserFrag.browserFragLayout.getVisibility() == View.VISIBLE) {
            browserFrag.mWebView.loadUrl("about:blank");
            browserFrag.toHide = true;
        }
    }

    /**
     * Counterpart of hideBottomMenuBar: slides the menu up and shows the dim overlay that marks it
     * as open.
     */
    public void showBottomMenuBar() {
        custom_menu_bar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
        dimRelativeLayout.setVisibility(View.VISIBLE);
        menu_image.setImageResource(R.drawable.t_menu_icon);
    }

    /**
     * Shows a chooser with four clear actions. Picking one closes the chooser and asks for
     * confirmation; only OK clears the history rows, bookmark rows, cache or cookies. Cancel just
     * closes the confirmation.
     */
    public void onClearDataClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View view = layoutInflater.inflate(R.layout.clear_data_file, null);
            builder.setView(view);
            final AlertDialog alertDialog = builder.create();
            TextView clearHistory = null, clearCookies = null, clearBookmark = null, clearCache = null;
            LinearLayout clearDataActivity = null;
            if (view != null) {
                clearHistory = view.findViewById(R.id.clear_history);
                clearBookmark = view.findViewById(R.id.clear_bookMark);
                clearCache = view.findViewById(R.id.clear_cache);
                clearCookies = view.findViewById(R.id.clear_cookies);
                clearDataActivity = view.findViewById(R.id.clearDataActivity);
            }
            // The dialog window is drawn transparent, so only the inflated layout is visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            clearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Clear History");
                    builder.setMessage("Are you sure want to clear History data ?");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            recordsDatabase.deleteTable("HISTORY");
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            builder.setCancelable(true);
                        }
                    });
                    builder.show();
                    alertDialog.dismiss();
                }
            });

            clearBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Clear BookMark");
                    builder.setMessage("Are you sure want to clear Bookmarks data ?");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            recordsDatabase.deleteTable("BOOKMARK");
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            builder.setCancelable(true);
                        }
                    });
                    builder.show();
                    alertDialog.dismiss();
                }
            });
            clearCache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Clear Cache");
                    builder.setMessage("Are you sure want to clear Cache ?");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Utility.clearCache(MainActivity.this);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            builder.setCancelable(true);
                        }
                    });
                    builder.show();
                    alertDialog.dismiss();
                }
            });
            clearCookies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("Clear Cookies");
                    builder.setMessage("Are you sure want to clear your cookies ?");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Utility.clearCookies(MainActivity.this);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            builder.setCancelable(true);
                        }
                    });
                    builder.show();
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Toggles full screen. It changes the window flags, the fragment's search bar and show-layout
     * image, the lower bar while a page is shown, and the page layout's bottom margin. It then
     * stores the new state.
     */
    public void onFullScreenClicked() {
        boolean isFullScreen = sharedPreferences.getBoolean("isFullScreen",false);
        if (isFullScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            browserFrag.searchBarLayout.setVisibility(View.VISIBLE);
            browserFrag.showLayoutImg.setVisibility(View.GONE);
            if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE){
                lowerLayout.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Leaving full screen gives the page layout a bottom margin equal to the lower bar's
            // current height, so the bar does not cover the page. Entering full screen sets the
            // margin to 0.
            params.setMargins(0, 0, 0, lowerLayout.getHeight());
            browserFrag.browserFragLayout.setLayoutParams(params);
            editor = sharedPreferences.edit();
            isFullScreen = false;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            browserFrag.searchBarLayout.setVisibility(View.GONE);
            browserFrag.showLayoutImg.setVisibility(View.VISIBLE);
            if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE){
                lowerLayout.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 0, 0, 0);
            browserFrag.browserFragLayout.setLayoutParams(params);
            editor = sharedPreferences.edit();
            isFullScreen = true;
        }
        editor.putBoolean("isFullScreen",isFullScreen);
        editor.apply();

    }

    /**
     * Adds a bookmark only while a page is shown and both its url and title are known.
     */
    public void onAddToBookmarkClicked() {
        if (browserFrag.browserFragLayout.getVisibility() == View.VISIBLE && browserFrag.webviewUrl != null && browserFrag.webviewTitle!=null) {
            browserFrag.onAddBookmarks(browserFrag.webviewTitle,browserFrag.webviewUrl);
            Toast.makeText(getApplicationContext(),browserFrag.webviewTitle+" added in bookmark",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resumes the action recorded by requestPermission. Only the first result, the read
     * permission, is checked. For a download, the fragment's saved url, user agent, content
     * disposition, mime type and length are passed to startDownloading.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_STORAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isVideo) {
                    startActivity(new Intent(MainActivity.this, LocalVideos.class));
                } else if (isDownload) {
                    browserFrag.startDownloading(browserFrag.d_Url, browserFrag.d_UserAgent, browserFrag.d_Con_Dis, browserFrag.d_MimeType, browserFrag.d_Cont_Length);
                } else {
                    browserFrag.addShortCut();
                }
            } else {
                Toast.makeText(MainActivity.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles links sent to the already-running activity the same way onCreate does: the page_link
     * extra, the data URI and the Browser extra each open a new tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getExtras()!=null) {
            shortCut = intent.getExtras().getString("page_link");
            if (shortCut!=null)
                onAddTab(shortCut,true);
        }
        intentString = intent.getDataString();
        if (intentString!=null)
            onAddTab(intentString,true);
        if(intent.getExtras()!=null) {
            for (String key : intent.getExtras().keySet()) {
                String value = intent.getExtras().getString(key);
                if (value!=null){
                    if (key.equals("IndianBrowser") && value.equals("True")){
                        notificationUrl = intent.getExtras().getString("Browser");
                        if(notificationUrl!=null)
                            onAddTab(notificationUrl,true);
                    }
                }
            }
        }
    }
}
