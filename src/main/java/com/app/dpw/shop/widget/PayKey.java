package com.app.dpw.shop.widget;

/**
 * The keys of the pay-password keypad: ten digits that add their value and one that deletes the
 * last digit.
 */
public enum PayKey {
    zero("0"), one("1"), two("2"), three("3"), four("4"), five("5"), sex("6"), seven("7"), eight("8"),
    nine("9"), del(null);

    public enum KeyAction {
        add, delete
    }

    private final String value;

    PayKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public KeyAction getAction() {
        return value == null ? KeyAction.delete : KeyAction.add;
    }
}
