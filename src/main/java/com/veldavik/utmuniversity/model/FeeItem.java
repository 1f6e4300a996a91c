/*
 * Serializable Gson model of a fee notice with its category id and name, plus the isCategory flag
 * for grouped lists. Because the flag is transient, Gson skips it and Java serialization drops it,
 * so a FeeItem that goes through serialization comes back with false.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeeItem implements Serializable {

    /**
     * Fixed version id so serialized items read back after compatible edits.
     */
    private static final long serialVersionUID = 104L;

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
    @SerializedName("attactfile")
    @Expose
    private String attactfile;
    /**
     * Kept as text here, while LessonItem parses its cat_id as a long.
     */
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;

    /**
     * Header row of the grouped list (set by FeeFragment, not part of the JSON).
     */
    public transient boolean isCategory;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter for a parsed field; every other value keeps what Gson filled in.
     */
    public void setName(String name) {
        this.name = name;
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

    public String getAttactfile() {
        return attactfile;
    }

    public String getCat_id() {
        return catId;
    }

    public String getCat_name() {
        return catName;
    }
}
