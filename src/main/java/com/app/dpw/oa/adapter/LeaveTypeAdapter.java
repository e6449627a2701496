/*
 * Lists the leave type strings held by BaseListAdapter as one text row each, reusing a tag-stored
 * holder for recycled rows.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

/**
 * 请假类型适配器
 */
public class LeaveTypeAdapter extends BaseListAdapter<String> {

  public LeaveTypeAdapter(Context context) {
    super(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LeaveTypeViewHolder holder;
    if (convertView == null) {
      holder = new LeaveTypeViewHolder();

      convertView = inflater.inflate(R.layout.oa_item_leave_type, null);
      holder.typeText =
          (TextView) convertView.findViewById(R.id.item_text);

      convertView.setTag(holder);
    } else {
      holder = (LeaveTypeViewHolder) convertView.getTag();
    }

    // getItem returns the String type argument directly, so no cast is needed before setting the
    // text.
    holder.typeText.setText(getItem(position));

    return convertView;
  }

  private class LeaveTypeViewHolder {
    private TextView typeText;
  }
}
