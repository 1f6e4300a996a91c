/*
 * Gson model of one notification's message, update time and integer type, read-only after parsing.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetailModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public String getMessage() {
        return message;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getType() {
        return type;
    }
}
