/*
 * Holds the document links Gson parses from one JSON object, one List of strings per category,
 * with keys matching the constants in StudentFileType. Each list starts as null and stays null
 * when its key is absent, so callers must null-check before iterating.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentFile implements Serializable {

    /**
     * Keeps serialized instances readable after the class is rebuilt; changing it breaks older
     * serialized copies.
     */
    private static final long serialVersionUID = -789047092451458824L;

    @SerializedName("anhchandung")
    @Expose
    private List<String> anhchandung = null;
    @SerializedName("chungminhthu")
    @Expose
    private List<String> chungminhthu = null;
    @SerializedName("hocba")
    @Expose
    private List<String> hocba = null;
    @SerializedName("bangtotnghiep")
    @Expose
    private List<String> bangtotnghiep = null;
    @SerializedName("soyeulylich")
    @Expose
    private List<String> soyeulylich = null;
    @SerializedName("bangdiem")
    @Expose
    private List<String> bangdiem = null;
    @SerializedName("tailieukhac")
    @Expose
    private List<String> tailieukhac = null;

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object;
     * every other getter here behaves the same way.
     */
    public List<String> getAnhchandung() {
        return anhchandung;
    }

    /**
     * Keeps the given reference as is, which may be null.
     */
    public void setAnhchandung(List<String> anhchandung) {
        this.anhchandung = anhchandung;
    }

    public List<String> getChungminhthu() {
        return chungminhthu;
    }

    public void setChungminhthu(List<String> chungminhthu) {
        this.chungminhthu = chungminhthu;
    }

    public List<String> getHocba() {
        return hocba;
    }

    public void setHocba(List<String> hocba) {
        this.hocba = hocba;
    }

    public List<String> getBangtotnghiep() {
        return bangtotnghiep;
    }

    public void setBangtotnghiep(List<String> bangtotnghiep) {
        this.bangtotnghiep = bangtotnghiep;
    }

    public List<String> getSoyeulylich() {
        return soyeulylich;
    }

    public void setSoyeulylich(List<String> soyeulylich) {
        this.soyeulylich = soyeulylich;
    }

    public List<String> getBangdiem() {
        return bangdiem;
    }

    public void setBangdiem(List<String> bangdiem) {
        this.bangdiem = bangdiem;
    }

    public List<String> getTailieukhac() {
        return tailieukhac;
    }

    public void setTailieukhac(List<String> tailieukhac) {
        this.tailieukhac = tailieukhac;
    }

}
