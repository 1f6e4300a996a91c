/*
 * Carries seven integer counters read from JSON by Gson and offers their sum through
 * getTotalCount; it is Serializable with a fixed version id.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsFeed implements Serializable {

    private static final long serialVersionUID = 3688751562253759932L;

    /**
     * Each counter is a primitive int, so a missing or null key leaves it 0 and adds nothing to
     * the total, while a non-integer value makes Gson's parse fail.
     */
    @SerializedName("thoikhoabieu")
    @Expose
    private int thoikhoabieu;
    @SerializedName("tracuudiemthi")
    @Expose
    private int tracuudiemthi;
    @SerializedName("lichthi")
    @Expose
    private int lichthi;
    @SerializedName("hocphi")
    @Expose
    private int hocphi;
    @SerializedName("tintuc")
    @Expose
    private int tintuc;
    @SerializedName("sukien")
    @Expose
    private int sukien;
    @SerializedName("tuyensinh")
    @Expose
    private int tuyensinh;

    public int getThoikhoabieu() {
        return thoikhoabieu;
    }

    public void setThoikhoabieu(int thoikhoabieu) {
        this.thoikhoabieu = thoikhoabieu;
    }

    public int getTracuudiemthi() {
        return tracuudiemthi;
    }

    public void setTracuudiemthi(int tracuudiemthi) {
        this.tracuudiemthi = tracuudiemthi;
    }

    public int getLichthi() {
        return lichthi;
    }

    public void setLichthi(int lichthi) {
        this.lichthi = lichthi;
    }

    public int getHocphi() {
        return hocphi;
    }

    public void setHocphi(int hocphi) {
        this.hocphi = hocphi;
    }

    public int getTintuc() {
        return tintuc;
    }

    public void setTintuc(int tintuc) {
        this.tintuc = tintuc;
    }

    public int getSukien() {
        return sukien;
    }

    public void setSukien(int sukien) {
        this.sukien = sukien;
    }

    public int getTuyensinh() {
        return tuyensinh;
    }

    public void setTuyensinh(int tuyensinh) {
        this.tuyensinh = tuyensinh;
    }

    /**
     * Adds all seven counters, so a new counter field must also be added here to be counted; for
     * example thoikhoabieu 2, tintuc 3 and the rest 0 give 5. The sum is plain int arithmetic and
     * would wrap to a negative number if it passed Integer.MAX_VALUE.
     */
    public int getTotalCount() {
        return hocphi + lichthi + sukien + thoikhoabieu + tintuc + tracuudiemthi + tuyensinh;
    }
}
