/*
 * Holds one fee record parsed by Gson from JSON, with each field bound to the key in its
 * @SerializedName. Setters store the raw strings. Every amount getter runs its field through
 * getFormatedNumberPrice on each read, so callers receive display text such as "1,500,000 vnđ".
 * The id, idmsv, hodem, ten and note getters and the ngaynop getters return their values
 * unchanged. Because formatting happens on read, an amount field must hold a plain parseable
 * number or be empty, or its getter throws.
 */
package com.veldavik.utmuniversity.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

public class StudentFee implements Serializable {
    /**
     * Keeps serialized instances matched to this class; changing it makes previously serialized
     * copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 9178688733477145599L;
    @SerializedName("id")
    @Expose
    private Integer id;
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
     * The B1, K1 and K2 groups each pair two amount fields with one ngaynop field, and only the
     * amounts are formatted by their getters.
     */
    @SerializedName("tienmat_b1")
    @Expose
    private String tienmatB1;
    @SerializedName("chuyenkhoan_b1")
    @Expose
    private String chuyenkhoanB1;
    @SerializedName("ngaynop_b1")
    @Expose
    private String ngaynopB1;
    @SerializedName("tienmat_k1")
    @Expose
    private String tienmatK1;
    @SerializedName("chuyenkhoan_k1")
    @Expose
    private String chuyenkhoanK1;
    @SerializedName("ngaynop_k1")
    @Expose
    private String ngaynopK1;
    @SerializedName("tienmat_k2")
    @Expose
    private String tienmatK2;
    @SerializedName("chuyenkhoan_k2")
    @Expose
    private String chuyenkhoanK2;
    @SerializedName("ngaynop_k2")
    @Expose
    private String ngaynopK2;
    /**
     * The three tong_tien totals are kept exactly as the JSON sent them; nothing here checks that
     * they agree with the per-group amounts.
     */
    @SerializedName("tong_tien_phai_nop")
    @Expose
    private String tongTienPhaiNop;
    @SerializedName("tong_tien_da_nop")
    @Expose
    private String tongTienDaNop;
    @SerializedName("tong_tien_con_thieu")
    @Expose
    private String tongTienConThieu;
    @SerializedName("note")
    @Expose
    private String note;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    /**
     * Returns formatted text, not the stored string, so passing getTienmatB1's result to
     * setTienmatB1 would store something like "1,000 vnđ" and make the next read throw.
     */
    public String getTienmatB1() {
        return getFormatedNumberPrice(tienmatB1);
    }

    public void setTienmatB1(String tienmatB1) {
        this.tienmatB1 = tienmatB1;
    }

    public String getChuyenkhoanB1() {
        return getFormatedNumberPrice(chuyenkhoanB1);
    }

    public void setChuyenkhoanB1(String chuyenkhoanB1) {
        this.chuyenkhoanB1 = chuyenkhoanB1;
    }

    public String getNgaynopB1() {
        return ngaynopB1;
    }

    public void setNgaynopB1(String ngaynopB1) {
        this.ngaynopB1 = ngaynopB1;
    }

    public String getTienmatK1() {
        return getFormatedNumberPrice(tienmatK1);
    }

    public void setTienmatK1(String tienmatK1) {
        this.tienmatK1 = tienmatK1;
    }

    public String getChuyenkhoanK1() {
        return getFormatedNumberPrice(chuyenkhoanK1);
    }

    public void setChuyenkhoanK1(String chuyenkhoanK1) {
        this.chuyenkhoanK1 = chuyenkhoanK1;
    }

    public String getNgaynopK1() {
        return ngaynopK1;
    }

    public void setNgaynopK1(String ngaynopK1) {
        this.ngaynopK1 = ngaynopK1;
    }

    public String getTienmatK2() {
        return getFormatedNumberPrice(tienmatK2);
    }

    public void setTienmatK2(String tienmatK2) {
        this.tienmatK2 = tienmatK2;
    }

    public String getChuyenkhoanK2() {
        return getFormatedNumberPrice(chuyenkhoanK2);
    }

    public void setChuyenkhoanK2(String chuyenkhoanK2) {
        this.chuyenkhoanK2 = chuyenkhoanK2;
    }

    public String getNgaynopK2() {
        return ngaynopK2;
    }

    public void setNgaynopK2(String ngaynopK2) {
        this.ngaynopK2 = ngaynopK2;
    }

    public String getTongTienPhaiNop() {
        return getFormatedNumberPrice(tongTienPhaiNop);
    }

    public void setTongTienPhaiNop(String tongTienPhaiNop) {
        this.tongTienPhaiNop = tongTienPhaiNop;
    }

    public String getTongTienDaNop() {
        return getFormatedNumberPrice(tongTienDaNop);
    }

    public void setTongTienDaNop(String tongTienDaNop) {
        this.tongTienDaNop = tongTienDaNop;
    }

    public String getTongTienConThieu() {
        return getFormatedNumberPrice(tongTienConThieu);
    }

    public void setTongTienConThieu(String tongTienConThieu) {
        this.tongTienConThieu = tongTienConThieu;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Parses price as a double and treats null or empty as 0. It then formats with the grouping
     * pattern "#,###", which drops the fractional part by HALF_EVEN rounding and uses the default
     * locale's grouping separator. For example, "1234.6" gives "1,235 vnđ" and "" gives "0 vnđ". A
     * non-numeric string such as "1.000.000" makes Double.parseDouble throw NumberFormatException.
     */
    private String getFormatedNumberPrice(String price) {

        // A new DecimalFormat is built on each call, so no formatter instance is shared between
        // calls or threads.
        DecimalFormat format = new DecimalFormat("#,###");
        double dbPrice;
        if (TextUtils.isEmpty(price)) {
            dbPrice = 0;
        } else {
            dbPrice = Double.parseDouble(price);
        }
        return format.format(dbPrice) + " vnđ";
    }
}
