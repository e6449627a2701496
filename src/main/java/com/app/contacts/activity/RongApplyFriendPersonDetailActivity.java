/*
 * Profile screen for another member reached through a friend request: it loads their details
 * through MemberDetailRequest and lets the user accept their request or send one.
 * "extra:add_new_friend" set to 1 means the other person made the request, and any other value
 * means the user did, with "extra:apply_status" telling whether that request is still pending.
 * ApplyFriendDetailCallback, in the same package, is given this activity and can reach the
 * package-private memberDetail, userInfo and view fields. The links to moments, business card,
 * work and album open only when memberDetail reports hasAuthLook and moment_friend_open both as
 * "0"; otherwise a toast says viewing is not allowed.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AcceptFriend;
import com.app.dpw.api.MemberDetailRequest;
import com.app.dpw.bean.MemberDetail;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.activity.SettingBusinessCardActivity;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

/**
 * Detail screen for a member who is part of a friend request.
 */
public class RongApplyFriendPersonDetailActivity extends BaseActivity
				implements View.OnClickListener{

	private TextView titleView;
	private ImageView backView;
	private ImageView rightView;
	ImageView avatarView;
	TextView nameView;
	TextView nickView;
	TextView phoneView;
	private CheckBox lookCheck;
	private CheckBox albumCheck;
	Button realButton;
	Button vipButton;
	
	private String memberId;
	private String messageId;
	/**
	 * Defaults to 1, meaning an incoming request, when the extra is missing.
	 */
	private int addNewFriend;
	/**
	 * Also defaults to 1 when missing; only 0 and -1 let the user send a new request.
	 */
	private int applyStatus; //2 已申请
	private Button actionButton;
	
	MemberDetail memberDetail;
	private MemberDetailRequest friendApi;
	private AcceptFriend applyApi;
	
	/**
	 * Held only on this screen: each tap on lookCheck flips it and swaps the switch drawable.
	 */
	private boolean lookEnabled = false;
	
	UserInfo userInfo;
	ImageLoader imageLoader;
	
	@Override
	protected void initContent(Bundle arguments, String title) {
		setContentView(R.layout.rong_stranger_person_detail_activity);
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("详细资料");
		backView = (ImageView) findViewById(R.id.img_back);
		backView.setVisibility(View.VISIBLE);
		
		rightView = (ImageView) findViewById(R.id.img_right);
		rightView.setImageResource(R.drawable.icon_more);
		// The more icon is given its image but stays hidden on this screen.
		rightView.setVisibility(View.GONE);
		
		avatarView = (ImageView) findViewById(R.id.avatar_iv);
		nameView = (TextView) findViewById(R.id.name_tv);
		nickView = (TextView) findViewById(R.id.nick_tv);
		phoneView = (TextView) findViewById(R.id.phone_tv);
		actionButton = (Button) findViewById(R.id.add_btn);
		actionButton.setText("接受");
		
		backView.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		findViewById(R.id.moment_tv).setOnClickListener(this);
		realButton = (Button) findViewById(R.id.real_btn);
		vipButton = (Button) findViewById(R.id.vip_btn);
		findViewById(R.id.card_tv).setOnClickListener(this);
		lookCheck = (CheckBox) findViewById(R.id.look_cb);
		albumCheck = (CheckBox) findViewById(R.id.album_cb);
		lookCheck.setOnClickListener(this);
		albumCheck.setOnClickListener(this);
		findViewById(R.id.album_tv).setOnClickListener(this);
		findViewById(R.id.oa_tv).setOnClickListener(this);
		
		avatarView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader(this);
		memberId = getIntent().getStringExtra("extra:member_id");
		addNewFriend = getIntent().getIntExtra("extra:add_new_friend", 1);
		applyStatus = getIntent().getIntExtra("extra:apply_status", 1);
		messageId = getIntent().getStringExtra("extra:message_id");
		// The button label depends on who started the request: "accept" for an incoming one,
		// "waiting for verification" when the user's own request is pending, and "add" otherwise.
		if(addNewFriend == 1){ //对方发起的添加好友请求
			actionButton.setText("接受");
		}else{ //自己发起的添加好友请求
			if(applyStatus == 2){
				actionButton.setText("等待验证");
			}else{
				actionButton.setText("添加");
			}
		}
		
		// The detail request starts right away, while applyApi is built just after it, so the
		// accept button only works once initData has finished.
		friendApi = new MemberDetailRequest(new ApplyFriendDetailCallback(this));
		friendApi.loadMemberDetail(memberId);
		applyApi = new AcceptFriend(new ApplyFriendAcceptCallback(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.avatar_iv:
			// Opens the image pager on a one-element array at index 0, and only after the details
			// have set userInfo and its avatar.
			if(userInfo != null){
				if(userInfo.avatar != null){
					String[] array = new String[1] ;
					array[0] = userInfo.avatar;
					intent = new Intent(this,ImagePagerActivity.class);
					intent.putExtra("image_urls", array);
			        intent.putExtra("image_index", 0);
			        startActivity(intent);
				}
			}
			break;
		case R.id.add_btn:
			if(addNewFriend == 1){//接受邀请
				// Accepting needs both the member id and the message id; if either is empty, the
				// tap does nothing.
				if(!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(messageId)){
					// Blocks accepting a request whose member id matches the logged-in user.
					if(memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id)){
						ToastUtils.show(this, "不能自己添加自己哦~");
						return;
					}
					applyApi.acceptFriend(messageId);
				}
			}else{ //添加好友
				// Only statuses 0 and -1 open the greeting screen with add_new_friend 2; every
				// other status, including the default 1, shows a toast asking the user to wait for
				// approval.
				if(applyStatus == 0 || applyStatus == -1){
					intent = new Intent(this,RongAddFriendSayHelloActivity.class);
					intent.putExtra("extra:member_id", memberId);
					intent.putExtra("extra:is_check", true);
					intent.putExtra("extra:add_new_friend", 2);
					startActivity(intent);
				}else{
					ToastUtils.show(this, "请等待对方通过验证");
				}
			}
			break;
		case R.id.look_cb: //朋友圈权限
			// The drawable is chosen from the old value before the flag flips, so the first tap
			// shows the open switch.
			if(!lookEnabled){
				lookCheck.setButtonDrawable(R.drawable.switch_open_ic);
			}else{
				lookCheck.setButtonDrawable(R.drawable.switch_close_ic);
			}
			lookEnabled = !lookEnabled;
			break;
		case R.id.moment_tv: //查看朋友圈
			// The four detail links all use this same check and then read userInfo.member_id, so
			// userInfo has to be set whenever memberDetail is.
			if(memberDetail != null && ("0".equals(memberDetail.hasAuthLook)) && memberDetail.moment_friend_open.equals("0")){ 
				intent = new Intent(this,CommunicationOtherMomentsActivity.class);
				intent.putExtra("extra:member_id", userInfo.member_id);
				intent.putExtra("extra:is_friend", false);
				startActivity(intent);
			}else{
				ToastUtils.showRes(this, R.string.the_other_side_does_not_allow_you_to_view);
			}
			break;
		case R.id.card_tv: //查看名片
			if(memberDetail != null && ("0".equals(memberDetail.hasAuthLook)) && memberDetail.moment_friend_open.equals("0")){ 
				intent = new Intent(this,SettingBusinessCardActivity.class);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
			}else{
				ToastUtils.showRes(this, R.string.the_other_side_does_not_allow_you_to_view);
			}
			break;
		case R.id.oa_tv:
			if(memberDetail != null && ("0".equals(memberDetail.hasAuthLook)) && memberDetail.moment_friend_open.equals("0")){ 
				intent = new Intent(this,RongPersonWorkActivity.class);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
			}else{
				ToastUtils.showRes(this, R.string.the_other_side_does_not_allow_you_to_view);
			}
			break;
		case R.id.album_tv:
			if(memberDetail != null && ("0".equals(memberDetail.hasAuthLook)) && memberDetail.moment_friend_open.equals("0")){ 
				intent = new Intent(this,RongAlbumActivity.class);
				// Opens the album list with from_where 2 for this member.
				intent.putExtra("extra:from_where", 2);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
			}else{
				ToastUtils.showRes(this, R.string.the_other_side_does_not_allow_you_to_view);
			}
			break;
		case R.id.img_back:
			finish();
			break;
		}
		
	}
}
