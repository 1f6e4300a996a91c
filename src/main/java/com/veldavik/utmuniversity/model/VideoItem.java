/*
 * Serializable Gson model of a video: a title and a url string, stored as given.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItem implements Serializable {

    /**
     * Fixed version id so a serialized VideoItem still reads back after compatible edits.
     */
    private static final long serialVersionUID = 109L;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
