package com.pelvira.shipper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to epoch milliseconds; 0 for null or anything else. */
    public static long timeLong(String time) {
        if (time == null) return 0;
        String t = time.trim();
        try {
            return new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.CHINA).parse(t).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
