/*
 * Shows the reward records using the same list layout and PromotionRecordAdapter as the income
 * record screen. Only the request differs: a SpreadRecordRequest whose PromotionRecordCallback
 * receives this fragment and can reach the package-private list and adapter.
 */
package com.app.dpw.city.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.PromotionRecordAdapter;
import com.app.dpw.api.SpreadRecordRequest;
import com.app.library.activity.BaseFragment;

/**奖励记录
 */
public class CityPromotionRecordFragment extends BaseFragment{
	ListView recordList;
	PromotionRecordAdapter adapter;
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container,Bundle savedInstanceState, String activityTag) {
		View view= inflater.inflate(R.layout.my_promotion_record_frament, container,false);
		return view;
	}

	@Override
	protected void initViews() {
		recordList=(ListView)findView(R.id.list_view);
		adapter=new PromotionRecordAdapter(getActivity());
		recordList.setAdapter(adapter);
	}

	private SpreadRecordRequest presenter;
	@Override
	protected void initData() {
		presenter=new SpreadRecordRequest(new PromotionRecordCallback(this));
		presenter.getClient();
	}
}
