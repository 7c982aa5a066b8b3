/*
 * Shows the news of one category in a RecyclerView and keeps it loaded from the network.
 * onCreateView first fills the list from the category's cache, then, if a connection is up, calls
 * getTabNewsData to request the news. That response replaces the list and calls getAdsData, which
 * fits ads in, saves the first ten entries back to the cache and refreshes the adapter. Each
 * scroll to the bottom repeats the request with ten more items. onTaskComplete, the
 * CallBackListner callback, gathers feed items into a separate list, updatedArrayList.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.NewsHomeAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile.ApiClient;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.ApiInterface;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface.CallBackListner;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsCountryLanguageModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsDataModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyAdsDataModels;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.RSSApiDynamicResponce;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.RSSNewsData;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.Utility;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity.MainActivity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomNewsFragment extends Fragment implements CallBackListner {

    public RecyclerView fragment_home_recycler_view;
    public ProgressBar fragment_more_news_progressbar;
    /**
     * Loaded lazily in getTabNewsData; the stored newsLangPosition indexes into it.
     */
    private List<GetNewsCountryLanguageModel.CountriesData.LanguagesData> languagesDataArrayList;
    public ArrayList<Object> contentsArrayList;

    private ArrayList<Object> updatedArrayList;

    private ArrayList<RSSApiDynamicResponce.RSSApiData> rssApiDataArrayList;
    private ArrayList<Object> rssNewsDataArrayList;

    /**
     * Replaced by each ads response, and its entries are used in order when fitting ads into the
     * news list.
     */
    public ArrayList<MyAdsDataModels.AdsData> adsDataArrayList;

    public MainActivity mainActivity;
    private BrowserFragment1 browserFragment;

    private NewsHomeAdapter newsHomeAdapter;

    /**
     * Starts at 0 and is raised after the first fetch, so a later onCreateView on the same
     * instance skips the initial fetch.
     */
    private int counter;
    public SharedPreferences pref;

    /**
     * Size of the next request. Each getTabNewsData call asks for the value passed in and stores
     * ten more here, so requests go 10, 20, 30 and on.
     */
    public int totalItems = 10;
    private String category;
    public int tabPos;

    public CustomNewsFragment() {
    }

    public CustomNewsFragment(MainActivity mainActivity, BrowserFragment1 browserFragment, String category, int tabPos) {
        this.mainActivity = mainActivity;
        this.browserFragment = browserFragment;
        this.category = category;
        this.tabPos = tabPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-argument constructor leaves mainActivity null, and in that case the fragment
        // builds no view.
        if (mainActivity == null) {
            return null;
        }

        View root = inflater.inflate(R.layout.home_news_fragment, container, false);
        fragment_home_recycler_view = root.findViewById(R.id.fragment_home_recycler_view);
        fragment_more_news_progressbar = root.findViewById(R.id.fragment_more_news_progressbar);
        ImageView goToTopButton = root.findViewById(R.id.go_to_top_img);

        languagesDataArrayList = new ArrayList<>();
        contentsArrayList = new ArrayList<>();
        updatedArrayList = new ArrayList<>();
        rssNewsDataArrayList = new ArrayList<>();
        rssApiDataArrayList = new ArrayList<>();
        adsDataArrayList = new ArrayList<>();

        pref = getActivity().getSharedPreferences("MyPrefrance", Context.MODE_PRIVATE);

        // If the cache cannot be read, the list stays the empty one made above.
        try {
            contentsArrayList = Utility.readRssNewsData(mainActivity, category);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // getTabNewsData and getAdsData later change this same list object in place rather than
        // assigning a new one.
        newsHomeAdapter = new NewsHomeAdapter(mainActivity, browserFragment, contentsArrayList);
        fragment_home_recycler_view.setAdapter(newsHomeAdapter);

        if (counter == 0) {
            if (Utility.checkInternetConnection(mainActivity)) {
                getTabNewsData(totalItems);
                counter++;
            }
        }

        fragment_home_recycler_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                MainActivity.onBackCount = 0;
            }
        });

        fragment_home_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dx of 0 limits this to vertical scrolls. canScrollVertically(1) returning
                // false means the list has reached its bottom, and each such event with a
                // connection sends another request.
                if (dx == 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (Utility.checkInternetConnection(mainActivity)) {
                            fragment_more_news_progressbar.setVisibility(View.VISIBLE);
                            getTabNewsData(totalItems);

                        }
                    }
                }
            }
        });

        goToTopButton.setOnClickListener((v) -> {
            goToTop();
        });

        return root;
    }

    public void getAdsData() {
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://adserver.example/ShowAds/").create(ApiInterface.class);
        Call<MyAdsDataModels> call = apiInterface.getAds();
        call.enqueue(new Callback<MyAdsDataModels>() {
            @Override
            public void onResponse(Call<MyAdsDataModels> call, Response<MyAdsDataModels> response) {
                // The progress bar shown by the scroll listener is hidden on any response,
                // successful or not.
                fragment_more_news_progressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    adsDataArrayList = response.body().getAdsDataArrayList();

                    // j counts the ads used so far. The loop re-reads the size on each pass, so
                    // each insert moves later items along: with 20 news items and 3 ads, the ads
                    // land at 1, 10 and 20 and the list grows to 23. No ad goes at 0, and
                    // inserting stops once the ads run out.
                    int j = 0;
                    for (int i = 0; i < contentsArrayList.size(); i++) {
                        if ((i != 0) && (i == 1 || i % 10 == 0) && j < adsDataArrayList.size()) {
                            contentsArrayList.add(i, adsDataArrayList.get(j));
                            j++;
                        }
                    }
                    // Cached after the ads are in, so the saved entries can include ads.
                    saveNewsData(contentsArrayList);

                }
            }

            @Override
            public void onFailure(Call<MyAdsDataModels> call, Throwable t) {

            }
        });
    }

    /**
     * Hands this fragment out as its CallBackListner.
     */
    public CallBackListner getInstance() {
        return this;
    }

    /**
     * Requests totalItems news entries for this tab's category, in the chosen language if one is
     * set.
     */
    public void getTabNewsData(int totalItems) {

        this.totalItems = totalItems + 10;

        // A stored "newsLangPosition" must be a valid index into the language list. The default,
        // -1, means no language was chosen, and none is asked for.
        int languageType = pref.getInt("newsLangPosition", -1);

        // The language list is read from storage only while it is missing or empty; a read error
        // leaves it as it was.
        if (languagesDataArrayList == null || languagesDataArrayList.size() == 0) {
            try {
                languagesDataArrayList = Utility.readNewsCountryDetails(mainActivity);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        //if data available
        String language = null;
        // language stays null when no list is available or no language was chosen, and is then
        // sent as null.
        if (languagesDataArrayList != null && languagesDataArrayList.size() > 0 && languageType >= 0) {
            language = languagesDataArrayList.get(languageType).getLanguageCode();
        }
        // The news of this tab's category; the ads are fitted in once it has arrived.
        String deviceId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiInterface apiInterface = ApiClient.getBaseUrl("http://adserver.example/ShowAds/").create(ApiInterface.class);
        apiInterface.getNewsData(null, deviceId, deviceId, category, null, language, totalItems).enqueue(new Callback<GetNewsDataModel>() {
            @Override
            public void onResponse(Call<GetNewsDataModel> call, Response<GetNewsDataModel> response) {
                if (response.isSuccessful()) {
                    // A successful response replaces the whole list. The adapter is notified only
                    // later, in saveNewsData, once a successful ads response has come back.
                    contentsArrayList.clear();
                    contentsArrayList.addAll(response.body().getContentsArrayList());
                    getAdsData();
                }
            }

            @Override
            public void onFailure(Call<GetNewsDataModel> call, Throwable t) {

            }
        });
    }

    /**
     * Does nothing before the view is built.
     */
    public void goToTop() {
        if (fragment_home_recycler_view != null) {
            fragment_home_recycler_view.scrollToPosition(0);
        }
    }

    @Override
    public void onTaskComplete(ArrayList<RSSNewsData> rssNewsDataList, int totalItemsOfCall, int position) {

        // Position 0 starts a new round, so the items gathered from earlier feeds are dropped.
        if (position == 0) {
            updatedArrayList.clear();
        }

        rssNewsDataArrayList.clear();

        for (int i = 0; i < rssNewsDataList.size(); i++) {
            // Each item is copied into a new RSSNewsData, so the author can be set on the copy
            // without touching the incoming one.
            RSSNewsData newsItem = new RSSNewsData(rssNewsDataList.get(i).getTitle(),
                    rssNewsDataList.get(i).getLink(),
                    rssNewsDataList.get(i).getGuid(),
                    rssNewsDataList.get(i).getAuthor(),
                    rssNewsDataList.get(i).getThumbnail(),
                    rssNewsDataList.get(i).getDescription(),
                    rssNewsDataList.get(i).getContent());
            try {
                // The author comes from the feed at the same position. If there is none, the
                // exception is caught and the item keeps its own author.
                String authorName = rssApiDataArrayList.get(position).getAuthorName();
                for (int j = 0; j < rssNewsDataList.size(); j++) {
                    newsItem.setAuthor(authorName);
                }

                rssNewsDataArrayList.add(newsItem);

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                rssNewsDataArrayList.add(newsItem);
            }
        }

        // Only a feed that gave at least one item adds to updatedArrayList and triggers an adapter
        // refresh.
        if (rssNewsDataArrayList.size() > 0) {
            updatedArrayList.addAll(rssNewsDataArrayList);
            newsHomeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshNews(String category) {

    }

    @Override
    public void onBackClick() {
        goToTop();
    }

    /**
     * Keeps at most the first 10 entries under this fragment's category: a list of 25 saves
     * entries 0 to 9, and a list of 4 saves all four.
     */
    public void saveNewsData(ArrayList<Object> listData) {
        ArrayList<Object> cacheDataList = new ArrayList<>();

        if (listData.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                cacheDataList.add(listData.get(i));
            }
        } else {
            cacheDataList.addAll(listData);
        }

        // A write error is printed, and the adapter is still refreshed.
        try {
            Utility.saveNewsDataInCache(mainActivity, cacheDataList, category);
        } catch (IOException e) {
            e.printStackTrace();
        }
        newsHomeAdapter.notifyDataSetChanged();
    }

}
