/*
 * Searches the goods of one shop, whose id comes from the intent, and shows them in a paged
 * pull-to-refresh list. A new search or a refresh clears goodsList and requests page 0, while
 * reaching the last item requests the next page without clearing. GoodsListCallback receives the
 * results of SearchGoodsApi. The cart icon and the order button work from CartManager's shared
 * goods list. Broadcast 52 updates the cart icon state again.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.city.adapter.GoodsListAdapter;
import com.app.dpw.city.request.SearchGoodsApi;
import com.app.dpw.shop.activity.CartActivity;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.dpw.utils.ClearEditText;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	private EditText searchEdit;
	PullToRefreshListView listView;
	TextView priceTv;
	TextView placeOrderTv;
	ImageView cartIcon;
	GoodsListAdapter goodsAdapter;
	private SearchGoodsApi searchPresenter;
	String shopId;
	TextView searchTv;

	LinearLayout noSearchLayout;

	/**
	 * Set to true when a pull-to-refresh or a next-page request starts.
	 */
	boolean refreshing;
	boolean loadingMore;
	/**
	 * Zero-based; it is reset to 0 for a new search or a refresh and incremented for each next
	 * page.
	 */
	private int pageIndex;
	/**
	 * The submitted search text, kept so that refresh and load-more repeat the last search rather
	 * than whatever is in the edit box now; it is null until a search is submitted.
	 */
	private String keyword;
	BigDecimal totalPrice = new BigDecimal("0");

	@Override
	protected void initContent(Bundle savedInstanceState, String action) {
		this.setContentView(R.layout.search_goods_activity);
	}

	@Override
	protected void initViews() {

		noSearchLayout = (LinearLayout) findViewById(R.id.no_search_content_ll);
		noSearchLayout.setVisibility(View.GONE);
		findViewById(R.id.include_searchbar_back_ib).setOnClickListener(this);
		searchEdit = (ClearEditText) findViewById(R.id.include_searchbar_search_et);
		searchEdit.setOnEditorActionListener(editorActionListener);
		searchTv = (TextView) findViewById(R.id.include_searchbar_search_tv);
		searchTv.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.search_goods_listview);
		priceTv = (TextView) findViewById(R.id.price_tv);
		placeOrderTv = (TextView) findViewById(R.id.place_an_order);
		cartIcon = (ImageView) findViewById(R.id.shop_cart_icon);
		cartIcon.setOnClickListener(this);
		placeOrderTv.setOnClickListener(this);

		goodsAdapter = new GoodsListAdapter(this);
		// The adapter gets a CartHandler bound to this activity, so list rows can report back to
		// it.
		goodsAdapter.setHandler(createHandler());
		listView.setAdapter(goodsAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
	}

	@Override
	protected void initData() {
		// Every search passes this value through Integer.parseInt, so it must be a decimal integer
		// string or the search throws NumberFormatException.
		shopId = getIntent().getStringExtra("extra:shop_id");
		initSearchRequest();

		// 动态修改加入购物车的图片状态
		if (CartManager.getInstance().getGoodsList().size() > 0) {
			cartIcon.setImageResource(R.drawable.icon_shop_cart);
			cartIcon.setEnabled(true);
		} else {
			cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
			cartIcon.setEnabled(false);
		}
	}

	private void initSearchRequest() {
		searchPresenter = new SearchGoodsApi(new GoodsListCallback(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.place_an_order:// 去下单
			Intent intent = new Intent(SearchGoodsActivity.this,
					CityShopConfirmActivity.class);
			intent.putExtra("extra:shop_id", shopId);
			App.getInstance();
			// Tells the confirmation screen which screen opened it.
			intent.putExtra("extra:comefrom", "SearchGoodsActivity");
			startActivity(intent);
			break;
		case R.id.shop_cart_icon:// 查看购物车

			openActivity(CartActivity.class);
			break;
		case R.id.include_searchbar_back_ib:
			finish();
			break;
		case R.id.include_searchbar_search_tv:
			// A new search resets to page 0, saves the keyword for later paging and clears the old
			// results before the request.
			pageIndex = 0;
			keyword = searchEdit.getText().toString();
			goodsList.clear();
			searchPresenter.searchGoods(pageIndex, Integer.parseInt(shopId),
					searchEdit.getText().toString());
			KeyboardUtils.hideKeyboard(this, searchEdit);
			break;
		default:
			break;
		}
	}

	protected List<Goods> goodsList = new ArrayList<Goods>();

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		Intent intent = new Intent(SearchGoodsActivity.this,
				GoodsDetailActivity.class);
		// List positions are offset by one from goodsList indexes, so a tap at position 3 opens
		// goodsList.get(2).
		intent.putExtra("extra:goods_id", goodsList.get(position - 1).goods_id);
		startActivity(intent);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		pageIndex = 0;
		goodsList.clear();
		searchPresenter.searchGoods(pageIndex, Integer.parseInt(shopId),
				keyword);
	}

	@Override
	public void onLastItemVisible() {
		loadingMore = true;
		// The next page is requested without clearing goodsList, so earlier pages stay.
		pageIndex++;
		searchPresenter.searchGoods(pageIndex, Integer.parseInt(shopId),
				keyword);
	}

	private TextView.OnEditorActionListener editorActionListener = new SearchGoodsEditorActionListener(
			this);

	private Handler createHandler() {

		return new CartHandler(this);
	}

	@Override
	protected void onCustomBroadcast(int broadcastId) {
		super.onCustomBroadcast(broadcastId);
		// Only broadcast 52 is handled here; it shows the list again and repeats the cart icon
		// check from initData.
		if (broadcastId == 52) {// 更新购物车信息
			showView(listView);
			if (CartManager.getInstance().getGoodsList().size() > 0) {
				cartIcon.setImageResource(R.drawable.icon_shop_cart);
				cartIcon.setEnabled(true);
			} else {
				cartIcon.setImageResource(R.drawable.icon_shop_cart_gray);
				cartIcon.setEnabled(false);
			}
		}
	}

}
