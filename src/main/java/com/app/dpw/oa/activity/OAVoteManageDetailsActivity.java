/*
 * Shows a vote to an auditor and lets them pass or refuse it. initData fills the header from the
 * list entry passed in the intent, chooses between a result image and the pass/refuse button bar,
 * and asks VoteDetailsRequest for the options and members. The buttons send status "1" or "2"
 * through ApprovalStatusRequest, and onStatusUpdated closes the screen with RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.adapter.VoteCheckDetailAdapter;
import com.app.dpw.oa.bean.OAVoteDetailsBean;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.request.ApprovalStatusRequest;
import com.app.dpw.oa.request.VoteDetailsRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/*
 * 投票审核界面
 * */
public class OAVoteManageDetailsActivity extends BaseActivity implements View.OnClickListener,
		ApprovalStatusRequest.ApprovalStatusListener,
		VoteDetailsRequest.VoteDetailsListener {
	private ImageView avatarView;//头像
	private TextView nameView;//姓名
	private TextView timeView;//时间起止
	private TextView subjectView;//标题
	private UnScrollListView optionList;//投票选项
	private TextView participantView;//知会人
	private ImageView resultImage;//投票审核结果图片
	private LinearLayout bottomBar;//底部按钮布局

	private OAVoteListBean voteBean;
	private VoteCheckDetailAdapter optionsAdapter;
	private ArrayList<OAVoteOptionsBean> options;
	private ApprovalStatusRequest auditPresenter;

	/**
	 * Starts as the list entry's id and is replaced by the details id when that is not empty; both
	 * the details request and the audit use it.
	 */
	private String voteId = null;
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_activity_vote_manage_details);
		new TitleBar(this).setLeftText(R.string.back)
				.setLeftClickListener(this)
				.setTitleRes(R.string.audit_details)
				.getTitleBar();
	}

	@Override
	protected void initViews() {
		avatarView = (ImageView) findViewById(R.id.vote_avatar);
		nameView = (TextView) findViewById(R.id.vote_tv_name);
		timeView = (TextView) findViewById(R.id.vote_tv_time);
		subjectView = (TextView) findViewById(R.id.vote_tv_subject);
		optionList = (UnScrollListView) findViewById(R.id.vote_list);
		participantView = (TextView) findViewById(R.id.vote_tv_participant);
		resultImage = (ImageView) findViewById(R.id.vote_iv_result);
		findViewById(R.id.vote_btn_pass).setOnClickListener(this);
		findViewById(R.id.vote_btn_refuse).setOnClickListener(this);

		bottomBar = (LinearLayout) findViewById(R.id.vote_bottom);

		avatarView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		voteBean = getIntent().getExtras().getParcelable("extra:bean");
		voteId = voteBean.id;
		ImageLoaderUtils.displayImage(voteBean.avatar, avatarView);

		nameView.setText(TextUtils.isEmpty(voteBean.member_name)?"":voteBean.member_name);

		// Only the month and day of each end are shown here.
		String start = DateUtils.formatSeconds(voteBean.time_start, "MM/dd");
		String end = DateUtils.formatSeconds(voteBean.time_end, "MM/dd");
		timeView.setText(start+"-"+end);

		subjectView.setText(TextUtils.isEmpty(voteBean.subject)?"":voteBean.subject);

		// A decided check ("1" or "2") shows its result image and hides the buttons; an undecided
		// vote shows the buttons only while its status is "0", so in any other status it cannot be
		// audited here.
		String check = voteBean.check;
		if ("1".equals(check)) {
			resultImage.setVisibility(View.VISIBLE);
			resultImage.setImageResource(R.drawable.oa_icon_audit_pass);
			bottomBar.setVisibility(View.GONE);
		} else if ("2".equals(check)) {
			resultImage.setVisibility(View.VISIBLE);
			resultImage.setImageResource(R.drawable.oa_icon_audit_refuse);
			bottomBar.setVisibility(View.GONE);
		}else if ("0".equals(voteBean.status)){
			resultImage.setVisibility(View.GONE);
			bottomBar.setVisibility(View.VISIBLE);
		}else {
			resultImage.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
		}
		options = new ArrayList<OAVoteOptionsBean>();
		optionsAdapter = new VoteCheckDetailAdapter(this);
		optionList.setAdapter(optionsAdapter);
		// The adapter gets the empty list now, and onSuccess fills that same list.
		optionsAdapter.setItems(options);

		VoteDetailsRequest voteDetailsRequest = new VoteDetailsRequest(this);
		voteDetailsRequest.requestVoteDetails(voteId);

		auditPresenter = new ApprovalStatusRequest(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				finish();
				break;
			case R.id.vote_avatar:
				// friend "1" opens the contact detail screen and any other value opens the
				// stranger screen, both keyed by member_id.
				if ("1".equals(voteBean.friend)){
					Intent intent = new Intent(this, RongPersonDetailActivity.class);
					intent.putExtra("extra:member_id", voteBean.member_id);
					startActivity(intent);
				}else {
					Intent intent = new Intent(this, RongStrangerPersonDetailActivity.class);
					intent.putExtra("extra:member_id", voteBean.member_id);
					startActivity(intent);
				}
				break;
			case R.id.vote_btn_pass:
				audit("1");
				break;
			case R.id.vote_btn_refuse:
				audit("2");
				break;
		}
	}

	//审核  status 1：通过, 2：拒绝
	private void audit(String status){
		// The outcome comes back through onStatusUpdated or onFailure.
		auditPresenter.updateApprovalStatus(voteId, status);
	}

	@Override
	public void onSuccess(OAVoteDetailsBean bean) {
		// An empty id in the response keeps the id from the list entry.
		if (!TextUtils.isEmpty(bean.id)){
			voteId = null;
			voteId = bean.id;
		}
		ArrayList<String> memberNames = bean.member_in;
		// Names are joined with commas and the trailing comma is cut off: members A and B give
		// "A,B". With no members the text view keeps its layout text.
		if (memberNames != null && memberNames.size() > 0) {
			StringBuilder participants = new StringBuilder();
			int length = memberNames.size();
			for (int i = 0; i < length; i++) {
				participants.append(memberNames.get(i)).append(",");
			}
			String noticePeople = participants.toString().trim().substring(0, participants.length() - 1);
			participantView.setText(noticePeople);
		}

		// Old options are cleared first; when the response has none, the adapter is not handed the
		// list again.
		if ((options != null) && (options.size() > 0)){
			options.clear();
		}
		if ((bean.options != null) && (bean.options.size() > 0)){
			options.addAll(bean.options);
			optionsAdapter.setItems(options);
		}
	}

	@Override
	public void onFailure(String error, int errorCode) {
		ToastUtils.show(OAVoteManageDetailsActivity.this, "" + error);
	}

	/**
	 * Once the audit is stored, reports RESULT_OK to the caller and closes.
	 */
	@Override
	public void onStatusUpdated() {
		setResult(Activity.RESULT_OK);
		finish();
	}
}
