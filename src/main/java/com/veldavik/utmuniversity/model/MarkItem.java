/*
 * Serializable Gson model of one result row: fields about the student followed by fields about a
 * subject. Every field is a string, including the numeric-looking ones, so the values arrive as
 * the server wrote them, and any arithmetic has to parse them first.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subject's marks; each row repeats the student header fields.
 */
public class MarkItem implements Serializable {

    private static final long serialVersionUID = 107L;

    /**
     * The student fields repeat on every row, so a screen can take them from any one row of a
     * result.
     */
    @SerializedName("idmsv")
    @Expose
    private String idmsv;
    @SerializedName("hodem")
    @Expose
    private String hodem;
    @SerializedName("ten")
    @Expose
    private String ten;
    @SerializedName("ngaysinh")
    @Expose
    private String ngaysinh;
    @SerializedName("tenlop")
    @Expose
    private String tenlop;
    @SerializedName("introimage")
    @Expose
    private String introimage;
    @SerializedName("idmmh")
    @Expose
    private String idmmh;
    @SerializedName("tenmonhoc")
    @Expose
    private String tenmonhoc;
    /**
     * Kept as a string, so a missing key stays null and an empty value stays empty rather than
     * becoming 0.
     */
    @SerializedName("dvht")
    @Expose
    private String dvht;
    /**
     * diemtb1 and diemtb2 are two separate keys, read through two separate getters.
     */
    @SerializedName("diemtb1")
    @Expose
    private String diemtb1;
    @SerializedName("diemtb2")
    @Expose
    private String diemtb2;

    public String getIdmsv() {
        return idmsv;
    }

    public String getHodem() {
        return hodem;
    }

    public String getTen() {
        return ten;
    }

    public String getNgaysinh() {
        return ngaysinh;
    }

    public String getTenlop() {
        return tenlop;
    }

    public String getIntroimage() {
        return introimage;
    }

    public String getIdmmh() {
        return idmmh;
    }

    public String getTenmonhoc() {
        return tenmonhoc;
    }

    public String getDvht() {
        return dvht;
    }

    public String getDiemtb1() {
        return diemtb1;
    }

    public String getDiemtb2() {
        return diemtb2;
    }
}
