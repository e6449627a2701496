/*
 * Builds the messaging tab: a four-entry grid menu, a pop-up menu opened from the more icon, and
 * an embedded Rong IM conversation list placed in rong_content. initData wires everything in one
 * pass. It registers this fragment with RongIM as the user info provider, the group info provider,
 * the receive listener and the connection status listener, and starts the first work-list request.
 * At start, rong_content follows the login state; after that, custom broadcasts decide. Type 3
 * shows it, connects with the stored token and sets the current user, and type 16 hides it and
 * logs out. User, group and contact lookups start requests whose results go to separate callback
 * classes that hold this fragment.
 */
package com.app.dpw.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.contacts.activity.CaptureActivity;
import com.app.contacts.activity.CommuAddGroupChatActivity;
import com.app.contacts.activity.CommunicationAnnouncementActivity;
import com.app.contacts.activity.CommunicationContactsActivity;
import com.app.contacts.activity.CommunicationPaymentActivity;
import com.app.contacts.activity.CommunicationSettingActivity;
import com.app.dpw.adapter.GridMenuAdapter;
import com.app.dpw.api.GroupDetailRequest;
import com.app.dpw.api.RongTokenRequest;
import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.api.WorkListRequest;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.CityMessageBoxActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.setting.activity.SettingBusinessCardActivity;
import com.app.dpw.shop.adapter.OaMenuAdapter;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.CommunicationGridView;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;

import java.util.ArrayList;

/**
 * 通信Fragment
 * 
 */
public class CommunicationFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, RongIM.GroupInfoProvider,
		RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener,
		RongIMClient.OnReceiveMessageListener {

	private ImageView msgRedDotView;
	private CommunicationGridView gridView;
	GridMenuAdapter menuAdapter;
	private ListView popupList;
	MorePopupWindow popupMenu;
	UserInfo userInfo;
	Dialog dialog;
	String keyword = "";
	String token = "";
	RongTokenRequest contactLoader;
	private WorkListRequest messageLoader;

	/**
	 * Parallel to menuIcons: index i of each array gives one grid cell, so both arrays need the
	 * same length and order (four entries here).
	 */
	public String[] menuTitles = new String[] { "名人堂", "附近", "工作", "娱乐圈" };
	public int[] menuIcons = new int[] { R.drawable.communication_contact_ic,
			R.drawable.communication_nearby_ic,
			R.drawable.communication_oa_ic,
			R.drawable.communication_moment_ic };
	/**
	 * pageStart and pageSize are used only by the first loadWorkList call in initData, which asks
	 * for 20 items from offset 0.
	 */
	private int pageStart = 0;
	private int pageSize = 20;
	/**
	 * Created with the field, so the handler uses the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new KickOutHandler(this);

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.communication_fragment, container,
				false);
	}

	@Override
	protected void initViews() {
		msgRedDotView = (ImageView) findView(R.id.msg_red_dot_iv);
		gridView = (CommunicationGridView) findView(R.id.grid_view);

		findView(R.id.searchbar_rl).setOnClickListener(this);
		findView(R.id.more_iv).setOnClickListener(this);
		findView(R.id.msg_layout).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The popup must exist before any click reaches onClick or onItemClick, since both use
		// popupMenu without a null check.
		initPopupMenu();
		// 菜单
		menuAdapter = new GridMenuAdapter(this.getActivity(), menuTitles,
				menuIcons, false);
		gridView.setAdapter(menuAdapter);
		// Grid taps go to CommunicationItemClickListener, not to this fragment's onItemClick,
		// which serves only the popup list.
		gridView.setOnItemClickListener(new CommunicationItemClickListener(
				this));

		Fragment fragment;

		/**
		 * 会话列表界面
		 */
		fragment = new ConversationListFragment();
		Uri uri = Uri.parse("rong://"
				+ getActivity().getApplicationInfo().packageName).buildUpon()
				.appendPath("conversationlist")
				.appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
				.appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
				.appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
				.appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
				.build();
		
		((ConversationListFragment) fragment).setUri(uri);
		
		// Added through the activity's support fragment manager, not a child manager, so the
		// activity owns the list fragment. commit() is asynchronous, so the fragment appears only
		// after the transaction runs.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(R.id.rong_content, fragment);
		transaction.commit();
		
		// These registrations make RongIM call getUserInfo, getGroupInfo and onReceived on this
		// fragment.
		RongIM.setUserInfoProvider(CommunicationFragment.this, true);
		RongIM.setOnReceiveMessageListener(this);
		RongIM.setGroupInfoProvider(CommunicationFragment.this, true);
		// Only the login state at start sets visibility here; later changes come through
		// onCustomBroadcast types 3 and 16.
		if (!App.getInstance().isLoggedIn()) {
			findView(R.id.rong_content).setVisibility(View.GONE);

		} else {
			findView(R.id.rong_content).setVisibility(View.VISIBLE);
		}
		RongIMClientWrapper
				.setConnectionStatusListener(CommunicationFragment.this);
		// Kept as a field because onChanged uses it again when the connection reports
		// TOKEN_INCORRECT.
		contactLoader = new RongTokenRequest(new RongTokenLoadedCallback(this));

		messageLoader = new WorkListRequest(new UnreadCountCallback(this));
		messageLoader.loadWorkList(pageStart, pageSize);
	}
	/**
	 * Inflates the popup layout and fills its list from the home_page array. It wires setting_tv
	 * and annuo_tv to onClick and list rows to onItemClick, and sends touches on the content view
	 * to CommunicationTouchListener.
	 */
	private void initPopupMenu() {
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.popup_item_picture_word, null);
		popupMenu = new MorePopupWindow(getActivity(), contentView);
		popupMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupList = (ListView) contentView.findViewById(R.id.popup_list);
		popupList.setOnItemClickListener(this);
		contentView.findViewById(R.id.setting_tv).setOnClickListener(this);
		contentView.findViewById(R.id.annuo_tv).setOnClickListener(this);
		// 弹窗菜单
		OaMenuAdapter oaMenuAdapter = new OaMenuAdapter(getActivity());
		popupList.setAdapter(oaMenuAdapter);
		// The array is copied element by element into an ArrayList for setItems; an empty array
		// gives an empty menu.
		String[] objects = getResources().getStringArray(R.array.home_page);
		ArrayList<String> dataObj = new ArrayList<String>();
		for (int i = 0; i < objects.length; i++) {
			dataObj.add(objects[i]);
		}
		oaMenuAdapter.setMode(4);
		oaMenuAdapter.setItems(dataObj);
		contentView.setOnTouchListener(new CommunicationTouchListener(this));
	}
	@Override
	public void onClick(View v) {
		// Serves both the header views set up in initViews and the two text entries inside the
		// popup.
		switch (v.getId()) {
		case R.id.more_iv:
			popupMenu.show(v, true, 0, 0);// 表示附属在v这个控件的底部，并且左边对齐
			break;
		case R.id.searchbar_rl:
			openActivity(CommunicationContactsActivity.class);
			break;
		case R.id.msg_layout:
			openActivity(CityMessageBoxActivity.class);
			break;
		// setting_tv and annuo_tv send logged-out users to LoginActivity with request code 35
		// instead of to the target screen.
		case R.id.setting_tv:
			if (!App.getInstance().isLoggedIn()) {
				openActivityForResult(LoginActivity.class, 35);
			} else {
				openActivity(CommunicationSettingActivity.class);
			}

			break;

		case R.id.annuo_tv:
			if (!App.getInstance().isLoggedIn()) {
				openActivityForResult(LoginActivity.class, 35);
			} else {
				openActivity(CommunicationAnnouncementActivity.class);
			}

			break;
		}

	}

	// 获取好友或群组的用户信息 通信用户资料查询
	@Override
	public UserInfo getUserInfo(String s) {
		// Returns null at once and only requests the user record; CurrentUserInfoCallback receives
		// the answer. Each id asked for is also logged at error level under tag QRT.
		new UserInfoRequest(new CurrentUserInfoCallback(this))
				.loadUserInfo(s);
		
		Log.e("QRT", "大的getUserInfo  s="+s);
		return null;
	}

	@Override
	public boolean onReceived(Message message, int i) {
		// Only contact notifications are handled: the sender's info is requested into
		// UserInfoCacheCallback and true is returned. Every other content type returns false.
		MessageContent mc = message.getContent();
		if (mc instanceof ContactNotificationMessage) {
			ContactNotificationMessage cn = (ContactNotificationMessage) mc;
			new UserInfoRequest(new UserInfoCacheCallback(this)).loadUserInfo(cn
					.getSourceUserId());
			return true;
		}
		return false;
	}

	// 群组资料查询
	@Override
	public Group getGroupInfo(String s) {
		// Same pattern as getUserInfo: returns null and lets GroupInfoCallback receive the group
		// detail.
		new GroupDetailRequest(new GroupInfoCallback(this)).loadGroupDetail(s);
		return null;
	}

	@Override
	protected void onCustomBroadcast(int type) {
		// Type 3 needs ConfigPrefs to hold a user info with an avatar, since a null user info or a
		// null avatar passed to Uri.parse throws.
		switch (type) {
		case 3:
			findView(R.id.rong_content).setVisibility(View.VISIBLE);

			connectRongCloud(ConfigPrefs.getInstance().getRongToken());

			RongIM.getInstance().setCurrentUserInfo(
					new UserInfo(ConfigPrefs.getInstance()
							.getCurrentTokenCode(), NameUtils.getDisplayName(
							ConfigPrefs.getInstance().getUserInfo().name,
							ConfigPrefs.getInstance().getUserInfo().nickname),
							Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar)));
			RongIM.getInstance().setMessageAttachedUserInfo(true);
			break;
		case 16:
			findView(R.id.rong_content).setVisibility(View.GONE);

			// Hiding rong_content and logging out reverse what type 3 does when it shows the list
			// and connects.
			RongIM.getInstance().logout();
			break;
		// Reloads the work list with start 0 and size 0, unlike the 0 and 20 used in initData.
		case 74:
			messageLoader.loadWorkList(0, 0);
			break;
		}
	}

	/**
	 * 建立与融云服务器的连接
	 * 
	 */
	private void connectRongCloud(String token) {
		Log.e("QRT", "CommunicationFragment--connectRongCloud");
		
		// 仅在主进程中连接
		if (getActivity().getApplicationInfo().packageName.equals(App
				.getProcessName(getActivity().getApplicationContext()))) {
			RongIM.connect(token, new RongConnectCallback(this));
		}
	}

	@Override
	public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
		// Every status is only logged, with two exceptions: a kick-off starts
		// DelayedMessageRunnable on a new thread, and TOKEN_INCORRECT reruns the token request.
		switch (status) {

		case CONNECTED:// 连接成功。

			LogUtils.log(CommunicationFragment.class, "链接成功");
			break;
		case DISCONNECTED:// 断开连接。
			LogUtils.log(CommunicationFragment.class, ("断开链接"));
			break;
		case CONNECTING:// 连接中。
			LogUtils.log(CommunicationFragment.class, ("链接中"));
			break;
		case NETWORK_UNAVAILABLE:// 网络不可用。
			LogUtils.log(CommunicationFragment.class, ("网络不可用"));
			break;
		case KICKED_OFFLINE_BY_OTHER_CLIENT:// 用户账户在其他设备登录，本机会被踢掉线
			LogUtils.log(CommunicationFragment.class, ("用户账户在其他设备登录，本机会被踢掉线"));
			// A plain Thread is used, so DelayedMessageRunnable runs off the UI thread and must
			// not touch views directly.
			new Thread(new DelayedMessageRunnable(this)).start();
			break;
		case SERVER_INVALID:// 服务器不可用
			LogUtils.log(CommunicationFragment.class, ("服务器不可用"));
			break;
		case TOKEN_INCORRECT:

			// Requests a fresh token. RongTokenLoadedCallback handles the result.
			contactLoader.getClient();
			LogUtils.log(CommunicationFragment.class, ("TOKEN_INCORRECT   token有问题"));
			break;
		}

	}

	// 每一个item的监听
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Popup rows from home_page map by position: 0 opens a new group chat with
		// extra:is_new_group true, 1 opens the payment screen with extra:jump_to_home_shop_type 2,
		// 2 opens CaptureActivity and 3 opens SettingBusinessCardActivity. Any other position only
		// closes the popup.
		switch (position) {
		case 0:
			// 群聊
			Intent intent=new Intent(this.getActivity(),CommuAddGroupChatActivity.class);
			intent.putExtra(
					"extra:is_new_group", true);
			this.startActivity(intent);
			break;
		case 1:
				Intent paymentIntent = new Intent(getActivity(),
						CommunicationPaymentActivity.class);
				paymentIntent.putExtra("extra:jump_to_home_shop_type",
						2);
				startActivity(paymentIntent);
			break;
		case 2:
			openActivity(CaptureActivity.class);
			break;
		case 3:
			openActivity(SettingBusinessCardActivity.class);

			break;

		}
		// Dismisses the popup after every row tap, including positions outside 0 to 3.
		popupMenu.dismiss();

	}
}
