package com.app.dpw.city.widget;

import com.app.dpw.bean.City;

import java.util.Comparator;

/**
 * Orders the city chooser's rows: the current city ("#") first, then the hot cities ("&") in the
 * order they came, then the rest by first letter and full pinyin.
 */
public class CityComparator implements Comparator<City> {
    @Override
    public int compare(City a, City b) {
        int ra = rank(a.firstNamePy), rb = rank(b.firstNamePy);
        if (ra != rb || ra < 2) {
            return ra - rb;
        }
        int byLetter = a.firstNamePy.compareToIgnoreCase(b.firstNamePy);
        if (byLetter != 0) {
            return byLetter;
        }
        String pa = a.namePy == null ? "" : a.namePy, pb = b.namePy == null ? "" : b.namePy;
        return pa.compareToIgnoreCase(pb);
    }

    private static int rank(String firstNamePy) {
        if ("#".equals(firstNamePy)) return 0;
        if ("&".equals(firstNamePy)) return 1;
        return 2;
    }
}
