/*
 * Composes and publishes an OA announcement. The author view is filled from the stored user
 * nickname. The department, title and body are each chosen in another activity started for a
 * result. onActivityResult keeps the returned title and body in fields and turns the chosen
 * departments into a comma-joined id string. The send click checks that a title and a body are set
 * and only then passes them, with the department ids, to NoticeSubmitRequest; its onSubmitted
 * callback closes the screen and onError shows the message.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.NoticeSubmitRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/**
 * OA公告-发布公告Activity
 * 
 */
public class OAAnnouncementManageActivity extends BaseActivity implements
		View.OnClickListener, NoticeSubmitRequest.NoticeSubmitListener {

	private LinearLayout departmentButton;

	private TextView departmentText;

	private LinearLayout titleButton;

	private TextView titleText;

	private TextView authorText;

	private LinearLayout textButton;

	private TextView contentText;

	private TextView sendButton;

	/**
	 * Announcement title returned by the editor under request code 762; null until the editor
	 * returns RESULT_OK.
	 */
	private  String title=null;

	/**
	 * Announcement body returned by the editor under request code 627; null until then.
	 */
	private  String content=null;

	private NoticeSubmitRequest submitRequest;

	private ArrayList<OADepartmentListBean> departments=null;

	/**
	 * Comma-joined department ids such as "3,7"; it stays null if no department was ever picked.
	 */
	private String departmentIds=null;

	@Override
	protected void initContent(Bundle savedInstanceState, String intentAction) {
		setContentView(R.layout.oa_activity_announcement_manage);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.system_announcement).getTitleBar();
	}

	@Override
	protected void initViews() {
		departmentButton = (LinearLayout) findViewById(R.id.announcement_btn_department);
		departmentText = (TextView) findViewById(R.id.announcement_tv_department);
		titleButton = (LinearLayout) findViewById(R.id.announcement_btn_title);
		titleText = (TextView) findViewById(R.id.announcement_tv_title);
		authorText = (TextView) findViewById(R.id.announcement_tv_author);
		textButton = (LinearLayout) findViewById(R.id.announcement_btn_text);
		contentText = (TextView) findViewById(R.id.announcement_tv_text);
		sendButton = (TextView) findViewById(R.id.announcement_btn_send);
		departmentButton.setOnClickListener(this);
		titleButton.setOnClickListener(this);
		textButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		// An empty nickname leaves the author view with whatever text the layout gives it.
		String nickname=ConfigPrefs.getInstance().getUserInfo().nickname;
		if(!TextUtils.isEmpty(nickname)){
			authorText.setText(nickname);
		}

		submitRequest=new NoticeSubmitRequest(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.announcement_btn_department: //所属部门
			// Request code 259 routes the picked departments back into onActivityResult.
			openActivityForResult(OAMultipleChoiceDepartmentActivity.class, 259);
			break;
		case R.id.announcement_btn_title://公告标题
			Bundle bundle = new Bundle();
			// The editor gets a prompt in extra:title and, when one exists, the current title in
			// extra:content so editing resumes from it; its reply arrives under request code 762.
			bundle.putString("extra:title",getString(R.string.please_enter_a_title));
			if(!TextUtils.isEmpty(title)){
				bundle.putString("extra:content",title);
			}
			bundle.putInt("extra:status",0);
			openActivityForResultWithBundle(OAEditTextActivity.class, bundle,762);
			break;
		case R.id.announcement_btn_text://公告正文
			Bundle intentBundle = new Bundle();
			// Same editor as for the title, but its reply arrives under 627 and is treated as the
			// body.
			intentBundle.putString("extra:title",getString(R.string.please_enter_text));
			if(!TextUtils.isEmpty(content)){
				intentBundle.putString("extra:content",content);
			}

			intentBundle.putInt("extra:status",0);
			openActivityForResultWithBundle(OAEditTextActivity.class, intentBundle,627);
            break;
		case R.id.announcement_btn_send://发布

			// The title is checked before the body, so with both empty only the title prompt
			// shows; nothing is sent until both are non-empty.
			if(TextUtils.isEmpty(title)){//标题不存在
				ToastUtils.show(OAAnnouncementManageActivity.this, R.string.please_enter_a_title);
			}else if(TextUtils.isEmpty(content)){//正文不存在
				ToastUtils.show(OAAnnouncementManageActivity.this, R.string.please_enter_text);
			}else{
				// departmentIds may still be null here, since picking departments is not required
				// before sending.
				submitRequest.submit(title,content,departmentIds,null,null);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A canceled picker or editor leaves the current values unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 259:
					departments = data
							.getParcelableArrayListExtra("extra:list");
					// A null or empty list keeps the previous department text and ids.
					if (departments != null && departments.size() > 0) {
						StringBuffer titleBuffer = new StringBuffer();
						StringBuffer idBuffer = new StringBuffer();
						for (OADepartmentListBean bean : departments) {

							// Each name and id is followed by a comma, and the last comma is cut
							// below; ids 3 and 7 build "3,7," and become "3,7".
							titleBuffer.append(bean.title).append(",");
							idBuffer.append(bean.id).append(",");
						}
						// This local title shadows the field of the same name, so choosing
						// departments does not change the announcement title.
						String title = titleBuffer
								.substring(0, titleBuffer.length() - 1).toString().trim();
						departmentIds = idBuffer
								.substring(0, idBuffer.length() - 1).toString().trim();
						departmentText.setText(title);
					}

					break;
				case 627://内容
					// The editor returns its text under extra:content for both title and body; the
					// value is stored for the send check and shown.
					content = data.getStringExtra("extra:content");
					contentText.setText(content);
					break;
				case 762://标题
					title = data.getStringExtra("extra:content");
					titleText.setText(title);
					break;
				default:
					break;
			}
		}
	}


	@Override
	public void onSubmitted() {
		// Success closes the screen without setting a result.
		ToastUtils.show(OAAnnouncementManageActivity.this,"发布成功");
		finish();
	}

	@Override
	public void onError(String message, int statusCode) {
		ToastUtils.show(this, "" + message);
	}

}
