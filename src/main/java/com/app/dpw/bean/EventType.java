/*
 * Numbers event kinds 1 to 9 with DEFAULT at -1, and turns a number back into its constant.
 */
package com.app.dpw.bean;

public enum  EventType {

    SHOP_HOME(1), SHOP_GOOD(2), CARPOLL_RELEASE(3), CARPOLL_DETAIL(4), ACTION_DETAIL(5), ACTION_RELEASE(6), SECOND_RELEASE(7),
    POST_RELEASE(8),BUS_DETAIL(9), DEFAULT(-1);

    private int code;

    EventType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    /**
     * Static overload of getCode: unknown numbers return DEFAULT, never null, so getCode(4) gives
     * CARPOLL_DETAIL and getCode(42) gives DEFAULT.
     */
    public static EventType getCode(int code) {
        EventType eventType = DEFAULT;
        for (EventType type : EventType.values()) {
            if (type.getCode() == code) {
                eventType = type;
                break;
            }
        }
        return eventType;
    }
}
