/*
 * Shows one row per person in the log list, with name, avatar and a "new" marker. Each row gets
 * two listeners: tapping the row opens the log detail screen, and tapping the avatar opens the
 * profile. updateLogs keeps its own accumulated list and hands the whole list to the base adapter
 * after each change.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogIndexBean;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按人查询日志Apapter
 */
public class LogIndexAdapter extends BaseListAdapter<OALogIndexBean> {

	private List<OALogIndexBean> logs = new ArrayList<OALogIndexBean>();
	/**
	 * Package-private so the click listeners in this package can start activities from it.
	 */
	Context context;

	public LogIndexAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 增加或刷新日志
	 */
	public void updateLogs(List<OALogIndexBean> logIndexBeans, boolean isClear) {
		// With isClear the list is replaced, as on a refresh; otherwise the page is appended, e.g.
		// 10 rows plus 10 gives 20. A null argument throws from addAll.
		if (isClear) {
			logs.clear();
			logs.addAll(logIndexBeans);
		} else {
			logs.addAll(logIndexBeans);
		}
		setItems(logs);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		LogIndexHolder item;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_oa_index, null);
			item = new LogIndexHolder();
			item.avatar = (ImageView) view.findViewById(R.id.oa_index_item_photo);
			item.name = (TextView) view.findViewById(R.id.oa_index_item_name);
			item.newTag = (ImageView) view.findViewById(R.id.item_new_tag);
			view.setTag(item);
		} else {
			view = convertView;
			item = (LogIndexHolder) view.getTag();
		}

		OALogIndexBean bean = items.get(position);
		item.name.setText(bean.member_name);
		ImageLoaderUtils.displayImage(bean.avatar, item.avatar);
		item.newTag.setVisibility(bean.is_new==1?View.VISIBLE:View.GONE);
		// Listeners are replaced on every bind because convertView is reused; old ones would act
		// on the bean of an earlier row.
		view.setOnClickListener(new LogItemClickListener(this, bean));
		item.avatar.setOnClickListener(new LogAvatarClickListener(this, bean));

		return view;
	}

	/**
	 * Caches the row's views so findViewById runs only when a row is first inflated.
	 */
	public class LogIndexHolder {
		private ImageView avatar;
		private TextView name;
		private ImageView newTag;
	}
}
