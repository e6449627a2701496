/*
 * Fills a grid with a fixed list of thirteen home icons and shows or hides a red dot on nine of
 * them from the counts in an optional message bean. The dots follow setMessageBean, which stores
 * the counts and redraws the grid.
 */
package com.app.dpw.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAHomeNoticationMessageBean;

public class HomeIconAdapter extends BaseAdapter {
	/**
	 * Position in this array is the row key for getView's switch, so reordering icons also shifts
	 * which count drives each dot.
	 */
	private int[] iconResIds;
	private LayoutInflater inflater;
	// 各类总数
	private OAHomeNoticationMessageBean messageBean;

	/**
	 * Passing null skips the dot logic in getView entirely, so existing dot visibility is left as
	 * it is.
	 */
	public void setMessageBean(OAHomeNoticationMessageBean messageBean) {
		this.messageBean = messageBean;
		notifyDataSetChanged();
	}

	public HomeIconAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// 首页数据集
		iconResIds = new int[] { R.drawable.icon_group_roster,
				R.drawable.oa_icon_announcement, R.drawable.icon_group_rule,
				R.drawable.oa_icon_sign_in, R.drawable.oa_icon_approval,
				R.drawable.oa_icon_report, R.drawable.oa_icon_assigned_task,
				R.drawable.oa_icon_meeting, R.drawable.oa_icon_vote,
				R.drawable.oa_icon_events, R.drawable.oa_icon_reception_manager,
				R.drawable.oa_icon_permission_details,
				R.drawable.icon_create_sub_group };
	}

	@Override
	public int getCount() {
		return iconResIds != null ? iconResIds.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// Rows are identified only by position and nothing is returned as an item.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeIconHolder iconHolder = null;
		// Reuses a recycled row's holder so findViewById runs only when a row is first inflated.
		if (convertView == null) {
			iconHolder = new HomeIconHolder();
			convertView = inflater.inflate(R.layout.oa_item_home, null);
			iconHolder.iconView = (ImageView) convertView
					.findViewById(R.id.item_icon);
			iconHolder.tagView = (ImageView) convertView
					.findViewById(R.id.item_new_message_tag);
			convertView.setTag(iconHolder);
		} else {
			iconHolder = (HomeIconHolder) convertView.getTag();
		}
		iconHolder.iconView.setImageResource(iconResIds[position]);
		// 显示/隐藏红点
		if (messageBean != null) {
			// Positions 0, 3, 10 and 12 have no count, so their dot visibility is left unchanged;
			// for the rest, a count above zero shows the dot, for example getNotice() of 2 shows
			// it at position 1.
			switch (position) {
			case 1:// 公告
				iconHolder.tagView.setVisibility(messageBean.getNotice() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 2:// 规则
				iconHolder.tagView.setVisibility(messageBean.getRule() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 4:// 审批
				iconHolder.tagView.setVisibility(messageBean.getApprove() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 5:// 报告
				iconHolder.tagView.setVisibility(messageBean.getReport() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 6:// 任务
				iconHolder.tagView.setVisibility(messageBean.getTask() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 7:// 会议
				iconHolder.tagView.setVisibility(messageBean.getMeeting() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 8:// 投票
				iconHolder.tagView.setVisibility(messageBean.getVote() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 9:// 事件
				iconHolder.tagView.setVisibility(messageBean.getEvent() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			case 11:// 权限
				iconHolder.tagView.setVisibility(messageBean.getPermission() > 0 ? View.VISIBLE
						: View.GONE);
				break;
			default:
				break;
			}
		}
		return convertView;
	}

	private class HomeIconHolder {
		private ImageView iconView;
		private ImageView tagView;
	}

}
