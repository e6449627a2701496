/*
 * Lists home function items with codes 1 to 11, three negative codes for special entries, and a
 * lookup from code to constant.
 */
package com.app.dpw.bean;

/**
 * 首页功能项类型
 */
public enum FunctionType {

    ORDER_MEAL(1),
    POST_MOOD(2),
    CAR_POOLING(3),
    SECOND_HAND(4),
    SHARE_ACTIVITIES(5),
    ONLINE_REPAIR(6),
    PARK_MIEN(7),
    ENTERPRISE_SERVICE(8),
    PARK_MARKET(9),
    BUS_CUSTOM(10),
    ORDER_AIRTICKET(11),
    UNKNOWN(-1),
    ADD_ACTION(-2),
    MORE_FUNCTION(-3);

    private int code;

    FunctionType(int code) {
        this.code = code;
    }

    public int getFunctionCode() {
        return code;
    }

    /**
     * Falls back to UNKNOWN rather than null: getFunctionType(10) gives BUS_CUSTOM,
     * getFunctionType(12) gives UNKNOWN.
     */
    public static FunctionType getFunctionType(int code) {
        FunctionType functionType = UNKNOWN;
        for (FunctionType type : FunctionType.values()) {
            if (type.code == code) {
                functionType = type;
                break;
            }
        }
        return functionType;
    }
}
