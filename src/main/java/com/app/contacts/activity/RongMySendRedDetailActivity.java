/*
 * Shows a sent red packet: the sender's name and avatar, and the packet message. On opening, it
 * calls RedPacketStatus with the packet id and message, and SendRedDetailCallback, in the same
 * package, handles the reply. When a non-empty "extra:red_head" is passed, the header uses that
 * image and the name from "extra:red_name"; otherwise it uses the logged-in user's nickname and
 * avatar from ConfigPrefs.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.RedPacketStatus;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.CircleImageView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;

public class RongMySendRedDetailActivity extends BaseActivity
				implements View.OnClickListener{

	private RedPacketStatus redPacketApi;
	
	private String redHead;
	private String userId;
	private String redMessage;
	
	private CircleImageView headView;
	private TextView nameView;
	/**
	 * Package-private, so SendRedDetailCallback in this package can fill these two fields.
	 */
	TextView accView;
	TextView enterView;
	private TextView contentView;
	
	private ImageLoader imageLoader;
	
	@Override
	protected void initContent(Bundle arguments, String title) {
		setContentView(R.layout.rong_my_send_red_detail_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.left_tv).setOnClickListener(this);
		headView = (CircleImageView) findViewById(R.id.head_iv);
		nameView = (TextView) findViewById(R.id.name_tv);
		accView = (TextView) findViewById(R.id.acc_tv);
		enterView = (TextView) findViewById(R.id.enter_tv);
		contentView = (TextView) findViewById(R.id.content_tv);
	}

	@Override
	protected void initData() {
		redMessage = getIntent().getStringExtra("extra:red_msg");
		userId = getIntent().getStringExtra("extra:user_id");
		// getExtras() is null when the intent carries no extras, so this screen must be started
		// with at least one extra.
		if(getIntent().getExtras().containsKey("extra:red_head")){
			redHead = getIntent().getStringExtra("extra:red_head");
		}
		redPacketApi = new RedPacketStatus(new SendRedDetailCallback(this));
		// The status call is sent before the header is filled, and its reply is handled
		// asynchronously by SendRedDetailCallback.
		redPacketApi.updateRedPacketStatus(getIntent().getStringExtra("extra:red_id"), redMessage);
		
		imageLoader = new ImageLoader(this);
		// A missing or empty header image falls back to the current user's own profile for both
		// name and avatar.
		if(!TextUtils.isEmpty(redHead)){
			nameView.setText(getIntent().getStringExtra("extra:red_name") + "的红包");
			imageLoader.display(redHead, headView, null, false,true);
		}else{
			nameView.setText(ConfigPrefs.getInstance().getUserInfo().nickname + "的红包");
			imageLoader.display(ConfigPrefs.getInstance().getUserInfo().avatar, headView, null, false,true);
		}
		contentView.setText(redMessage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		}
		
	}
}
