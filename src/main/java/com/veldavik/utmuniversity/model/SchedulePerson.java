/*
 * Holds one schedule entry parsed from JSON by Gson and turns its seven s/c field pairs into
 * display text. getScheduleDateStr and getClassNameStr walk the same fourteen fields in the same
 * order (s2, c2, s3, c3, up to s8, c8) with the same emptiness test, the first emitting a fixed
 * label per non-empty field and the second the field's own value, each joined with ", ". Provided
 * no value itself contains ", ", the n-th piece of one result lines up with the n-th piece of the
 * other. Both only read state and can be called in any order.
 */
package com.veldavik.utmuniversity.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchedulePerson implements Serializable {

    /**
     * Fixed Java serialization id; changing it breaks deserializing previously stored instances.
     */
    private static final long serialVersionUID = 5853495127917474603L;

    /**
     * Primitive long: stays 0 if the key is missing or null in the JSON.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * monhoc and place are read straight from JSON and are not part of either builder method's
     * output.
     */
    @SerializedName("monhoc")
    @Expose
    private String monhoc;
    @SerializedName("place")
    @Expose
    private String place;
    /**
     * The fourteen String fields pair up by digit, s then c, for 2 through 8; null and empty
     * string both count as absent in the two builder methods below, while a value of only spaces
     * counts as present.
     */
    @SerializedName("s2")
    @Expose
    private String s2;
    @SerializedName("c2")
    @Expose
    private String c2;
    @SerializedName("s3")
    @Expose
    private String s3;
    @SerializedName("c3")
    @Expose
    private String c3;
    @SerializedName("s4")
    @Expose
    private String s4;
    @SerializedName("c4")
    @Expose
    private String c4;
    @SerializedName("s5")
    @Expose
    private String s5;
    @SerializedName("c5")
    @Expose
    private String c5;
    @SerializedName("s6")
    @Expose
    private String s6;
    @SerializedName("c6")
    @Expose
    private String c6;
    @SerializedName("s7")
    @Expose
    private String s7;
    @SerializedName("c7")
    @Expose
    private String c7;
    @SerializedName("s8")
    @Expose
    private String s8;
    @SerializedName("c8")
    @Expose
    private String c8;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMonhoc() {
        return monhoc;
    }

    public void setMonhoc(String monhoc) {
        this.monhoc = monhoc;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getS3() {
        return s3;
    }

    public void setS3(String s3) {
        this.s3 = s3;
    }

    public String getC3() {
        return c3;
    }

    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getS4() {
        return s4;
    }

    public void setS4(String s4) {
        this.s4 = s4;
    }

    public String getC4() {
        return c4;
    }

    public void setC4(String c4) {
        this.c4 = c4;
    }

    public String getS5() {
        return s5;
    }

    public void setS5(String s5) {
        this.s5 = s5;
    }

    public String getC5() {
        return c5;
    }

    public void setC5(String c5) {
        this.c5 = c5;
    }

    public String getS6() {
        return s6;
    }

    public void setS6(String s6) {
        this.s6 = s6;
    }

    public String getC6() {
        return c6;
    }

    public void setC6(String c6) {
        this.c6 = c6;
    }

    public String getS7() {
        return s7;
    }

    public void setS7(String s7) {
        this.s7 = s7;
    }

    public String getC7() {
        return c7;
    }

    public void setC7(String c7) {
        this.c7 = c7;
    }

    public String getS8() {
        return s8;
    }

    public void setS8(String s8) {
        this.s8 = s8;
    }

    public String getC8() {
        return c8;
    }

    public void setC8(String c8) {
        this.c8 = c8;
    }

    /**
     * Builds a comma-separated list of fixed labels, one per non-empty field, in field order. For
     * example s2 = "x", c3 = "y" and everything else null gives "Sáng thứ 2, Chiều thứ 3"; all
     * fields empty gives "" rather than null.
     */
    public String getScheduleDateStr() {
        // Starts from "" and only ever appends, so the method never returns null.
        String daySchedule = "";
        // No separator test is needed here because daySchedule is still empty at this point.
        if (!TextUtils.isEmpty(s2)) {
            daySchedule += "Sáng thứ 2";
        }
        if (!TextUtils.isEmpty(c2)) {
            // Each later field adds ", " only once something has been appended, so the result
            // never starts with a separator; the same pattern repeats for every field below.
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều thứ 2";
            } else {
                daySchedule += ", Chiều thứ 2";
            }
        }

        if (!TextUtils.isEmpty(s3)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Sáng thứ 3";
            } else {
                daySchedule += ", Sáng thứ 3";
            }
        }
        if (!TextUtils.isEmpty(c3)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều thứ 3";
            } else {
                daySchedule += ", Chiều thứ 3";
            }
        }

        if (!TextUtils.isEmpty(s4)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Sáng thứ 4";
            } else {
                daySchedule += ", Sáng thứ 4";
            }
        }
        if (!TextUtils.isEmpty(c4)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều thứ 4";
            } else {
                daySchedule += ", Chiều thứ 4";
            }
        }

        if (!TextUtils.isEmpty(s5)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Sáng thứ 5";
            } else {
                daySchedule += ", Sáng thứ 5";
            }
        }
        if (!TextUtils.isEmpty(c5)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều thứ 5";
            } else {
                daySchedule += ", Chiều thứ 5";
            }
        }

        if (!TextUtils.isEmpty(s6)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Sáng thứ 6";
            } else {
                daySchedule += ", Sáng thứ 6";
            }
        }
        if (!TextUtils.isEmpty(c6)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều thứ 6";
            } else {
                daySchedule += ", Chiều thứ 6";
            }
        }

        if (!TextUtils.isEmpty(s7)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Sáng thứ 7";
            } else {
                daySchedule += ", Sáng thứ 7";
            }
        }
        if (!TextUtils.isEmpty(c7)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều thứ 7";
            } else {
                daySchedule += ", Chiều thứ 7";
            }
        }

        // The digit-8 pair gets "Chủ nhật" labels instead of a number, unlike 2 to 7.
        if (!TextUtils.isEmpty(s8)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Sáng Chủ nhật";
            } else {
                daySchedule += ", Sáng Chủ nhật";
            }
        }
        // c8 is the last field checked, so its label, when present, always ends the result.
        if (!TextUtils.isEmpty(c8)) {
            if (TextUtils.isEmpty(daySchedule)) {
                daySchedule += "Chiều Chủ nhật";
            } else {
                daySchedule += ", Chiều Chủ nhật";
            }
        }

        return daySchedule;
    }

    /**
     * Joins the non-empty field values themselves, in the same order as getScheduleDateStr,
     * separated by ", ". With s2 = "x" and c3 = "y" the result is "x, y", matching "Sáng thứ 2,
     * Chiều thứ 3" piece by piece; no fields set gives "".
     */
    public String getClassNameStr() {
        String name = "";
        // The first field is appended as is, since name is empty here.
        if (!TextUtils.isEmpty(s2)) {
            name += s2;
        }
        if (!TextUtils.isEmpty(c2)) {
            // Once any value has been appended, name stays non-empty, because only non-empty
            // values are ever added; so every later hit takes the ", " branch.
            if (TextUtils.isEmpty(name)) {
                name += c2;
            } else {
                name += ", " + c2;
            }
        }

        if (!TextUtils.isEmpty(s3)) {
            if (TextUtils.isEmpty(name)) {
                name += s3;
            } else {
                name += ", " + s3;
            }
        }
        if (!TextUtils.isEmpty(c3)) {
            if (TextUtils.isEmpty(name)) {
                name += c3;
            } else {
                name += ", " + c3;
            }
        }

        if (!TextUtils.isEmpty(s4)) {
            if (TextUtils.isEmpty(name)) {
                name += s4;
            } else {
                name += ", " + s4;
            }
        }
        if (!TextUtils.isEmpty(c4)) {
            if (TextUtils.isEmpty(name)) {
                name += c4;
            } else {
                name += ", " + c4;
            }
        }

        if (!TextUtils.isEmpty(s5)) {
            if (TextUtils.isEmpty(name)) {
                name += s5;
            } else {
                name += ", " + s5;
            }
        }
        if (!TextUtils.isEmpty(c5)) {
            if (TextUtils.isEmpty(name)) {
                name += c5;
            } else {
                name += ", " + c5;
            }
        }

        if (!TextUtils.isEmpty(s6)) {
            if (TextUtils.isEmpty(name)) {
                name += s6;
            } else {
                name += ", " + s6;
            }
        }
        if (!TextUtils.isEmpty(c6)) {
            if (TextUtils.isEmpty(name)) {
                name += c6;
            } else {
                name += ", " + c6;
            }
        }

        if (!TextUtils.isEmpty(s7)) {
            if (TextUtils.isEmpty(name)) {
                name += s7;
            } else {
                name += ", " + s7;
            }
        }
        if (!TextUtils.isEmpty(c7)) {
            if (TextUtils.isEmpty(name)) {
                name += c7;
            } else {
                name += ", " + c7;
            }
        }

        if (!TextUtils.isEmpty(s8)) {
            if (TextUtils.isEmpty(name)) {
                name += s8;
            } else {
                name += ", " + s8;
            }
        }
        if (!TextUtils.isEmpty(c8)) {
            if (TextUtils.isEmpty(name)) {
                name += c8;
            } else {
                name += ", " + c8;
            }
        }

        // Values are not trimmed or deduplicated, so the same text in two fields appears twice.
        return name;
    }

}
