package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 投票列表Adapter
 */
public class VoteListAdapter extends BaseListAdapter<OAVoteListBean> {
	private Resources resources;

	public VoteListAdapter(Context context) {
		super(context);
		resources = context.getResources();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoteListHolder holder;
		if (convertView == null) {
			holder = new VoteListHolder();
			convertView = inflater.inflate(R.layout.oa_item_vote_list, null);
			holder.policyType = (TextView) convertView.findViewById(R.id.item_policy_type);
			holder.outsource = (TextView) convertView.findViewById(R.id.item_policy_outsource);
			holder.subject = (TextView) convertView.findViewById(R.id.item_policy_subject);
			holder.charger = (TextView) convertView.findViewById(R.id.item_charger);
			holder.head = (ImageView) convertView.findViewById(R.id.item_head);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.time = (TextView) convertView.findViewById(R.id.item_time);
			convertView.setTag(holder);
		} else {
			holder = (VoteListHolder) convertView.getTag();
		}

		OAVoteListBean bean = getItem(position);
		// A missing type or org is shown as blank.
		holder.policyType.setText(bean.type == null ? "" : bean.type.name);
		holder.outsource.setText(bean.org == null ? "" : bean.org);
		holder.subject.setText(TextUtils.isEmpty(bean.subject) ? "" : bean.subject);
		// The charger badge shows only when isCharger is exactly 1.
		holder.charger.setVisibility(bean.isCharger == 1 ? View.VISIBLE : View.GONE);
		ImageLoaderUtils.displayImage(bean.avatar, holder.head);
		holder.name.setText(TextUtils.isEmpty(bean.member_name) ? "" : bean.member_name);
		// Both ends use month/day, e.g. "03/01-03/15". The year is not shown.
		String startTime = DateUtils.formatSeconds(bean.time_start, "MM/dd");
		String endTime = DateUtils.formatSeconds(bean.time_end, "MM/dd");
		holder.time.setText(startTime + "-" + endTime);
		// Badge precedence differs from VoteManageAdapter: a rejected check comes first, then a
		// status of "0", and only after that an approved check.
		if ("2".equals(bean.check)) {//审核拒绝
			holder.check = holder.time;
			holder.check.setText("审核拒绝");
			holder.check.setTextColor(Color.WHITE);
			holder.check.setBackgroundColor(resources.getColor(R.color.oa_red_normal));
		} else {
			if ("0".equals(bean.status)) {//未审核
				holder.check = holder.time;
				holder.check.setText("未审核");
				holder.check.setTextColor(resources.getColor(R.color.oa_gray_txt));
				holder.check.setBackgroundColor(Color.WHITE);
			} else {//已审核
				holder.check = holder.time;
				if ("1".equals(bean.check)) {//审核通过
					holder.check.setText("审核通过");
					holder.check.setTextColor(Color.WHITE);
					holder.check.setBackgroundColor(resources.getColor(R.color.oa_blue_normal));
				} else {//过期
					holder.check.setText("投票过期");
					holder.check.setTextColor(resources.getColor(R.color.oa_gray_txt));
					holder.check.setBackgroundColor(Color.WHITE);
				}
			}
		}
		// A new listener on every bind, so a recycled view always opens the profile for this row's
		// bean.
		holder.head.setOnClickListener(new VoteMemberClickListener(this, bean));
		return convertView;
	}

	/**
	 * 持有者模式
	 */
	private class VoteListHolder {
		private TextView policyType;
		private TextView outsource;
		private TextView subject;
		private TextView charger;
		private ImageView head;
		private TextView name;
		private TextView time;
		private TextView check;
	}
}
