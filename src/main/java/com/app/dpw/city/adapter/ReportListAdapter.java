/*
 * Shows OA report entries in the report item layout, with a fixed 报告 type label and the entry's
 * title, author, content and time. Views are looked up once per inflated row and reused through a
 * holder stored in the view tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/** 
 * @Description:消息盒子--OA消息--报告
 */
public class ReportListAdapter extends BaseListAdapter<OAReportListBean.Data> {

	public ReportListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportListHolder holder = null;
		if (convertView == null) {
			holder = new ReportListHolder();
			convertView = inflater.inflate(R.layout.city_message_box_report_item, null);
			holder.time = (TextView) convertView.findViewById(R.id.time_tv);
			holder.type = (TextView) convertView.findViewById(R.id.type_tv);
			holder.title = (TextView) convertView.findViewById(R.id.title_tv);
			holder.author = (TextView) convertView.findViewById(R.id.author_tv);
			holder.content = (TextView) convertView.findViewById(R.id.content_tv);
			convertView.setTag(holder);
		} else {
			holder = (ReportListHolder) convertView.getTag();
		}
		OAReportListBean.Data item = getItem(position);
		
		// Null items leave a recycled row's old text in place.
		if(item != null){
		    holder.type.setText("报告");
		    holder.title.setText(item.title);
		    holder.author.setText(item.member_name);
		    holder.content.setText(item.content);
		    // String concatenation turns the time value into text, which is then formatted from
		    // seconds as yyyy-MM-dd HH:mm:ss.
		    holder.time.setText(DateUtils.formatSeconds(item.time + "",  "yyyy-MM-dd HH:mm:ss"));
		}
		return convertView;
	}
	/**
	 * Holds the five text views so getView does not repeat findViewById on reuse.
	 */
	private class ReportListHolder{
		private TextView time;
		private TextView type;
		private TextView title;
		private TextView author;
		private TextView content;
	}
}
