/*
 * Reformats server timestamps for display. It builds two new SimpleDateFormat instances on each
 * call, so the class, which is not thread-safe, is never shared.
 */
package com.veldavik.utmuniversity.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * "2019-05-20 14:30:00" gives "02:30 2019/05/20". Text in another format comes back as it is;
     * null gives "".
     */
    public static String getNotificationDetailDate(String serverDate) {
        if (serverDate == null) return "";
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // hh is the 12-hour clock and the pattern has no AM/PM marker, so 14:30 and 02:30 print
        // alike.
        SimpleDateFormat out = new SimpleDateFormat("hh:mm yyyy/MM/dd", Locale.US);
        try {
            return out.format(in.parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
