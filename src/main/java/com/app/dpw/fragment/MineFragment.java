/*
 * Drives the profile tab, where many entries share one onClick that opens screens, several of them
 * only after App reports a logged-in user. The cover image is blurred off the UI thread through
 * BitmapDrawableRunnable, with radius 16 for the bundled cover. showMyIndex turns the profile data
 * held in myIndex into a gender icon, the nickname, a membership label and an avatar download on
 * AvatarDownloadThread. Broadcast types 3 and 48 rerun the same profile request. The handler field
 * is a MineAvatarHandler that holds this fragment.
 */
package com.app.dpw.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.AllVipIntrActivity;
import com.app.contacts.activity.MyMessageActivity;
import com.app.contacts.activity.MyOrderActivity;
import com.app.contacts.activity.MyPersonInfoActivity;
import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.app.App;
import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.city.activity.CItyPromotionActivity;
import com.app.dpw.city.activity.CityOrderManageActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.mine.activity.MineWalletActivity;
import com.app.dpw.mine.activity.MyConcemActivity;
import com.app.dpw.mine.activity.MyFootPrintActivity;
import com.app.dpw.setting.activity.SettingHomeActivity;
import com.app.dpw.setting.activity.SettingPersonalDataActivity;
import com.app.dpw.shop.activity.MemberOpenActivity;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.CircleImageView;
import com.app.dpw.widget.BlurHelper;
import com.app.library.activity.BaseFragment;

/**
 * Profile page. Default images are shown first. MyIndexRequest then fills myIndex, and
 * showMyIndex shows it.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

	ImageView titleBgView;// 写真
	BlurHelper blurHelper;
	CircleImageView avatarView;
	private ImageView sexView;
	private Button vipButton;
	private TextView nameView;
	/**
	 * Null until the profile request fills it; showMyIndex does nothing while it is null.
	 */
	MyIndexBean myIndex;
	private MyIndexRequest mineInfoLoader;
	Bitmap headBitmap;
	BitmapDrawable headDrawable;
	/**
	 * Created with the field, so the handler uses the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new MineAvatarHandler(this);

	// 内容
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.mine_fragment, container, false);
	}

	// 初始化控件
	@Override
	protected void initViews() {
		titleBgView = (ImageView) findView(R.id.title_bg);
		sexView = (ImageView) findView(R.id.sex_iv);
		vipButton = (Button) findView(R.id.vip_btn);
		nameView = (TextView) findView(R.id.name_tv);
		avatarView = (CircleImageView) findView(R.id.circle_iv);

		findView(R.id.order_tv).setOnClickListener(this);// 订单管理
		findView(R.id.favor_tv).setOnClickListener(this);// 关注
		findView(R.id.foot_tv).setOnClickListener(this);// 足迹
		findView(R.id.vip_btn).setOnClickListener(this);// 开通vip用户
		findView(R.id.setting_tv).setOnClickListener(this);// 设置
		findView(R.id.promote_tv).setOnClickListener(this);// 推广
		findView(R.id.wallet_tv).setOnClickListener(this);// 钱包
		findView(R.id.logined_layout).setOnClickListener(this);
		findView(R.id.load_tv).setOnClickListener(this);// 登录
		findView(R.id.person_tv).setOnClickListener(this);// 个人资料
		findView(R.id.renew_tv).setOnClickListener(this);// 续费
		findView(R.id.all_vip_tv).setOnClickListener(this);// 查看全部
		findView(R.id.more_order_layout).setOnClickListener(this);// 更多订单
		findView(R.id.pay_tv).setOnClickListener(this);
		findView(R.id.logistics_tv).setOnClickListener(this);
		findView(R.id.comment_tv).setOnClickListener(this);// 评论
		findView(R.id.return_tv).setOnClickListener(this);
		findView(R.id.enough_to_remember_layout).setOnClickListener(this);// 足迹
		findView(R.id.my_message_tv).setOnClickListener(this);// 站内信
		findView(R.id.my_shop_layout).setOnClickListener(this);// 我的店铺
		findView(R.id.promotion_layout).setOnClickListener(this);// 我的推广
		avatarView.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		// The default images are decoded synchronously from resources; only the blur runs on a
		// worker thread.
		blurHelper = new BlurHelper();
		Bitmap coverBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.my_shop_manage_default_bg);
		Bitmap avatarBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.mine_defalut_head_ic);
		loadBlurredImage(titleBgView, coverBmp, 16);
		avatarView.setImageBitmap(avatarBmp);
		// A border color of 0 is fully transparent in ARGB, so the round avatar shows no visible
		// ring.
		avatarView.setBorderColor(0);
		// The request starts only after the defaults are in place, so its data replaces them
		// rather than the reverse.
		mineInfoLoader = new MyIndexRequest(new MineIndexCallback(this));
		mineInfoLoader.getClient();
	}

	/**
	 * Must run on the UI thread because it changes views. gender, vip and auth must be non-null,
	 * because equals is called on each of them.
	 */
	final void showMyIndex() {
		if (myIndex != null) {
			// 性别 判断
			if (myIndex.gender.equals("0")) {
				sexView.setVisibility(View.GONE);
			} else if (myIndex.gender.equals("1")) {
				sexView.setVisibility(View.VISIBLE);
				sexView.setBackgroundResource(R.drawable.mine_sex_man_ic);
			} else if (myIndex.gender.equals("2")) {
				sexView.setVisibility(View.VISIBLE);
				sexView.setBackgroundResource(R.drawable.mine_sex_women_ic);
			}
			// 显示名字
			nameView.setText(myIndex.nickname);
			// vip
			if (myIndex.vip.equals("0")) {
				if (myIndex.auth.equals("1")) {
					vipButton.setText("实名用户");
					vipButton.setBackgroundResource(R.drawable.rong_detail_auth_no_vipl_bg);

				} else {
					vipButton.setText("普通用户");
					vipButton.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);

				}
			} else if (myIndex.vip.equals("1")) {
				vipButton.setText("VIP用户");
				vipButton.setBackgroundResource(R.drawable.rong_detail_vipl_bg);
			} else if (myIndex.vip.equals("2")) {
				vipButton.setText("超级VIP");
				vipButton.setBackgroundResource(R.drawable.rong_detail_vipl_bg);
			}
			// 加载头像
			if (myIndex.avatar_thumb != null) {
				new AvatarDownloadThread(this).start();

			}

		}
	}
	

	/**
	 * Each call starts a new thread that runs BitmapDrawableRunnable with this fragment, the
	 * bitmap and the blur radius, for example 16 from initData.
	 */
	void loadBlurredImage(ImageView view, Bitmap bitmap, int radius) {
		new Thread(new BitmapDrawableRunnable(this, bitmap, radius)).start();
	}

	@Override
	public void onClick(View v) {
		// person_tv, load_tv and logined_layout open LoginActivity with request code 35. The other
		// login-gated entries start LoginActivity without waiting for a result.
		switch (v.getId()) {
		// The order entries open MyOrderActivity with an extra:orderType: comment 3, pay 1,
		// logistics 2 and return 5. more_order_layout opens it with no type.
		case R.id.comment_tv:// 评论
			if (App.getInstance().isLoggedIn()) {
				Intent intent = new Intent(getActivity(),
						MyOrderActivity.class);
				intent.putExtra("extra:orderType", 3);
				startActivity(intent);
			} else {
				openActivity(LoginActivity.class);
			}

			break;
		case R.id.circle_iv:
			openActivity(SettingPersonalDataActivity.class);
			break;
		case R.id.vip_btn:// 开通VIP
			openActivity(MemberOpenActivity.class);
			break;
		// order_tv, favor_tv, foot_tv, wallet_tv, setting_tv and promote_tv open their screens
		// without a login check. foot_tv and enough_to_remember_layout reach the same footprint
		// screen, but only the latter checks login.
		case R.id.order_tv:
			startActivity(new Intent(getActivity(), CityOrderManageActivity.class));
			break;
		case R.id.favor_tv:// 关注
			openActivity(MyConcemActivity.class);
			break;
		case R.id.foot_tv:// 足迹
			startActivity(new Intent(getActivity(), MyFootPrintActivity.class));
			break;
		case R.id.wallet_tv:
			openActivity(MineWalletActivity.class);
			break;

		case R.id.setting_tv:
			openActivity(SettingHomeActivity.class);
			break;
		case R.id.promote_tv:// 推广
			openActivity(CItyPromotionActivity.class);
			break;
		case R.id.person_tv:// 个人资料
			if (App.getInstance().isLoggedIn()) {
				openActivityFromContext(getActivity(), MyPersonInfoActivity.class);
			} else {
				openActivityForResult(LoginActivity.class, 35);

			}

			break;
		// 未登录的时候的
		case R.id.load_tv:
			openActivityForResult(LoginActivity.class, 35);
			break;
		case R.id.logined_layout:
			if (App.getInstance().isLoggedIn()) {
				openActivityFromContext(getActivity(), MyPersonInfoActivity.class);
			} else {
				openActivityForResult(LoginActivity.class, 35);

			}

			break;
		case R.id.renew_tv://续费
			openActivity(MemberOpenActivity.class);
			break;
		case R.id.all_vip_tv://查看全部
			openActivity(AllVipIntrActivity.class);
			break;
		
		case R.id.enough_to_remember_layout:// 足迹
			if (App.getInstance().isLoggedIn()) {
			openActivity(MyFootPrintActivity.class);

			} else {
				openActivity(LoginActivity.class);
			}

			break;
		case R.id.more_order_layout:// 更多订单
			if (App.getInstance().isLoggedIn()) {
				openActivityFromContext(getActivity(), MyOrderActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}

			break;
		case R.id.pay_tv:
			if (App.getInstance().isLoggedIn()) {
				Intent intent = new Intent(getActivity(),
						MyOrderActivity.class);
				intent.putExtra("extra:orderType", 1);
				startActivity(intent);
			} else {
				openActivity(LoginActivity.class);
			}

			break;
		case R.id.logistics_tv:
			if (App.getInstance().isLoggedIn()) {
				Intent intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("extra:orderType", 2);
				startActivity(intent);
			} else {
				openActivity(LoginActivity.class);
			}

			break;
		case R.id.return_tv:
			if (App.getInstance().isLoggedIn()) {
				Intent intent = new Intent(getActivity(), MyOrderActivity.class);
				intent.putExtra("extra:orderType", 5);
				startActivity(intent);
			} else {
				openActivity(LoginActivity.class);
			}

			break;
		case R.id.my_shop_layout:// 我的店铺
			if (App.getInstance().isLoggedIn()) {// 判断登录的情况
				if (ConfigPrefs.getInstance().getHasStore()) {
					// 我的店铺
					 openActivityFromContext(getActivity(),
							 MyOpenShopActivity.class);
				} else {
					openActivityFromContext(getActivity(),
							MyOpenShopActivity.class);

				}

			} else {
				openActivity(LoginActivity.class);
			}

			break;

		case R.id.promotion_layout:// 我的推广
			if (App.getInstance().isLoggedIn()) {
				openActivity(CItyPromotionActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}

			break;

		case R.id.my_message_tv:// 站内信
			openActivity(MyMessageActivity.class);
			break;
		}

	}

	@Override
	protected void onCustomBroadcast(int type) {

		// Base class handling runs first. Both types then rerun the profile request, so
		// mineInfoLoader must already exist, which requires that initData has run before such a
		// broadcast arrives.
		super.onCustomBroadcast(type);
		switch (type) {
		case 3:// 登录成功调整接口
			mineInfoLoader.getClient();
			break;
		case 48:
			mineInfoLoader.getClient();
			break;
		}

	}

}
