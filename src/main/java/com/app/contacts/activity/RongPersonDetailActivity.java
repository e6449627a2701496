/*
 * Shows a member's profile, which may be the user's own, and routes to related pages. initData
 * reads the member id, starts MemberDetailRequest with a PersonDetailLoadCallback bound to this
 * activity, hides the settings icon for the user's own id and builds the no-permission popup.
 * userInfo and memberDetail are not assigned by any method here, and the click handlers treat
 * either one being null as not loaded. Moments, OA, card and album follow one rule: the user's own
 * id opens the page, while another member's page needs hasAuthLook and moment_friend_open both
 * equal to "0", otherwise the popup shows. Returning OK from settings under request 147 reloads
 * the details.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.BlacklistRemove;
import com.app.dpw.api.MemberDetailRequest;
import com.app.dpw.api.VoipCall;
import com.app.dpw.bean.MemberDetail;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.activity.SettingBusinessCardActivity;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

/**
 * 个人详细信息页面
 * 
 */
public class RongPersonDetailActivity extends BaseActivity implements
		View.OnClickListener {

	// 要请求信息的用户的id
	String memberId;

	// 返回的用户信息
	UserInfo userInfo;
	// 详细用户信息
	MemberDetail memberDetail;

	private TextView titleText;
	private ImageView backIv;
	private ImageView rightIv;

	ImageView avatarIv;
	TextView nameText;
	TextView nickText;
	TextView phoneText;
	Button realBtn;
	Button vipBtn;
	Button sendMsgBtn;

	ImageLoader imageLoader;

	// 用户信息请求接口
	private MemberDetailRequest detailPresenter;

	// 无权限查看时的提示弹窗
	BottomPopupWindow noPermissionPopup;

	// 解除屏蔽接口
	private BlacklistRemove unblockPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_person_detail_activity);
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("详细资料");
		titleText.setTextColor(Color.BLACK);
		backIv = (ImageView) findViewById(R.id.img_back);
		backIv.setVisibility(View.VISIBLE);
		backIv.setImageResource(R.drawable.back_btn);
		rightIv = (ImageView) findViewById(R.id.img_right);
		rightIv.setImageResource(R.drawable.icon_setting);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setOnClickListener(this);
		(  (RelativeLayout)findViewById(R.id.title_layout)).setBackgroundResource(R.color.white);

		avatarIv = (ImageView) findViewById(R.id.avatar_iv);
		nameText = (TextView) findViewById(R.id.name_tv);
		nickText = (TextView) findViewById(R.id.nick_tv);
		phoneText = (TextView) findViewById(R.id.phone_tv);
		backIv.setOnClickListener(this);
		sendMsgBtn = (Button) findViewById(R.id.btn_sendmsg);
		sendMsgBtn.setOnClickListener(this);
		// Both buttons start disabled, and none of this class's methods enables them again.
		sendMsgBtn.setEnabled(false);
		findViewById(R.id.add_black_btn).setEnabled(false);

		findViewById(R.id.add_black_btn).setOnClickListener(this);

		// 朋友圈
		findViewById(R.id.moment_tv).setOnClickListener(this);
		// 相册
		findViewById(R.id.album_tv).setOnClickListener(this);
		findViewById(R.id.oa_tv).setOnClickListener(this);

		realBtn = (Button) findViewById(R.id.real_btn);
		vipBtn = (Button) findViewById(R.id.vip_btn);

		avatarIv.setOnClickListener(this);
		findViewById(R.id.card_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		memberId = getIntent().getStringExtra("extra:member_id");

		imageLoader = new ImageLoader(this);
		imageLoader.setErrorResId(R.drawable.city_item_default_ic);

		// 个人详细信息接口
		detailPresenter = new MemberDetailRequest(new PersonDetailLoadCallback(
				this));
		// 请求个人详细信息
		detailPresenter.loadMemberDetail(memberId);

		// Only another member's page keeps the settings icon.
		if (memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
			rightIv.setVisibility(View.GONE);
		}

		unblockPresenter = new BlacklistRemove(
				new PersonBlacklistRemoveCallback(this));

		initPermissionPopup();
	}

	/**
	 * Built once here and reused for every denied tap in onClick.
	 */
	private void initPermissionPopup() {
		View popupView = LayoutInflater.from(this).inflate(
				R.layout.popup_no_permission_notice, null);
		noPermissionPopup = new BottomPopupWindow(this, popupView);
		popupView.setOnTouchListener(new PersonDetailTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.avatar_iv:
			if (userInfo != null && userInfo.avatar != null) {
				String[] valuesArray = new String[] { userInfo.avatar };
				Intent intent = new Intent(this, ImagePagerActivity.class);
				intent.putExtra("image_urls", valuesArray);
				intent.putExtra("image_index", 0);
				startActivity(intent);
			}
			break;

		case R.id.card_tv:
			// Both objects must be present; until then the tap is ignored rather than judged
			// without permission data.
			if (memberDetail == null || userInfo == null) break;
			// 点击自己查看
			if (memberId
					.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
				Intent intent = new Intent(this, SettingBusinessCardActivity.class);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
				return;
			}

			// 有权限查看对方名片
			if (memberDetail.hasAuthLook.equals("0")
					&& memberDetail.moment_friend_open.equals("0")) {
				Intent intent = new Intent(this, SettingBusinessCardActivity.class);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
			} else {
				noPermissionPopup.show(v);
			}
			break;

		case R.id.oa_tv:
			if (memberDetail == null || userInfo == null) break;
			// 点击自己查看自己的OA
			if (memberId
					.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
				Intent workIntent = new Intent(this, RongPersonWorkActivity.class);
				workIntent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(workIntent);
				return;
			}

			// 点击他人查看OA
			if (memberDetail.hasAuthLook.equals("0")
					&& memberDetail.moment_friend_open.equals("0")) {
				Intent workIntent = new Intent(this, RongPersonWorkActivity.class);
				workIntent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(workIntent);
			} else {
				noPermissionPopup.show(v);
			}
			break;

		case R.id.moment_tv:
			if (memberDetail == null || userInfo == null) break;
			// 点击自己进入自己的朋友圈
			if (memberId
					.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
				Intent intent = new Intent(this,
						CommunicationMomentsActivity.class);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
				return;
			}

			// 他人朋友圈
			if (memberDetail.hasAuthLook.equals("0")
					&& memberDetail.moment_friend_open.equals("0")) {
				Intent intent = new Intent(this,
						CommunicationOtherMomentsActivity.class);
				// Only the other-member moments page receives extra:is_friend, and it is always
				// true here.
				intent.putExtra("extra:is_friend", true);
				intent.putExtra("extra:member_id", userInfo.member_id);
				startActivity(intent);
			} else {
				noPermissionPopup.show(v);
			}
			break;

		case R.id.album_tv:
			// The album case checks in a different order: the user's own album opens before the
			// null check, with from_where 1 and no member id, while another member's album needs
			// loaded data and then gets from_where 2 plus that member's id.
			Intent albumIntent = new Intent(this, RongAlbumActivity.class);
			// 点自己的相册,就将“我的相册”字段传过去
			if (memberId.equals(ConfigPrefs.getInstance()
					.getUserInfo().member_id)) {
				albumIntent.putExtra("extra:from_where", 1);
				startActivity(albumIntent);
				return;
			}

			if (memberDetail == null || userInfo == null) break;
			if (memberDetail.hasAuthLook.equals("0")
					&& memberDetail.moment_friend_open.equals("0")) {
				// 点他人的相册，就将ID传过去
				albumIntent.putExtra("extra:member_id", userInfo.member_id);
				// 点他人的相册，就将“他的相册”字段传过去
				albumIntent.putExtra("extra:from_where", 2);
				startActivity(albumIntent);
			} else {
				noPermissionPopup.show(v);
			}
			break;

		case R.id.btn_sendmsg:
			// 发消息，到聊天页面去
			if (memberDetail != null
					&& !TextUtils.isEmpty(memberDetail.black_status)) {
				if (memberDetail.black_status.equals("1")) {
					// The unblock uses the id inside memberDetail.member rather than memberId.
					unblockPresenter
							.removeFromBlacklist(memberDetail.member.member_id);
				} else {
					if (userInfo != null) {
						String name = NameUtils.getDisplayName(userInfo.name,
								userInfo.nickname);
						RongIM.getInstance().startPrivateChat(this, memberId, name);
					}
				}
			} else {
				if (userInfo != null) {
					String name = NameUtils.getDisplayName(userInfo.name,
							userInfo.nickname);
					RongIM.getInstance().startPrivateChat(this, memberId, name);
				}
			}
			break;

		case R.id.add_black_btn:
			// 不能打自己
			if (memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
				ToastUtils.show(this, "不可以拨打自己");
				return;
			}
			// Each tap builds a new VoipCall that uses the current token code and the target's
			// member_name; nothing happens while userInfo is null.
			VoipCall voipCall = new VoipCall(new PersonCallCallback(this));
			if (userInfo != null)
				voipCall.startCall(ConfigPrefs.getInstance().getCurrentTokenCode(), userInfo.member_name);
			break;

		case R.id.img_back:
			finish();
			break;

		case R.id.img_right:
			// Settings opens only after the details have loaded and receives the whole
			// MemberDetail; request code 147 is matched in onActivityResult.
			if (memberDetail != null) {
				Intent rinrdetailentent = new Intent(this,
						RongPersonSettingActivity.class);
				rinrdetailentent.putExtra("extra:user_info", memberDetail);
				startActivityForResult(rinrdetailentent, 147);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 147) {
				// Reloads with the same memberId, so the callback refreshes the page after
				// settings returns OK.
				detailPresenter.loadMemberDetail(memberId);
			}
		}
	}

	@Override
	protected void onCustomBroadcast(int type) {
		switch (type) {
		// Broadcast type 73 closes the page; other types are ignored.
		case 73:
			finish();
			break;
		}
	}
}
