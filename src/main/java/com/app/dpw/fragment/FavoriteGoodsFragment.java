/*
 * Shows favorite goods in a grid: initViews attaches a FavoriteGoodsAdapter, and initData starts a
 * FavoritesRequest whose FavoriteGoodsCallback holds this fragment to deliver the result.
 */
package com.app.dpw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.dpw.R;
import com.app.dpw.adapter.FavoriteGoodsAdapter;
import com.app.dpw.api.FavoritesRequest;
import com.app.dpw.bean.Favorite;
import com.app.library.activity.BaseFragment;

public class FavoriteGoodsFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private GridView goodsGridView;
	FavoriteGoodsAdapter goodsAdapter;
	private FavoritesRequest goodsLoader;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater
				.inflate(R.layout.favorite_goods_fragment, container, false);
	}

	@Override
	protected void initViews() {
		goodsGridView = (GridView) findView(R.id.grid_view);

		goodsAdapter = new FavoriteGoodsAdapter(getActivity());
		goodsGridView.setAdapter(goodsAdapter);
	}

	@Override
	protected void initData() {
		// A new loader is created on each initData call, and its request starts immediately.
		goodsLoader = new FavoritesRequest(new FavoriteGoodsCallback(this));
		goodsLoader.getClient();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes the adapter returns Favorite objects; a null item ends the method here.
		Favorite item = (Favorite) parent.getItemAtPosition(position);
		if (null == item) {
			return;
		}

	}

}
