/*
 * Shows one vote's details and lets the current user pick options and submit them. initData reads
 * the list entry passed in the intent, fills the header, sets a first visibility state from its
 * check and status flags, then asks VoteDetailsRequest for the full details. onSuccess fills the
 * option list, redoes that state with the fresh status and, for an ended vote, builds the result
 * rows. Option clicks toggle the select flag on the shared options list, and the confirm button
 * sends the selected ids through VoteSubmitRequest, whose onSubmitted closes the screen with
 * RESULT_OK. voteId stays null until onSuccess has run, so nothing can be submitted before the
 * details arrive.
 */
package com.app.dpw.oa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.oa.adapter.VoteDetailsOptionsAdapter;
import com.app.dpw.oa.adapter.VoteResultAdapter;
import com.app.dpw.oa.request.VoteSubmitRequest;
import com.app.dpw.oa.request.VoteDetailsRequest;
import com.app.dpw.oa.bean.OAVoteDetailsBean;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.bean.OAVoteResultBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/*
 * 投票详情界面
 * */
public class OAVoteDetailsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		VoteDetailsRequest.VoteDetailsListener,
		VoteSubmitRequest.Callback {
	private TitleBar titleBar;
	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;
	private TextView statusView;
	private TextView subjectView;
	private UnScrollListView optionList;//投票选项
	private TextView hasVotedView;//是否已经投过票
	private TextView confirmButton;
	private TextView tipsView;
	private TextView resultView;
	private UnScrollListView resultList;//投票结果,当前投票为"已结束"

	/**
	 * List entry passed in as extra:bean; read in initData and used again by the avatar click, the
	 * notice popup and onBackPressed.
	 */
	private OAVoteListBean voteBean;
	/**
	 * Set from is_multi in initData and stays false when is_multi is neither "0" nor "1";
	 * onItemClick uses it to decide whether the other options are cleared.
	 */
	private boolean isMultiSelect;
	/**
	 * Shared by the adapter, onItemClick and the confirm button; each option's select field holds
	 * "1" when chosen and "0" otherwise.
	 */
	private ArrayList<OAVoteOptionsBean> options;
	private VoteDetailsOptionsAdapter optionsAdapter;
	private VoteSubmitRequest votePresenter;
	private VoteResultAdapter resultAdapter;
	private ArrayList<OAVoteResultBean> results;

	/**
	 * Id from the details response; it is null until onSuccess runs, and the confirm button
	 * refuses to submit while it is empty.
	 */
	private String voteId = null;
	private String checkStatus; //是否已审核  0= 未审核; 1=通过; 2=拒绝
	/**
	 * It is -1 when the status text is empty. initData sets it from the list entry, and onSuccess
	 * overwrites it with the details status unless the check is "0" or "2".
	 */
	private int status = -1;//投票状态值  0 未开始; 1 进行中; 2 已结束

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.oa_activity_vote_details);
	}

	@Override
	protected void initViews() {
		avatarView = (ImageView) findViewById(R.id.vote_avatar);
		nameView = (TextView) findViewById(R.id.vote_tv_name);
		timeView = (TextView) findViewById(R.id.vote_tv_time);
		statusView = (TextView) findViewById(R.id.vote_tv_status);
		subjectView = (TextView) findViewById(R.id.vote_tv_subject);
		optionList = (UnScrollListView) findViewById(R.id.vote_list);
		hasVotedView = (TextView) findViewById(R.id.vote_tv_has);
		confirmButton = (TextView) findViewById(R.id.vote_btn_confirm);
		tipsView = (TextView) findViewById(R.id.vote_tv_tips);
		resultView = (TextView) findViewById(R.id.vote_tv_result);
		resultList = (UnScrollListView) findViewById(R.id.vote_result_list);

		avatarView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back)
				.setLeftClickListener(this)
				.setTitleRes(R.string.vote)
				.getTitleBar();

		// The caller must pass the list entry under extra:bean, because every later step reads
		// voteBean.
		voteBean = getIntent().getExtras().getParcelable("extra:bean");
		ImageLoaderUtils.displayImage(voteBean.avatar, avatarView);
		nameView.setText(TextUtils.isEmpty(voteBean.member_name)?"":voteBean.member_name);

		// time_start and time_end are second counts turned into month/day hour:minute text.
		String start = DateUtils.formatSeconds(voteBean.time_start, "MM/dd HH:mm");
		String end = DateUtils.formatSeconds(voteBean.time_end, "MM/dd HH:mm");
		timeView.setText(start + " - " + end);

		checkStatus = voteBean.check;
		//投票状态值  0 未开始; 1 进行中; 2 已结束
		status = Integer.valueOf(TextUtils.isEmpty(voteBean.status)? "-1" : voteBean.status);
		// Check "0" and check "2" lock the screen: every voting and result view is hidden and
		// option clicks are ignored. For "0" the badge reads expired unless the status is still 0.
		if ("0".equals(checkStatus)){
			hasVotedView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			tipsView.setVisibility(View.GONE);
			resultView.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			optionList.setOnItemClickListener(null);

			statusView.setVisibility(View.VISIBLE);
			statusView.setBackgroundResource(R.drawable.oa_bg_chipping_red);
			if (0 != status){
				statusView.setText("投票过期");
			}else {
				statusView.setText("未审核");
			}
		}else if ("2".equals(checkStatus)){
			hasVotedView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			tipsView.setVisibility(View.GONE);
			resultView.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			optionList.setOnItemClickListener(null);

			statusView.setVisibility(View.VISIBLE);
			statusView.setText("审核拒绝");
			statusView.setBackgroundResource(R.drawable.oa_bg_chipping_red);
		}else {
			// Any other check value goes to the status switch; a status of -1 or any other
			// unlisted number leaves the layout's default visibility.
			switch (status){
				case 0:
					hasVotedView.setVisibility(View.GONE);
					confirmButton.setVisibility(View.GONE);
					tipsView.setVisibility(View.GONE);
					resultView.setVisibility(View.GONE);
					resultList.setVisibility(View.GONE);
					// Clicks stay enabled so that onItemClick can show the not-started toast.
					optionList.setOnItemClickListener(this);
					break;
				case 1:
					// The vote field tells whether the user has voted: "0" shows the confirm
					// button and allows picking, "1" shows the already-voted label and blocks
					// clicks.
					if ("0".equals(voteBean.vote)){
						hasVotedView.setVisibility(View.GONE);
						confirmButton.setVisibility(View.VISIBLE);
						tipsView.setVisibility(View.VISIBLE);
						optionList.setOnItemClickListener(this);
					}else if ("1".equals(voteBean.vote)){
						hasVotedView.setVisibility(View.VISIBLE);
						confirmButton.setVisibility(View.GONE);
						tipsView.setVisibility(View.GONE);
						optionList.setOnItemClickListener(null);
					}
					resultView.setVisibility(View.GONE);
					resultList.setVisibility(View.GONE);
					break;
				case 2:
					hasVotedView.setVisibility(View.GONE);
					confirmButton.setVisibility(View.GONE);
					tipsView.setVisibility(View.GONE);
					resultView.setVisibility(View.VISIBLE);
					resultList.setVisibility(View.VISIBLE);
					// results and resultAdapter are created here when the list status is 2, or
					// else by onSuccess. The status 2 branch of onSuccess fills them.
					results = new ArrayList<OAVoteResultBean>();
					resultAdapter = new VoteResultAdapter(this);
					resultList.setAdapter(resultAdapter);
					resultAdapter.setItems(results);

					// Clicks here only produce the ended toast.
					optionList.setOnItemClickListener(this);
					break;
			}
		}

		if ("0".equals(voteBean.is_multi)){
			isMultiSelect = false;
			subjectView.setText(voteBean.subject + "(单选)");
		}else if ("1".equals(voteBean.is_multi)){
			isMultiSelect = true;
			subjectView.setText(voteBean.subject + "(多选)");
		}

		// The list starts empty; VoteDetailsRequest fills it through onSuccess or reports through
		// onFailure.
		options = new ArrayList<OAVoteOptionsBean>();
		optionsAdapter = new VoteDetailsOptionsAdapter(this);
		optionList.setAdapter(optionsAdapter);
		VoteDetailsRequest voteDetailsRequest = new VoteDetailsRequest(this);
		voteDetailsRequest.requestVoteDetails(voteBean.id);

		votePresenter = new VoteSubmitRequest(this);
		initPopup();
	}

	/**
	 * Menu opened from the title bar's right icon, which onSuccess adds only for an ended vote
	 * whose member list includes the logged-in user.
	 */
	MorePopupWindow popup;

	private void initPopup() {
		// Inflates a full-screen popup whose single text item is handled by onClick under
		// R.id.text; the layout also gets an OAVoteDetailsTouchListener.
		View lay = LayoutInflater.from(this).inflate(R.layout.oa_popup_announcement, null);
		popup = new MorePopupWindow(this, lay);
		popup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

		TextView text = (TextView) lay.findViewById(R.id.text);
		text.setOnClickListener(this);
		text.setText("知会");
		lay.setOnTouchListener(new OAVoteDetailsTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.right_iv:
				popup.show(v, true, 0, 0);
				break;
			case R.id.text: //知会
				popup.dismiss();
				Intent intent = new Intent(this, NoticeListActivity.class);
				// Passes notice type 5 and the vote id to NoticeListActivity.
				intent.putExtra("extra:notice_type", 5);
				intent.putExtra("extra:id", voteBean.id);
				startActivity(intent);
				break;
			case R.id.left_tv:
				// The back text goes through onBackPressed so the is_new result is set here as
				// well.
				onBackPressed();
				break;
			case R.id.vote_avatar:
				// friend "1" opens the contact detail screen and any other value opens the
				// stranger screen, both keyed by member_id.
				if ("1".equals(voteBean.friend)){
					intent = new Intent(this, RongPersonDetailActivity.class);
					intent.putExtra("extra:member_id", voteBean.member_id);
					startActivity(intent);
				}else {
					intent = new Intent(this, RongStrangerPersonDetailActivity.class);
					intent.putExtra("extra:member_id", voteBean.member_id);
					startActivity(intent);
				}
				break;
			case R.id.vote_btn_confirm:
				// Builds a comma list of the ids whose select is "1" and later drops the trailing
				// comma: ids 3 and 7 give "3,7," and then "3,7".
				StringBuilder selectedIds = new StringBuilder();
				int count = 0;
				for (int i = 0; i < options.size(); i++) {
					if ("1".equals(options.get(i).select)) {
						count++;
						selectedIds.append(options.get(i).id).append(",");
					}
				}
				// With no selection the builder is empty and substring(0, -1) would throw, so it
				// returns with a toast first.
				if (count < 1) {
					ToastUtils.show(OAVoteDetailsActivity.this, "请选择");
					return;
				}
				if (TextUtils.isEmpty(voteId)){
					ToastUtils.show(OAVoteDetailsActivity.this, "投票id异常,无法提交");
					return;
				}
				String ids = selectedIds.toString().trim().substring(0, selectedIds.length() - 1);
				votePresenter.submitVoteOptions(voteId, ids);
				break;
		}
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only status 1 changes the selection; 0 and 2 just show a toast, and any other status
		// does nothing.
		switch (status){
			case 0:
				//投票还未开始
				ToastUtils.show(OAVoteDetailsActivity.this, "投票还未开始");
				break;
			case 1:
				OAVoteOptionsBean bean = (OAVoteOptionsBean) parent.getItemAtPosition(position);
				// The old flag is read before clearing, so in single-select mode clicking the
				// chosen option leaves none selected, while clicking another moves the choice:
				// with A chosen, clicking B clears both, then sets B to "1".
				String isSelected = bean.select;
				if (!isMultiSelect) {
					for (OAVoteOptionsBean voteOptionsBean : options) {
						voteOptionsBean.select = "0";
					}
				}
				if ("0".equals(isSelected)) {
					bean.select = "1";
				} else if ("1".equals(isSelected)) {
					bean.select = "0";
				}
				// The adapter is handed the same list again so it redraws the new flags.
				optionsAdapter.setItems(options);
				break;
			case 2:
				//投票已经结束
				ToastUtils.show(OAVoteDetailsActivity.this, "投票已结束");
				break;
		}
	}

	/**
	 * Called by VoteDetailsRequest with the full details. It replaces the option list, repeats the
	 * check and status handling from initData with the fresh status, and for an ended vote
	 * computes the result rows.
	 */
	@Override
	public void onSuccess(OAVoteDetailsBean bean) {
		voteId = bean.id;
		options.clear();
		// This local shadows the field; it is the response list, copied into the field list that
		// the adapter shows.
		ArrayList<OAVoteOptionsBean> options = bean.options;
		this.options.addAll(options);
		optionsAdapter.setItems(this.options);

		if ("0".equals(checkStatus)){
			hasVotedView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			tipsView.setVisibility(View.GONE);
			resultView.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			optionList.setOnItemClickListener(null);

			statusView.setVisibility(View.VISIBLE);
			statusView.setBackgroundResource(R.drawable.oa_bg_chipping_red);
			if (0 != status){
				statusView.setText("投票过期");
			}else {
				statusView.setText("未审核");
			}
		}else if ("2".equals(checkStatus)){
			hasVotedView.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			tipsView.setVisibility(View.GONE);
			resultView.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			optionList.setOnItemClickListener(null);

			statusView.setVisibility(View.VISIBLE);
			statusView.setText("审核拒绝");
			statusView.setBackgroundResource(R.drawable.oa_bg_chipping_red);
		}else {
			//投票状态值  0 未开始; 1 进行中; 2 已结束
			status = Integer.valueOf(TextUtils.isEmpty(bean.status) ? "-1" : bean.status);
			int vote_count = bean.vote_count;
			switch (status){
				case 0:
					statusView.setVisibility(View.GONE);
					break;
				case 1:
					statusView.setVisibility(View.VISIBLE);
					statusView.setText("进行中,共" + vote_count + "票");
					statusView.setBackgroundResource(R.drawable.oa_bg_chipping_blue);
					break;
				case 2:
					// The more icon, and with it the notice popup, is added only when the
					// logged-in user's name appears in member_in.
					String memberName = ConfigPrefs.getInstance().getUserInfo().name;
					if (!TextUtils.isEmpty(memberName) && (bean.member_in != null) && (bean.member_in.size() > 0)){
						boolean isExist = false;
						for(String curMemberName : bean.member_in){
							if (memberName.equals(curMemberName) && (!isExist)){
								isExist = true;

							}
						}
						if (isExist){
							titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
						}
					}
					statusView.setVisibility(View.VISIBLE);
					statusView.setText("已结束,共" + vote_count + "票");
					statusView.setBackgroundResource(R.drawable.oa_bg_chipping_gray);
					// With no members there is no base for the percentages, so the result block is
					// hidden.
					if ((bean.member_in == null) || (bean.member_in.size() <= 0)){
						resultView.setVisibility(View.GONE);
						resultList.setVisibility(View.GONE);
					}else {
						// Creates the result views when initData did not, that is when the list
						// entry's status was not 2.
						if (results == null){
							results = new ArrayList<OAVoteResultBean>();
							resultAdapter = new VoteResultAdapter(this);
							resultList.setAdapter(resultAdapter);
							resultView.setVisibility(View.VISIBLE);
							resultList.setVisibility(View.VISIBLE);
						}
						// Each option's percent is its share of all option votes times the turnout
						// (vote_count over members), rounded half up to two places. Example:
						// counts 3 and 1, vote_count 4 and 5 members give 75 × 80 / 100 = 60.00%
						// and 20.00%, and the 1 abstainer gives 20.00%.
						int allNum = bean.member_in.size();
						int sum = 0;
						for (OAVoteOptionsBean optionBean : options){
							sum += optionBean.count;
						}
						// A zero total becomes 1 so the division stays finite; every option then
						// shows 0.00%.
						if (0 == sum){
							sum = 1;
						}
						for (int i = 0; i < options.size(); i++){
							OAVoteResultBean resultBean = new OAVoteResultBean();
							BigDecimal real_precent = new BigDecimal(options.get(i).count * 100.00 / sum * (vote_count * 100.0 / allNum) / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP);

							resultBean.title = "选项" + (i + 1);
							resultBean.result = options.get(i).count + "票," + real_precent + "%";
							results.add(resultBean);
						}
						// Members who did not vote make up the abstain row, which is added only
						// when there is at least one.
						double not_precent = (allNum - vote_count);
						if (not_precent > 0){
							OAVoteResultBean resultBean = new OAVoteResultBean();

							BigDecimal real_not_precent = new BigDecimal(not_precent * 100.0 / allNum).setScale(2, BigDecimal.ROUND_HALF_UP);
							resultBean.title = "弃权";
							resultBean.result = "　" + real_not_precent + "%";
							results.add(resultBean);
						}
						resultAdapter.setItems(results);
					}
					break;
			}
		}
	}

	/**
	 * Shows the error text as a toast and leaves the screen open.
	 */
	@Override
	public void onFailure(String error, int errorCode) {
		ToastUtils.show(OAVoteDetailsActivity.this, "" + error);
	}

	/**
	 * Closes with RESULT_OK after a successful submit.
	 */
	@Override
	public void onSubmitted() {
		ToastUtils.show(OAVoteDetailsActivity.this, "投票成功");
		setResult(Activity.RESULT_OK);
		finish();
	}

	/**
	 * Reports RESULT_OK only when the list entry's is_new is 1; otherwise no result is set before
	 * closing.
	 */
	@Override
	public void onBackPressed() {
		if (1 == voteBean.is_new){
			setResult(Activity.RESULT_OK);
		}
		finish();
	}
}
