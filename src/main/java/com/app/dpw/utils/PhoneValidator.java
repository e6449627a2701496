package com.app.dpw.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of a mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
 */
public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
