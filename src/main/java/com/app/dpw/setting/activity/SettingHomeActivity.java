package com.app.dpw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.dpw.R;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.request.LogoutApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseFragmentActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Settings home screen. Each row opens its settings screen, the share row opens the share screen
 * in app-sharing mode, and the exit row asks for confirmation before logging out.
 */
public class SettingHomeActivity extends BaseFragmentActivity implements
		OnClickListener {

	// 账号管理
	private LogoutApi accountManager;

	@Override
	protected void initContent(Bundle savedInstanceState, String name) {
		setContentView(R.layout.setting_home_activity);
	}

	@Override
	protected void initViews() {
		// 个人资料
		findViewById(R.id.personal_data_rela).setOnClickListener(this);
		// 账户与安全
		findViewById(R.id.account_security_rela).setOnClickListener(this);
		// 新消息提醒
		findViewById(R.id.new_message_rela).setOnClickListener(this);
		// 隐私
		findViewById(R.id.privacy_rela).setOnClickListener(this);
		// 分享应用
		findViewById(R.id.share_oin_rela).setOnClickListener(this);
		// 关于我们
		findViewById(R.id.about_us_rela).setOnClickListener(this);
		// 退出
		findViewById(R.id.exit_rela).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		initAccountManager();
	}

	/**
	 * Only builds the LogoutApi that logout calls at the end. initData must have run before
	 * logout, or accountManager is still null.
	 */
	private void initAccountManager() {
		// 退出
		accountManager = new LogoutApi(new HomeCityCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.privacy_rela:
			openActivity(SettingPrivacyActivity.class);
			break;
		case R.id.personal_data_rela:
			openActivity(SettingPersonalDataActivity.class);
			break;
		case R.id.account_security_rela:
			openActivity(SettingAccountSecurityActivity.class);
			break;
		case R.id.new_message_rela:
			openActivity(SettingNewMessageRemindActivity.class);
			break;
		case R.id.share_oin_rela: {
			// 分享应用
			Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
			// Extra keys are plain string literals and must match the keys the receiving screen
			// reads.
			intent.putExtra("extra:is_share_app", true);
			String shareUrl = "http://download.example/Home/Paper/AppDownload";
			// 设置链接
			intent.putExtra("extra:share_url", shareUrl);
			// 设置图片
			String logoUrl = "";
			intent.putExtra("extra:share_image_url",
					logoUrl);
			// 标题
			String shareTitle = "" + "互啪";
			intent.putExtra("extra:share_title",
					shareTitle);
			// 内容
			String shareContent = "" + "知你所想，予你所求。心的交流，爱的传递。";
			intent.putExtra("extra:share_content",
					shareContent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			startActivity(intent);

		}
			break;
		case R.id.about_us_rela:
			openActivity(SettingAboutUsActivity.class);
			break;
		case R.id.exit_rela:
			new DialogUtils.AlertDialogBuilder(this).setTitle("退出")
					.setMessage("确认是否退出当前登录")
					.setPositiveButton(R.string.yes, new LogoutDialogListener(this))
					.setNegativeButton(R.string.cancel, new HomeDismissListener(this)).create()
					.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Clears the stored session (user id, login name, password, token, Rong token, user info),
	 * empties the cart and signs out of RongIM. It then opens login, closes the main screen and
	 * finishes this screen. Unlike the logout of the bind-phone and password screens, this also
	 * clears the login name.
	 */
	final void logout() {
		ConfigPrefs.getInstance().setUserId("");
		ConfigPrefs.getInstance().setLoginName("");
		ConfigPrefs.getInstance().setUserPwd("");
		ConfigPrefs.getInstance().setCurrentTokenCode("");
		ConfigPrefs.getInstance().setRongToken("");
		ConfigPrefs.getInstance().setUserInfo("");
		CartManager.getInstance().clear();
		applyStyle(16);
		RongIMClient.getInstance().logout();
		openActivityForResult(LoginActivity.class, 35);
		// Closes the main screen so it is not left behind the login screen.
		finishActivityIfRunning(MainActivity.class);
		RongIMClient.getInstance().clearConversations(new ClearChatCallback(this),Conversation.ConversationType.PRIVATE,Conversation.ConversationType.GROUP);// 清理其他聊天会话列表
		accountManager.getClient();
		this.finish();
	}

	/**
	 * Does nothing if clazz is not tracked. Otherwise it finishes that instance and removes it
	 * from the tracked list.
	 */
	private void finishActivityIfRunning(Class<?> clazz) {
		if (App.getInstance().hasActivity(clazz)) {
			App.getInstance().findActivity(clazz).finish();
			App.getInstance().removeActivity(
					App.getInstance().findActivity(clazz));
		}
	}
}
