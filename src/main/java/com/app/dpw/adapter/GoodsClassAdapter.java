/*
 * Renders each GoodsClass as one nearby_drop_sort_adapter row showing its gc_name, and reuses
 * recycled row views through a holder stored as the view's tag.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.GoodsClass;
import com.app.library.adapter.BaseListAdapter;

public class GoodsClassAdapter extends BaseListAdapter<GoodsClass> {

	public GoodsClassAdapter(Context context) {
		super(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsClass vo = getItem(position);

		GoodsClassHolder holder = null;

		// A new row is inflated and its TextView looked up once. Later reuses fetch the holder
		// from the tag instead of calling findViewById again.
		if (convertView == null) {
			holder = new GoodsClassHolder();

			convertView = inflater.inflate(
					R.layout.nearby_drop_sort_adapter, null);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (GoodsClassHolder) convertView.getTag();
		}

		// A null or empty gc_name shows as empty text, which also clears any text left from the
		// row this view showed before.
		holder.nameTv.setText(TextUtils.isEmpty(vo.gc_name) ? "" : vo.gc_name);

		return convertView;
	}

	private class GoodsClassHolder {
		// 名称
		private TextView nameTv;
	}

}
