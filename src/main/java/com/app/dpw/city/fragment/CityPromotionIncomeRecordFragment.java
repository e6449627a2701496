/*
 * Shows the promotion income records in a list. initViews gives the layout's ListView a
 * PromotionRecordAdapter, then initData sends a SpreadIncomeRequest whose
 * PromotionIncomeRecordCallback is handed this fragment. The list and adapter fields are
 * package-private, so that same-package callback can reach them.
 */
package com.app.dpw.city.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.PromotionRecordAdapter;
import com.app.dpw.api.SpreadIncomeRequest;
import com.app.library.activity.BaseFragment;

/**推广收益记录
 */
public class CityPromotionIncomeRecordFragment extends BaseFragment{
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

	private SpreadIncomeRequest presenter;
	@Override
	protected void initData() {
		presenter=new SpreadIncomeRequest(new PromotionIncomeRecordCallback(this));
		presenter.getClient();
	}
}
