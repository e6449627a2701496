/*
 * Draws the office home grid: each cell's icon comes from a fixed array indexed by position, and a
 * new-message tag is shown or hidden according to counts in the message bean. getView never reads
 * the String items held by the base list adapter; only the position matters, so the base list must
 * not hold more entries than the fifteen icons. setMessageBean stores new counts and refreshes the
 * grid.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAHomeNoticationMessageBean;
import com.app.library.adapter.BaseListAdapter;

/**
 * 办公室首页Grid适配器
 */
public class HomeGridAdapter extends BaseListAdapter<String> {
  private OAHomeNoticationMessageBean messageBean;
  /**
   * Cell order is fixed by this array, and the badge checks below compare against these ids, so
   * reordering moves each badge along with its icon rather than with a position.
   */
  private int iconIds[] = {
      R.drawable.oa_icon_company_roster, R.drawable.oa_icon_announcement,
      R.drawable.oa_icon_company_policy, R.drawable.oa_icon_sign_in,
      R.drawable.oa_icon_approval, R.drawable.oa_icon_report,
      R.drawable.oa_icon_assigned_task, R.drawable.oa_icon_meeting,
      R.drawable.oa_icon_vote, R.drawable.oa_icon_log,
      R.drawable.oa_icon_events,
      R.drawable.oa_icon_reception_manager,
      R.drawable.oa_icon_permission_details,
      R.drawable.oa_icon_global_monitoring_eye,
      R.drawable.oa_icon_creating_subsidiaries,};

  public HomeGridAdapter(Context context) {
    super(context);
  }

  public void setMessageBean(OAHomeNoticationMessageBean messageBean) {
    this.messageBean = messageBean;
    // A refresh is needed because badges are only computed inside getView.
    this.notifyDataSetChanged();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HomeViewHolder holder;
    if (convertView == null) {
      holder = new HomeViewHolder();
      convertView = inflater.inflate(R.layout.oa_item_home, null);
      holder.iconView =
          (ImageView) convertView.findViewById(R.id.item_icon);
      holder.newMessageTag =
          (ImageView) convertView
              .findViewById(R.id.item_new_message_tag);
      convertView.setTag(holder);
    } else {
      holder = (HomeViewHolder) convertView.getTag();
    }
    holder.iconView.setImageResource(iconIds[position]);
    // With no bean set yet, each tag keeps whatever visibility the layout or the recycled cell
    // already had.
    if (null != messageBean) {
      // Each matching icon shows its tag when the related count is above zero: position 1 holds
      // the announcement icon, so a notice count of 3 makes its tag visible and 0 hides it.
      if (iconIds[position] == R.drawable.oa_icon_announcement) {
        holder.newMessageTag.setVisibility(messageBean.getNotice() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_company_policy) {
        holder.newMessageTag.setVisibility(messageBean.getRule() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_approval) {
        holder.newMessageTag.setVisibility(messageBean.getApprove() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_report) {
        holder.newMessageTag.setVisibility(messageBean.getReport() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_assigned_task) {
        holder.newMessageTag.setVisibility(messageBean.getTask() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_meeting) {
        holder.newMessageTag.setVisibility(messageBean.getMeeting() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_vote) {
        holder.newMessageTag.setVisibility(messageBean.getVote() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_log) {
        holder.newMessageTag.setVisibility(messageBean.getLog() > 0 ? View.VISIBLE : View.GONE);
      }
      if (iconIds[position] == R.drawable.oa_icon_events) {
        holder.newMessageTag.setVisibility(messageBean.getEvent() > 0 ? View.VISIBLE : View.GONE);
      }
      // Ten icons have a badge rule; the tags of the other five icons are never set here.
      if (iconIds[position] == R.drawable.oa_icon_permission_details) {
        holder.newMessageTag.setVisibility(messageBean.getPermission() > 0 ? View.VISIBLE : View.GONE);
      }
    }

    return convertView;
  }

  private class HomeViewHolder {
    private ImageView iconView;
    private ImageView newMessageTag;
  }
}
