/*
 * Shows the shopping cart as an ExpandableListView of store groups, each holding goods, and
 * switches between a normal mode (select, see total, settle) and an edit mode (select, share,
 * collect, delete). initViews builds the views and the CartAdapter, and initData then sets up the
 * requests and fills the list, so initData depends on initViews having run first. The groups list
 * is shared: loadCart refills it from the data manager, the adapter is given it, and leaving edit
 * mode saves it through CartManager. Network replies and dialog buttons are handled by small
 * listener objects bound to this activity.
 */
package com.app.dpw.shop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.dpw.shop.adapter.CartAdapter;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.dpw.shop.request.CartApi;
import com.app.dpw.shop.request.CollectAddRequest;
import com.app.dpw.shop.request.GroupGoodsRequest;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
public class CartActivity extends BaseActivity implements View.OnClickListener,
		CartAdapter.CartAdapterListener {

	private ImageView editIcon, nonEditCheckAllIcon, editCheckAllIcon;
	private TextView completeText, nonEditCheckAllText, totalText,
			settlementText, editCheckAllText, shareText, collectText,
			deleteText;
	private ExpandableListView cartList;
	private LinearLayout editBar, emptyLayout;
	private RelativeLayout nonEditBar;
	private CollectAddRequest collectRequest;
	private CartApi submitRequest;
	private Dialog deleteDialog;
	/**
	 * Unlike most fields these have no modifier, so they are package-visible.
	 */
	Dialog shareDialog;
	private GroupGoodsRequest cartDataRequest;

	CartAdapter cartAdapter;
	/**
	 * The one list instance handed to cartAdapter.setGroups and to CartManager.saveGroups;
	 * loadCart clears and refills it rather than replacing it.
	 */
	List<GroupGoods> groups = new ArrayList<GroupGoods>();

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.shopping_cart_activity);
	}

	@Override
	protected void initViews() {
		// 编辑部分布局
		editIcon = (ImageView) findViewById(R.id.edit_iv);
		completeText = (TextView) findViewById(R.id.complete_tv);

		// 购物车列表
		cartList = (ExpandableListView) findViewById(R.id.cart_el);

		// 非编辑部分
		nonEditBar = (RelativeLayout) findViewById(R.id.non_edit_bottom_bar_rl);
		nonEditCheckAllIcon = (ImageView) findViewById(R.id.non_edit_check_all_iv);
		nonEditCheckAllText = (TextView) findViewById(R.id.non_edit_check_all_tv);
		totalText = (TextView) findViewById(R.id.total_tv);
		settlementText = (TextView) findViewById(R.id.settlement_tv);

		// 编辑部分
		editBar = (LinearLayout) findViewById(R.id.edit_bottom_bar_ll);
		editCheckAllIcon = (ImageView) findViewById(R.id.edit_check_all_iv);
		editCheckAllText = (TextView) findViewById(R.id.edit_check_all_tv);
		shareText = (TextView) findViewById(R.id.share_tv);
		collectText = (TextView) findViewById(R.id.collect_tv);
		deleteText = (TextView) findViewById(R.id.delete_tv);

		emptyLayout = (LinearLayout) findViewById(R.id.cart_empty_ll);

		shareText.setVisibility(View.INVISIBLE);// 先把分享按钮隐藏起来
		editIcon.setOnClickListener(this);
		completeText.setOnClickListener(this);
		nonEditCheckAllIcon.setOnClickListener(this);
		nonEditCheckAllText.setOnClickListener(this);
		editCheckAllIcon.setOnClickListener(this);
		editCheckAllText.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		collectText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		settlementText.setOnClickListener(this);

		// The adapter must exist before initData, because loadCart calls setGroups and
		// getGroupCount on it. Registering this activity as its listener is how onTotalChanged
		// receives totals.
		cartAdapter = new CartAdapter(this, nonEditCheckAllIcon, editCheckAllIcon);
		cartList.setAdapter(cartAdapter);
		cartList.setOnGroupClickListener(new CartGroupClickListener(this));
		cartList.setOnChildClickListener(new CartChildClickListener(this));
		cartAdapter.setListener(this);

		// The screen starts in non-edit mode: the complete button and edit bar are hidden and the
		// non-edit bar stays visible.
		completeText.setVisibility(View.GONE);
		editBar.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {
		initRequests();

		loadCart();

		// Settlement starts grey and disabled; the loop below enables it only when it finds a
		// checked group or a checked good.
		settlementText.setBackgroundColor(getResources().getColor(R.color.app_background));
		settlementText.setEnabled(false);

		// For a checked group, or the first checked good in an unchecked group, the store totals
		// come from CartManager. For example, num 3 and total_price 25.50 give "结算（3）" and
		// "￥25.50", and that store becomes selectedStoreId.
		for (GroupGoods group : groups) {
			if (!group.checked) {
				for (Goods good : group.goods) {
					if (good.checked) {
						cartAdapter.selectedStoreId = group.store_id;
						settlementText.setBackgroundColor(getResources().getColor(R.color.cart_red));
						settlementText.setEnabled(true);
						int goodNum = CartManager.getInstance().getGroupGoods(group.store_id).num;
						BigDecimal totalOrderPrice = CartManager.getInstance().getGroupGoods(group.store_id).total_price;
						settlementText.setText("结算（" + goodNum + "）");
						totalText.setText("￥" + totalOrderPrice);
						break;
					}
				}
			} else {
				cartAdapter.selectedStoreId = group.store_id;
				settlementText.setBackgroundColor(getResources().getColor(R.color.cart_red));
				settlementText.setEnabled(true);
				int goodNum = CartManager.getInstance().getGroupGoods(group.store_id).num;
				BigDecimal totalOrderPrice = CartManager.getInstance().getGroupGoods(group.store_id).total_price;
				settlementText.setText("结算（" + goodNum + "）");
				totalText.setText("￥" + totalOrderPrice);
				break;
			}
		}

	}

	/**
	 * 初始化请求
	 */
	private void initRequests() {
		// Each request gets a callback bound to this activity; they must exist before any click
		// calls collectRequest or submitRequest.
		cartDataRequest = new GroupGoodsRequest(new CartGoodsCallback(this));
		collectRequest = new CollectAddRequest(new CartFollowListener(this));
		submitRequest = new CartApi(new CartStartingPriceListener(this));// 结算提交
	}

	/**
	 * 加载购物车列表
	 */
	final void loadCart() {
		if (!CollectionUtils.isEmpty(groups)) {
			groups.clear();
		}
		groups.addAll(App.getInstance().getDataManager().getAllGroupGoods());
		cartAdapter.setGroups(groups);
		// Every group is expanded so each store's goods show without a tap.
		for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
			cartList.expandGroup(i);
		}
		// An empty cart goes through the complete button's handler, which leaves edit mode, saves
		// the empty list, shows the empty layout and hides the edit icon.
		if (CollectionUtils.isEmpty(groups)) {
			completeText.performClick();
		} else {
			emptyLayout.setVisibility(View.GONE);
			// While editing, the complete button takes the edit icon's place, so the icon stays
			// hidden.
			editIcon.setVisibility(cartAdapter.editMode ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_iv: // 编辑
			// Entering edit mode clears every check, so selections made for settlement don't carry
			// over into delete or collect.
			cartAdapter.editMode = true;
			cartAdapter.checkAll(false);
			// 将结束按钮显示出来
			completeText.setVisibility(View.VISIBLE);
			editBar.setVisibility(View.VISIBLE);
			// 将编辑按钮隐藏起来
			editIcon.setVisibility(View.GONE);
			nonEditBar.setVisibility(View.GONE);

			cartAdapter.notifyDataSetChanged();
			break;
		case R.id.complete_tv: // 结束
			// Leaving edit mode also clears checks, then saves groups so changes made while
			// editing are kept, and finally shows either the empty layout or the edit icon.
			cartAdapter.editMode = false;
			cartAdapter.checkAll(false);
			// 将结束按钮隐藏起来
			completeText.setVisibility(View.GONE);
			editBar.setVisibility(View.GONE);
			// 将编辑按钮显示出来
			editIcon.setVisibility(View.VISIBLE);
			nonEditBar.setVisibility(View.VISIBLE);

			cartAdapter.notifyDataSetChanged();
			CartManager.getInstance().saveGroups(groups);// 保存groups

			if (CollectionUtils.isEmpty(groups)) {
				emptyLayout.setVisibility(View.VISIBLE);
				editIcon.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				editIcon.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.share_tv: // 分享
			// The share count is the number of checked goods entries, not the sum of their
			// quantities.
			ArrayList<String> sharedGoodsIds = getCheckedGoodsIds();
			int sharedCount = sharedGoodsIds.size();
			if (sharedCount == 0) {

				ToastUtils.show(this, "请先选择要分享的宝贝");
			} else {
				showShareDialog(sharedCount);
			}
			break;
		case R.id.collect_tv: // 关注
			collectSelected();
			break;
		case R.id.delete_tv: // 删除
			if (CollectionUtils.isEmpty(getCheckedGoodsIds())) {
				ToastUtils.show(this, "请先选择要删除的项目");
			} else {
				showDeleteDialog();
			}
			break;
		// All four check-all controls, an icon and a text in each bar, share one toggle: if
		// everything is checked, uncheck all; otherwise check all.
		case R.id.non_edit_check_all_iv: // 选择全部
			if (cartAdapter.isAllChecked()) {
				cartAdapter.checkAll(false);
			} else {
				cartAdapter.checkAll(true);
			}
			break;
		case R.id.non_edit_check_all_tv: // 选择全部
			if (cartAdapter.isAllChecked()) {
				cartAdapter.checkAll(false);
			} else {
				cartAdapter.checkAll(true);
			}
			break;
		case R.id.settlement_tv: // 结算
			// Checked goods from every group are gathered, but they are submitted with the single
			// selectedStoreId.
			List<Goods> submitGoods = new ArrayList<Goods>();
			for (GroupGoods group : groups) {
				for (Goods good : group.goods) {
					if (good.checked) {
						submitGoods.add(good);
					}
				}
			}
			submitRequest.submitCart(cartAdapter.selectedStoreId, submitGoods);
			break;
		case R.id.edit_check_all_iv: // 选择全部
			if (cartAdapter.isAllChecked()) {
				cartAdapter.checkAll(false);
			} else {
				cartAdapter.checkAll(true);
			}
			break;
		case R.id.edit_check_all_tv: // 选择全部
			if (cartAdapter.isAllChecked()) {
				cartAdapter.checkAll(false);
			} else {
				cartAdapter.checkAll(true);
			}
			break;
		}

	}

	@Override
	public void onTotalChanged(String total) {
		// Only the exact string "0" greys out and disables settlement; any other text enables it.
		totalText.setText("￥" + total);
		if ("0".equals(total)) {
			settlementText.setBackgroundColor(getResources().getColor(R.color.app_background));
			settlementText.setEnabled(false);
		} else {
			settlementText.setBackgroundColor(getResources().getColor(R.color.cart_red));
			settlementText.setEnabled(true);
		}

		// The label counts quantities, not entries: two checked goods with goods_num 2 and 3 show
		// "结算（5）".
		int goodNum = 0;
		for (GroupGoods group : groups) {
			for (Goods good : group.goods) {
				if (good.checked) {
					goodNum = goodNum + good.goods_num;
				}
			}
		}
		settlementText.setText("结算（" + goodNum + "）");
	}

	// 购物车有变化时重新加载列表
	@Override
	protected void onCustomBroadcast(int action) {
		super.onCustomBroadcast(action);
		// Only action 50 reloads the list; any other action is left to the base class.
		if (action == 50) {
			loadCart();
		}
	}

	/**
	 * 将选中项的goods_id添加到集合中，用于分享、删除、关注
	 */
	private ArrayList<String> getCheckedGoodsIds() {
		// Ids come out in group order, then goods order; a goods_id that appears twice is added
		// twice.
		ArrayList<String> goodsIds = new ArrayList<String>();
		for (GroupGoods group : groups) {
			for (Goods good : group.goods) {
				if (good.checked) {
					goodsIds.add(good.goods_id);
				}
			}
		}
		return goodsIds;
	}

	// 关注所选中的商品
	private void collectSelected() {
		ArrayList<String> collectGoodsIds = getCheckedGoodsIds();
		if (CollectionUtils.isEmpty(collectGoodsIds)) {
			ToastUtils.show(this, "请先选择要关注的项目");
		} else {
			collectRequest.addCollect("1", collectGoodsIds);
		}
	}

	// 弹出删除对话框
	private void showDeleteDialog() {
		// The dialog is built once and reused; its buttons go to listener objects that take this
		// activity.
		if (deleteDialog == null) {
			deleteDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("删除").setMessage("是否确认删除？")
					.setPositiveButton(R.string.yes, new CartClearCheckedListener(this))
					.setNegativeButton(R.string.cancel, new CartDismissListener(this)).create();
		}

		deleteDialog.show();
	}

	// 弹出分享对话框
	private void showShareDialog(int count) {
		// The message holds the count passed in when the dialog is first built; later calls reuse
		// that dialog unchanged.
		if (shareDialog == null) {
			shareDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("宝贝分享")
					.setMessage("分享了购物车里的" + count + "个宝贝")
					.setPositiveButton(R.string.yes, new CartShareListener(this))
					.setNegativeButton(R.string.cancel, new CartClearSelectionListener(this)).create();

		}
		shareDialog.show();
	}

}
