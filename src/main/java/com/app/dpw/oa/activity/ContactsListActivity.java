/*
 * Shows the user's friends as an alphabetized, searchable contact list from which one can be
 * picked and added as a member. FriendListRequest delivers the friends to onFriendList, which
 * turns them into SortModel entries with an index letter, sorts them with SortModelComparator and
 * hands them to SortContactAdapter. The side bar jumps to a letter, and the filter box rebuilds
 * the shown list from sortModels on every keystroke. Tapping a contact whose auth is "1" opens
 * AddMemberActivity with that contact's name and phone. Tapping any other contact opens a notice
 * popup, and its confirm button sends a member-type request for that contact. A successful add
 * closes this screen with RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.group.adapter.SortContactAdapter;
import com.app.dpw.group.entity.SortModel;
import com.app.dpw.group.widget.ClearEditText;
import com.app.dpw.group.widget.SideBar;
import com.app.dpw.group.widget.SortModelComparator;
import com.app.dpw.oa.request.ApproveMemberTypeRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.utils.PinyinUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsListActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, FriendListRequest.FriendListCallback, SideBar.LetterChangedListener, ApproveMemberTypeRequest.ApproveMemberTypeListener {

    private ClearEditText mClearEditText;
    private ListView listView;
    private SideBar mSideBar;
    private TextView dialogText;
    /**
     * Master list of every loaded contact, already sorted. The filter always starts from this
     * list, and with an empty query it is handed back to the adapter as is.
     */
    private ArrayList<SortModel> sortModels;
    private SortContactAdapter adapter;
    private SortModelComparator pinyinComparator;
    private BottomPopupWindow authPopup;
    /**
     * Id of the last contact tapped without auth "1". It stays set after the popup closes, so the
     * next confirm reuses whatever was tapped most recently.
     */
    private String selectedUserId;
    private ApproveMemberTypeRequest presenter;


    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.oa_contacts_list_activity);
    }

    @Override
    protected void initViews() {
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        listView = (ListView) findViewById(R.id.list);
        mSideBar = (SideBar) findViewById(R.id.side_bar);
        dialogText = (TextView) findViewById(R.id.dialog);
    }

    @Override
    protected void initData() {
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitle("添加成员").getTitleBar();
        sortModels = new ArrayList<>();
        pinyinComparator = new SortModelComparator();
        mSideBar.setTextView(dialogText);
        mSideBar.setOnLetterChangedListener(this);
        listView.setOnItemClickListener(this);
        mClearEditText.addTextChangedListener(this);
        adapter = new SortContactAdapter(this, sortModels);
        adapter.setShowAuth(true);
        listView.setAdapter(adapter);
        // The result arrives through onFriendList, or through onError on failure. Until then the
        // list stays empty, although the adapter is already attached.
        new FriendListRequest(this).loadFriends(true);
        initAuthPopup();
        presenter = new ApproveMemberTypeRequest(this);
    }

    private void initAuthPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.oa_popup_auth_notice, null);
        authPopup = new BottomPopupWindow(this, popView);
        popView.findViewById(R.id.cancel_tv).setOnClickListener(this);
        popView.findViewById(R.id.sure_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                authPopup.dismiss();
                // A confirm with no remembered contact only closes the popup and sends no request.
                if (!TextUtils.isEmpty(selectedUserId))
                    presenter.requestMemberType(selectedUserId, "411");
                break;
            case R.id.cancel_tv:
                authPopup.dismiss();
                break;
            case R.id.left_tv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortModel entity = (SortModel) parent.getItemAtPosition(position);
        if (entity != null) {
            // auth holds String.valueOf of the user's auth value, so only a value that prints as
            // "1" takes the add path.
            if ("1".equals(entity.auth)) {
                String userName = entity.name;
                // memberName is treated as the phone number here.
                String phone = entity.memberName;
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "无法添加该成员");
                } else {
                    // strip the country code prefix
                    if (phone.trim().startsWith("+86")) {
                        phone = phone.trim().substring(3);
                    }
                    // Only an 11-character number is accepted. For example, "+8612345678901" loses
                    // its 3-character prefix and becomes "12345678901", which has length 11 and
                    // passes.
                    if (phone.length() != 11) {
                        ToastUtils.show(this, "不是手机号码");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra:username", userName);
                        bundle.putString("extra:phone", phone);
                        // Request code 263 is the one onActivityResult checks before it passes
                        // RESULT_OK up.
                        openActivityForResultWithBundle(AddMemberActivity.class, bundle, 263);
                    }
                }
            } else {
                // The popup is shown first and the id is stored afterwards. This is safe because
                // the id is only read later, when sure_tv is clicked.
                authPopup.show(listView);
                selectedUserId = entity.id;
            }
        }
    }

    @Override
    public void onFriendList(List<CommunicationUser> list) {
        // The list is cleared before refilling, so a repeated load replaces the contacts instead
        // of appending duplicates.
        if (sortModels != null && sortModels.size() > 0) {
            sortModels.clear();
        }
        sortModels.addAll(convertToSortModels(list));
        Collections.sort(sortModels, pinyinComparator);
        adapter.setData(sortModels);
    }

    /**
     * Builds one SortModel per user, in input order. The sorting happens in the caller.
     */
    private ArrayList<SortModel> convertToSortModels(List<CommunicationUser> sources) {
        ArrayList<SortModel> outputs = new ArrayList<>();
        for (CommunicationUser s : sources) {
            SortModel entity = new SortModel();
            entity.id = s.getId();
            entity.auth = String.valueOf(s.getAuth());
            entity.headUrl = s.getHeadUrl();
            entity.memberName = s.getMemberName();
            if (!TextUtils.isEmpty(s.getUserName())) {
                entity.name = s.getUserName();
                // Only the first character of the name decides the index letter. The result must
                // be exactly one ASCII letter to be used, upper-cased. Anything else, such as a
                // digit, a symbol or an empty lookup result, files the contact under "#".
                String pinyin = PinyinUtils.getFirstLetter(entity.name.substring(0, 1));
                if (TextUtils.isEmpty(pinyin) || !pinyin.matches("[A-Za-z]"))
                    entity.sortLetters = "#";
                else
                    entity.sortLetters = pinyin.substring(0, 1).toUpperCase();
            } else {
                // Nameless users are kept in the list with an empty name under "#". The filter
                // skips them for any non-empty query.
                entity.name = "";
                entity.sortLetters = "#";
            }
            outputs.add(entity);
        }
        return outputs;
    }

    @Override
    public void onError(String text, int code) {
        ToastUtils.show(this, text);
    }

    @Override
    public void scrollToLetter(String letter) {
        // getPositionForSection returns -1 when no contact starts with that letter. In that case
        // the list does not move.
        int position = adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterContacts(s.toString());
    }

    private void filterContacts(String text) {
        ArrayList<SortModel> filteredSortModels = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            // With an empty query the full list itself is restored, not a copy, so the sort on the
            // next step re-sorts sortModels in place.
            filteredSortModels = sortModels;
        } else {
            filteredSortModels.clear();
            for (SortModel entity : sortModels) {
                String user = entity.name;
                if (!TextUtils.isEmpty(user)) {
                    String pinyin = PinyinUtils.getFirstLetter(user.substring(0, 1));
                    // A contact matches if its name contains the query anywhere, or if its first
                    // character's letter starts with the query. startsWith is case-sensitive, so
                    // the letter match depends on the query having the same case as PinyinUtils'
                    // output.
                    if (user.contains(text) || (!TextUtils.isEmpty(pinyin) && pinyin.startsWith(text)))
                        filteredSortModels.add(entity);
                }
            }
        }
        Collections.sort(filteredSortModels, pinyinComparator);
        adapter.setData(filteredSortModels);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen opened with code 263 ends this screen.
        // Cancelling there leaves the list open.
        if (resultCode == RESULT_OK && requestCode == 263) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onMemberTypeSet() {
        ToastUtils.show(this, "已将实名通知发送给对方");
    }

    @Override
    public void onMemberTypeFailed(String text, int code) {
        ToastUtils.show(this, text);
    }
}
