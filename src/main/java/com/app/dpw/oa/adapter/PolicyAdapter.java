/*
 * Lists policy items with a 1-based index, a title, a date and an optional drag handle, latest
 * badge and selection checkbox, each controlled by a flag setter. Each checkbox writes straight
 * into its bean's isCheck through PolicyCheckListener, and getSelectedIds later collects the ids
 * of the checked beans. getView reads the flags on each bind, so set them before the list is drawn
 * or refresh afterwards.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPolicyListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 制度
 * 
 * 
 */
public class PolicyAdapter extends BaseListAdapter<OAPolicyListBean> {


	public PolicyAdapter(Context context) {
		super(context);
	}

	/**
	 * The defaults hide the drag handle, show the badge and hide the checkbox.
	 */
	private boolean showDrag = false;
	private boolean showLatest = true;
	private boolean showCheckbox = false;

	public void setShowDrag(boolean isShow) {
		this.showDrag = isShow;
	}

	public boolean isShowDrag() {
		return showDrag;
	}

	public void setShowLatest(boolean isShow) {
		this.showLatest = isShow;
	}

	public void setShowCheckbox(boolean isShow) {
		this.showCheckbox = isShow;
	}

	/**
	 * 获取复选框选中的制度
	 * 
	 * @return String
	 */
	public String getSelectedIds() {
		StringBuilder idBuilder = new StringBuilder();
		if (items != null && items.size() > 0) {
			for (OAPolicyListBean e : items) {
				if (e.isCheck) {
					// Each id is followed by a comma, so ids 3 and 7 give "3,7," with the trailing
					// comma kept. An empty or null item list returns "".
					idBuilder.append(e.id).append(",");
				}
			}
		}
		return idBuilder.toString();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so no listener or
		// state carries over from a recycled view.
		ViewHolder holder = new ViewHolder();
		convertView = inflater.inflate(R.layout.oa_item_policy, null);
		holder.indexView = (TextView) convertView.findViewById(R.id.item_index);
		holder.textView = (TextView) convertView.findViewById(R.id.item_text);
		holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
		holder.dragView = (ImageView) convertView.findViewById(R.id.item_drag);
		holder.latestView = (ImageView) convertView.findViewById(R.id.item_latest);
		holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select_ck);
		convertView.setTag(holder);

		OAPolicyListBean model = getItem(position);
		// Position 0 is shown as "1".
		holder.indexView.setText(String.valueOf(position + 1));
		holder.textView.setText(TextUtils.isEmpty(model.title) ? "" : model.title);
		holder.timeView.setText(DateUtils.formatSeconds(model.time, "yyyy.MM.dd"));
		holder.dragView.setVisibility(showDrag ? View.VISIBLE : View.GONE);
		// With badges on, non-new rows use INVISIBLE to keep their space. With badges off, the
		// view is GONE.
		if (showLatest) {
			// 1 ：最新
			if (model.is_new == 1) {
				holder.latestView.setVisibility(View.VISIBLE);
			} else {
				holder.latestView.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.latestView.setVisibility(View.GONE);
		}
		// 选择
		holder.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
		// The checkbox takes the date's place, so only one of the two is visible.
		holder.timeView.setVisibility(showCheckbox ? View.GONE : View.VISIBLE);
		// The state is set before the listener is attached, so restoring it does not fire a write
		// back into the bean.
		holder.checkBox.setChecked(model.isCheck);
		holder.checkBox.setOnCheckedChangeListener(new PolicyCheckListener(this, model));
		return convertView;
	}

	private class ViewHolder {
		private TextView textView;
		private TextView indexView;
		private TextView timeView;
		private ImageView dragView;
		private ImageView latestView;
		private CheckBox checkBox;
	}

}
