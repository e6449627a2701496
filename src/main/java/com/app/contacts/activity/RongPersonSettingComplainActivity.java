/*
 * Lets the user pick one complaint reason from the rong_compalin_array string resource and passes
 * it on. initData builds one Compalin per array entry, with id equal to its index and the first
 * entry pre-selected. A tap re-marks the selection and records the type. Next stores the type on
 * the ComplainBean from the previous screen, opens the reason-detail screen and closes this one.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.ComplainAdapter;
import com.app.dpw.bean.Compalin;
import com.app.dpw.city.bean.ComplainBean;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择投诉原因
 */
public class RongPersonSettingComplainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ListView listView;

	private ComplainAdapter adapter;

	private List<Compalin> reasons;

	private ComplainBean complainBean;

	/**
	 * Defaults to "1" to match the first reason, which starts selected, so Next works without any
	 * tap.
	 */
	private String complainType = "1";

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_person_setting_complain_activity);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(this);
		findViewById(R.id.next_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		complainBean = getIntent().getParcelableExtra("extra:complain_data");
		adapter = new ComplainAdapter(this);
		listView.setAdapter(adapter);
		reasons = new ArrayList<Compalin>();
		// 选择原因
		for (int i = 0; i < getResources().getStringArray(R.array.rong_compalin_array).length; i++) {
			Compalin reason = new Compalin();
			reason.name = getResources().getStringArray(R.array.rong_compalin_array)[i];
			reason.id = i + "";
			// Only index 0 starts checked, which agrees with the default complainType.
			if (i == 0) {
				reason.check = 1;
			} else {
				reason.check = 0;
			}
			reasons.add(reason);
		}
		adapter.setItems(reasons);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Compalin item = (Compalin) parent.getItemAtPosition(position);
		selectItem(item);
		// The type is the index plus one: tapping the third reason, id "2", gives "3".
		complainType = (Integer.valueOf(item.id) + 1) + "";
	}

	private void selectItem(Compalin complain) {
		// Each list index is compared with the tapped id, so exactly one item ends with check 1.
		for (int i = 0; i < reasons.size(); i++) {
			if (complain.id.equals(i + "")) {
				reasons.get(i).check = 1;
			} else {
				reasons.get(i).check = 0;
			}
		}
		adapter.setItems(reasons);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_tv:// 下一步
			complainBean.type = complainType;
			Bundle bundle = new Bundle();
			bundle.putParcelable("extra:complain_data", complainBean);
			openActivityWithBundle(RongPersonSettingComplainReasonActivity.class, bundle);
			// Because this screen finishes here, backing out of the next screen skips it.
			finish();
			break;
		default:
			break;
		}
	}
}
