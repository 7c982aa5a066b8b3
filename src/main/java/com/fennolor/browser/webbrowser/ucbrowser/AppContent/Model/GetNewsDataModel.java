/*
 * Maps the personal news content response: the key content becomes a list of NewsContents. Each
 * item holds a source, a source logo, an article URL, a summary, a title and an images object. The
 * images nest one level further, into a main image with a url and a thumbnail with both url and
 * shortURL. Every nested class is a non-static inner class implementing Serializable, so
 * serializing any item also writes its enclosing objects up to the GetNewsDataModel, which is
 * Serializable too.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNewsDataModel implements Serializable {

    /**
     * Null when the response lacks the content key, so callers should check it before iterating.
     */
    @SerializedName("content")
    private ArrayList<NewsContents> contentsArrayList;

    public ArrayList<NewsContents> getContentsArrayList() {
        return contentsArrayList;
    }

    public void setContentsArrayList(ArrayList<NewsContents> contentsArrayList) {
        this.contentsArrayList = contentsArrayList;
    }

    /**
     * One article. Outside parsing, build one as model.new NewsContents().
     */
    public class NewsContents implements Serializable {

        @SerializedName("contentSource")
        public String contentSource;

        public String getContentSource() {
            return contentSource;
        }

        public void setContentSource(String contentSource) {
            this.contentSource = contentSource;
        }

        @SerializedName("contentSourceLogo")
        public String contentSourceLogo;

        public String getContentSourceLogo() {
            return contentSourceLogo;
        }

        public void setContentSourceLogo(String contentSourceLogo) {
            this.contentSourceLogo = contentSourceLogo;
        }

        /**
         * contentURL keeps the key's capital letters, and JSON keys are case sensitive, so a key
         * spelled contentUrl would leave this field null.
         */
        @SerializedName("contentURL")
        public String contentURL;

        public String getContentURL() {
            return contentURL;
        }

        public void setContentURL(String contentURL) {
            this.contentURL = contentURL;
        }

        /**
         * Null when the entry has no images key, so getImagesData().getMainImage().getUrl() needs
         * a null check at each step.
         */
        @SerializedName("images")
        public ImagesData imagesData;

        public class ImagesData implements Serializable {
            public MainImage getMainImage() {
                return mainImage;
            }

            public void setMainImage(MainImage mainImage) {
                this.mainImage = mainImage;
            }

            @SerializedName("mainImage")
            public MainImage mainImage;

            /**
             * The thumbnail offers both shortURL and url as separate JSON keys, and either can be
             * absent on its own.
             */
            @SerializedName("mainImageThumbnail")
            public MainImageThumbnail mainImageThumbnail;

            public MainImageThumbnail getMainImageThumbnail() {
                return mainImageThumbnail;
            }

            public void setMainImageThumbnail(MainImageThumbnail mainImageThumbnail) {
                this.mainImageThumbnail = mainImageThumbnail;
            }

            /**
             * Outside parsing, build one as imagesData.new MainImage(), since it needs an
             * enclosing ImagesData.
             */
            public class MainImage implements Serializable {
                @SerializedName("url")
                public String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public class MainImageThumbnail implements Serializable {
                @SerializedName("shortURL")
                public String shortURL;

                @SerializedName("url")
                public String url;

                public String getShortURL() {
                    return shortURL;
                }

                public void setShortURL(String shortURL) {
                    this.shortURL = shortURL;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        public ImagesData getImagesData() {
            return imagesData;
        }

        public void setImagesData(ImagesData imagesData) {
            this.imagesData = imagesData;
        }

        /**
         * Summary and title are plain strings and stay null when their keys are missing.
         */
        @SerializedName("summary")
        public String summary;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        @SerializedName("title")
        public String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
