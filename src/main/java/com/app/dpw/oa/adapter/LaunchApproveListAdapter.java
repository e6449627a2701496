/*
 * Renders approval list rows from OAApproveListBean items. Each row shows an avatar loaded by
 * ImageLoaderUtils, the title, an HH:mm time formatted from the item's time value, and a status
 * label and colour chosen from the status code. The mode fixed at construction decides whether the
 * reminder button is hidden, and every row's button gets a ReminderClickListener.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 审批列表适配器
 */
public class LaunchApproveListAdapter extends BaseListAdapter<OAApproveListBean> {
  /**
   * Field initializers run after the superclass constructor, so this reads whatever context
   * BaseListAdapter's constructor set.
   */
  private Resources resources = context.getResources();
  private int mode;
  
  /**
   * @param mode 列表模式
   */
  public LaunchApproveListAdapter(Context context, int mode) {
    super(context);
    this.mode = mode;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OAApproveListBean item = getItem(position);
    ApproveListViewHolder holder;

    if (convertView == null) {
      holder = new ApproveListViewHolder();
      convertView = inflater.inflate(R.layout.oa_item_launch_approve_list, null);

      holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
      holder.title = (TextView) convertView.findViewById(R.id.item_title);
      holder.statusView = (TextView) convertView.findViewById(R.id.item_tv_status);
      holder.timeView = (TextView) convertView.findViewById(R.id.item_tv_time);
      holder.inquireButton = (Button) convertView.findViewById(R.id.item_btn_inquire);

      convertView.setTag(holder);
    } else {
      holder = (ApproveListViewHolder) convertView.getTag();
    }

    // 头像
    ImageLoaderUtils.displayImage(item.avatar, holder.avatar);
    holder.title.setText(item.title);

    // 时间
    String date = DateUtils.formatSeconds(item.time, "HH:mm");
    holder.timeView.setText(date);

    // 审批状态：0-待审批，1-已审核，2-已驳回
    if ("0".equals(item.status)) {
      // Status codes are compared as strings, so the value must arrive as the text 0, 1 or 2 to
      // pick a label and colour.
      holder.statusView.setText(R.string.pending);
      holder.statusView.setTextColor(resources.getColor(R.color.oa_blue_pressed));
    } else if ("1".equals(item.status)) {
      holder.statusView.setText(R.string.approved);
      holder.statusView.setTextColor(resources.getColor(R.color.oa_green_txt));
    } else if ("2".equals(item.status)) {
      holder.statusView.setText(R.string.approval_refused);
      holder.statusView.setTextColor(resources.getColor(R.color.oa_red_normal));
    }
    
    // 模式1、2不显示提醒按钮
    if (mode == 1 || mode == 2) {
      // The mode is fixed per adapter, so every row of a mode 1 or 2 list hides the button, while
      // other modes keep the layout's own setting.
      holder.inquireButton.setVisibility(View.GONE);
    }
    
    // The listener holds only the adapter and not the position, so every row's button behaves the
    // same way.
    holder.inquireButton.setOnClickListener(new ReminderClickListener(this));

    return convertView;
  }

  private class ApproveListViewHolder {
    private ImageView avatar;
    private TextView title;
    private TextView statusView;
    private TextView timeView;
    private Button inquireButton;
  }
}
