/*
 * Profile screen for a member who is not yet a friend. `initData` reads the member id and origin
 * from the intent and requests the member's detail. `userInfo` and `memberDetail` stay null until
 * that arrives, so the avatar, settings and add actions check for null first. The add button
 * either takes the member off the blacklist or opens the say-hello screen with the local "look"
 * toggle. Card, OA, moment and album entries all show one shared no-permission popup. Returning OK
 * from settings (request code 147) reloads the detail, and broadcast action 73 closes the screen.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.BlacklistRemove;
import com.app.dpw.api.MemberDetailRequest;
import com.app.dpw.bean.MemberDetail;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

public class RongStrangerPersonDetailActivity extends BaseActivity implements View.OnClickListener {

	ImageLoader imageLoader;
	private MemberDetailRequest memberDetailRequest;
	UserInfo userInfo;
	ImageView avatarView,rightButton;
	Button vipButton, realButton;
	private TextView nameText, phoneText;
	TextView nickText;
	/**
	 * Tracked by hand instead of reading `isChecked`; it is only used when opening the say-hello
	 * screen.
	 */
	private boolean lookChecked = false;
	private CheckBox lookCheckBox, albumCheckBox;
	BottomPopupWindow permissionPopup;
	MemberDetail memberDetail;
	private String memberId;
	private TextView  titleText;
	private ImageView backButton;
	/**
	 * Read from the intent with 0 as the default; a value of 2 makes the settings screen open in
	 * its blacklist mode.
	 */
	private int comeFrom;
	private BlacklistRemove blackListRequest;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_stranger_person_detail_activity);
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("详细资料");
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setVisibility(View.VISIBLE);
		rightButton = (ImageView) findViewById(R.id.img_right);
		rightButton.setImageResource(R.drawable.icon_setting);
		rightButton.setOnClickListener(this);
		// Starts hidden, although its listener is already set.
		rightButton.setVisibility(View.GONE);
		avatarView = (ImageView) findViewById(R.id.avatar_iv);
		nameText = (TextView) findViewById(R.id.name_tv);
		nickText = (TextView) findViewById(R.id.nick_tv);
		phoneText = (TextView) findViewById(R.id.phone_tv);
		backButton.setOnClickListener(this);
		findViewById(R.id.add_btn).setOnClickListener(this);
		findViewById(R.id.moment_tv).setOnClickListener(this);
		realButton = (Button) findViewById(R.id.real_btn);
		vipButton = (Button) findViewById(R.id.vip_btn);
		findViewById(R.id.card_tv).setOnClickListener(this);
		lookCheckBox = (CheckBox) findViewById(R.id.look_cb);
		albumCheckBox = (CheckBox) findViewById(R.id.album_cb);
		lookCheckBox.setOnClickListener(this);
		albumCheckBox.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		findViewById(R.id.album_tv).setOnClickListener(this);
		findViewById(R.id.oa_tv).setOnClickListener(this);
		// Name and phone start hidden.
		nameText.setVisibility(View.GONE);
		phoneText.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader(this);
		memberId = getIntent().getStringExtra("extra:member_id");
		comeFrom = getIntent().getIntExtra("extra:comefrom", 0);
		memberDetailRequest = new MemberDetailRequest(new StrangerDetailCallback(this));
		memberDetailRequest.loadMemberDetail(memberId);
		blackListRequest = new BlacklistRemove(new RemoveBlacklistCallback(this));
		initPermissionPopup();
	}
	
	private void initPermissionPopup() {
		// One popup is built here and reused for all four restricted entries; the touch listener
		// on its view handles dismissal.
		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_no_permission_notice, null);
		permissionPopup = new BottomPopupWindow(this,
				popupView);
		popupView.setOnTouchListener(new TouchDismissListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		case R.id.avatar_iv:
			if(userInfo == null
			|| userInfo.avatar == null) {
				break;
			}
			// A single-image array, opened at index 0 in the pager.
			String[] imageUrls = {
					userInfo.avatar
			};
			Intent pagerIntent = new Intent(this, ImagePagerActivity.class);
			pagerIntent.putExtra("image_urls", imageUrls);
			pagerIntent.putExtra("image_index", 0);
			startActivity(pagerIntent);
			break;
		case R.id.look_cb:
			// The switch look comes from swapping the button drawable, kept in step with
			// `lookChecked`.
			if(!lookChecked) {
				lookCheckBox.setButtonDrawable(R.drawable.switch_open_ic);
			}else {
				lookCheckBox.setButtonDrawable(R.drawable.switch_close_ic);
			}
			lookChecked = !lookChecked;
			break;
		case R.id.card_tv:
			permissionPopup.show(v);
			break;
		case R.id.oa_tv:
			permissionPopup.show(v);
			break;
		case R.id.moment_tv:
			permissionPopup.show(v);
			break;
		case R.id.album_tv:
			permissionPopup.show(v);
			break;
		case R.id.img_right:
			if(memberDetail != null) {
				Intent intent = new Intent(this, RongPersonSettingActivity.class);
				intent.putExtra("extra:comefrom", true);
				intent.putExtra("extra:user_info", memberDetail);
				// A `comeFrom` value of 2 is passed on as the blacklist flag.
				if(comeFrom == 2) {
					intent.putExtra("extra:is_from_black", true);
				}
				// 147 is matched in `onActivityResult` to reload the detail.
				startActivityForResult(intent, 147);
			}
			break;
		case R.id.add_btn:
			if(memberDetail == null) {
				break;
			}
			// A `black_status` of exactly "1" sends a blacklist-removal request instead of opening
			// add-friend.
			if(!TextUtils.isEmpty(memberDetail.black_status)
			&& memberDetail.black_status.equals("1")) {
				blackListRequest.removeFromBlacklist(memberDetail.member.member_id);
			}else {
				// Compares the intent's member id with the logged-in user's id to block adding
				// oneself.
				if(memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
					ToastUtils.show(this, "不能自己添加自己哦~");
					return;
				}
				Intent intent = new Intent(this, RongAddFriendSayHelloActivity.class);
				// Reads the id from `userInfo` here, not from `memberDetail`.
				intent.putExtra("extra:member_id", userInfo.member_id);
				intent.putExtra("extra:is_check", lookChecked);
				startActivity(intent);
			}
			break;
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK && requestCode == 147) {
			// Settings may have changed the relationship, so the detail is fetched again.
			memberDetailRequest.loadMemberDetail(memberId);
		}
	}
	
	@Override
    protected void onCustomBroadcast(int action) {
		switch (action) {
		// Action 73 closes this screen; all other actions are ignored.
		case 73:
			finish();
			break;

		default:
			break;
		}
    }

}
