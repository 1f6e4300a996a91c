/*
 * Holds one record parsed from JSON by Gson, where each @SerializedName gives the exact snake_case
 * key a field is read from and written to. Getters and setters pass values through unchanged, with
 * no checks or conversion. Instances implement Serializable, so they can go through Java
 * serialization.
 */
package com.veldavik.utmuniversity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterEntranceMark implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2015529632923309422L;

    /**
     * Every field in this run is a String, the three diem values included, so Gson keeps whatever
     * text the JSON carries and a missing key leaves the field null; any numeric use needs parsing
     * by the caller.
     */
    @SerializedName("ho_va_ten")
    @Expose
    private String hoVaTen;
    @SerializedName("ngay_sinh")
    @Expose
    private String ngaySinh;
    @SerializedName("so_bao_danh")
    @Expose
    private String soBaoDanh;
    @SerializedName("diem_m1")
    @Expose
    private String diemM1;
    @SerializedName("diem_m2")
    @Expose
    private String diemM2;
    @SerializedName("diem_m3")
    @Expose
    private String diemM3;
    @SerializedName("ghi_chu")
    @Expose
    private String ghiChu;
    @SerializedName("attact_files")
    @Expose
    private String attactFiles;
    @SerializedName("note_form")
    @Expose
    private String noteForm;
    /**
     * The only primitive field: Gson leaves it 0 when the key is absent or null, and a value that
     * cannot be read as a long, such as a fraction, fails the whole parse with a
     * JsonSyntaxException.
     */
    @SerializedName("duplicate")
    @Expose
    private long duplicate;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: null, a String, a Double for
     * numbers by default, or a map or list for nested values; Java serialization of this object
     * throws NotSerializableException if one of these holds a non-serializable value.
     */
    @SerializedName("created_by")
    @Expose
    private Object createdBy;
    @SerializedName("created_at")
    @Expose
    private Object createdAt;
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    public String getSoBaoDanh() {
        return soBaoDanh;
    }

    public void setSoBaoDanh(String soBaoDanh) {
        this.soBaoDanh = soBaoDanh;
    }

    public String getHoVaTen() {
        return hoVaTen;
    }

    public void setHoVaTen(String hoVaTen) {
        this.hoVaTen = hoVaTen;
    }

    public String getNgaySinh() {
        return ngaySinh;
    }

    public void setNgaySinh(String ngaySinh) {
        this.ngaySinh = ngaySinh;
    }

    public String getDiemM1() {
        return diemM1;
    }

    public void setDiemM1(String diemM1) {
        this.diemM1 = diemM1;
    }

    public String getDiemM2() {
        return diemM2;
    }

    public void setDiemM2(String diemM2) {
        this.diemM2 = diemM2;
    }

    public String getDiemM3() {
        return diemM3;
    }

    public void setDiemM3(String diemM3) {
        this.diemM3 = diemM3;
    }

    public String getGhiChu() {
        return ghiChu;
    }

    public void setGhiChu(String ghiChu) {
        this.ghiChu = ghiChu;
    }

    public String getNoteForm() {
        return noteForm;
    }

    public void setNoteForm(String noteForm) {
        this.noteForm = noteForm;
    }

    public String getAttactFiles() {
        return attactFiles;
    }

    public void setAttactFiles(String attactFiles) {
        this.attactFiles = attactFiles;
    }

    public long getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(long duplicate) {
        this.duplicate = duplicate;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

}
