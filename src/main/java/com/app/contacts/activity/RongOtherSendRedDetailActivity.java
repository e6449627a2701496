/*
 * Shows a red packet sent by another user. The card starts its fly-in animation as soon as the
 * views are bound. initData fills in the sender name, avatar and detail text from the intent's
 * RongRedPacketMessage. Tapping the card calls AcceptRedPacket with the packet's id and plays the
 * fly-out animation; results go to an OtherSendRedDetailCallback bound to this activity, and the
 * close icon finishes the page.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.AcceptRedPacket;
import com.app.dpw.widget.CircleImageView;
import com.app.dpw.widget.RongRedPacketMessage;
import com.app.dpw.widget.RongRedPacketView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

/**
 * 融云别人发红包时弹出的红包界面
 * 
 */
public class RongOtherSendRedDetailActivity extends BaseActivity implements
		View.OnClickListener {

	// 用户id
	String userId;

	// 红包消息内容
	RongRedPacketMessage message;

	private CircleImageView headImage;
	private TextView nameText;
	private TextView contentText;
	private RongRedPacketView redLayout;
	private int count = 0;
	private int index = 0;

	// 接口对象
	private AcceptRedPacket redPacketPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_other_send_red_detail_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.close_iv).setOnClickListener(this);
		findViewById(R.id.red_layout).setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.name_tv);
		headImage = (CircleImageView) findViewById(R.id.head_iv);
		contentText = (TextView) findViewById(R.id.content_tv);
		redLayout = (RongRedPacketView) findViewById(R.id.red_layout);

		// 实例化飞入动画，给红包层赋予
		Animation animIn = AnimationUtils.loadAnimation(redLayout.getContext(),
				redLayout.getAnimInRes());
		// Both animation resources come from the view itself through getAnimInRes and
		// getAnimOutRes, so the layout decides how the card enters and leaves.
		redLayout.startAnimation(animIn);
	}

	@Override
	protected void initData() {
		ImageLoader imageLoader = new ImageLoader(this);

		userId = getIntent().getStringExtra("extra:user_id");
		message = getIntent().getParcelableExtra("extra:red_content_item");
		String name = getIntent().getStringExtra("extra:red_name");

		nameText.setText(name);
		// The avatar URL comes from the message, not from a user lookup, and the display name is a
		// separate intent extra.
		imageLoader.display(message.getHead(), headImage, null, false, true);
		contentText.setText(message.getDetail());

		// 领取红包接口对象
		redPacketPresenter = new AcceptRedPacket(new OtherSendRedDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.red_layout:
			// The accept request and the fly-out animation start together; the animation does not
			// wait for the server response.
			redPacketPresenter.acceptRedPacket(message.getRedid());
			
			// 实例化飞出动画，给红包层赋予
			Animation animOut = AnimationUtils.loadAnimation(
					redLayout.getContext(), redLayout.getAnimOutRes());
			redLayout.startAnimation(animOut);
			break;

		case R.id.close_iv:
			finish();
			break;
		}
	}

}
