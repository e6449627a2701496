/*
 * Renders each PromotionRecord as a my_promotion_record_adapter row with a status label, phone and
 * registration time, and reuses row views through a holder kept in the view's tag.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.PromotionRecord;
import com.app.library.adapter.BaseListAdapter;

public class PromotionRecordAdapter extends BaseListAdapter<PromotionRecord> {
	public PromotionRecordAdapter(Context context) {
		super(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionRecord vo = getItem(position);

		PromotionRecordHolder holder = null;

		// Inflation and the three TextView lookups happen only for new rows. Recycled rows take
		// the holder from the tag.
		if (convertView == null) {

			holder = new PromotionRecordHolder();

			convertView = inflater.inflate(
					R.layout.my_promotion_record_adapter, null);

			holder.statusTv = (TextView) convertView
					.findViewById(R.id.yes_no_tv);
			holder.phoneTv = (TextView) convertView.findViewById(R.id.phone_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		} else {
			holder = (PromotionRecordHolder) convertView.getTag();
		}

		// Status 0 and status 1 map to fixed labels. Any other value sets no text on statusTv.
		switch (vo.status) {
		case 0:
			holder.statusTv.setText("注册成功");
			break;
		case 1:
			holder.statusTv.setText("已升级为会员");
			break;
		default:
			break;
		}

		// phone and regtime are shown as given, with no empty-text fallback.
		holder.phoneTv.setText(vo.phone);
		holder.timeTv.setText(vo.regtime);
		return convertView;
	}

	private class PromotionRecordHolder {
		// 状态
		private TextView statusTv;
		// 手机号
		private TextView phoneTv;
		// 时间
		private TextView timeTv;
	}

}
