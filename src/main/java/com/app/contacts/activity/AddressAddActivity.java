/*
 * Form that both creates and edits an address. If the launching intent carries an AddressInfo
 * under "extra:addressInfo", the fields are prefilled and a delete control appears. Otherwise the
 * form starts empty. A label is picked from a popup list built in initViews and kept in
 * selectedLabel. On confirm, each text field and the label must have content. The add task then
 * runs when no address was passed in, and the edit task runs when one was. Delete goes through its
 * own task. Each task reports back through a callback object built around this activity.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.adapter.NearbyOrderRuleAdapter;
import com.app.dpw.api.AddressAdd;
import com.app.dpw.api.AddressDel;
import com.app.dpw.api.AddressEdit;
import com.app.dpw.bean.AddressInfo;
import com.app.dpw.bean.NearbyOrderRule;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private EditText nameEt, phoneEt, addressEt;
	private View labelDropView;
	private ListView labelListView;
	private TextView labelTv, titleTv;
	private PopupWindow labelPopup;
	private NearbyOrderRuleAdapter labelAdapter;
	/**
	 * The three task fields are built in initData, so they are null until it has run.
	 */
	private AddressAdd addAddressTask;
	private AddressInfo addressInfo;
	private AddressEdit updateAddressTask;
	private AddressDel deleteAddressTask;
	/**
	 * Set only by a pick in the label popup, never from a prefilled address, so in edit mode a
	 * label must still be chosen before saving.
	 */
	private String selectedLabel;

	@Override
	protected void initContent(Bundle savedInstanceState, String msgKey) {
		setContentView(R.layout.address_add_activity);
	}

	@Override
	protected void initViews() {
		nameEt = (EditText) findViewById(R.id.contact_et);
		phoneEt = (EditText) findViewById(R.id.phone_et);
		addressEt = (EditText) findViewById(R.id.addr_et);
		labelTv = (TextView) findViewById(R.id.label_tv);
		titleTv = (TextView) findViewById(R.id.title_tv);
		findViewById(R.id.label_layout).setOnClickListener(this);
		findViewById(R.id.sure_btn).setOnClickListener(this);
		// Inflated without a parent because it is shown inside a PopupWindow rather than in the
		// activity layout.
		labelDropView = getLayoutInflater().inflate(R.layout.addr_drop_view, null);
		labelListView = (ListView) labelDropView.findViewById(R.id.list_view);
		labelAdapter = new NearbyOrderRuleAdapter(this);
		labelListView.setAdapter(labelAdapter);
		// The label options in display order; each item sets only name, and that name becomes both
		// the shown text and the label sent on save.
		List<NearbyOrderRule> labes = new ArrayList<NearbyOrderRule>();
		NearbyOrderRule infoNone = new NearbyOrderRule();
		infoNone.name = "\u65e0";
		labes.add(infoNone);
		NearbyOrderRule infoJ = new NearbyOrderRule();
		infoJ.name = "\u5bb6";
		labes.add(infoJ);
		NearbyOrderRule infoG = new NearbyOrderRule();
		infoG.name = "\u516c\u53f8";
		labes.add(infoG);
		NearbyOrderRule infoS = new NearbyOrderRule();
		infoS.name = "\u5b66\u6821";
		labes.add(infoS);
		labelAdapter.setItems(labes);
		labelListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		// Null means create mode; a non-null value switches the screen to edit mode and is kept
		// for its address_id.
		addressInfo = getIntent().getParcelableExtra("extra:addressInfo");
		if (addressInfo != null) {
			nameEt.setText(addressInfo.name);
			addressEt.setText(addressInfo.address);
			labelTv.setText(addressInfo.label);
			phoneEt.setText(addressInfo.phone);
			titleTv.setText("\u4fee\u6539\u5730\u5740");
			findViewById(R.id.del_tv).setVisibility(View.VISIBLE);
			// The delete listener is registered only in edit mode, so the del_tv branch in onClick
			// is reached only when an address was passed in.
			findViewById(R.id.del_tv).setOnClickListener(this);
		} else {
			titleTv.setText("\u65b0\u589e\u5730\u5740");
			findViewById(R.id.del_tv).setVisibility(View.GONE);
		}
		addAddressTask = new AddressAdd(new AddressAddCallback(this));
		updateAddressTask = new AddressEdit(new AddressEditListener(this));
		deleteAddressTask = new AddressDel(new AddressDeleteCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.label_layout:
			toggleLabelPopup();
			break;
		case R.id.del_tv:
			if (addressInfo != null) {
				deleteAddressTask.deleteAddress(addressInfo.address_id);
			}
			break;
		case R.id.sure_btn:
			String name = nameEt.getText().toString();
			String phone = phoneEt.getText().toString();
			String addr = addressEt.getText().toString();
			// trim() makes whitespace-only input count as empty, for example "   " is rejected,
			// but the untrimmed strings are what get sent.
			if (name.trim().equals("")) {
				ToastUtils.show(this, "\u8bf7\u8f93\u5165\u4f60\u7684\u59d3\u540d\uff01");
				return;
			}
			if (phone.trim().equals("")) {
				ToastUtils.show(this, "\u8bf7\u8f93\u5165\u4f60\u7684\u624b\u673a\u53f7\uff01");
				return;
			}
			if (addr.trim().equals("")) {
				ToastUtils.show(this, "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740\uff01");
				return;
			}
			if (TextUtils.isEmpty(selectedLabel)) {
				ToastUtils.show(this, "\u8bf7\u9009\u62e9\u6807\u7b7e\uff01");
				return;
			}
			// The same addr string fills two argument positions and two positions get empty
			// strings, in both the add call and the edit call.
			if (addressInfo == null) {
				addAddressTask.addAddress(name, "", "", addr, addr, phone, selectedLabel);
			} else {
				updateAddressTask.editAddress(addressInfo.address_id, name, "", "", addr, addr, phone, selectedLabel);
			}
			break;
		}
	}

	// Toggles the label drop-down below the label view
	private void toggleLabelPopup() {
		if (labelPopup == null) {
			// Created lazily on the first tap, 300 pixels wide. Outside touches plus focus let a
			// tap outside close it, and the background drawable is set as older PopupWindow
			// versions need for that.
			labelPopup = new PopupWindow(labelDropView, 300, ViewGroup.LayoutParams.WRAP_CONTENT, false);
			labelPopup.setOutsideTouchable(true);
			labelPopup.setFocusable(true);
			labelPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.microfinance_edittext_bg));
		}
		// A second tap on the label row closes an open popup instead of reopening it.
		if (!labelPopup.isShowing()) {
			labelPopup.showAsDropDown(labelTv, 0, 30);
		} else {
			labelPopup.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NearbyOrderRule data = (NearbyOrderRule) parent.getItemAtPosition(position);
		// A pick counts only while the popup is showing; it closes the popup and updates both the
		// shown label and selectedLabel.
		if (labelPopup != null && labelPopup.isShowing()) {
			labelPopup.dismiss();
			labelTv.setText(data.name);
			selectedLabel = data.name;
		}
	}
}
