/*
 * Keeps the discount field valid while the user types. A lone "." becomes "0.", digits beyond
 * owner's scale after the point are cut off, and a value above maxDiscountValue is removed with a
 * warning toast.
 */
package com.app.dpw.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.library.utils.ToastUtils;

class MemberAddDiscountTextWatcher implements TextWatcher {

    final MemberAddDiscountCardActivity owner;

    MemberAddDiscountTextWatcher(MemberAddDiscountCardActivity activity) {
        owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // This runs only when the trimmed text is exactly ".". setText runs this watcher again
            // with "0.", and selection 2 puts the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                owner.discountEt.setText(s);
                owner.discountEt.setSelection(2);
            }
            if (s.toString().contains(".")) {
                // The count of digits after the point is the length minus one minus the point's
                // index, so "1.234" gives 5 - 1 - 1 = 3. The cut keeps the point plus scale
                // digits.
                if (s.length() - 1 - s.toString().indexOf(".") > MemberAddDiscountCardActivity.scale) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + MemberAddDiscountCardActivity.scale + 1);
                    owner.discountEt.setText(s);
                    owner.discountEt.setSelection(s.length());
                }
            }
            // Rounds to two decimals, so 9.996 gives round(999.6) = 1000, which becomes 10.0.
            float result = Math.round(Float.valueOf(s.toString()).floatValue() * 100.0F) / 100.0F;
            if (result > MemberAddDiscountCardActivity.maxDiscountValue) {
                Editable editable = owner.discountEt.getText();
                int len = editable.length();
                // Deletes from the change's start to the end of the text, which drops the newly
                // typed characters and anything after them.
                editable.delete(start, len);

                ToastUtils.show(owner, "折扣不能大于9.99折");
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
