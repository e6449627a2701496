/*
 * Lists file entries with a type icon chosen from the file-name extension, the name, and a
 * yyyy-MM-dd date formatted from the entry's time in milliseconds. The icon rule treats any
 * extension other than the PowerPoint, Excel and PDF ones as a document icon.
 */
package com.app.dpw.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.group.entity.MyFileEntity;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MyFileAdapter extends BaseListAdapter<MyFileEntity> {

	public MyFileAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder = null;
		if (convertView == null) {
			holder = new FileViewHolder();
			convertView = inflater.inflate(R.layout.group_my_file_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.item_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.item_time);
			convertView.setTag(holder);
		} else {
			holder = (FileViewHolder) convertView.getTag();
		}
		MyFileEntity item = getItem(position);
		// The suffix is lowercase and includes the dot, so "Plan.PPTX" gives ".pptx" and the
		// PowerPoint icon.
		String suffix = getFileExtension(item.name);
		if (".ppt".equals(suffix) || ".pptx".equals(suffix)) {
			holder.iconView.setImageResource(R.drawable.icon_ppt);
		} else if (".xls".equals(suffix) || ".xlsx".equals(suffix)) {
			holder.iconView.setImageResource(R.drawable.icon_excel);
		} else if (".pdf".equals(suffix)) {
			holder.iconView.setImageResource(R.drawable.icon_pdf);
		} else {
			// Also covers names with no dot, and empty or null names, where the suffix is null.
			holder.iconView.setImageResource(R.drawable.icon_word);
		}
		holder.nameView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
		holder.timeView.setText(DateUtils.formatMillis(item.time, "yyyy-MM-dd"));
		return convertView;
	}

	/**
	 * Takes everything from the last dot to the end, so "a.tar.gz" yields ".gz"; returns null when
	 * the name is empty or has no dot.
	 */
	private String getFileExtension(String fileName) {
		String suffix = null;
		if (!TextUtils.isEmpty(fileName)) {
			// 获取文件名中最后一个点号的数组索引
			int dotIndex = fileName.lastIndexOf(".");
			if (dotIndex >= 0) {
				suffix = fileName.substring(dotIndex, fileName.length())
						.toLowerCase();
			}
		}
		return suffix;
	}

	private class FileViewHolder {
		private ImageView iconView;
		private TextView nameView;
		private TextView timeView;
	}
}
