package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A teacher-rating question.
 */
public class CauHoi {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Id of the checked answer button, -1 when unanswered. Set here because Gson runs the no-arg
     * constructor, so the initialiser applies to parsed items too.
     */
    public int selectedId = -1;

    public CauHoi() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
