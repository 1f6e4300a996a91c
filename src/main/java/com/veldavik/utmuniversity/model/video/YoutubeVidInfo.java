/*
 * Gson model for a video-details reply that keeps only the description from each item's snippet.
 * Fields missing from the JSON stay null, so a caller must check every level before reading the
 * description.
 */
package com.veldavik.utmuniversity.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The part of a YouTube Data API v3 videos.list answer that PlayVideoActivity reads:
 * {"items": [{"snippet": {"description": ...}}]}.
 */
public class YoutubeVidInfo {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    /**
     * Returns null, not an empty list, when the reply has no "items" key.
     */
    public List<Item> getItems() {
        return items;
    }

    public static class Item {

        @SerializedName("snippet")
        @Expose
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public static class Snippet {

        @SerializedName("description")
        @Expose
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
