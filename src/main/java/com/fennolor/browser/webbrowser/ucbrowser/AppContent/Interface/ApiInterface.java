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

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Three methods return HomeMainGridModels and three return AppVideoShoppingModels, so changing a
 * field in either model affects every method that uses it. Each value is paired by the string in
 * its parameter annotation, not by the Java name. For example, in getSearchResult format goes
 * with "output", count with "nresults" and query with "command".
 */
public interface ApiInterface {


    /**
     * Parameter names differ from their keys. web_url pairs with "webUrl", deviceid with
     * "deviceId" and mobilemodelno with "modelNo". All five are strings, and the result is read as
     * a CookiesResponceModel.
     */
    @POST("insertErrorRecordUrl.php")
    @FormUrlEncoded
    Call<CookiesResponceModel> addCookies(@Field("webUrl") String web_url,
                                         @Field("deviceId") String deviceid, @Field("modelNo") String mobilemodelno, @Field("url_error") String url_error,
                                         @Field("androidVersion") String androidVersion);


    //Home AppLoder
    @GET("getFixBookmarsCommonApp.php?")
    Call<HomeMainGridModels> getCountryViseData(@Query("country_code") String countryCode);

    //Main Grid Loader
    @GET("getFixBookmarsApps.php")
    Call<HomeMainGridModels> getMainGridData();

    //Ads Loder
    @GET("getFixBookmarsAds.php")
    Call<HomeMainGridModels> getHomeAdsData();

    //Get Fix home apps
    @GET("getFixHomeApps.php")
    Call<HomeFixedModel> getFixHomeApps();

    //search dynamic suggestions
    @GET("getSearchKey.php")
    Call<DynamicSuggetions> getDynaminResults();

    //search suggestions
    @GET("sg/?")
    Call<MySearchPojo> getSearchResult(
            @Query("output") String format,
            @Query("nresults") int count,
            @Query("command") String query

    );

    //ads
    @GET("getOverAds.php")
    Call<AdsModel> getAdsResults();

    //News Tab data getting
    @GET("getAllTabData.php")
    Call<NewsTabDataResponce> getNewsTabDataModel(@Query("lang") String langCode);

    //getting rss_url news
    @GET("api.json")
    Call<RSSNewsModel> getRssNewsURL(
            @Query("rss_url") String rssurl,
            @Query("api_key") String apikey
    );

    //getting news rss feed
    @GET("getTabJasonData.php")
    Call<RSSApiDynamicResponce> getRssFeedData(@Query("tabcode") String tab_code);

    //get My Ads
    @GET("getAllAdsdata.php")
    Call<MyAdsDataModels> getAds();


    //Top Apps
    @GET("getTopApps.php")
    Call<AppVideoShoppingModels> getTopAppsData();

    //Top Video
    @GET("getTopVideos.php")
    Call<AppVideoShoppingModels> getTopVideos();

    //Top Category records
    @GET("getTopCategoryRecords.php")
    Call<GetTopCatagoryModel> getTopCategory();

    //Shopping Apps
    @GET("getShoppingApps.php")
    Call<AppVideoShoppingModels> getShoppingData();

    //get top News
    @GET("getTopNews.php")
    Call<PrivateNewsModel> getPrivateNews();

    //get top games
    @GET("getTopGames.php")
    Call<ToolsModel> getTopGames();

    //get Country Name
    @GET("getCountryCode.php")
    Call<CountryResultsModel> getCountryNameList();

    //Topcat name
    @GET("getTopcatName.php")
    Call<GetTopCatName> getTopCatName();

    //Games
    @GET("games")
    Call<GamesResponseModel> getGameResponse(@Query("id") String id);

    /**
     * Takes no arguments. getCountryViseData is the method here that takes a country code.
     */
    @GET("json")
    Call<GetCountryNameModel> getCountryName();

    /**
     * device_id pairs with "publisherId" and device_id1 with "userId". Callers must supply both,
     * in the same order as in getNewsData below.
     */
    @GET("content/distribution")
    Call<GetNewsCountryLanguageModel> getCountryLanguageData(@Query("key") String news_api_key, @Query("publisherId") String device_id,
                                                            @Query("userId") String device_id1);

    /**
     * The first three arguments match getCountryLanguageData in name and key. apiCategoryQuery
     * pairs with "category", country with "countryCode" and language with "language". limit is a
     * primitive int, so it can never be null.
     */
    @GET("personal/content")
    Call<GetNewsDataModel> getNewsData(@Query("key") String news_api_key, @Query("publisherId") String device_id,
                                      @Query("userId") String device_id1, @Query("category") String apiCategoryQuery,
                                      @Query("countryCode") String country, @Query("language") String language, @Query("limit") int limit);


}
