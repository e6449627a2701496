/*
 * Order confirmation for one shop's cart. initData reads the shop id, takes that shop's GroupGoods
 * from CartManager, collects the checked goods and requests confirmation data for them, while
 * DefaultAddressApi fetches a default address. The address is chosen through
 * CitySelectGoodsAddressActivity (request 61) and shown by showAddress. Submit creates the order
 * from the shop's cart goods and the chosen address id. The responses go to callback classes that
 * are given this activity; formatPrice trims trailing zeros from the fractional part of a price
 * string.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.adapter.CartExpandableAdapter;
import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.CreateOrderRequest;
import com.app.dpw.city.request.DefaultAddressApi;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.GroupGoods;
import com.app.dpw.shop.request.OrderConfirmRequest;
import com.app.dpw.utils.CartManager;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityShopConfirmActivity extends BaseActivity implements View.OnClickListener {

    private TextView labelText;
    private ExpandableListView goodsList;
    private TextView goodsNumText;
    private TextView submitText;
    private CartExpandableAdapter goodsAdapter;

    LinearLayout selectAddressLayout;
    RelativeLayout consigneeLayout;

    /**
     * Only goods with checked set are collected here, and this list is what requestOrderConfirm
     * receives.
     */
    List<Goods> checkedGoods;

    private TextView consigneeNameText;
    private TextView consigneePhoneText;
    private TextView consigneeAddressText;
    TextView totalPriceText;
    String comeFrom;
    private CreateOrderRequest orderPresenter;
    private OrderConfirmRequest goodsPresenter;
    private String shopId;
    private GroupGoods groupGoods;
    /**
     * Stays null until the default-address callback or a picked address fills it; submit refuses
     * to create an order while it is null.
     */
    protected AddressInfo address;
    private DefaultAddressApi addressPresenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.city_shop_confirm_order);
    }


    @Override
    protected void initViews() {

        selectAddressLayout = (LinearLayout) findViewById(R.id.select_address_ll);
        consigneeLayout = (RelativeLayout) findViewById(R.id.consignee_information);

        labelText = (TextView) findViewById(R.id.label_tv);
        consigneeNameText = (TextView) findViewById(R.id.consignee_name);
        consigneePhoneText = (TextView) findViewById(R.id.consignee_phone);
        consigneeAddressText = (TextView) findViewById(R.id.consignee_address);

        goodsList = (ExpandableListView) findViewById(R.id.order_el);
        goodsNumText = (TextView) findViewById(R.id.goods_num);
        totalPriceText = (TextView) findViewById(R.id.total_price);
        submitText = (TextView) findViewById(R.id.submit_order);

        selectAddressLayout.setOnClickListener(this);
        consigneeLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("extra:shop_id");
        comeFrom = getIntent().getStringExtra("extra:comefrom");

        goodsAdapter = new CartExpandableAdapter(this);
        goodsList.setAdapter(goodsAdapter);
        goodsList.setOnGroupClickListener(new CityShopConfirmGroupClickListener(this));

        // The presenters are created before the cart lookup, and the default-address request
        // starts right away.
        initRequests();

        groupGoods = CartManager.getInstance().getGroupGoods(shopId);
        // getGroupGoods(shopId) must return a group for this shop, because its num and goods are
        // read immediately.
        goodsNumText.setText("共" + groupGoods.num + "件商品");
        checkedGoods = new ArrayList<>();
        for (Goods goods : groupGoods.goods) {
            if (goods.checked) {
                checkedGoods.add(goods);
            }
        }
        goodsPresenter.requestOrderConfirm(shopId, checkedGoods);
    }

    private void initRequests() {
        addressPresenter = new DefaultAddressApi(new CityShopConfirmAddressCallback(this));
        addressPresenter.getClient();

        orderPresenter = new CreateOrderRequest(new CityShopConfirmOrderCallback(this));
        goodsPresenter = new OrderConfirmRequest(new CityShopConfirmDataCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_address_ll:
                // The placeholder layout and the filled consignee block both open the same picker
                // with request code 61.
                openActivityForResult(CitySelectGoodsAddressActivity.class,
                        61);

                break;

            case R.id.consignee_information:
                openActivityForResult(CitySelectGoodsAddressActivity.class,
                        61);
                break;

            case R.id.submit_order:
                if (address != null) {
                    orderPresenter.createOrder(CartManager.getInstance().getGroupGoods(shopId).goods,
                            address.address_id);
                } else {
                    ToastUtils.show(this, "请选择地址");
                }
                break;

            case R.id.left_iv:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 61:
                        // Null data means the picker exited through back after its list changed,
                        // so the default address is fetched again instead of being read from the
                        // result.
                        if (data == null) {
                            addressPresenter.getClient();
                        } else {
                            CityAddressListBean bean = data
                                    .getParcelableExtra("extra:choosed_address_info");

                            // Copies the picked bean's fields into an AddressInfo, the type that
                            // showAddress and submit use.
                            AddressInfo info = new AddressInfo();
                            info.name = bean.name;
                            info.phone = bean.phone;
                            info.label = bean.label;
                            info.address = bean.address;
                            info.is_default = bean.is_default;
                            info.address_id = bean.address_id;

                            address = info;

                            showAddress();
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    final void showAddress() {
        // Swaps the "select address" placeholder for the consignee block before filling it in.
        selectAddressLayout.setVisibility(View.GONE);
        consigneeLayout.setVisibility(View.VISIBLE);

        labelText.setText(address.label);
        consigneeNameText.setText("收货人：" + address.name);
        consigneePhoneText.setText(address.phone);
        consigneeAddressText.setText("收货地址：" + address.address);
    }

    final void expandGroups() {

        // The adapter receives a one-group list holding this shop's cart; each group it reports is
        // then expanded.
        List<GroupGoods> list = new ArrayList<>();

        list.add(CartManager.getInstance().getGroupGoods(shopId));
        goodsAdapter.setGroups(list);

        for (int index = 0; index < goodsAdapter.getGroupCount(); index++) {
            goodsList.expandGroup(index);
        }

        // The child-click listener receives the same list that was given to the adapter.
        goodsList.setOnChildClickListener(new CityShopConfirmChildClickListener(this, list));
    }

    /**
     * Splits at the dot, keeps the integer part, and reads up to two regex matches (digit runs or
     * runs of Chinese characters) from the second piece. Trailing zeros are trimmed from the first
     * match when it is all digits, and the second match is appended. Example: "12.50元" gives
     * "12.5元", and "12.00元" gives "12元". A price without a dot is returned unchanged, and anything
     * after a second dot is dropped.
     */
    String formatPrice(String price) {
        String prreg = "[\u4e00-\u9fa5]+|\\d+";
        String strone = "";
        String strto = "";
        String strthree = "";
        if (price.contains(".")) {
            String priceArr[] = price.split("\\.");
            if (priceArr.length >= 2) {
                String txt = priceArr[1];
                Pattern rexp = Pattern.compile(prreg);
                Matcher lable_vid = rexp.matcher(txt);
                strone = priceArr[0];
                int index = 0;
                while (lable_vid.find()) {
                    if (index == 0) {
                        strto = lable_vid.group();
                        if (isDigits(strto)) {

                            while (strto.length() > 0
                                    && String.valueOf(strto.charAt(strto.length() - 1))
                                    .equals("0")) {
                                strto = strto.substring(0, strto.length() - 1);
                            }
                        }
                    } else if (index == 1) {
                        strthree = lable_vid.group();

                    }
                    index++;
                }
            }
            if (TextUtils.isEmpty(strto)) {
                price = strone + strthree;
            } else {
                price = strone + "." + strto + strthree;
            }
        }

        return price;

    }

    private boolean isDigits(String str) {
        // Matches only ASCII digits and also accepts an empty string.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);

        return isNum.matches();
    }
}
