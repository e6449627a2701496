package com.app.dpw.utils;

import com.app.dpw.bean.Contact;

import java.util.Comparator;

/**
 * Orders phone contacts by the pinyin of their names; names not starting with a letter ("#")
 * go last.
 */
public class PinyinComparator implements Comparator<Contact> {

    @Override
    public int compare(Contact c1, Contact c2) {
        boolean other1 = "#".equals(c1.getFirstNamePy());
        boolean other2 = "#".equals(c2.getFirstNamePy());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return c1.getNamePy().compareTo(c2.getNamePy());
    }
}
