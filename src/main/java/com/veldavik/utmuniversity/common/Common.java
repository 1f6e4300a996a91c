/*
 * Shared constants (mark types, feedback type codes, the API host) and two string helpers used
 * across the app.
 */
package com.veldavik.utmuniversity.common;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class Common {
    public static int TYPE_MARK_UNIVERSITY = 1;
    public static int TYPE_MARK_MASTER_DEGREE = 2;

    public static String FEEDBACK_TYPE_SCHEDULE = "1";
    public static String FEEDBACK_TYPE_MARK = "2";
    public static String FEEDBACK_TYPE_CONTEST_SCHEDULE = "3";
    public static String FEEDBACK_TYPE_FEE = "4";

    /**
     * Read once, at class load, from the system property utm.host, falling back to the default
     * URL.
     */
    public static final String HOST_NAME = System.getProperty("utm.host", "http://api.school.example/");

    public static String getYoutubeVideoThumbnail(String videoId) {
        // videoId is inserted without encoding; a null id yields the literal text "null" in the
        // URL.
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, the regex strips the
     * marks, and spaces become underscores. For example, "Học phí" becomes "Hoc_phi". Đ has no
     * decomposition and is kept as is. A null str throws.
     */
    public static String deAccentVietnamese(String str) {
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("").replace(" ", "_");
    }
}
