/*
 * Describes the games response: a top-level games array in which each entry nests an assets
 * object, a categories object, a name object and a url string. The nested classes mirror the JSON
 * one level per object. The Java field names differ from the JSON keys, so only the
 * @SerializedName strings decide what is read. Every level is a non-static inner class that
 * implements Serializable. Serializing any inner object therefore also writes its enclosing
 * objects, which works because each enclosing class here is Serializable as well.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GamesResponseModel implements Serializable {

    /**
     * Key "games" pairs with the field gamesList. The list is null until set, and the getter
     * returns the stored list itself, not a copy.
     */
    @SerializedName("games")
    private ArrayList<Games> gamesList;

    public ArrayList<Games> getGamesList() {
        return gamesList;
    }

    public void setGamesList(ArrayList<Games> gamesList) {
        this.gamesList = gamesList;
    }

    /**
     * One game entry. Building one outside parsing needs an enclosing instance, as in response.new
     * Games().
     */
    public class Games implements Serializable {
        /**
         * The JSON object assets becomes a GameAssets. An absent object leaves its field null, so
         * a chain such as getGameAssets().getThumb() needs a null check first.
         */
        @SerializedName("assets")
        private GameAssets gameAssets;

        /**
         * Both categories and name are objects keyed by language, and only their "en" members are
         * read, into GameCategorie and GameNames.
         */
        @SerializedName("categories")
        private GameCategorie gameCategories;

        @SerializedName("name")
        private GameNames gameNames;

        @SerializedName("url")
        private String url;

        public GameAssets getGameAssets() {
            return gameAssets;
        }

        public GameCategorie getGameCategories() {
            return gameCategories;
        }

        public GameNames getGameNames() {
            return gameNames;
        }

        public String getUrl() {
            return url;
        }

        public void setGameAssets(GameAssets gameAssets) {
            this.gameAssets = gameAssets;
        }

        public void setGameCategories(GameCategorie gameCategories) {
            this.gameCategories = gameCategories;
        }

        public void setGameNames(GameNames gameNames) {
            this.gameNames = gameNames;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Sits two levels deep and reads only the thumb string from the assets object.
         */
        public class GameAssets implements Serializable {
            @SerializedName("thumb")
            public String thumb;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * For example, {"en":["puzzle","arcade"]} yields a categoriesList of size two, and any
         * other language keys in the object are ignored.
         */
        public class GameCategorie implements Serializable {
            @SerializedName("en")
            public ArrayList<String> categoriesList;

            public ArrayList<String> getCategoriesList() {
                return categoriesList;
            }

            public void setCategoriesList(ArrayList<String> categoriesList) {
                this.categoriesList = categoriesList;
            }
        }

        /**
         * Unlike GameCategorie, its "en" value is a single string, not an array, so a JSON array
         * under that key would make parsing fail.
         */
        public class GameNames implements Serializable {

            @SerializedName("en")
            public String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
