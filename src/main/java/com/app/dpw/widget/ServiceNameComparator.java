package com.app.dpw.widget;

import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;

import java.util.Comparator;

/**
 * Orders shopkeepers and service staff by the pinyin of their names, A to Z; names that do not
 * start with a Latin letter ("#") come last.
 */
public class ServiceNameComparator implements Comparator<ShopkeeperAndCustomServiceBean> {

    @Override
    public int compare(ShopkeeperAndCustomServiceBean a, ShopkeeperAndCustomServiceBean b) {
        String left = a.pinyin == null ? "" : a.pinyin;
        String right = b.pinyin == null ? "" : b.pinyin;
        boolean leftLetter = left.matches("^[A-Za-z].*");
        boolean rightLetter = right.matches("^[A-Za-z].*");
        if (leftLetter != rightLetter) {
            return leftLetter ? -1 : 1;
        }
        return left.compareToIgnoreCase(right);
    }
}
