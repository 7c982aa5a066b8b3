/*
 * Gathers fixed tables for menus, search sources, news tabs, the file manager and game shortcuts.
 * Several arrays run in parallel: menu_name with menu_icon, search_source_icon with
 * search_source_url, fileManagerIcons with fileManagerNames, and the three top_game arrays. One
 * index picks matching entries across each group, so adding or moving an entry in one array means
 * doing the same in its partners.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public class StaticArrays {

    /**
     * Index-aligned with menu_icon. Both hold 13 entries, and position i in one pairs with
     * position i in the other.
     */
    public static String[] menu_name = {"My Videos", "History", "Bookmarks", "Download", "Incognito", "Clear Data", "Settings", "Full Screen", "Night Mode", "Desktop View","favourites","Exit","Ads Block"};

    public static int[] menu_icon = {R.drawable.t_img_video, R.drawable.t_img_history,
            R.drawable.t_img_bookmark, R.drawable.t_img_download, R.drawable.t_img_incognito, R.drawable.t_img_clear,
            R.drawable.t_img_setting, R.drawable.t_img_full_screen, R.drawable.t_img_dark_mode, R.drawable.t_img_desktop,R.drawable.t_img_fav,R.drawable.t_img_exit,R.drawable.t_img_ads_block};

    /**
     * Ten icons, index-aligned with the ten entries of search_source_url.
     */
    public static final int[] search_source_icon = {R.drawable.t_google, R.drawable.t_yahoo,
            R.drawable.t_bing, R.drawable.t_lin_wikipedia, R.drawable.t_vimo, R.drawable.t_torrent,
            R.drawable.t_amzone, R.drawable.t_fipkart, R.drawable.t_shopclues, R.drawable.t_playstore};

    /**
     * Each entry ends right after its query parameter name, so any text appended to it becomes the
     * search value.
     */
    public static final String[] search_source_url = {"https://www.google.co.in/search?q=", "https://in.search.yahoo.com/search?p="
            , "https://www.bing.com/search?q=", "https://en.wikipedia.org/w/index.php?title=Special:Search&search="
            , "https://vimeo.com/search?q=", "https://torrentz2.eu/search?f=",
            "https://www.amazon.in/s/ref=nb_sb_noss_2?url=search-alias%3Daps&field-keywords="
            , "https://www.flipkart.com/search?q=", "http://www.shopclues.com/search?q="
            , "https://play.google.com/store/search?q="};

    /**
     * Five labels. The array is public and not final, so any code can replace it or its entries.
     */
    public static String[] news_tab = {"WORLD NEWS", "TECHNOLOGY", "LIFESTYLE", "FASHION", "GAME NEWS"};

    /**
     * Six icons, index-aligned with the six entries of fileManagerNames.
     */
    public static final int[] fileManagerIcons = {R.drawable.music, R.drawable.images, R.drawable.video, R.drawable.document, R.drawable.zip, R.drawable.other};

    public static final String[] fileManagerNames = {"Music", "Images", "Video", "Document", "Zip", "Others"};

    public static final String[] popular_url = {"https://m.facebook.com", "https://mobile.twitter.com", "mail.yahoo.com", "https://in.linkedin.com"};

    /**
     * Five thumbnails, index-aligned with top_game_name and top_game_url. The path segment of each
     * image URL matches the game id segment of the URL at the same index in top_game_url.
     */
    public static String[] top_game_image_url = {"https://static.gamezop.com/SkhljT2fdgb/brick.png",
            "https://static.gamezop.com/HJP4afkvqJQ/brick.png",
            "https://static.gamezop.com/B1MfIa4QCg/brick.png",
            "https://static.gamezop.com/Hkh7azyv9km/brick.png",
            "https://static.gamezop.com/H1WmafkP9JQ/brick.png"

    };

    /**
     * Five names, one for each thumbnail and game URL at the same index.
     */
    public static String[] top_game_name = {
            "Ludo With Friends",
            "City Cricket Battles",
            "Spider Solitaire",
            "Junior Chess",
            "Tic Tac Toe"
    };

    public static String[] top_game_url = {
            "https://www.gamezop.com/g/SkhljT2fdgb?id=YOUR_GAMEZOP_ID",
            "https://www.gamezop.com/g/HJP4afkvqJQ?id=YOUR_GAMEZOP_ID",
            "https://www.gamezop.com/g/B1MfIa4QCg?id=YOUR_GAMEZOP_ID",
            "https://www.gamezop.com/g/Hkh7azyv9km?id=YOUR_GAMEZOP_ID",
            "https://www.gamezop.com/g/H1WmafkP9JQ?id=YOUR_GAMEZOP_ID"
    };

}
