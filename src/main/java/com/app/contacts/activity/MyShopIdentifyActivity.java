/*
 * First step of shop certification. It collects the owner's name, ID card, phone, Alipay and
 * WeChat accounts plus an identity type. On the next button it submits them through
 * StoreAuthStepOne, whose result goes to a callback that holds this activity. Checks run only when
 * next is tapped, not while typing.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.app.dpw.R;
import com.app.dpw.api.StoreAuthStepOne;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 我的店铺认证
 */
public class MyShopIdentifyActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText personNameEt;
    private EditText idCardEt;
    private EditText phoneEt;
    private EditText aliEt;
    private EditText wxEt;
    RadioButton ownRb;
    private RadioButton selfEmployRb;
    private RadioButton companyRb;

    private StoreAuthStepOne identifySubmitRequest;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_identify_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.next_tv).setOnClickListener(this);
        personNameEt = (EditText) findViewById(R.id.person_name_et);
        idCardEt = (EditText) findViewById(R.id.id_card_et);
        phoneEt = (EditText) findViewById(R.id.phone_et);
        aliEt = (EditText) findViewById(R.id.ali_et);
        wxEt = (EditText) findViewById(R.id.wx_et);

        ownRb = (RadioButton) findViewById(R.id.own_rb);
        selfEmployRb = (RadioButton) findViewById(R.id.self_employ_rb);
        companyRb = (RadioButton) findViewById(R.id.company_rb);

    }

    @Override
    protected void initData() {
        // The request object is built once in initData and reused for every submit tap.
        identifySubmitRequest = new StoreAuthStepOne(
                new ShopIdentifyResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:

                // Fields are checked in screen order, and the first empty one stops the submit
                // with a toast. Only an exactly empty string counts, so input made only of spaces
                // passes.
                if (personNameEt.getText().toString().equals("")) {
                    ToastUtils.showToast(MyShopIdentifyActivity.this, "您尚未输入负责人姓名！");
                    return;
                } else if (idCardEt.getText().toString().equals("")) {
                    ToastUtils.showToast(MyShopIdentifyActivity.this, "您尚未输入身份证号！");
                    return;
                } else if (phoneEt.getText().toString().equals("")) {
                    ToastUtils.showToast(MyShopIdentifyActivity.this, "您尚未输入负责人电话！");
                    return;
                } else if (aliEt.getText().toString().equals("")) {
                    ToastUtils.showToast(MyShopIdentifyActivity.this, "您尚未输入提现支付宝账号！");
                    return;
                } else if (wxEt.getText().toString().equals("")) {
                    ToastUtils.showToast(MyShopIdentifyActivity.this, "您尚未输入提现微信账号！");
                    return;
                }

                // Starts at 1 so an unchecked group still sends a value. own gives 1,
                // self-employed gives 2 and company gives 3, checked in that order.
                int identifyType = 1;
                if (ownRb.isChecked()) {
                    identifyType = 1;
                } else if (selfEmployRb.isChecked()) {
                    identifyType = 2;
                } else if (companyRb.isChecked()) {
                    identifyType = 3;
                }

                // The argument order differs from the field order. It is name, phone, ID card,
                // type, Alipay, then WeChat.
                identifySubmitRequest.submitStepOne(personNameEt.getText()
                        .toString(), phoneEt.getText().toString(),
                        idCardEt.getText().toString(), identifyType, aliEt.getText().toString(),
                        wxEt.getText().toString());
                break;
            default:
                break;
        }
    }

}
