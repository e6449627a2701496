/*
 * Lists company policies or association charters, titled by the "extra:title" value 3 or 4, loaded
 * through PolicyListRequest into policies and shown by PolicyAdapter in a drag-sortable list.
 * Users with the "extra:permission" flag get a popup menu for new, delete and modify. Choosing
 * delete switches the adapter to checkbox mode and hands the title's right button to
 * OAPolicyDeleteClickListener. A successful delete, reported through onPaySuccess, restores normal
 * mode and reloads. Item taps open the detail screen normally and the edit screen in delete mode,
 * and results with code 256 trigger a reload.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PolicyAdapter;
import com.app.dpw.oa.bean.OAPolicyListBean;
import com.app.dpw.oa.request.PolicyDeleteRequest;
import com.app.dpw.oa.request.PolicyListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.oa.widget.drag.DragController;
import com.app.dpw.oa.widget.drag.DragSortListView;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司制度 / 社团章程 列表页面
 */
public class OAPolicyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
		, PolicyDeleteRequest.PolicyDeleteCallback, PolicyListRequest.PolicyListCallback, DragSortListView.DropListener {

	/**
	 * 制度列表
	 */
	private DragSortListView listView;
	/**
	 * 制度列表 popup菜单
	 */
	private ListView popupList;

	/**
	 * 制度列表数据源
	 */
	private ArrayList<OAPolicyListBean> policies;
	/**
	 * 制度列表适配器
	 */
	PolicyAdapter policyAdapter;

	/**
	 * popup 菜单
	 */
	MorePopupWindow popupMenu;
	/**
	 * Kept as a field because delete mode, onError and onBackPressed swap the right button between
	 * the more icon and a delete text.
	 */
	private TitleBar titleBar;

	/**
	 * 是否是删除模式
	 */
	private boolean deleteMode = false;
	/**
	 * 无数据、加载异常提示视图
	 */
	private LoadMoreFooter emptyView;
	/**
	 * 页面title类型
	 * 3.公司制度  4.社团章程
	 */
	private int titleType;


	/**
	 * PolicyDeleteRequest reports a successful delete through onPaySuccess.
	 */
	PolicyDeleteRequest deletePresenter;
	private PolicyListRequest policyPresenter;

	@Override
	protected void initContent(Bundle bundle, String title) {
		setContentView(R.layout.oa_activity_policy);
	}


	@Override
	protected void initViews() {
		listView = (DragSortListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);

		listView.setDropListener(this);

		// Dragging starts on ACTION_DOWN, but only on the child whose ID is item_drag; the
		// controller serves as both float view manager and touch listener.
		DragController mController = new DragController(listView);
		mController.setDragHandleId(R.id.item_drag);
		mController.setSortEnabled(true);
		mController.setDragInitMode(MotionEvent.ACTION_DOWN);
		listView.setFloatViewManager(mController);
		listView.setOnTouchListener(mController);
		listView.setDragEnabled(true);
	}

	@Override
	protected void initData() {
		titleBar = new TitleBar(this);
		policies = new ArrayList<OAPolicyListBean>();
		policyAdapter = new PolicyAdapter(this);
		// Normal mode shows the latest marker; delete mode turns it off and shows checkboxes, and
		// every exit from delete mode turns it back on.
		policyAdapter.setShowLatest(true);
		listView.setAdapter(policyAdapter);
		policyAdapter.setItems(policies);

		Intent intent = getIntent();
		if (intent != null) {
			boolean permission = intent.getBooleanExtra("extra:permission", false);
			// With any value other than 3 or 4 no title is set, but the value is still passed to
			// the release screen.
			titleType = intent.getIntExtra("extra:title", 0);
			if (titleType == 3)
				titleBar.setLeftText(R.string.back).setLeftClickListener(this)
						.setTitleRes(R.string.company_policy)
						.getTitleBar();
			else if (titleType == 4)
				titleBar.setLeftText(R.string.back).setLeftClickListener(this)
						.setTitle("社团章程")
						.getTitleBar();
			// The more icon is the only way to open the popup, so without this flag new, delete
			// and modify are unreachable.
			if (permission) {
				// 有设置协议的权限
				titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
			}
		}
		policyPresenter = new PolicyListRequest(this);
		loadPolicies(1);
		initPopup();
		deletePresenter = new PolicyDeleteRequest(this);
		emptyView = new LoadMoreFooter(this);
	}


	/**
	 * 初始化更多按钮Popup
	 */
	private void initPopup() {
		View menuView = LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null);
		popupMenu = new MorePopupWindow(this, menuView);
		popupMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupMenu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupList = (ListView) menuView.findViewById(R.id.popup_list);
		popupList.setOnItemClickListener(this);
		menuView.setOnTouchListener(new OAPolicyTouchListener(this));
		// The order of these strings fixes the popup positions 0, 1 and 2 handled in onItemClick.
		String[] popupDatas = new String[]{getString(R.string.newly_build), getString(R.string.delete), getString(R.string.modify_protocol)};
		ArrayAdapter adapter = new ArrayAdapter(this, R.layout.oa_item_text2, R.id.text, popupDatas);
		popupList.setAdapter(adapter);
	}

	/**
	 * 加载制度列表
	 */
	void loadPolicies(int deleted) {
		// Every call in this file passes 1 as the deleted value.
		policyPresenter.requestPolicyList("10000", String.valueOf(deleted));
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_tv:
				onBackPressed();
				break;
			case R.id.right_iv:
				// 显示更多菜单
				popupMenu.show(view, true, 0, 0);
				break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The same handler serves the policy list and the popup list; they are told apart by which
		// AdapterView fired.
		if (listView == adapterView) {
			// Position indexes policies directly, so the adapter's rows must match the list one to
			// one.
			bundle.putString("extra:id", policies.get(position).id);
			if (!deleteMode) {
				// 点击item 查看详情
				openActivityForResultWithBundle(OAPolicyDetailsActivity.class, bundle, 256);
			} else {
				//删除模式
				openActivityForResultWithBundle(OAPolicyEditActivity.class, bundle, 256);
			}
		} else if (popupList == adapterView) {
			// popup 菜单项
			popupMenu.dismiss();
			switch (position) {
				case 0:
					// 发布
					bundle.putInt("extra:title", titleType);
					openActivityForResultWithBundle(OAPolicyReleaseActivity.class, bundle, 256);
					break;
				case 1:
					// 删除
					if (!deleteMode) {
						if (policies != null && policies.size() > 0) {
							deleteMode = true;
							titleBar.setRightIcon(-1);
							titleBar.setRightText(getString(R.string.delete));
							titleBar.setRightClickListener(new OAPolicyDeleteClickListener(this));
							policyAdapter.setShowLatest(false);
							policyAdapter.setShowCheckbox(true);
							policyAdapter.notifyDataSetChanged();
						} else {
							ToastUtils.show(this, "当前没有制度,请去新建");
						}

					}
					break;
				case 2:
					// 修改
					openActivity(OAPolicyContentActivity.class);
					break;
			}
		}
	}


	@Override
	public void onPolicyListLoaded(List<OAPolicyListBean> policyListBeans) {
		// A reload replaces the whole list; an empty or null response leaves it empty and shows
		// the no-data hint.
		if (policies != null && policies.size() > 0) policies.clear();
		if (policyListBeans != null && policyListBeans.size() > 0) {
			policies.addAll(policyListBeans);
			emptyView.showHint(false);
		} else {
			emptyView.showHint(true).setHintText("没有数据了");
		}
		policyAdapter.setItems(policies);
	}

	@Override
	public void onPaySuccess() {
		// 删除成功
		deleteMode = false;
		titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
		policyAdapter.setShowLatest(true);
		policyAdapter.setShowCheckbox(false);
		loadPolicies(1);
	}

	@Override
	public void onError(String s, int resultCode) {
		// A failure also leaves drag mode if it was on and restores the more button; the retry
		// hint gets its own reload listener.
		if (policyAdapter.isShowDrag()) {
			policyAdapter.setShowDrag(false);
			titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
		}
		emptyView.showHint(true).setHintText("加载异常,请重新加载").setRetryListener(new OAPolicyReloadClickListener(this));
		ToastUtils.show(this, "" + s);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 256:
					// 刷新列表
					loadPolicies(1);
					break;
				// Results with code 269 carry a replacement list; the adapter is refreshed only
				// when that list is non-empty.
				case 269:
					ArrayList<OAPolicyListBean> list = data.getParcelableArrayListExtra("extra:list");
					if (policies != null && policies.size() > 0)
						policies.clear();
					if (list != null && list.size() > 0) {
						policies.addAll(list);
						policyAdapter.setItems(policies);
					}
					break;

			}
		}
	}

	/**
	 * 拖拽停止释放时调用此方法
	 *
	 * @param from 移动前的位置
	 * @param to   移动后的位置
	 */
	@Override
	public void drop(int from, int to) {
		// Reordering is local only: with [A, B, C], drop(0, 2) removes A, giving [B, C], then
		// inserts it at 2, giving [B, C, A].
		OAPolicyListBean taskBean = policies.get(from);
		policies.remove(taskBean);
		policies.add(to, taskBean);
		policyAdapter.setItems(policies);
	}

	@Override
	public void onBackPressed() {
		// In delete mode, back leaves the mode and restores the normal list instead of closing the
		// screen.
		if (deleteMode) {
			deleteMode = false;
			titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
			policyAdapter.setShowLatest(true);
			policyAdapter.setShowCheckbox(false);
			policyAdapter.notifyDataSetChanged();
		} else super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		deleteMode = false;
	}
}
