/*
 * Shows one group announcement. initData reads the id from "extra:announ_id" and asks
 * BroadcastDetail for it, and the reply reaches CommunicationAnnouDetailCallback, which has
 * showAnnouncement to fill the title, time and content views.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.BroadcastDetail;
import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.library.activity.BaseActivity;

public class CommunicationAnnouDetailActivity extends BaseActivity {

	private TextView titleTv;
	private TextView viewTv;
	private TextView contentTv;
	private BroadcastDetail detailRequest;

	private String announId;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String initSign) {
		setContentView(R.layout.communication_annou_detail_activity);
	}

	@Override
	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.title_tv);
		viewTv = (TextView) findViewById(R.id.view_tv);
		contentTv = (TextView) findViewById(R.id.content_tv);
	}

	@Override
	protected void initData() {
		announId = getIntent().getStringExtra("extra:announ_id");
		detailRequest = new BroadcastDetail(
				new CommunicationAnnouDetailCallback(this));
		detailRequest.getBroadcastDetail(announId);
	}

	/**
	 * bean must not be null; null or empty fields are shown as empty text.
	 */
	void showAnnouncement(GroupAnnouncementBean bean) {

		titleTv.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
		viewTv.setText(TextUtils.isEmpty(bean.time) ? "" : bean.time);
		// The content starts with a full-width space, which indents its first line.
		contentTv.setText(TextUtils.isEmpty(bean.content) ? "" : "　" + bean.content);
	}
}
