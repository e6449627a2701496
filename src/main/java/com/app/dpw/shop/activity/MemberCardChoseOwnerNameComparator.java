/*
 * Orders names as strings for the choose-owner screen. compare casts both arguments to String, so
 * any other type throws ClassCastException. compareNames uses String.compareTo, which orders by
 * UTF-16 code units, so "#" sorts before "A".
 */
package com.app.dpw.shop.activity;

import java.util.Comparator;

class MemberCardChoseOwnerNameComparator implements Comparator {

    final MemberCardChoseOwnerActivity owner;

    MemberCardChoseOwnerNameComparator(MemberCardChoseOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String jsName1 = (String) o1;
        String jsName2 = (String) o2;
        return compareNames(jsName1, jsName2);
    }

    public int compareNames(String jsName1, String jsName2) {
        return jsName1.compareTo(jsName2);
    }
}
