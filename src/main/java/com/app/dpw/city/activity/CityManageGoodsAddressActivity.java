/*
 * Lists the user's delivery addresses and supports adding, editing, deleting and setting a
 * default, each through a request object whose callback holds this activity. The list load starts
 * in initData and runs again after the add or edit screen returns RESULT_OK. dataLoaded gates the
 * add button, and dataChanged decides whether this screen reports RESULT_OK when it is left.
 * showDeleteDialog, openEditAddress and setDefaultAddress are public entry points for other
 * objects.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.CityManageGoodsAddressAdapter;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressDeleteRequest;
import com.app.dpw.city.request.AddressListRequest;
import com.app.dpw.city.request.SetDefaultAddressRequest;
import com.app.library.utils.DialogUtils;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：管理收货地址主类
 */
public class CityManageGoodsAddressActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ListView addressListView;

    CityManageGoodsAddressAdapter addressAdapter;

    RelativeLayout noDataLayout;

    AddressListRequest addressLoadTask;

    AddressDeleteRequest addressRequest;

    /**
     * Holds the id from the latest showDeleteDialog call, because the shared dialog is built once
     * and does not carry an id itself.
     */
    String pendingDeleteId;

    private Dialog deleteDialog;

    private SetDefaultAddressRequest setDefaultTask;

    /**
     * dataChanged becomes true after a successful add or edit; dataLoaded is cleared when a reload
     * starts.
     */
    boolean dataChanged, dataLoaded;

    /**
     * Its size is passed to the add screen as the current address count.
     */
    List<CityAddressListBean> addresses = new ArrayList<CityAddressListBean>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_manage_goods_address_activity);
    }

    @Override
    protected void initViews() {
        TextView addressText = (TextView) findViewById(R.id.add_tv);
        noDataLayout = (RelativeLayout) findViewById(R.id.none_data);
        addressListView = (ListView) findViewById(R.id.manage_goods_address_listView);
        addressText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is created only once; a later initData call refreshes it instead of
        // replacing it.
        if (addressAdapter == null) {
            addressAdapter = new CityManageGoodsAddressAdapter(this);
            addressListView.setAdapter(addressAdapter);
        } else {
            addressAdapter.notifyDataSetChanged();
        }
        addressLoadTask = new AddressListRequest(new CityManageGoodsAddressListCallback(this));
        addressLoadTask.getClient();
        addressRequest = new AddressDeleteRequest(new CityDeleteManageAddressCallback(this));
        setDefaultTask = new SetDefaultAddressRequest(new CitySetDefaultAddressCallback(this));
    }

    @Override
    public void onBackPressed() {
        setResultIfChanged();
        super.onBackPressed();
    }

    /**
     * Without a change, the result stays at its default, so the caller only sees RESULT_OK when
     * something was added or edited.
     */
    private void setResultIfChanged() {
        if (dataChanged) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tv:
                // Adding waits for the load to finish, so the address count sent reflects the
                // loaded list.
                if (dataLoaded) {
                    Intent intent = new Intent();
                    intent.setClass(this, CityAddNewAddressActivity.class);
                    intent.putExtra("extra:address_amount", addresses.size());
                    startActivityForResult(intent, 132);
                } else {
                    ToastUtils.show(this, "数据加载中,请稍候");
                }
                break;
            case R.id.back_btn:
                // Gives the same result handling as the system back key.
                setResultIfChanged();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Add and edit both use request code 132, so either one marks the data changed
                    // and reloads the list.
                    case 132:
                        dataChanged = true;
                        dataLoaded = false;
                        addressLoadTask.getClient();
                        break;
                }
        }
    }

    public void showDeleteDialog(String addressId) {
        this.pendingDeleteId = addressId;
        // The dialog is built once; later calls only update pendingDeleteId and show it again.
        if (deleteDialog == null) {
            deleteDialog = new DialogUtils.AlertDialogBuilder(this).setTitle("删除").setMessage("是否确认删除?")
                    .setPositiveButton(R.string.yes, new CityDeleteAddressDialogListener(this))
                    .setNegativeButton(R.string.cancel, new DismissManageDialogListener(this)).create();
        }
        deleteDialog.show();
    }

    public void openEditAddress(CityAddressListBean addressBean) {
        Intent intent = new Intent();
        intent.setClass(this, CityEditAddressActivity.class);
        intent.putExtra("extra:edit_address_info", addressBean);
        startActivityForResult(intent, 132);
    }

    public void setDefaultAddress(String addressId) {
        // Passes the id straight to the request; the outcome is reported to
        // CitySetDefaultAddressCallback.
        setDefaultTask.setDefaultAddress(addressId);
    }
}
