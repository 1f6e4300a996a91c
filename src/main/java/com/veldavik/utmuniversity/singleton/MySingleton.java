/*
 * Keeps one shared object per process that lets separate callers exchange the current selection
 * strings (ids, semester, class, coordinates, answer text, admissions detail) and lists of Khoa,
 * GiangVien and CauHoi objects. Callers reach it only through getInstance, which creates it on the
 * first call and returns that same object afterwards. Every field is public and also has a getter
 * and setter, so state can be read or replaced either way with the same effect.
 */
package com.veldavik.utmuniversity.singleton;

import com.veldavik.utmuniversity.model.CauHoi;
import com.veldavik.utmuniversity.model.GiangVien;
import com.veldavik.utmuniversity.model.Khoa;

import java.util.ArrayList;
import java.util.List;

public class MySingleton {

    /**
     * Stays null until the first getInstance call assigns it; no constructor is declared, so the
     * default one is used.
     */
    private static MySingleton INSTANCE;
    /**
     * Strings start as "" rather than null, so reading any of them before it has been set yields
     * an empty string.
     */
    public String admissions_detail = "";
    public String cautraloi = "";
    public String Latitude = "";
    public String Longitude = "";
    public String id_khoa = "";
    public String id_giangvien = "";
    public String id_vitri = "";
    public String hocky = "";
    public String lophoc = "";

    public String getHocky() {
        return hocky;
    }

    public void setHocky(String hocky) {
        this.hocky = hocky;
    }

    public String getLophoc() {
        return lophoc;
    }

    public void setLophoc(String lophoc) {
        this.lophoc = lophoc;
    }

    public String getId_vitri() {
        return id_vitri;
    }

    public void setId_vitri(String id_vitri) {
        this.id_vitri = id_vitri;
    }

    public String getId_khoa() {
        return id_khoa;
    }

    public void setId_khoa(String id_khoa) {
        this.id_khoa = id_khoa;
    }

    public String getId_giangvien() {
        return id_giangvien;
    }

    public void setId_giangvien(String id_giangvien) {
        this.id_giangvien = id_giangvien;
    }


    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getCautraloi() {
        return cautraloi;
    }

    public void setCautraloi(String cautraloi) {
        this.cautraloi = cautraloi;
    }

    public List<GiangVien> getmList_OnClickKhoa() {
        return mList_OnClickKhoa;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * are seen by every other reader of this field; the same holds for each list setter here.
     */
    public void setmList_OnClickKhoa(List<GiangVien> mList_OnClickKhoa) {
        this.mList_OnClickKhoa = mList_OnClickKhoa;
    }

    /**
     * Declared below its accessors, but field initializers run at construction regardless of
     * position, so the getter returns an empty list, not null, until a setter replaces it.
     */
    public List<GiangVien> mList_OnClickKhoa = new ArrayList<>();

    // Khoa
    public List<Khoa> getmListKhoa() {
        return mListKhoa;
    }

    public void setmListKhoa(List<Khoa> mListKhoa) {
        this.mListKhoa = mListKhoa;
    }

    public List<Khoa> mListKhoa = new ArrayList<>();

    // GiangVien
    public List<GiangVien> getmListGiangVien() {
        return mListGiangVien;
    }

    public void setmListGiangVien(List<GiangVien> mListGiangVien) {
        this.mListGiangVien = mListGiangVien;
    }

    public List<GiangVien> mListGiangVien = new ArrayList<>();

    //CauHoi
    public List<CauHoi> getmListCauHoi() {
        return mListCauHoi;
    }

    public void setmListCauHoi(List<CauHoi> mListCauHoi) {
        this.mListCauHoi = mListCauHoi;
    }

    public List<CauHoi> mListCauHoi = new ArrayList<>();

    /**
     * Reuses the Khoa type for its elements and starts empty like the other lists.
     */
    public List<Khoa> mListDiaDiem = new ArrayList<>();

    public String getAdmissions_detail() {
        return admissions_detail;
    }

    public void setAdmissions_detail(String admissions_detail) {
        this.admissions_detail = admissions_detail;
    }

    public static MySingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MySingleton();
        }
        return INSTANCE;
    }

    public List<Khoa> getmListDiaDiem() {
        return mListDiaDiem;

    }

    public void setmListDiaDiem(List<Khoa> mListDiaDiem){
        this.mListDiaDiem = mListDiaDiem;
    }
}
