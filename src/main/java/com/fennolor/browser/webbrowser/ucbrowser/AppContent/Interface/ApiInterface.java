package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Interface;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.AdsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.AppVideoShoppingModels;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.CookiesResponceModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.CountryResultsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.DynamicSuggetions;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GamesResponseModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetCountryNameModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsCountryLanguageModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetNewsDataModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatName;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.GetTopCatagoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeFixedModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HomeMainGridModels;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MyAdsDataModels;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.MySearchPojo;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.NewsTabDataResponce;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.PrivateNewsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.RSSApiDynamicResponce;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.RSSNewsModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.ToolsModel;

import ra.b_2;

import ta.c_2;
import ta.e_2;
import ta.f_2;
import ta.o_2;
import ta.t_2;

/**
 * Three methods return HomeMainGridModels and three return AppVideoShoppingModels, so changing a
 * field in either model affects every method that uses it. Each value is paired by the string in
 * its parameter annotation, not by the Java name. For example, in getSearchResult search_url goes
 * with "output", Count with "nresults" and texttosearch with "command".
 */
public interface ApiInterface {


    /**
     * Parameter names differ from their keys. web_url pairs with "webUrl", deviceid with
     * "deviceId" and mobilemodelno with "modelNo". All five are strings, and the result is read as
     * a CookiesResponceModel.
     */
    @o_2("insertErrorRecordUrl.php")
    @e_2
    b_2<CookiesResponceModel> addCookies(@c_2("webUrl") String web_url,
                                         @c_2("deviceId") String deviceid, @c_2("modelNo") String mobilemodelno, @c_2("url_error") String url_error,
                                         @c_2("androidVersion") String androidVersion);


    //Home AppLoder
    @f_2("getFixBookmarsCommonApp.php?")
    b_2<HomeMainGridModels> getCountryViseData(@t_2("country_code") String countryCode);

    //Main Grid Loader
    @f_2("getFixBookmarsApps.php")
    b_2<HomeMainGridModels> getMainGridData();

    //Ads Loder
    @f_2("getFixBookmarsAds.php")
    b_2<HomeMainGridModels> getHomeAdsData();

    //Get Fix home apps
    @f_2("getFixHomeApps.php")
    b_2<HomeFixedModel> getFixHomeApps();

    //search dynamic suggestions
    @f_2("getSearchKey.php")
    b_2<DynamicSuggetions> getDynaminResults();

    //search suggestions
    @f_2("sg/?")
    b_2<MySearchPojo> getSearchResult(
            @t_2("output") String search_url,
            @t_2("nresults") int Count,
            @t_2("command") String texttosearch

    );

    //ads
    @f_2("getOverAds.php")
    b_2<AdsModel> getAdsResults();

    //News Tab data getting
    @f_2("getAllTabData.php")
    b_2<NewsTabDataResponce> getNewsTabDataModel(@t_2("lang") String langCode);

    //getting rss_url news
    @f_2("api.json")
    b_2<RSSNewsModel> getRssNewsURL(
            @t_2("rss_url") String rssurl,
            @t_2("api_key") String apikey
    );

    //getting news rss feed
    @f_2("getTabJasonData.php")
    b_2<RSSApiDynamicResponce> getRssFeedData(@t_2("tabcode") String tab_code);

    //get My Ads
    @f_2("getAllAdsdata.php")
    b_2<MyAdsDataModels> getAds();


    //Top Apps
    @f_2("getTopApps.php")
    b_2<AppVideoShoppingModels> getTopAppsData();

    //Top Video
    @f_2("getTopVideos.php")
    b_2<AppVideoShoppingModels> getTopVideos();

    //Top Category records
    @f_2("getTopCategoryRecords.php")
    b_2<GetTopCatagoryModel> getTopCategory();

    //Shopping Apps
    @f_2("getShoppingApps.php")
    b_2<AppVideoShoppingModels> getShoppingData();

    //get top News
    @f_2("getTopNews.php")
    b_2<PrivateNewsModel> getPrivateNews();

    //get top games
    @f_2("getTopGames.php")
    b_2<ToolsModel> getTopGames();

    //get Country Name
    @f_2("getCountryCode.php")
    b_2<CountryResultsModel> getCountryNameList();

    //Topcat name
    @f_2("getTopcatName.php")
    b_2<GetTopCatName> getTopCatName();

    //Games
    @f_2("games")
    b_2<GamesResponseModel> getGameResponse(@t_2("id") String id);

    /**
     * Takes no arguments. getCountryViseData is the method here that takes a country code.
     */
    @f_2("json")
    b_2<GetCountryNameModel> getCountryName();

    /**
     * device_id pairs with "publisherId" and device_id1 with "userId". Callers must supply both,
     * in the same order as in getNewsData below.
     */
    @f_2("content/distribution")
    b_2<GetNewsCountryLanguageModel> getCountryLanguageData(@t_2("key") String news_api_key, @t_2("publisherId") String device_id,
                                                            @t_2("userId") String device_id1);

    /**
     * The first three arguments match getCountryLanguageData in name and key. apiCategoryQuery
     * pairs with "category", country with "countryCode" and language with "language". limit is a
     * primitive int, so it can never be null.
     */
    @f_2("personal/content")
    b_2<GetNewsDataModel> getNewsData(@t_2("key") String news_api_key, @t_2("publisherId") String device_id,
                                      @t_2("userId") String device_id1, @t_2("category") String apiCategoryQuery,
                                      @t_2("countryCode") String country, @t_2("language") String language, @t_2("limit") int limit);


}
