package com.app.contacts.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.VipBuyAdapter;
import com.app.dpw.api.PayMember;
import com.app.dpw.api.VipBuyApi;
import com.app.dpw.api.VipGoodsApi;
import com.app.dpw.bean.Buy;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;
import com.app.payment.PayBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying a VIP membership: pick a membership, pick Alipay (0) or WeChat (1), then the order is
 * created, paid for and the result screen asks for the real-name check where it is missing.
 */
public class UserVipBuyActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PayBase.PayCallback {

    VipBuyAdapter payAdapter;
    List<Buy> buyList = new ArrayList<Buy>();
    String selectedGoodsNames = "";
    double selectedPrice;
    /** The pay channel: 0 is Alipay, anything else WeChat. */
    int selectedIndex;
    String orderId;
    PayMember payStatusChecker;
    private VipBuyApi orderRequest;
    private Dialog loadingDialog;

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.user_vip_buy_activity);
    }

    @Override
    protected void initViews() {
        ListView listView = (ListView) findViewById(R.id.list_view);
        payAdapter = new VipBuyAdapter(this);
        listView.setAdapter(payAdapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.ali_layout).setOnClickListener(this);
        findViewById(R.id.wx_layout).setOnClickListener(this);
        findViewById(R.id.buy_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        payStatusChecker = new PayMember(new VipBuyPayResultCallback(this));
        orderRequest = new VipBuyApi(new VipBuyOrderCallback(this));
        new VipGoodsApi(new VipBuyListCallback(this)).request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        payAdapter.setSelectedPosition(position);
        Buy buy = buyList.get(position);
        selectedGoodsNames = buy.goods_name + " ";
        selectedPrice = buy.price;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ali_layout:
                selectedIndex = 0;
                break;
            case R.id.wx_layout:
                selectedIndex = 1;
                break;
            case R.id.buy_btn:
                if (buyList.isEmpty()) {
                    break;
                }
                orderRequest.request(String.valueOf(buyList.get(payAdapter.getSelectedPosition()).order_type));
                break;
            default:
                break;
        }
    }

    void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The result screen checks the real-name state before the membership counts.
     */
    @Override
    public void onPaySuccess() {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra:pay_state", true);
        bundle.putBoolean("extra:buy_vip", true);
        openActivityWithBundle(OrderStateActivity.class, bundle);
        finish();
    }

    @Override
    public void onPayFailure(String message) {
        dismissLoading();
        ToastUtils.show(this, TextUtils.isEmpty(message) ? "抱歉，支付失败" : message);
    }
}
