/*
 * Gson model with a string id and a name. Nothing in it depends on whether an item is a faculty or
 * a rating location.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A faculty, also used for the rating locations.
 */
public class Khoa {

    /**
     * The id is text, so it is passed on as a string.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
