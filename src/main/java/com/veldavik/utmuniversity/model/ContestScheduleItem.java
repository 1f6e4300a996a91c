/*
 * Serializable Gson model of one exam entry: time, subject code and name, room and a note, all
 * strings.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * thoigianthi is "yyyy-MM-dd HH:mm:ss".
 */
public class ContestScheduleItem implements Serializable {

    /**
     * Fixed version id so a serialized item still reads back after compatible edits.
     */
    private static final long serialVersionUID = 106L;

    /**
     * Kept as raw text; any date arithmetic or sorting must first parse it with the format given
     * above.
     */
    @SerializedName("thoigianthi")
    @Expose
    private String thoigianthi;
    @SerializedName("mamonthi")
    @Expose
    private String mamonthi;
    @SerializedName("tenmonthi")
    @Expose
    private String tenmonthi;
    @SerializedName("phongthi")
    @Expose
    private String phongthi;
    @SerializedName("ghichu")
    @Expose
    private String ghichu;

    public String getThoigianthi() {
        return thoigianthi;
    }

    public String getMamonthi() {
        return mamonthi;
    }

    public String getTenmonthi() {
        return tenmonthi;
    }

    public String getPhongthi() {
        return phongthi;
    }

    public String getGhichu() {
        return ghichu;
    }
}
