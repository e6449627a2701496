/*
 * Lists the user's friends sorted by the first letter of their names, in one of two modes chosen
 * by the is-share extra. In browse mode a search box filters the list, and a header row links to
 * new-friend requests, groups, the blacklist and strangers and shows an unread request count.
 * Tapping a friend in browse mode opens their detail page. In share mode the header and search box
 * are hidden, and tapping a friend opens a bottom popup whose confirm button sends the shared item
 * to that friend as a private RongIM message. FriendListRequest delivers friends to onFriendList,
 * which rebuilds sortedModels; the adapter, the filter and the sidebar jump all read that list.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.api.NewFriendCountRequest;
import com.app.dpw.app.App;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.group.adapter.SortContactAdapter;
import com.app.dpw.group.entity.SortModel;
import com.app.dpw.group.widget.ClearEditText;
import com.app.dpw.group.widget.SideBar;
import com.app.dpw.group.widget.SortModelComparator;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.utils.PinyinUtils;
import com.app.dpw.widget.RongNameCardMessage;
import com.app.dpw.widget.RongShareMessage;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 名人堂：此界面作为名人堂首页
 */
public class CommunicationContactsActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, FriendListRequest.FriendListCallback,
        NewFriendCountRequest.NewFriendCountCallback, SideBar.LetterChangedListener {

    /** 请求接口 */
    private FriendListRequest friendsLoader;
    /**
     * Created only in addFriendHeader, which runs only outside share mode, so this stays null while
     * sharing.
     */
    private NewFriendCountRequest friendsHeaderLoader;
    /** ui */
    private TitleBar topBar;
    private ClearEditText filterEdit;
    private ListView listView;
    private TextView unreadView;
    private SideBar sideBar;
    private TextView letterDialog;
    /** 数据 */
    private ArrayList<SortModel> sortedModels;
    private SortModelComparator pinyinComparator;
    /** 适配器 */
    private SortContactAdapter adapter;
    /** 分享 */
    private boolean isShare;
    private String shareImageUrl;
    private String shareTitle;
    private String shareContent;
    private String shareId;
    /**
     * Stays 0 unless the share-type extra is present; only the value 6 takes the name-card branch
     * in onClick.
     */
    private int shareType;
    /** 分享ui */
    private BottomPopupWindow sharePopup;
    private TextView sendToView;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.oa_contacts_list_activity);
    }

    @Override
    protected void initViews() {
        // searchBar
        this.filterEdit = (ClearEditText) this.findViewById(R.id.filter_edit);
        // view
        this.listView = (ListView) this.findViewById(R.id.list);
        // side bar
        this.sideBar = (SideBar) this.findViewById(R.id.side_bar);
        this.letterDialog = (TextView) this.findViewById(R.id.dialog);
        // init
        listView.setOnItemClickListener(this);
        sideBar.setOnLetterChangedListener(this);
    }

    /**
     * Runs only in browse mode; as a list header the row shifts every friend's list position by
     * one, which scrollToLetter compensates for, and tapping it yields a null item in onItemClick.
     */
    private void addFriendHeader() {
        View header = this.getLayoutInflater().inflate(R.layout.layout_head_friend, null);
        // init listener
        header.findViewById(R.id.layout_group).setOnClickListener(this);
        header.findViewById(R.id.layout_my_group).setOnClickListener(this);
        header.findViewById(R.id.layout_blacklist).setOnClickListener(this);
        header.findViewById(R.id.layout_stranger).setOnClickListener(this);
        // ui
        unreadView = (TextView) header.findViewById(R.id.unread_tv);

        // load
        friendsHeaderLoader = new NewFriendCountRequest(this);
        // Starts loading the unread request count; the reply comes back through this activity's
        // NewFriendCountCallback methods.
        friendsHeaderLoader.getClient();

        // add into list
        listView.addHeaderView(header);
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // top bar
            topBar = new TitleBar(this);
            isShare = intent.getBooleanExtra("extra:is_share", false);
            if (isShare) {
                filterEdit.setVisibility(View.GONE);
                // top bar
                topBar.setTitle("发送到")
                        .setRightTextRes(R.string.cancel)
                        .setRightClickListener(this)
                        .getTitleBar();
                // share data
                shareImageUrl = intent.getStringExtra("extra:share_image_url");
                shareTitle = intent.getStringExtra("extra:share_title");
                shareContent = intent.getStringExtra("extra:share_content");
                // The share id and share type are read only when their keys exist, so otherwise
                // shareId stays null and shareType stays 0.
                if (intent.getExtras() != null && intent.getExtras().containsKey("extra:share_id")) {
                    shareId = intent.getStringExtra("extra:share_id");
                }
                if (intent.getExtras() != null
                        && intent.getExtras().containsKey("extra:share_type")) {
                    shareType = intent.getIntExtra("extra:share_type", 0);
                }
            } else {
                filterEdit.setVisibility(View.VISIBLE);
                filterEdit.addTextChangedListener(this);
                // top bar
                topBar.setTitle("名人堂").setLeftIcon(R.drawable.nearby_back_ic)
                        .setLeftClickListener(this)
                        .getTitleBar();
                addFriendHeader();
            }
            
            // Built in both modes, and after the share extras are read, because the popup copies
            // the title, content and image URL into its views once, at construction.
            initSharePopup();
            // init data
            pinyinComparator = new SortModelComparator();
            sideBar.setTextView(letterDialog);
            sortedModels = new ArrayList<SortModel>();
            // The adapter starts on the same list object that onFriendList later refills.
            adapter = new SortContactAdapter(this, sortedModels);
            listView.setAdapter(adapter);
            // load
            friendsLoader = new FriendListRequest(this);
            friendsLoader.loadFriends(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                finish();
                break;
            // Returning from any screen opened here passes through onPause and onResume, which
            // reloads the friends and, in browse mode, the unread count.
            case R.id.layout_group:// 添加朋友
                openActivityForResult(NewFriendsListActivity.class, 101);
                break;
            case R.id.layout_stranger:// 陌生人
            	// The stranger and blacklist screens need a login; without one the login screen
            	// opens instead.
            	if(!App.getInstance().isLoggedIn()){
            		openActivityForResult(LoginActivity.class, 35);
            	}else{
            		openActivityForResult(CommunicationStrangerActivity.class, 256);
            	}
                break;
            case R.id.layout_blacklist:// 黑名单
            	if(!App.getInstance().isLoggedIn()){
            		openActivityForResult(LoginActivity.class, 35);
            	}else{
            		openActivityForResult(CommunicationBlackListActivity.class, 256);
            	}
                break;
            case R.id.layout_my_group:// 我的圈子
            	openActivity(CommunicationMyGroupActivity.class);
                break;
            case R.id.share_cancel:
                sharePopup.dismiss();
                break;
            case R.id.share_sure:
                // The recipient is the friend stored in selected by the last item tap. Type 6
                // sends a name-card message with shareTitle in both name fields. Any other type
                // sends a share message whose type string is read again from the intent extra, so
                // it is "0" when that extra is absent.
                if (shareType == 6) {
                    // 个人名片
                    RongNameCardMessage nameCardContent = RongNameCardMessage.obtain("1", shareId, shareTitle,
                            shareTitle, shareImageUrl, ConfigPrefs.getInstance().getUserId());
                    RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, selected.id,
                            nameCardContent, null, null, new ContactsSendCallback(this));
                } else {
                    RongShareMessage shareMessage = RongShareMessage.obtain("" + getIntent().getIntExtra("extra:share_type", 0),
                            shareId, shareTitle, shareContent, shareImageUrl,
                            ConfigPrefs.getInstance().getUserId());
                    RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, selected.id,
                            shareMessage, null, null, new ContactsShareCallback(this));
                }
                // The popup closes as soon as the send is issued; the outcome is reported only to
                // the send callbacks.
                sharePopup.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // view click type
        selected = (SortModel)parent.getItemAtPosition(position);
        if (isShare) {
            // Share mode adds no header, so every row here maps to a friend.
            sendToView.setText("发送到 " + selected.name);
            sharePopup.show(parent);
        } else {
            // Null when the browse-mode header row is tapped.
            if (selected != null) {
                Intent intent = new Intent(this, RongPersonDetailActivity.class);
                intent.putExtra("extra:member_id", selected.id);
                startActivity(intent);
            }
        }
    }

    /** 初始化分享选框 */
    private void initSharePopup() {
        View sharePopupContent = LayoutInflater.from(this).inflate(R.layout.share_popup, null);
        sharePopup = new BottomPopupWindow(this, sharePopupContent);
        sendToView = (TextView) sharePopupContent.findViewById(R.id.send_to);
        ((TextView) sharePopupContent.findViewById(R.id.share_title)).setText(shareTitle);
        ((TextView) sharePopupContent.findViewById(R.id.share_content)).setText(shareContent);
        sharePopupContent.findViewById(R.id.share_sure).setOnClickListener(this);
        sharePopupContent.findViewById(R.id.share_cancel).setOnClickListener(this);
        ImageView shareImg = (ImageView) sharePopupContent.findViewById(R.id.share_img);
        ImageLoaderUtils.displayImage(shareImageUrl, shareImg);
    }

    /** life */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // friendsHeaderLoader exists only outside share mode, hence the isShare guard.
        friendsLoader.loadFriends(false);
        if (!isShare) {
            friendsHeaderLoader.getClient();
        }
    }

    /**
     * Set by onPause so that onResume reloads only when the screen comes back, not on the first
     * resume right after initData has already started a load.
     */
    private boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = !paused;
            friendsLoader.loadFriends(false);
            if (!isShare) {
                friendsHeaderLoader.getClient();
            }
        }
    }

    /** 好友列表 */
    @Override
    public void onFriendList(List<CommunicationUser> array) {
        // top bar
        if (isShare) {
            topBar.setTitle("发送到");
        } else {
            // Browse mode shows the friend count in the title; for example, 12 friends give
            // 名人堂(12).
            topBar.setTitle("名人堂(" + array.size() + ")");
        }
        // adapter data
        if (sortedModels != null && sortedModels.size() > 0) {
            // The list is refilled in place, so the adapter's reference stays valid; the filter
            // text is not reapplied, so the full list shows until the box next changes.
            sortedModels.clear();
        }
        sortedModels.addAll(toSortModels(array));
        Collections.sort(sortedModels, pinyinComparator);
        adapter.setData(sortedModels);
    }

    @Override
    public void onError(String error, int errCode) {
        ToastUtils.show(this, error);
    }

    /** 新好友申请数量 */
    @Override
    public void onSuccess(String count) {
        // A count of "0" hides the badge; any other string is shown as it is.
        if (count.equals("0")) {
            unreadView.setVisibility(View.GONE);
        } else {
            unreadView.setVisibility(View.VISIBLE);
            unreadView.setText(count);
        }
    }

    public void onNewFriendCountError(String error, int errCode) {
        ToastUtils.show(this, error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every edit; clearing the box restores the full sorted list.
        filterContacts(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        ;
    }

    @Override
    public void scrollToLetter(String letter) {
        // Finds the first adapter row whose section matches the letter's first character; -1 means
        // there is none, and nothing scrolls. Browse mode adds 1 for the header, so a first "C"
        // friend at adapter row 4 becomes list position 5.
        int position = adapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            if (isShare) {
                listView.setSelection(position);
            } else {
                listView.setSelection(position + 1);
            }
        }
    }

    private ArrayList<SortModel> toSortModels(List<CommunicationUser> array) {
        ArrayList<SortModel> models = new ArrayList<SortModel>();
        for (CommunicationUser info : array) {
            SortModel model = new SortModel();
            model.name = NameUtils.getDisplayName(info.getUserName(), info.getNickname());
            model.auth = String.valueOf(info.getAuth());
            model.headUrl = info.getHeadUrl();
            model.memberName = info.getMemberName();
            model.id = info.getId();
            // Only a first-letter result that is exactly one ASCII letter becomes an upper-case
            // sort letter; anything else, such as a name starting with a digit, is filed under
            // "#".
            String pinyin = PinyinUtils.getFirstLetter(model.name.substring(0, 1));
            if (!TextUtils.isEmpty(pinyin) && pinyin.matches("[A-Za-z]")) {
                model.sortLetters = pinyin.substring(0, 1).toUpperCase();
            } else {
                model.sortLetters = "#";
            }
            models.add(model);
        }
        return models;
    }

    /** 过滤联系人 */
    private void filterContacts(String filter) {
        ArrayList<SortModel> filtered = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filter)) {
            // With an empty filter the result is sortedModels itself, so the sort below reorders
            // that list in place.
            filtered = sortedModels;
        } else {
            filtered.clear();
            for (SortModel contact : sortedModels) {
                String name = contact.name;
                if (!TextUtils.isEmpty(name)) {
                    String pinyin = PinyinUtils.getFirstLetter(name.substring(0, 1));
                    // A friend matches when the name contains the filter text or when the pinyin
                    // of its first character starts with it; names that are empty are skipped.
                    if (name.contains(filter) || (!TextUtils.isEmpty(pinyin) && pinyin.startsWith(filter))) {
                        filtered.add(contact);
                    }
                }
            }
        }
        // sort
        Collections.sort(filtered, pinyinComparator);
        adapter.setData(filtered);
    }
    /**
     * The last tapped friend, written by onItemClick and read when the share popup is confirmed.
     */
    SortModel selected;
}
