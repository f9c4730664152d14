package com.pelvira.shipper.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** 8 to 16 characters with at least one upper-case letter, one lower-case letter and one digit. */
    public static boolean isPassword(String s) {
        return s != null && s.length() >= 8 && s.length() <= 16
                && s.matches(".*[A-Z].*") && s.matches(".*[a-z].*") && s.matches(".*\\d.*");
    }
}
