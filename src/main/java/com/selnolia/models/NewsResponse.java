/*
 * Gson model of a news reply. The nested article type orders itself by publishedAt, so a sorted
 * list puts the latest first, and each article carries its source as a small nested object.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the news reply: a status, the total count and the articles.
 */
public class NewsResponse {

    /**
     * Boxed, so a missing key stays null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("articles")
    @Expose
    private List<NewsArticle> articles;

    public Integer getStatus() {
        return status;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    public List<NewsArticle> getArticles() {
        return articles;
    }

    /**
     * One article of the news reply; articles sort newest first.
     */
    public static class NewsArticle implements Serializable, Comparable<NewsArticle> {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("publishedAt")
        @Expose
        private String publishedAt;
        @SerializedName("source")
        @Expose
        private Source source;

        @Override
        public int compareTo(NewsArticle other) {
            // Compares the other article's text to this one's, which reverses the order; for
            // fixed-width timestamps the later one is the larger string and so sorts first.
            // String.valueOf turns a null into the text null, and since n sorts after digits, an
            // article with no publishedAt comes before dated ones.
            return String.valueOf(other.publishedAt).compareTo(String.valueOf(publishedAt));
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public Source getSource() {
            return source;
        }

        public static class Source implements Serializable {

            @SerializedName("name")
            @Expose
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
