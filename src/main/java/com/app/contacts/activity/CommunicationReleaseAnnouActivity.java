/*
 * Lets a user post an announcement to the group whose id arrives as extra:group_id. Tapping
 * sure_tv sends the content and title through BroadcastGroup, and its result goes to
 * ReleaseAnnouncementCallback.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.api.BroadcastGroup;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class CommunicationReleaseAnnouActivity extends BaseActivity implements View.OnClickListener {

	private EditText titleEt, contentEt;	

	private String groupId;//群组ID
	
	private BroadcastGroup announcementRequest;

	@Override
	protected void initContent(Bundle savedInstanceState, String path) {
		setContentView(R.layout.communication_release_annou_activity);
	}

	@Override
	protected void initViews() {
		titleEt = (EditText) findViewById(R.id.title_et);
		contentEt = (EditText) findViewById(R.id.content_et);
		findViewById(R.id.sure_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		groupId = getIntent().getStringExtra("extra:group_id");
		announcementRequest = new BroadcastGroup(new ReleaseAnnouncementCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.sure_tv:
			// Only the content is required, and it is not trimmed, so whitespace-only content
			// passes this check. The title may be empty.
			if(TextUtils.isEmpty(contentEt.getText().toString())){
				ToastUtils.showToast(this, "请输入公告内容!");
				return;
			}
			// The arguments go in the order group id, content, then title.
			announcementRequest.broadcastGroup(groupId,
					contentEt.getText().toString(), titleEt.getText().toString());
			break;
		}
	}
}
