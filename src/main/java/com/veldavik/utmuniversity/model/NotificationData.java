/*
 * Serializable model of a push payload's id and type. It has setters, so it can be filled by hand
 * as well as by Gson.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The push payload's additionalData, {"id": ..., "type": ...}; see NotificationType for the types.
 */
public class NotificationData implements Serializable {

    private static final long serialVersionUID = 111L;

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A missing type reads as 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
