/*
 * Captures the moment of construction and derives from its day of week a display date and two
 * short codes. The fields are public and are never refreshed after construction.
 */
package com.veldavik.utmuniversity.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TodayData {
    public Date todayDate = new Date();
    public String todayDateStr;
    public String todayMorningStr;
    public String todayAfternoonStr;

    public TodayData(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(todayDate);
        // SimpleDateFormat uses the default locale here, so the EEE day abbreviation follows the
        // device language.
        todayDateStr = new SimpleDateFormat("EEE, MM/dd/yyyy").format(todayDate);
        int todayDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        // All seven DAY_OF_WEEK values have a case, so both strings are always set. Sunday maps to
        // 8 and Monday to 2, so a Wednesday gives "s4" and "c4".
        switch (todayDayOfWeek){
            case Calendar.SUNDAY:
                todayMorningStr = "s8";
                todayAfternoonStr = "c8";
                break;
            case Calendar.MONDAY:
                todayMorningStr = "s2";
                todayAfternoonStr = "c2";
                break;
            case Calendar.TUESDAY:
                todayMorningStr = "s3";
                todayAfternoonStr = "c3";
                break;
            case Calendar.WEDNESDAY:
                todayMorningStr = "s4";
                todayAfternoonStr = "c4";
                break;
            case Calendar.THURSDAY:
                todayMorningStr = "s5";
                todayAfternoonStr = "c5";
                break;
            case Calendar.FRIDAY:
                todayMorningStr = "s6";
                todayAfternoonStr = "c6";
                break;
            case Calendar.SATURDAY:
                todayMorningStr = "s7";
                todayAfternoonStr = "c7";
                break;
        }
    }
}
