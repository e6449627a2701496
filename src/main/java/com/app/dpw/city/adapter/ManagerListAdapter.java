/*
 * Lists Manager entries as one line of text each, joining nickname and real name. Rows are reused
 * through a ManagerViewHolder kept in the view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.Manager;
import com.app.library.adapter.BaseListAdapter;

public class ManagerListAdapter extends BaseListAdapter<Manager> {

	public ManagerListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ManagerViewHolder holder;
		// Only a new row is inflated; a recycled row gives back its holder so the name view is not
		// looked up again.
		if (null == convertView) {
			holder = new ManagerViewHolder();
			convertView = this.inflater.inflate(R.layout.city_custom_service_item,
					null);
			holder.nameText = (TextView) convertView.findViewById(R.id.cuotom_name);	// name
			
			
				
			convertView.setTag(holder);
		} else {
			holder = (ManagerViewHolder) convertView.getTag();
		}
		String realName 	= getItem(position).name;
		String nickName 	= getItem(position).nickname;
		// An empty or null real name gives "nickname(未实名)"; otherwise the text is
		// "nickname(realName)". For example, nickname "a" and name "b" show "a(b)". A null
		// nickname is joined in as the text "null".
		holder.nameText.setText(TextUtils.isEmpty(realName)?nickName+"(未实名)":(nickName+"("+realName+")"));
		return convertView;
	}

	private class ManagerViewHolder {
		
		private TextView	nameText;									// 名称

	}

}
