package com.pelvira.shipper.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the digits after the '.' at the given count. Text typed or set at the end is cut to fit
 * ("12.345" becomes "12.34"); an edit elsewhere that would exceed the cap is dropped. A value may
 * start with ".".
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        int excess = dot < 0 ? 0 : result.length() - dot - 1 - decimalDigits;
        if (excess <= 0) return null;
        if (dend == dest.length() && end - start >= excess) return source.subSequence(start, end - excess);
        return "";
    }
}
