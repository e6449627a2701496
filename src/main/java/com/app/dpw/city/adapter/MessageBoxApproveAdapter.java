/*
 * Lists approval messages, each with a time, title, a status sentence and a coloured result.
 * bindApproveText builds the sentence from the item's type and status through statusColorText,
 * which also colours the result view, or statusText, which only returns text. The layout's own
 * result colours are saved once per inflated row so recycled rows can return to them.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MessageBoxApproveAdapter extends BaseListAdapter<ApproveListBean> {
	
	public MessageBoxApproveAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxApproveViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MessageBoxApproveViewHolder();
			convertView = inflater.inflate(R.layout.city_message_box_approve_item, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.startTimeView = (TextView) convertView.findViewById(R.id.start_time_tv);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.status_tv);
			viewHolder.resultView = (TextView) convertView.findViewById(R.id.approve_result_tv);
			// Captured right after inflation, before any colour is set, so statusColorText can
			// restore the layout's colours on a reused row.
			viewHolder.defaultResultColors = viewHolder.resultView.getTextColors();
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.type_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageBoxApproveViewHolder) convertView.getTag();
		}
		
		ApproveListBean approveListBean = getItem(position);
		if(approveListBean != null){
			// Both the time and the start-time views show the same time field.
			viewHolder.timeView.setText(DateUtils.formatSeconds("" + approveListBean.time, "yyyy-MM-dd HH:mm:ss"));
			viewHolder.typeView.setText(approveListBean.title);
			viewHolder.startTimeView.setText(DateUtils.formatSeconds("" + approveListBean.time, "yyyy-MM-dd HH:mm:ss"));
			bindApproveText(viewHolder, approveListBean);
		}
		return convertView;
	}
	
	/**
	 * Type 1 addresses the reader ("你的"), type 2 names the member with statusText, type 3 names
	 * the member and adds ",知会你一声。"; any other type leaves statusView as it was. Example: type 2,
	 * status 3 gives member_name + title + "已转交", while resultView shows "" in the default colour.
	 */
	private void bindApproveText(MessageBoxApproveViewHolder viewHolder, ApproveListBean approveListBean) {
		viewHolder.resultView.setText(statusColorText(approveListBean, viewHolder));
		switch (Integer.valueOf(approveListBean.type)) {
		case 1:
			// statusColorText runs a second time here; it resets and sets the same colour again,
			// so the result view ends up as after the call above.
			viewHolder.statusView.setText("你的" + approveListBean.title + statusColorText(approveListBean, viewHolder));
			break;
		case 2:
			viewHolder.statusView.setText(approveListBean.member_name + approveListBean.title + statusText(approveListBean));
			break;
		case 3:
			viewHolder.statusView.setText(approveListBean.member_name + approveListBean.title + statusColorText(approveListBean, viewHolder) + ",知会你一声。");
			break;
		}
	}
	
	/**
	 * Also sets resultView's text color: green for status 1, red for 2, the layout's own color for
	 * any other status. Any status other than 0 to 2 returns "".
	 */
	private String statusColorText(ApproveListBean approveListBean, MessageBoxApproveViewHolder viewHolder){
		String status = "";
		// Restored first, so a reused row that was green or red drops back to the layout colour
		// unless the status below sets it again.
		viewHolder.resultView.setTextColor(viewHolder.defaultResultColors);
		switch (Integer.valueOf(approveListBean.status)) {
		case 0:// 0：等待审批
			status = "等待审批";
			break;
		case 1:// 1：通过
			viewHolder.resultView.setTextColor(context.getResources().getColor(R.color.green));
			status = "已通过";
			break;
		case 2:// 2：拒绝
			viewHolder.resultView.setTextColor(context.getResources().getColor(R.color.red));
			status = "已拒绝";
			break;
		}
		return status;
	}
	
	/**
	 * Text-only variant with extra wording for each status and a case 3 that statusColorText
	 * lacks; any status outside 0 to 3 returns "".
	 */
	private String statusText(ApproveListBean approveListBean){
		String status = "";
		switch (Integer.valueOf(approveListBean.status)) {
		case 0:// 0：等待审批
			status = "正在等待审批";
			break;
		case 1:// 1：通过
			status = "已通过";
			break;
		case 2:// 2：拒绝
			status = "已被拒绝";
			break;
		case 3:// 3：转交
			status = "已转交";
			break;
		}
		return status;
	}

	/**
	 * defaultResultColors belongs to the inflated view, not to an item, so it is kept with the
	 * view's other references.
	 */
	private class MessageBoxApproveViewHolder {
		private TextView timeView, statusView, typeView, resultView, startTimeView;
		private ColorStateList defaultResultColors;
	}



}
