/*
 * Shows the title and content of an Announcement passed as a parcelable under "extra:announ_item",
 * the key the announcement list puts it under. When the extra is missing it only shows a toast.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Announcement;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class CommunicationAnnouncementDetailActivity extends BaseActivity {

	private TextView titleTv;
	private TextView contentTv;
	
	private Announcement announcement;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String initSign) {
		setContentView(R.layout.communication_announcement_detail_activity);
	}
	
	@Override
	protected void initViews() {
		
		titleTv = (TextView) findViewById(R.id.anno_title_tv);
		contentTv = (TextView) findViewById(R.id.anno_content_tv);
	}
	
	@Override
	protected void initData() {
	    
	    announcement = getIntent().getParcelableExtra("extra:announ_item");
	    // Without the extra the text views keep whatever the layout gives them.
	    if(announcement != null) {
            // Null or empty fields are shown as empty text.
            titleTv.setText(TextUtils.isEmpty(announcement.title) ? "" : announcement.title);
            contentTv.setText(TextUtils.isEmpty(announcement.content) ? "" : announcement.content);
	    } else {
	        ToastUtils.show(this, "请传递正确参数");
	    }
	}
}
