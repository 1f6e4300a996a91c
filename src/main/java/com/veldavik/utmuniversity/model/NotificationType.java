/*
 * Groups ten int type codes, numbered 1 to 10, with an array of display titles.
 */
package com.veldavik.utmuniversity.model;

public class NotificationType {

    public static final int TYPE_ENTRANCE_EXAM = 1;
    public static final int TYPE_SCHEDULE = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_CONTEST_SCHEDULE = 4;
    public static final int TYPE_TUITION_FEE = 5;
    public static final int TYPE_STUDENT_FEE_HISTORY = 6;
    public static final int TYPE_MARK = 7;
    public static final int TYPE_ENTRANCE_MARK = 8;
    public static final int TYPE_DEGREE_MARK = 9;
    public static final int TYPE_FAQ = 10;

    /**
     * Has 11 entries, so indexes 0 to 10 exist; a lookup by any of the type codes stays in range,
     * while an index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] sTitle = {"Thông báo", "Tuyển sinh", "Thời khoá biểu", "Tin tức", "Lịch thi", "Học phí", "Sự kiện", "Điểm thi", "Điểm đầu vào", "Điểm chứng chỉ", "Hỏi đáp"};
}
