package com.app.dpw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.app.contacts.activity.PhoneContactActivity;
import com.app.dpw.R;
import com.app.dpw.adapter.CallLogAdapter;
import com.app.dpw.adapter.ContactSearchAdapter;
import com.app.dpw.api.VoipCall;
import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseFragment;

/**
 * Phone tab: the call log, a dial pad whose number also searches the phone's contacts, and a
 * call button that places a callback call through VoipCall. The number field shows the "call"
 * text while nothing is typed, and then the list shows the call log.
 */
public class PhoneFragment extends BaseFragment implements View.OnClickListener {

    private static final int[] DIGIT_KEYS = {R.id.phone_key_0, R.id.phone_key_1, R.id.phone_key_2, R.id.phone_key_3,
            R.id.phone_key_4, R.id.phone_key_5, R.id.phone_key_6, R.id.phone_key_7, R.id.phone_key_8,
            R.id.phone_key_9, R.id.phone_key_star, R.id.phone_key_pound};
    private static final String DIGITS = "0123456789*#";

    View rootView;
    ListView listView;
    EditText numberText;
    View searchResultView;
    View dialPadLayout;
    Animation dialPadAnimation;
    StringBuffer inputNumber = new StringBuffer();
    String contactName;
    android.graphics.Bitmap contactHead;
    Contact selectedContact;
    CallLogAdapter callLogAdapter;
    ContactSearchAdapter searchAdapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String viewTag) {
        rootView = inflater.inflate(R.layout.phone_fragment, container, false);
        return rootView;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findView(R.id.phone_list);
        numberText = (EditText) findView(R.id.phone_number_et);
        searchResultView = findView(R.id.phone_search_result_tv);
        dialPadLayout = findView(R.id.phone_dial_pad);
        for (int key : DIGIT_KEYS) {
            findView(key).setOnClickListener(this);
        }
        findView(R.id.phone_delete_iv).setOnClickListener(this);
        findView(R.id.phone_call_btn).setOnClickListener(this);
        findView(R.id.phone_keyboard_tv).setOnClickListener(this);
        findView(R.id.phone_contacts_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        callLogAdapter = new CallLogAdapter(getActivity());
        searchAdapter = new ContactSearchAdapter(getActivity(), rootView);
        callLogAdapter.setItems(Dfine.callLogs);
        listView.setAdapter(callLogAdapter);
        listView.setOnItemClickListener(new PhoneItemClickListener(this));
        listView.setOnScrollListener(new PhoneScrollListener(this));
        numberText.setText(getString(R.string.call));
        numberText.addTextChangedListener(new PhoneSearchTextWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The call log may have changed while the tab was away.
        if (listView != null && listView.getAdapter() == callLogAdapter) {
            callLogAdapter.setItems(Dfine.callLogs);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The main screen shows and hides its tabs, so coming back to this tab refreshes too.
        if (!hidden && listView != null && listView.getAdapter() == callLogAdapter) {
            callLogAdapter.setItems(Dfine.callLogs);
        }
    }

    private void showNumber() {
        // An emptied number brings back the "call" text, and with it the call log.
        numberText.setText(inputNumber.length() == 0 ? getString(R.string.call) : inputNumber.toString());
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < DIGIT_KEYS.length; i++) {
            if (v.getId() == DIGIT_KEYS[i]) {
                inputNumber.append(DIGITS.charAt(i));
                selectedContact = null;
                contactName = null;
                contactHead = null;
                showNumber();
                return;
            }
        }
        switch (v.getId()) {
            case R.id.phone_delete_iv:
                if (inputNumber.length() > 0) {
                    inputNumber.deleteCharAt(inputNumber.length() - 1);
                }
                showNumber();
                break;
            case R.id.phone_call_btn:
                if (!TextUtils.isEmpty(inputNumber)) {
                    new VoipCall(new PhoneCallListener(this)).startCall(ConfigPrefs.getInstance().getCurrentTokenCode(),
                            inputNumber.toString());
                }
                break;
            case R.id.phone_keyboard_tv:
                if (dialPadLayout.getVisibility() == View.GONE) {
                    dialPadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.photo_dialog_in_anim);
                    dialPadLayout.setAnimation(dialPadAnimation);
                    dialPadLayout.setVisibility(View.VISIBLE);
                } else {
                    dialPadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.photo_dialog_out_anim);
                    dialPadLayout.setAnimation(dialPadAnimation);
                    dialPadLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.phone_contacts_tv:
                openActivity(PhoneContactActivity.class);
                break;
        }
    }
}
