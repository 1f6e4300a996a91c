/*
 * Gson model of a notification-list row: string id, numeric object id, integer type, message and
 * read flag.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification-list row. The id is a String: it travels as a String extra.
 */
public class NotificationModel {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Parsed as a long, unlike the row's own string id.
     */
    @SerializedName("object_id")
    @Expose
    private long objectId;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An int rather than a boolean, so callers test it against integer values; a missing key reads
     * as 0.
     */
    @SerializedName("is_read")
    @Expose
    private int isRead;

    public String getId() {
        return id;
    }

    public long getObject_id() {
        return objectId;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getIs_read() {
        return isRead;
    }
}
