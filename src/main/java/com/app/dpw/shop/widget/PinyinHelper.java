package com.app.dpw.shop.widget;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Spells Chinese names in upper-case pinyin without tones ("张三" gives "ZHANGSAN"), so that name
 * lists can be sorted and grouped by initial letter. Latin text is kept, upper-cased.
 */
public class PinyinHelper {

    private static Transliterator transliterator;

    public static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
