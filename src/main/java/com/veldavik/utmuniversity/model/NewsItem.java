/*
 * Serializable Gson model of a news article: numeric id, title, intro text, intro image and
 * content.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsItem implements Serializable {

    /**
     * Fixed version id so a serialized NewsItem still reads back after compatible edits.
     */
    private static final long serialVersionUID = 101L;

    /**
     * Parsed as a long; a missing id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("introtext")
    @Expose
    private String introtext;
    @SerializedName("introimage")
    @Expose
    private String introimage;
    @SerializedName("content")
    @Expose
    private String content;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntrotext() {
        return introtext;
    }

    public String getIntroimage() {
        return introimage;
    }

    public String getContent() {
        return content;
    }
}
