/*
 * Numbers collection kinds 0, 1 and 2 and maps a number back to its constant.
 */
package com.app.dpw.bean;

public enum CollectionType {
    GOODS(0), POST(1), SECOND(2);

    private int type;

    CollectionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Loops over values() and returns the first match; any other number, such as 3, gives null.
     */
    public static CollectionType getAreaType(int type) {
        CollectionType areaType = null;
        for (CollectionType t : CollectionType.values()) {
            if (t.getType() == type) {
                areaType = t;
                break;
            }
        }
        return areaType;
    }
}
