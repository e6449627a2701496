/*
 * Lists votes for management, each row showing the creator's avatar and name, a date range, the
 * subject and a review status badge. The badge comes from the check field first, and from status
 * only when check is neither "1" nor "2". Tapping the avatar opens the member's profile.
 */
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

public class VoteManageAdapter extends BaseListAdapter<OAVoteListBean> {
	/**
	 * Fetched once in the constructor so getView can look up colours without calling getResources
	 * for every row.
	 */
	private Resources resources;

	public VoteManageAdapter(Context context) {
		super(context);
		resources = context.getResources();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoteManageHolder holder;
		if (convertView == null) {
			holder = new VoteManageHolder();
			convertView = inflater.inflate(R.layout.oa_item_vote_manage, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.item_name);
			holder.time = (TextView) convertView.findViewById(R.id.item_time);
			holder.subject = (TextView) convertView.findViewById(R.id.item_subject);
			holder.check = (TextView) convertView.findViewById(R.id.item_check);
			convertView.setTag(holder);
		} else {
			holder = (VoteManageHolder) convertView.getTag();
		}

		OAVoteListBean bean = getItem(position);
		ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
		holder.name.setText(TextUtils.isEmpty(bean.member_name) ? "" : bean.member_name);
		// Both ends use month/day, giving text such as "03/01-03/15".
		String startTime = DateUtils.formatSeconds(bean.time_start, "MM/dd");
		String endTime = DateUtils.formatSeconds(bean.time_end, "MM/dd");
		holder.time.setText(startTime + "-" + endTime);
		holder.subject.setText(TextUtils.isEmpty(bean.subject) ? "" : bean.subject);

		// Every branch sets text, text colour and background, because a reused row would otherwise
		// keep the previous row's colours.
		String check = bean.check;
		// check "1" shows a review-passed badge in white on blue; "2" shows a review-rejected
		// badge in white on red.
		if ("1".equals(check)) {
			holder.check.setText("审核通过");
			holder.check.setTextColor(Color.WHITE);
			holder.check.setBackgroundColor(resources.getColor(R.color.oa_blue_normal));
		} else if ("2".equals(check)) {
			holder.check.setText("审核拒绝");
			holder.check.setTextColor(Color.WHITE);
			holder.check.setBackgroundColor(resources.getColor(R.color.oa_red_normal));
		} else {
			// When check is anything else, status "0" is shown as not yet reviewed and any other
			// status, null included, as an expired vote; both use dark text on white.
			if ("0".equals(bean.status)) {
				holder.check.setText("未审核");
				holder.check.setTextColor(resources.getColor(R.color.oa_black_txt));
				holder.check.setBackgroundColor(Color.WHITE);
			} else {
				holder.check.setText("投票过期");
				holder.check.setTextColor(resources.getColor(R.color.oa_black_txt));
				holder.check.setBackgroundColor(Color.WHITE);
			}
		}
		holder.avatar.setOnClickListener(new VoteManageMemberClickListener(this, bean));
		return convertView;
	}

	private class VoteManageHolder{
		private ImageView avatar;
		private TextView name;
		private TextView time;
		private TextView subject;
		private TextView check;
	}
}
