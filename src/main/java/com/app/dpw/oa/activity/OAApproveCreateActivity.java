/*
 * Builds or edits an approval form made of a name and an ordered list of controls, held in
 * `controls` and shown through CreateItemAdapter. In create mode the title bar's confirm action
 * sends the name and the comma-joined control ids. In edit mode the form is first loaded by id and
 * shown read-only, and it unlocks only through the "modify" entry of the top-right menu; after
 * that the same confirm path sends a modify request. New controls are picked from a grid in a
 * popup, and existing ones are opened by tapping the list. Both launch a per-type editor activity
 * whose returned bean is merged back into `controls` in onActivityResult.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.ControlListAdapter;
import com.app.dpw.oa.adapter.CreateItemAdapter;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.oa.bean.OAApproveFormDetailBean;
import com.app.dpw.oa.request.ApproveControlListRequest;
import com.app.dpw.oa.request.ApproveDeleteRequest;
import com.app.dpw.oa.request.ApproveFormDetailRequest;
import com.app.dpw.oa.request.ComponentGroupRequest;
import com.app.dpw.oa.request.ModifyComponentRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新建或编辑审批
 */
public class OAApproveCreateActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	/**
	 * Row that starts the request for available controls when tapped; choosing the modify menu
	 * item makes it visible.
	 */
	View addControlView;
	PopupWindow popupWindow;
	/**
	 * Display names of the available controls, index-aligned with controlTypes: grid position p
	 * uses controlNames.get(p) to choose the editor and controlTypes.get(p) as the type handed to
	 * it.
	 */
	List<String> controlNames;
	List<Integer> controlTypes;
	ControlListAdapter controlGridAdapter;
	private TitleBar titleBar;
	private View cancelView;
	private EditText nameEdit;
	private UnScrollListView controlListView;
	private CreateItemAdapter approveFormAdapter;
	private GridView controlGridView;
	private ComponentGroupRequest createRequest;
	private ApproveFormDetailRequest detailRequest;
	private ModifyComponentRequest modifyRequest;
	private ApproveDeleteRequest submitRequest;
	private ApproveControlListRequest addControlRequest;
	MorePopupWindow taskDetailsPopup;
	private ListView popupList;
	private View popupContentView;
	/**
	 * Working copy of the form's controls in display order; the list adapter shows it and the
	 * confirm action turns it into component ids.
	 */
	private List<OAAddControlBean> controls = new ArrayList<OAAddControlBean>();
	/**
	 * True when opened with "extra:is_edit"; decides whether the form is loaded on start and
	 * whether confirm sends a modify or a create request.
	 */
	private boolean isEdit;
	/**
	 * Form id from "extra:id"; used to load, modify and delete the form, so edit mode needs it.
	 */
	private String approveId;

	/**
	 * 删除提示框
	 */
	BottomPopupWindow deleteNoticePopup;
	private TextView noticeTitle;
	private TextView cancelText;
	private TextView sureText;

	@Override
	protected void initContent(Bundle savedInstanceState, String activityName) {
		setContentView(R.layout.oa_approve_create_activity);
	}

	@Override
	protected void initViews() {
		addControlView = findViewById(R.id.approve_create_add_ll);
		addControlView.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.approve_name_edt);
		controlListView = (UnScrollListView) findViewById(R.id.approve_create_lv);
		controlListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		Intent mIntent = getIntent();
		// Extras are read only when a bundle is present; otherwise isEdit stays false and the
		// screen starts in create mode.
		if (mIntent.getExtras() != null) {
			isEdit = mIntent.getBooleanExtra("extra:is_edit", false);
			approveId = mIntent.getStringExtra("extra:id");
		}
		titleBar = new TitleBar(this);
		titleBar.setLeftText(R.string.back).setLeftClickListener(this)
				.getTitleBar();

		controlTypes = new ArrayList<Integer>();
		approveFormAdapter = new CreateItemAdapter(this);
		controlListView.setAdapter(approveFormAdapter);
		// The popups and requests are built before the edit branch below because that branch calls
		// detailRequest, which is only assigned in initRequests.
		initControlGrid();
		initTaskDetailsPopup();
		initDeleteNotice();
		initRequests();

		if (isEdit) {
			// For form ids "1" and "2" no right-hand icon is added, so the modify/delete menu
			// cannot be opened and those forms stay read-only on this screen.
			if ("1".equals(approveId)
					|| "2".equals(approveId)) {
				titleBar.setTitleRes(R.string.modify_approve);
			} else {
				titleBar.setTitleRes(R.string.modify_approve)
						.setRightIcon(R.drawable.oa_icon_more)
						.setRightClickListener(this);
			}
			// Edit mode starts with no confirm text; it appears only once the modify menu item is
			// chosen.
			detailRequest.requestFormDetail(approveId);
		} else {
			titleBar.setTitleRes(R.string.approve_create_title)
					.setRightTextRes(R.string.sure)
					.setRightClickListener(this);
		}
	}

	/**
	 * Each request gets a callback bound to this activity; only the modify callback is inline,
	 * finishing the screen on success and toasting the server message on error.
	 */
	private void initRequests() {
		// 添加控件列表Request
		addControlRequest = new ApproveControlListRequest(new OAApproveCreateControlCallback(this));

		// 创建审批Request
		createRequest = new ComponentGroupRequest(new OAApproveCreateAddCallback(this));

		// 审批表单详情Request
		detailRequest = new ApproveFormDetailRequest(new OAApproveCreateDetailCallback(this));

		// 删除审批Request
		submitRequest = new ApproveDeleteRequest(new OAApproveCreateDeleteCallback(this));

		// 修改组件
		modifyRequest = new ModifyComponentRequest(
				new ModifyComponentRequest.ModifyComponentCallback() {

					@Override
					public void onSuccess() {
						finish();
					}

					@Override
					public void onError(String message, int code) {
						ToastUtils.show(OAApproveCreateActivity.this, message);
					}
				});
	}

	/**
	 * 填充表单
	 */
	void fillForm(OAApproveFormDetailBean detail) {
		// Locks the name field and the list so a loaded form is read-only; the modify menu item
		// reverses these settings.
		nameEdit.setFocusable(false);
		nameEdit.setEnabled(false);
		controlListView.setEnabled(false);

		nameEdit.setText(detail.name);
		// Clearing first keeps a repeated load from appending the same components twice.
		if (!CollectionUtils.isEmpty(controls)) {
			controls.clear();
		}
		controls.addAll(detail.components);
		approveFormAdapter.setItems(controls);
		approveFormAdapter.notifyDataSetChanged();
	}

	/**
	 * 控件列表PopupWindow
	 */
	private void initControlGrid() {
		// The picker content is inflated once; taps on both its cancel row and its grid items are
		// routed back to this activity's listeners.
		popupContentView = LayoutInflater.from(this).inflate(
				R.layout.oa_approve_create_popwindow, null);
		controlGridView = (GridView) popupContentView
				.findViewById(R.id.control_list_gv);
		cancelView = popupContentView.findViewById(R.id.approve_create_cancel_rl);
		cancelView.setOnClickListener(this);
		controlGridAdapter = new ControlListAdapter(this);
		controlGridView.setAdapter(controlGridAdapter);
		controlNames = new ArrayList<String>();
		controlGridView.setOnItemClickListener(this);
		initPopuWindow(popupContentView);
	}

	/**
	 * 取消PopupWindow
	 */
	private void dismissPopup() {
		// Guarded so a cancel tap while the popup is closed, or not yet built, does nothing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void initPopuWindow(View view) {
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// A non-null background together with outside-touchable and focusable lets a tap outside
		// the popup, or the back key, dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		view.setFocusableInTouchMode(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_tv:
			StringBuffer componentId = new StringBuffer();

			// Checks run in order: empty name, then a name longer than 10 characters, then at
			// least one control; only the first failure is reported.
			if (nameEdit.getText().toString().equals("")) {
				ToastUtils.show(this, "审批名称不能为空");
			} else if (nameEdit.length() > 10) {
				ToastUtils.show(this, "审批名称长度不能超过10");
			} else {
				// Joins the ids with commas and no trailing separator, e.g. ids 3, 7 and 9 give
				// "3,7,9".
				for (int i = 0; i < controls.size(); i++) {
					if (i == (controls.size() - 1)) {
						componentId.append(controls.get(i).id);
					} else {
						componentId.append(controls.get(i).id + ",");
					}
				}

				// An empty string means the form has no controls.
				if (componentId.length() == 0 || componentId == null) {
					ToastUtils.show(this, "审批控件不能为空");
				} else {
					// One button serves both modes; in edit mode it exists only after the modify
					// menu item has set it.
					if (isEdit) {
						modifyRequest.modifyComponent(approveId, nameEdit
								.getText().toString(), componentId.toString());
					} else {
						createRequest.addGroup(nameEdit.getText().toString(),
								componentId.toString());
					}
				}
			}
			break;
		case R.id.right_iv:
			// 展示悬浮框
			taskDetailsPopup.show(v, true, 0, 0);
			break;
		case R.id.approve_create_add_ll:
			// 添加控件
			addControlRequest.getClient();
			break;
		case R.id.approve_create_cancel_rl:
			// 关闭控件列表
			dismissPopup();
			break;
		// cancel and sure are the two buttons of the delete confirmation popup built in
		// initDeleteNotice.
		case R.id.cancel:
			deleteNoticePopup.dismiss();
			break;
		case R.id.sure:
			// Deletes the whole form by approveId; the outcome goes to
			// OAApproveCreateDeleteCallback.
			submitRequest.deleteApprove(approveId);
			break;
		default:
			break;
		}
	}

	/**
	 * 右上角悬浮框
	 */
	private void initTaskDetailsPopup() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.oa_popup_task_details, null);
		taskDetailsPopup = new MorePopupWindow(this, view);
		// -1 is LayoutParams.MATCH_PARENT, so the menu covers the screen and a touch anywhere on
		// its root closes it.
		taskDetailsPopup.setWidth(-1);
		taskDetailsPopup.setHeight(-1);
		popupList = (ListView) view.findViewById(R.id.popup_list);
		popupList.setOnItemClickListener(this);

		// Returning false leaves the touch unconsumed, so it can still reach the list items.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				taskDetailsPopup.dismiss();
				return false;
			}
		});

		// Position 0 is modify and 1 is delete; onItemClick switches on these positions, so
		// reordering this array changes behaviour.
		String[] arrContent = { getString(R.string.modify),
				getString(R.string.delete) };
		ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(this,
				R.layout.oa_item_text2, R.id.text, arrContent);
		popupList.setAdapter(arrAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Iterator<OAAddControlBean> iterator;
		OAAddControlBean control;
		// Results without data, such as a cancelled editor, leave the list alone. The switch uses
		// the result code, not the request code, so each editor must finish with its own code from
		// 0 to 5 and put the bean under the matching extra key.
		if (data != null) {
			switch (resultCode) {
			case 0:
				control = data.getParcelableExtra("extra:inputbox");

				// A new control is appended. An edited one first has every entry with the same id
				// removed and is then appended, so it moves to the end: [A, B, C] with B edited
				// becomes [A, C, B]. A deleted one is only removed.
				if (control.isEdit) {
					if (control.isDelete) {
						// Removing through the iterator lets entries be dropped mid-walk without a
						// ConcurrentModificationException.
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						approveFormAdapter.setItems(controls);
					} else {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						controls.add(control);
						approveFormAdapter.setItems(controls);
					}
				} else {
					controls.add(control);
					approveFormAdapter.setItems(controls);
				}
				break;
			// Codes 1 to 5 repeat the merge rules of code 0; only the extra key that is read
			// differs.
			case 1:
				control = data.getParcelableExtra("extra:numberinputbox");

				if (control.isEdit) {
					if (control.isDelete) {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						approveFormAdapter.setItems(controls);
					} else {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						controls.add(control);
						approveFormAdapter.setItems(controls);
					}
				} else {
					controls.add(control);
					approveFormAdapter.setItems(controls);
				}
				break;
			case 2:
				control = data
						.getParcelableExtra("extra:radioinputbox");

				if (control.isEdit) {
					if (control.isDelete) {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						approveFormAdapter.setItems(controls);
					} else {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						controls.add(control);
						approveFormAdapter.setItems(controls);
					}
				} else {
					controls.add(control);
					approveFormAdapter.setItems(controls);
				}
				break;
			case 3:
				control = data.getParcelableExtra("extra:date");
				if (control.isEdit) {
					if (control.isDelete) {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						approveFormAdapter.setItems(controls);
					} else {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						controls.add(control);
						approveFormAdapter.setItems(controls);
					}
				} else {
					controls.add(control);
					approveFormAdapter.setItems(controls);
				}
				break;
			case 4:
				control = data.getParcelableExtra("extra:picture");
				if (control.isEdit) {
					if (control.isDelete) {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						approveFormAdapter.setItems(controls);
					} else {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						controls.add(control);
						approveFormAdapter.setItems(controls);
					}
				} else {
					controls.add(control);
					approveFormAdapter.setItems(controls);
				}
				break;
			case 5:
				control = data.getParcelableExtra("extra:comment");
				if (control.isEdit) {
					if (control.isDelete) {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						approveFormAdapter.setItems(controls);
					} else {
						iterator = controls.listIterator();
						while (iterator.hasNext()) {
							if (iterator.next().id.equals(control.id)) {
								iterator.remove();
							}
						}
						controls.add(control);
						approveFormAdapter.setItems(controls);
					}
				} else {
					controls.add(control);
					approveFormAdapter.setItems(controls);
				}
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == controlListView) {
			// 修改控件
			OAAddControlBean control = controls.get(position);
			control.isEdit = true;
			// Request codes here run from type minus one, so type 1 gives 0 and type 6 gives 5,
			// matching the result-code cases in onActivityResult. Any other type opens nothing.
			switch (control.type) {
			case 1:
				Intent mIntent = new Intent(this,
						OAApproveCreateInputboxActivity.class);
				mIntent.putExtra("extra:approve_create", control);
				mIntent.putExtra("extra:is_edit", true);
				startActivityForResult(mIntent, 0);
				break;
			case 2:
				Intent adbIntent = new Intent(this,
						OAApproveCreateNumberInputboxActivity.class);
				adbIntent.putExtra("extra:approve_create", control);
				adbIntent.putExtra("extra:is_edit", true);
				startActivityForResult(adbIntent, 1);
				break;
			case 3:
				Intent arbIntent = new Intent(this,
						OAApproveCreateRadioInputboxActivity.class);
				arbIntent.putExtra("extra:approve_create", control);
				arbIntent.putExtra("extra:is_edit", true);
				startActivityForResult(arbIntent, 2);
				break;
			case 4:
				Intent datIntent = new Intent(this,
						OAApproveCreateDateActivity.class);
				datIntent.putExtra("extra:approve_create", control);
				datIntent.putExtra("extra:is_edit", true);
				startActivityForResult(datIntent, 3);
				break;
			case 5:
				Intent picIntent = new Intent(this,
						OAApproveCreatePictureActivity.class);
				picIntent.putExtra("extra:approve_create", control);
				picIntent.putExtra("extra:is_edit", true);
				startActivityForResult(picIntent, 4);
				break;
			case 6:
				Intent comIntent = new Intent(this,
						OAApproveCreateCommentActivity.class);
				comIntent.putExtra("extra:approve_create", control);
				comIntent.putExtra("extra:is_edit", true);
				startActivityForResult(comIntent, 5);
				break;
			}
		} else if (parent == controlGridView) {
			// 添加控件
			if ("输入框".equals(controlNames.get(position))) {
				Intent mIntent = new Intent(this,
						OAApproveCreateInputboxActivity.class);
				mIntent.putExtra("extra:id", controlTypes.get(position));
				startActivityForResult(mIntent, 0);
				dismissPopup();
			} else if ("数字输入框".equals(controlNames.get(position))) {
				Intent adbIntent = new Intent(this,
						OAApproveCreateNumberInputboxActivity.class);
				adbIntent.putExtra("extra:id", controlTypes.get(position));
				startActivityForResult(adbIntent, 1);
				dismissPopup();
			} else if ("选框".equals(controlNames.get(position))) {
				Intent arbIntent = new Intent(this,
						OAApproveCreateRadioInputboxActivity.class);
				arbIntent.putExtra("extra:id", controlTypes.get(position));
				startActivityForResult(arbIntent, 2);
				dismissPopup();
			} else if ("日期".equals(controlNames.get(position))) {
				Intent datIntent = new Intent(this,
						OAApproveCreateDateActivity.class);
				datIntent.putExtra("extra:id", controlTypes.get(position));
				startActivityForResult(datIntent, 3);
				dismissPopup();
			} else if ("图片".equals(controlNames.get(position))) {
				Intent picIntent = new Intent(this,
						OAApproveCreatePictureActivity.class);
				picIntent.putExtra("extra:id", controlTypes.get(position));
				startActivityForResult(picIntent, 4);
				dismissPopup();
			} else if ("说明文字".equals(controlNames.get(position))) {
				Intent comIntent = new Intent(this,
						OAApproveCreateCommentActivity.class);
				comIntent.putExtra("extra:id", controlTypes.get(position));
				startActivityForResult(comIntent, 5);
				dismissPopup();
			}
		} else if (popupList == parent) {
			// The menu closes before the choice is acted on.
			taskDetailsPopup.dismiss();
			switch (position) {
			case 0:
				// 可修改
				nameEdit.setClickable(true);
				nameEdit.setEnabled(true);
				nameEdit.setFocusableInTouchMode(true);
				nameEdit.requestFocus();
				controlListView.setEnabled(true);
				addControlView.setVisibility(View.VISIBLE);
				titleBar.setRightTextRes(R.string.save)
						.setRightClickListener(this);
				break;
			case 1:
				// Only shows the confirmation; the delete request is sent from its sure button.
				noticeTitle.setText("是否确认删除该模板？");
				deleteNoticePopup.show(view);
				break;
			}
		}
	}

	/**
	 * 删除提示Popup
	 */
	private void initDeleteNotice() {
		View popView = LayoutInflater.from(this).inflate(
				R.layout.item_delete_notice, null);
		deleteNoticePopup = new BottomPopupWindow(this, popView);
		noticeTitle = (TextView) popView.findViewById(R.id.notice_title);
		cancelText = (TextView) popView.findViewById(R.id.cancel);
		sureText = (TextView) popView.findViewById(R.id.sure);
		cancelText.setOnClickListener(this);
		sureText.setOnClickListener(this);

		// Any touch on the popup's root closes it; returning false still lets the cancel and sure
		// views receive the touch.
		popView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				deleteNoticePopup.dismiss();
				return false;
			}
		});
	}
}
