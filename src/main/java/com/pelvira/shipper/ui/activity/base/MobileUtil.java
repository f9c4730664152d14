package com.pelvira.shipper.ui.activity.base;

public class MobileUtil {

    /** An 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits. */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
