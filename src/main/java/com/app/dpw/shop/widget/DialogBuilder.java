package com.app.dpw.shop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;

/**
 * Builds the pay-password view: a title, the amount, six password boxes and a digit keypad. The
 * sixth digit hands the password to the listener; the close button cancels. Show the view in a
 * {@link ConfirmDialog}.
 */
public class DialogBuilder implements View.OnClickListener {

    /** Told when the user closes the view or has typed the six-digit pay password. */
    public interface PayPasswordListener {
        void onPayCancel();

        void onPayConfirm(String payPassword);
    }

    private static final int PASSWORD_LENGTH = 6;
    private static final int[] BOX_IDS = {R.id.pay_box1, R.id.pay_box2, R.id.pay_box3, R.id.pay_box4,
            R.id.pay_box5, R.id.pay_box6};
    private static final int[] KEY_IDS = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one,
            R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four,
            R.id.pay_keyboard_five, R.id.pay_keyboard_six, R.id.pay_keyboard_seven,
            R.id.pay_keyboard_eight, R.id.pay_keyboard_nine, R.id.pay_keyboard_del};
    private static final PayKey[] KEYS = {PayKey.zero, PayKey.one, PayKey.two, PayKey.three,
            PayKey.four, PayKey.five, PayKey.sex, PayKey.seven, PayKey.eight, PayKey.nine, PayKey.del};

    private final View view;
    private final PayPasswordListener listener;
    private final StringBuilder password = new StringBuilder();

    private DialogBuilder(Context context, String title, String amount, PayPasswordListener listener) {
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.pay_password_dialog, null);
        ((TextView) view.findViewById(R.id.pay_dialog_title_tv)).setText(title);
        ((TextView) view.findViewById(R.id.pay_dialog_amount_tv)).setText(amount);
        view.findViewById(R.id.pay_dialog_close_iv).setOnClickListener(this);
        for (int id : KEY_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    public static DialogBuilder create(String title, String amount, Context context,
            PayPasswordListener listener) {
        return new DialogBuilder(context, title, amount, listener);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_dialog_close_iv) {
            listener.onPayCancel();
            return;
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            if (KEY_IDS[i] == v.getId()) {
                press(KEYS[i]);
                return;
            }
        }
    }

    private void press(PayKey key) {
        if (key.getAction() == PayKey.KeyAction.add) {
            if (password.length() >= PASSWORD_LENGTH) {
                return;
            }
            password.append(key.getValue());
        } else if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
        }
        for (int i = 0; i < BOX_IDS.length; i++) {
            ((TextView) view.findViewById(BOX_IDS[i])).setText(i < password.length() ? "●" : "");
        }
        if (password.length() == PASSWORD_LENGTH) {
            listener.onPayConfirm(password.toString());
        }
    }
}
