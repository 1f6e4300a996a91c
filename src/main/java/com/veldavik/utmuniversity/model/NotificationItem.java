/*
 * Stores a notification as a Realm object that is also Serializable; changing its fields changes
 * the Realm schema, which needs a migration or reset for existing databases.
 */
package com.veldavik.utmuniversity.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;

import java.io.Serializable;

public class NotificationItem extends RealmObject implements Serializable {

    private int id;
    @Required
    private String title_display;
    @Required
    private String body_display;
    @Required
    private String created_at;
    /**
     * Starts false on a new object until set.
     */
    private boolean has_read;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle_display() {
        return title_display;
    }

    public void setTitle_display(String title_display) {
        this.title_display = title_display;
    }

    public String getBody_display() {
        return body_display;
    }

    public void setBody_display(String body_display) {
        this.body_display = body_display;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isHas_read() {
        return has_read;
    }

    public void setHas_read(boolean has_read) {
        this.has_read = has_read;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
