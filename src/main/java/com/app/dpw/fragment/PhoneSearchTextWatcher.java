/*
 * Filters contacts as a number is typed on the phone screen. Search results replace the call log
 * list and the bottom menu hides. Input is capped at 15 characters.
 */
package com.app.dpw.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.Dfine;
import com.app.library.utils.ToastUtils;

/**
 * 手机界面搜索事件处理类
 */
class PhoneSearchTextWatcher implements TextWatcher {

    final PhoneFragment fragment;

    PhoneSearchTextWatcher(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text equal to the R.string.call label takes the else branch, which clears the search,
        // reloads Dfine.callLogs and shows the bottom menu again.
        if (s.length() >= 0
                && !s.toString().equals(fragment.getString(R.string.call))) {
            int length = s.length();
            if(length>15){
                // Example: pasting 18 digits shows a toast and writes back only the first 15,
                // without filtering on the long text.
                CharSequence sequence = s.subSequence(0, 15);
                ToastUtils.show(fragment.getActivity(), "位数过长，请检查号码是否正确");
                fragment.numberText.setText(sequence);
            }else{
                fragment.searchAdapter.getFilter().filter(s);
                fragment.searchResultView.setVisibility(View.VISIBLE);
                fragment.rootView.findViewById(R.id.phone_bottom_menu).setVisibility(
                        View.GONE);
                // The list adapter is set on every change in this branch, not only the first.
                fragment.listView.setAdapter(fragment.searchAdapter);
            }
        } else {
            fragment.searchAdapter.clearContacts();
            fragment.searchAdapter.notifyDataSetChanged();
            fragment.callLogAdapter.setItems(Dfine.callLogs);
            fragment.listView.setAdapter(fragment.callLogAdapter);
            fragment.searchResultView.setVisibility(View.GONE);
            fragment.rootView.findViewById(R.id.phone_bottom_menu).setVisibility(
                    View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
