/*
 * Collects a new delivery address and sends it with AddressAddApi. The fields are consignee,
 * phone, area, optional street, detail text, label and a default flag. Area and street are picked
 * in CitySelectActivity and come back through onActivityResult under request codes 130 and 131.
 * The area result becomes addressBean, which the street result and then validateForm fill in
 * further. areaId is static, so it is shared across instances and reset in onDestroy; the street
 * picker will not open until it is set. labelName and isDefault are read here but assigned nowhere
 * in this class; they are package-visible alongside the listener objects it creates.
 */
package com.app.dpw.city.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.LabelListAdapter;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressAddApi;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAddNewAddressActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText consigneeEdit;
    private EditText phoneEdit;
    private TextView locationText;
    private TextView streetText;
    private EditText streetDetailEdit;
    /**
     * Holds the district id of the chosen area, and null means no area has been picked yet.
     * Because it is static it outlives this instance, so onDestroy resets it.
     */
    static String areaId;
    TextView labelText;
    boolean isDefault;
    String labelName;
    private CheckBox defaultCheckBox;
    private CityAddressListBean addressBean;
    /**
     * The number of addresses the caller says already exist. Zero makes the new address the
     * default by checking the box.
     */
    private int addressCount;
    private AddressAddApi addressRequest;
    /**
     * The label choices, in the order shown in the dialog. initData fills the list once.
     */
    List<String> labelOptions = new ArrayList<>();
    /**
     * Set just before sending and never cleared in this class, so later confirm taps send nothing.
     */
    boolean submitting = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_add_new_address_activity);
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
        ((RelativeLayout) findViewById(R.id.sure_rela)).setOnClickListener(this);
        defaultCheckBox.setOnCheckedChangeListener(new AddAddressCheckedListener(this));
        labelText.setOnClickListener(this);
        locationText.setOnClickListener(this);
        streetText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        addressCount = getIntent().getIntExtra("extra:address_amount", 0);
        // For example, if the extra is missing the count is 0, so the box starts checked and the
        // first address becomes the default.
        if (addressCount > 0) defaultCheckBox.setChecked(false);
        else defaultCheckBox.setChecked(true);
        labelOptions.add("无");
        labelOptions.add("家");
        labelOptions.add("公司");
        labelOptions.add("学校");
        addressRequest = new AddressAddApi(new AddAddressSaveCallback(this));
    }

    public void showLabelDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_label_layout, null);
        // The dialog is shown before its list is filled. The item listener receives both this
        // activity and the dialog reference.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        dialog.show();
        ListView labelListView = (ListView) view.findViewById(R.id.label_listView);
        LabelListAdapter labelAdapter = new LabelListAdapter(this);
        labelListView.setAdapter(labelAdapter);
        labelAdapter.setItems(labelOptions);
        labelListView.setOnItemClickListener(new CityAddNewAddressItemClickListener(this, dialog));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_tv:
                Intent mIntent = new Intent();
                mIntent.setClass(this, CitySelectActivity.class);
                // The two picker launches differ only in this extra and the request code. Here the
                // area id is empty; the street pick passes areaId instead.
                mIntent.putExtra("extra:get_city_select_area_id", "");
                // 130: pick the area
                startActivityForResult(mIntent, 130);
                break;
            case R.id.sure_rela:
                // validateForm validates the form and copies the fields into addressBean, so it
                // must run before addAddress sends the bean.
                if (validateForm() && !submitting) {
                    submitting = true;
                    addressRequest.addAddress(addressBean);
                }

                break;
            case R.id.label_tv:
                showLabelDialog(this);
                break;
            case R.id.street_tv:
                // With no area chosen, a toast is shown and the street picker is not opened.
                if (areaId == null) {
                    ToastUtils.show(this, "请先选择地区");
                    return;
                }
                Intent streetIntent = new Intent();
                streetIntent.setClass(this, CitySelectActivity.class);
                streetIntent.putExtra("extra:get_city_select_area_id", areaId);
                // 131: pick the street within the chosen area
                startActivityForResult(streetIntent, 131);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        areaId = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the form unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 130:
                        addressBean = data.getParcelableExtra("extra:get_city_select_area_data");
                        String address;
                        // For example, area "A", city "C" and district "D" give "ACD". With a null
                        // city the result is "AD".
                        if (addressBean.city_name != null)
                            address = addressBean.area_name + addressBean.city_name + addressBean.district_name;
                        else
                            address = addressBean.area_name + addressBean.district_name;
                        locationText.setText(address);
                        // A new area makes the old street invalid. The street text, the street
                        // fields of the new bean and the detail text are cleared, and areaId
                        // becomes the district id used by the next street pick.
                        streetText.setText("");
                        areaId = addressBean.district_id;
                        streetDetailEdit.setText("");
                        addressBean.street_id = null;
                        addressBean.street_name = null;
                        break;
                    case 131:
                        // Only the street id and name are copied from the returned bean. This
                        // relies on addressBean from an earlier area pick; areaId, which the
                        // street picker requires, is set in that same step.
                        CityAddressListBean street = data.getParcelableExtra("extra:get_city_select_area_data");
                        streetText.setText(street.street_name);
                        addressBean.street_id = street.street_id;
                        addressBean.street_name = street.street_name;
                        break;

                }
                break;
        }
    }




    /**
     * Shows a toast for the first empty field only, checking consignee, phone, area, detail and
     * label in that order. The street text is not checked, so a street is optional. Once all
     * checks pass, it copies the values into addressBean and returns true; this happens even when
     * addressBean is null, in which case nothing is copied.
     */
    private boolean validateForm() {
        boolean isSuccess = false;
        String consignee = consigneeEdit.getText().toString().trim();
        String phoneNum = phoneEdit.getText().toString().trim();
        String location = locationText.getText().toString().trim();
        String locationDetail = streetText.getText().toString().trim();
        String streetDetail = streetDetailEdit.getText().toString().trim();
        String label = labelText.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            ToastUtils.show(CityAddNewAddressActivity.this, "请添加收货人姓名");
        } else if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(CityAddNewAddressActivity.this, "请填写电话号码");
        } else if (TextUtils.isEmpty(location)) {
            ToastUtils.show(CityAddNewAddressActivity.this, "请选择所在区域");
        } else if (TextUtils.isEmpty(streetDetail)) {
            ToastUtils.show(CityAddNewAddressActivity.this, "请填写地址详细信息");
        } else if (TextUtils.isEmpty(label)) {
            ToastUtils.show(CityAddNewAddressActivity.this, "请选择标签类型");
        } else {
            String defaultAddress = "0";
            if (isDefault) defaultAddress = "1";
            if (addressBean != null) {
                // The label sent is labelName, not the labelText string checked above.
                addressBean.label = labelName;
                addressBean.area_info = streetDetail;
                addressBean.is_default = defaultAddress;
                // For example, area "ACD" with detail "No.5" gives "ACDNo.5". With street "S" it
                // gives "ACDSNo.5".
                if (TextUtils.isEmpty(addressBean.street_name))
                    addressBean.address = location + streetDetail;
                else
                    addressBean.address = location + addressBean.street_name + streetDetail;
                addressBean.name = consignee;
                addressBean.phone = phoneNum;
            }
            isSuccess = true;
        }
        return isSuccess;
    }
}
