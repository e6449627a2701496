package com.app.dpw.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Money sums on the decimal strings the server sends.
 */
public class PriceUtils {

    /**
     * The discount of a price: minuend less subtrahend with two decimals, e.g. "100" and "88.5"
     * give "11.50". Empty when there is no discount (zero or less) or either figure is not a
     * number.
     */
    public static String subtract(String minuend, String subtrahend) {
        if (TextUtils.isEmpty(minuend) || TextUtils.isEmpty(subtrahend)) {
            return "";
        }
        try {
            BigDecimal difference = new BigDecimal(minuend.trim()).subtract(new BigDecimal(subtrahend.trim()));
            if (difference.signum() <= 0) {
                return "";
            }
            return difference.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
