package com.app.dpw.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Pinyin forms of Chinese names for sorting and keypad search: the full pinyin with syllables
 * joined by "-" ("北京" gives "bei-jing"), the initials ("bj"), the first letter ("B") and the
 * keypad digits of a pinyin ("bj" gives "25").
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    private static synchronized String syllable(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c).toLowerCase(Locale.ROOT);
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(String.valueOf(c)).trim();
    }

    /** Full pinyin, one syllable per Chinese character, joined by "-". */
    public static String getFullPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean lastHan = false;
        for (char c : text.toCharArray()) {
            boolean han = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (sb.length() > 0 && (han || lastHan)) {
                sb.append('-');
            }
            sb.append(syllable(c));
            lastHan = han;
        }
        return sb.toString();
    }

    /** The initial of each syllable, e.g. "bj". */
    public static String getShortPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (String part : getFullPinyin(text).split("-")) {
            if (part.length() > 0) {
                sb.append(part.charAt(0));
            }
        }
        return sb.toString();
    }

    /** The upper-case first letter of the pinyin, or "" for an empty text. */
    public static String getFirstLetter(String text) {
        String pinyin = getFullPinyin(text);
        return pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /** The keypad digits of a pinyin; characters other than letters are kept. */
    public static String pinyinToNumber(String pinyin) {
        if (pinyin == null) {
            return "";
        }
        String keys = "22233344455566677778889999";
        StringBuilder sb = new StringBuilder();
        for (char c : pinyin.toLowerCase(Locale.ROOT).toCharArray()) {
            sb.append(c >= 'a' && c <= 'z' ? keys.charAt(c - 'a') : c);
        }
        return sb.toString();
    }
}
