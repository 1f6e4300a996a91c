/*
 * Maps one JSON record to fields through Gson, keyed by the exact names in each @SerializedName,
 * and exposes them through plain getters and setters with no checks. Unlike the other JSON models
 * here it does not implement Serializable, so it cannot go through Java serialization as is.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalFeeItem {

    /**
     * All fields are Strings: Gson copies the JSON text as is, and a key that is missing or null
     * leaves the field null, so readers must allow for null.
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
    /**
     * Fields come in groups of three per suffix (K1, K2, K3, B1), each group keyed tienmat_,
     * chuyenkhoan_ and ngaythu_ plus the lowercase suffix; a new group needs all three fields with
     * keys following the same pattern.
     */
    @SerializedName("tienmat_k1")
    @Expose
    private String tienmatK1;
    @SerializedName("chuyenkhoan_k1")
    @Expose
    private String chuyenkhoanK1;
    @SerializedName("ngaythu_k1")
    @Expose
    private String ngaythuK1;
    @SerializedName("tienmat_k2")
    @Expose
    private String tienmatK2;
    @SerializedName("chuyenkhoan_k2")
    @Expose
    private String chuyenkhoanK2;
    @SerializedName("ngaythu_k2")
    @Expose
    private String ngaythuK2;
    /**
     * Amounts stay text, so any arithmetic on these values needs parsing by the caller, which must
     * handle null, empty or non-numeric strings.
     */
    @SerializedName("tienmat_k3")
    @Expose
    private String tienmatK3;
    @SerializedName("chuyenkhoan_k3")
    @Expose
    private String chuyenkhoanK3;
    @SerializedName("ngaythu_k3")
    @Expose
    private String ngaythuK3;
    /**
     * The B1 group uses the same three key prefixes as the K groups.
     */
    @SerializedName("tienmat_b1")
    @Expose
    private String tienmatB1;
    @SerializedName("chuyenkhoan_b1")
    @Expose
    private String chuyenkhoanB1;
    @SerializedName("ngaythu_b1")
    @Expose
    private String ngaythuB1;

    public String getIdmsv() {
        return idmsv;
    }

    public void setIdmsv(String idmsv) {
        this.idmsv = idmsv;
    }

    public String getHodem() {
        return hodem;
    }

    public void setHodem(String hodem) {
        this.hodem = hodem;
    }

    public String getTen() {
        return ten;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public String getTienmatK1() {
        return tienmatK1;
    }

    public void setTienmatK1(String tienmatK1) {
        this.tienmatK1 = tienmatK1;
    }

    public String getChuyenkhoanK1() {
        return chuyenkhoanK1;
    }

    public void setChuyenkhoanK1(String chuyenkhoanK1) {
        this.chuyenkhoanK1 = chuyenkhoanK1;
    }

    public String getNgaythuK1() {
        return ngaythuK1;
    }

    public void setNgaythuK1(String ngaythuK1) {
        this.ngaythuK1 = ngaythuK1;
    }

    public String getTienmatK2() {
        return tienmatK2;
    }

    public void setTienmatK2(String tienmatK2) {
        this.tienmatK2 = tienmatK2;
    }

    public String getChuyenkhoanK2() {
        return chuyenkhoanK2;
    }

    public void setChuyenkhoanK2(String chuyenkhoanK2) {
        this.chuyenkhoanK2 = chuyenkhoanK2;
    }

    public String getNgaythuK2() {
        return ngaythuK2;
    }

    public void setNgaythuK2(String ngaythuK2) {
        this.ngaythuK2 = ngaythuK2;
    }

    public String getTienmatK3() {
        return tienmatK3;
    }

    public void setTienmatK3(String tienmatK3) {
        this.tienmatK3 = tienmatK3;
    }

    public String getChuyenkhoanK3() {
        return chuyenkhoanK3;
    }

    public void setChuyenkhoanK3(String chuyenkhoanK3) {
        this.chuyenkhoanK3 = chuyenkhoanK3;
    }

    public String getNgaythuK3() {
        return ngaythuK3;
    }

    public void setNgaythuK3(String ngaythuK3) {
        this.ngaythuK3 = ngaythuK3;
    }

    public String getTienmatB1() {
        return tienmatB1;
    }

    public void setTienmatB1(String tienmatB1) {
        this.tienmatB1 = tienmatB1;
    }

    public String getChuyenkhoanB1() {
        return chuyenkhoanB1;
    }

    public void setChuyenkhoanB1(String chuyenkhoanB1) {
        this.chuyenkhoanB1 = chuyenkhoanB1;
    }

    public String getNgaythuB1() {
        return ngaythuB1;
    }

    public void setNgaythuB1(String ngaythuB1) {
        this.ngaythuB1 = ngaythuB1;
    }

}
