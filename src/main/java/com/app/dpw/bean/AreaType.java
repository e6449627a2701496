/*
 * Names area levels 1 to 3, the same numbers AreaInfo.codetype uses.
 */
package com.app.dpw.bean;

public enum AreaType {
    PROVINCE(1), CITY(2), ZONE(3);

    private int type;

    AreaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
    /**
     * Linear search over values(); any number other than 1, 2 or 3 returns null, so callers must
     * check the result.
     */
    public static AreaType getAreaType(int type) {
        AreaType areaType = null;
        for (AreaType t : AreaType.values()) {
            if (t.getType() == type) {
                areaType = t;
                break;
            }
        }
        return areaType;
    }
}
