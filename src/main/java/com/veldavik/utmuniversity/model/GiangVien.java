/*
 * Gson model of a lecturer with a string id and a name, read-only after parsing.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lecturer.
 */
public class GiangVien {

    /**
     * The id is text, so lookups compare strings.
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
