/*
 * Lists the user's friends with a letter side bar and returns the tapped friend to the caller as a
 * result. initViews adds a floating position label straight to the window manager so the side bar
 * can show the current letter, and onDestroy removes it again. initData starts FriendListRequest
 * with a listener that holds this activity. friends and friendsAdapter are package-visible and are
 * not filled in this class.
 */
package com.app.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.ContactAdapter;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.widget.CommunicationContactsSideBar;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控好友列表
 */
public class MyShopMonitorFriendsActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    ListView friendsListView;
    ContactAdapter friendsAdapter;
    private FriendListRequest friendsLoader;
    private CommunicationContactsSideBar sideBar;
    private TextView positionTv;
    private WindowManager windowManager;
    List<CommunicationUser> friends = new ArrayList<CommunicationUser>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {

        setContentView(R.layout.my_shop_monitor_friends_activity);
    }

    @Override
    protected void initViews() {
        // Kept in a field because onDestroy needs the same manager to remove the label.
        windowManager = (WindowManager) MyShopMonitorFriendsActivity.this
                .getSystemService(Context.WINDOW_SERVICE);
        friendsListView = (ListView) findViewById(R.id.list_view);
        findViewById(R.id.add_tv).setOnClickListener(this);
        friendsListView.setOnItemClickListener(this);
        sideBar = (CommunicationContactsSideBar) findViewById(R.id.sideBar);

        sideBar.setListView(friendsListView);
        // Inflated with no parent, because the label is added to the window and not to the
        // activity layout. It starts invisible until the side bar uses it.
        positionTv = (TextView) LayoutInflater
                .from(MyShopMonitorFriendsActivity.this).inflate(
                        R.layout.list_position, null);
        positionTv.setVisibility(View.INVISIBLE);

        // A wrap-content application window. NOT_TOUCHABLE and NOT_FOCUSABLE let touches and key
        // input pass through to the activity, and TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(positionTv, lp);
        // The side bar gets the label only after it is attached to the window.
        sideBar.setTextView(positionTv);
    }

    @Override
    protected void initData() {
        friendsLoader = new FriendListRequest(new MonitorFriendsLoadListener(
                this));
        friendsLoader.loadFriends(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            case R.id.add_tv:
                finish();
                break;
            default:
                break;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Copies the id, avatar URL and name into a fresh UserInfo and returns it under
        // "extra:user_info" with RESULT_OK.
        CommunicationUser user = (CommunicationUser) parent
                .getItemAtPosition(position);

        UserInfo userInfo = new UserInfo();
        userInfo.member_id = user.getId();
        userInfo.avatar = user.getHeadUrl();
        userInfo.name = user.getUserName();

        Intent intent = new Intent();
        intent.putExtra("extra:user_info", userInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removal happens only while the label is still attached, since removeView on a detached
        // view throws. Without this, the window added in initViews would leak.
        if (windowManager != null && positionTv != null && positionTv.getParent() != null) {
            windowManager.removeView(positionTv);
        }
        super.onDestroy();
    }
}
