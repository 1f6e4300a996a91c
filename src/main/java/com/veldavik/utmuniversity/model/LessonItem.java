/*
 * Serializable Gson model of a video lesson: category id and name, title and YouTube video id,
 * plus a transient isCategory flag that neither Gson nor Java serialization keeps. Category id and
 * name have setters, so a row's category can be set after parsing.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonItem implements Serializable {

    private static final long serialVersionUID = 110L;

    /**
     * Parsed as a long, so a non-numeric cat_id makes Gson fail the whole parse, and a missing one
     * gives 0.
     */
    @SerializedName("cat_id")
    @Expose
    private long catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Only the video id is stored, not a full link.
     */
    @SerializedName("youtube_id")
    @Expose
    private String youtubeId;

    /**
     * Header row of the grouped list (set by OnlineTrainingFragment, not part of the JSON).
     */
    public transient boolean isCategory;

    public long getCatId() {
        return catId;
    }

    public void setCatId(long catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getName() {
        return name;
    }

    public String getYoutubeId() {
        return youtubeId;
    }
}
