package com.app.dpw.shop.activity;

import java.util.Comparator;

class MemberCardChoseOwnerNameComparator implements Comparator {

    final MemberCardChoseOwnerActivity owner;

    MemberCardChoseOwnerNameComparator(MemberCardChoseOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        // Both arguments must be Strings; any other type throws ClassCastException.
        String jsName1 = (String) arg0;
        String jsName2 = (String) arg1;
        return compareNames(jsName1, jsName2);
    }

    public int compareNames(String jsName1, String jsName2) {
        // Case-sensitive code-unit order, so "B" sorts before "a".
        return jsName1.compareTo(jsName2);
    }
}
