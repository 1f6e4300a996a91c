/*
 * Serializable Gson model of one feedback entry: author, text, and creation and update times kept
 * as raw strings.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class Feedback implements Serializable {

    /**
     * Fixed version id so a serialized Feedback still reads back after compatible edits.
     */
    private static final long serialVersionUID = 105L;

    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getUpdated_at() {
        return updatedAt;
    }
}
