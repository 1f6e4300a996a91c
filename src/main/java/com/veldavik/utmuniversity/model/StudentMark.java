/*
 * Serializable Gson model holding only the student id, family name and given name, so it can be
 * passed along as a small extra.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A student found by a mark or fee search.
 */
public class StudentMark implements Serializable {

    /**
     * Fixed version id so a serialized StudentMark still reads back after compatible edits.
     */
    private static final long serialVersionUID = 108L;

    @SerializedName("idmsv")
    @Expose
    private String idmsv;
    @SerializedName("hodem")
    @Expose
    private String hodem;
    @SerializedName("ten")
    @Expose
    private String ten;

    public String getIdmsv() {
        return idmsv;
    }

    public String getHodem() {
        return hodem;
    }

    public String getTen() {
        return ten;
    }
}
