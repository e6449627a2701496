/*
 * Shows the user's head icon screen; its title-bar more button opens a full-screen popup offering
 * to save the image. initData starts a MyIndexRequest whose HeadIconCallback is given this
 * activity. The save branch in onClick uses myIndexData.avatar, so it can only save after that
 * data has been set.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

/**
 * 修改头像
 */

public class SettingModifyHeadIconActivity extends BaseActivity implements
		OnClickListener {

	ImageLoader loadingDialog;
	// 头像
	ImageView headIconImage;
	// 弹出框
	MorePopupWindow headIconPopup;
	// 保存图片
	private TextView takePhotoButton;
	// 从相册中选取
	private TextView selectPhotoButton;
	// 取消
	private TextView cancelButton;

	/** 获取用户信息Presenter */
	private MyIndexRequest userInfoPresenter;
	/** 用户信息实体 */
	MyIndexBean myIndexData;

	@Override
	protected void initContent(Bundle savedInstanceState, String name) {
		setContentView(R.layout.setting_modify_head_icon_activity);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftIcon(R.drawable.nearby_back_ic)
				.setLeftClickListener(this)
				.setTitleRes(R.string.modify_head_portrait)
				.setRightIcon(R.drawable.oa_icon_more)
				.setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews() {
		headIconImage = (ImageView) findViewById(R.id.head_icon_img);
	}

	@Override
	protected void initData() {
		loadingDialog = new ImageLoader(this);
		initHeadIconPopup();
		// 获取用户头像
		userInfoPresenter = new MyIndexRequest(new HeadIconCallback(
				this));
		// The take_photo branch reads myIndexData.avatar; until it is set, the save button only
		// closes the popup.
		userInfoPresenter.getClient();
	}

	/**
	 * The popup reuses the head-icon chooser layout: the first button is relabelled to save the
	 * image, the album option is hidden, and only save and cancel get this activity as their
	 * listener.
	 */
	private void initHeadIconPopup() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.setting_popup_head_icon, null);
		headIconPopup = new MorePopupWindow(this,
				view);
		headIconPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		headIconPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		takePhotoButton = (TextView) view.findViewById(R.id.take_photo);
		selectPhotoButton = (TextView) view.findViewById(R.id.select_photo);
		cancelButton = (TextView) view.findViewById(R.id.cancel_tv);
		takePhotoButton.setText("保存图片");
		takePhotoButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		selectPhotoButton.setVisibility(View.GONE);
		// Returning false leaves touches on the popup view unconsumed.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// left_iv and right_iv come from the TitleBar set up in initContent, which registers this
		// activity for both sides.
		case R.id.left_iv:
			this.finish();
			break;
		case R.id.right_iv:
			headIconPopup.show(v, true, 0, 0);
			break;
		// The avatar address is turned into a bitmap with ImageUtils.getBitmap and passed to
		// saveBitmap. The success toast is shown after that call without checking its outcome,
		// then the popup closes.
		case R.id.take_photo:
			if (myIndexData == null) {
				headIconPopup.dismiss();
				break;
			}
			Log.e("头像地址", myIndexData.avatar);
			// 保存图片到本地
			ImageUtils.saveBitmap(this, ImageUtils.getBitmap(myIndexData.avatar), 0, null, "com.dpw.app.headPortrait", false);
			ToastUtils.show(this, "图片已保存到相册");
			headIconPopup.dismiss();
			break;
		case R.id.cancel_tv:
			headIconPopup.dismiss();
			break;
		}
	}

}
