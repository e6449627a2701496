package com.app.dpw.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of an e-mail address: name@domain.tld.
 */
public class EmailValidator {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
