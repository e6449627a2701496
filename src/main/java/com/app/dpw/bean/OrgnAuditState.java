/*
 * Maps the integer codes 0, 1 and 2 to named audit states and back.
 */
package com.app.dpw.bean;

public enum OrgnAuditState {
    AUDITING(0),AUDITPASS(1),AUDITFAIL(2);
    private int state;

    OrgnAuditState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Scans the constants in order. A code with no match, such as 3, yields null rather than an
     * exception.
     */
    public static OrgnAuditState getState(int state){
        OrgnAuditState[] values = OrgnAuditState.values();
        for (OrgnAuditState value : values) {
            if(value.getState() == state){
                return value;
            }
        }
        return null;
    }
}
