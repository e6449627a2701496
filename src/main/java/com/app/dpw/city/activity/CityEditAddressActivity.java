/*
 * Edits an existing delivery address passed in the intent, covering contact details, region,
 * street, label and the default flag. It then saves or deletes the address through request objects
 * whose callbacks hold this activity. initData fills the form and keeps the address id, and the
 * region and street pickers reply through onActivityResult, which updates addressBean. Save runs
 * checkInput, which copies the form into addressBean only when every required field is filled, and
 * then sends that bean. Delete goes through a confirmation dialog that is built once and reused.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.LabelListAdapter;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressDeleteRequest;
import com.app.dpw.city.request.AddressEditRequest;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：编辑收货地址
 */
public class CityEditAddressActivity extends BaseFragmentActivity implements View.OnClickListener {

    TextView labelText;

    private TextView locationText, streetText;

    private EditText streetDetailEdit, phoneEdit, consigneeEdit;

    CheckBox defaultCheckBox;
    private Dialog deleteDialog;
    AddressDeleteRequest addressRequest;
    /**
     * The id is kept apart from the bean because a region pick replaces addressBean entirely;
     * checkInput writes the id back before saving.
     */
    String addressId;

    CityAddressListBean addressBean;

    String pendingLabel;

    /**
     * isDefault is written to the bean as "1" or "0" by checkInput; initialDefault records the
     * value loaded from the intent.
     */
    boolean isDefault, initialDefault;

    /**
     * Static, so it is shared by every instance of this activity. It is set from the loaded bean
     * and from each region pick, and the street picker refuses to open while it is null.
     */
    private static String districtId;

    private AddressEditRequest addressSaveTask;

    /**
     * These are the four fixed choices shown by showLabelDialog.
     */
    List<String> labelOptions = new ArrayList<String>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_edit_address_activity);
    }

    @Override
    protected void initViews() {
        consigneeEdit = (EditText) findViewById(R.id.consignee_et);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        locationText = (TextView) findViewById(R.id.location_tv);
        streetText = (TextView) findViewById(R.id.street_tv);
        streetDetailEdit = (EditText) findViewById(R.id.street_detail_et);
        labelText = (TextView) findViewById(R.id.label_tv);
        defaultCheckBox = (CheckBox) findViewById(R.id.default_cb);
        ((TextView) findViewById(R.id.save_tv)).setOnClickListener(this);
        // The checked state is handled by a separate listener that receives this activity.
        defaultCheckBox.setOnCheckedChangeListener(new CityEditAddressCheckListener(this));
        labelText.setOnClickListener(this);
        locationText.setOnClickListener(this);
        streetText.setOnClickListener(this);
        findViewById(R.id.dele_rela).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        addressBean = (CityAddressListBean) getIntent()
                .getParcelableExtra("extra:edit_address_info");
        if (addressBean != null) {
            addressId = addressBean.address_id;
            consigneeEdit.setText(addressBean.name);
            phoneEdit.setText(addressBean.phone);
            labelText.setText(addressBean.label);
            // The region text joins the names with no separator; when city_name is null, only the
            // area and district names are joined.
            if (addressBean.city_name != null) {

                locationText.setText(addressBean.area_name + addressBean.city_name
                        + addressBean.district_name);
            } else {
                locationText.setText(addressBean.area_name + addressBean.district_name);
            }
            streetText.setText(addressBean.street_name);
            districtId = addressBean.district_id;
            streetDetailEdit.setText(addressBean.area_info);
            // Only the exact string "1" marks the address as default; any other value clears the
            // box.
            if (addressBean.is_default.equals("1")) {
                isDefault = true;
            } else {
                isDefault = false;
            }
            initialDefault = isDefault;
            defaultCheckBox.setChecked(isDefault);
        }
        // The labels are added whether or not a bean arrived, so the label dialog always has its
        // options.
        labelOptions.add("无");
        labelOptions.add("家");
        labelOptions.add("公司");
        labelOptions.add("学校");
        addressRequest = new AddressDeleteRequest(new CityDeleteAddressCallback(this));
        addressSaveTask = new AddressEditRequest(new CityModifyAddressCallback(this));
    }

    /**
     * Creates and shows a new dialog on each call, then fills its list with labelOptions. Item
     * clicks go to CityAddressPickerItemListener, which is given both this activity and the
     * dialog.
     */
    public void showLabelDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_label_layout, null);
        AlertDialog newDialog = new AlertDialog.Builder(context).create();
        newDialog.setView(view);
        newDialog.show();

        ListView listView = (ListView) view.findViewById(R.id.label_listView);
        LabelListAdapter addressAdapter = new LabelListAdapter(this);
        listView.setAdapter(addressAdapter);
        addressAdapter.setItems(labelOptions);
        listView.setOnItemClickListener(new CityAddressPickerItemListener(this, newDialog));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.label_tv:
                showLabelDialog(this);
                break;
            case R.id.location_tv:
                intent = new Intent();
                intent.setClass(this, CitySelectActivity.class);
                // Request code 130 is the region pick handled in onActivityResult.
                startActivityForResult(intent, 130);
                break;
            case R.id.street_tv:
                // A street can only be picked inside a chosen district, so the district id is
                // passed to the picker under request code 131.
                if (districtId == null || addressBean == null) {
                    ToastUtils.show(this, "请先选择地区");
                    return;
                }
                intent = new Intent();
                intent.setClass(this, CitySelectActivity.class);
                intent.putExtra("extra:get_city_select_area_id", districtId);
                startActivityForResult(intent, 131);
                break;
            case R.id.save_tv:
                // The bean is sent only after checkInput has copied the validated form into it.
                if (checkInput()) {
                    addressSaveTask.editAddress(addressBean);
                }
                break;
            case R.id.dele_rela:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {
        // The dialog is created on first use and reused afterwards.
        if (deleteDialog == null) {
            deleteDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("删除").setMessage("是否确认删除?")
                    .setPositiveButton(R.string.yes, new CityDeleteAddressConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new DismissDialogListener(this)).create();
        }
        deleteDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CityAddressListBean cityAddressListBean;

        // Only RESULT_OK replies are handled; a cancelled picker leaves the form unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {

                    case 130:
                        // the selected area replaces the edited address bean
                        addressBean = (CityAddressListBean) data
                                .getParcelableExtra("extra:get_city_select_area_data");
                        // The new region invalidates any earlier street. The street text, the
                        // detail text and the bean's street fields are cleared so an old street is
                        // not saved with the new region.
                        String address;
                        if (addressBean.city_name != null) {
                            address = addressBean.area_name + addressBean.city_name
                                    + addressBean.district_name;
                        } else {
                            address = addressBean.area_name
                                    + addressBean.district_name;
                        }
                        locationText.setText(address);

                        streetText.setText("");
                        districtId = addressBean.district_id;
                        streetDetailEdit.setText("");
                        addressBean.street_id = null;
                        addressBean.street_name = null;
                        break;
                    case 131:
                        // Only the street id and name are copied; the rest of the current bean,
                        // including the region, is kept.
                        cityAddressListBean = (CityAddressListBean) data
                                .getParcelableExtra("extra:get_city_select_area_data");
                        streetText.setText(cityAddressListBean.street_name);

                        addressBean.street_id = cityAddressListBean.street_id;
                        addressBean.street_name = cityAddressListBean.street_name;
                        break;

                }
        }
    }

    /**
     * Fields are checked in order: consignee, phone, region, detail, label. The first empty one
     * shows its toast and the method returns false, so later fields are not checked.
     */
    private boolean checkInput() {
        boolean result = false;
        String consignee = consigneeEdit.getText().toString().trim();
        String phoneNum = phoneEdit.getText().toString().trim();
        String area = locationText.getText().toString().trim();
        streetText.getText().toString().trim();
        String detail = streetDetailEdit.getText().toString().trim();
        String label = labelText.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            ToastUtils.show(this, "请添加收货人姓名");
        } else if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(this, "请填写电话号码");
        } else if (TextUtils.isEmpty(area)) {
            ToastUtils.show(this, "请选择所在区域");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(this, "请填写地址详细信息");
        } else if (TextUtils.isEmpty(label)) {
            ToastUtils.show(this, "请选择标签类型");

        } else {
            String is_default = isDefault ? "1" : "0";
            result = true;
            if (addressBean != null) {
                addressBean.label = label;
                addressBean.area_info = detail;
                addressBean.is_default = is_default;

                // For example, region "AB", street "S" and detail "12" give "ABS12"; without a
                // street name the result is "AB12".
                if (TextUtils.isEmpty(addressBean.street_name)) {
                    addressBean.address = area + detail;
                } else {
                    addressBean.address = area + addressBean.street_name + detail;
                }
                addressBean.name = consignee;
                addressBean.phone = phoneNum;
                // This restores the id that a region pick may have dropped when it replaced the
                // bean.
                addressBean.address_id = addressId;
            }
        }
        return result;
    }
}
