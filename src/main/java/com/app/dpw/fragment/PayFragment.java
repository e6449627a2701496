/*
 * Lets the user choose Alipay, WeChat or the in-app wallet to pay one order, then starts the
 * payment. The host passes in the order data through the setters. initData then labels the confirm
 * button and creates the request objects, starting the wallet data load at once. Confirm either
 * takes the wallet path or calls payByCash with type "1" or "2". onResume can show an amount
 * confirmation dialog once resumePending is set and the stored password flag is "1". Results come
 * back through onPaySuccess and onPayFailure, which clear the loading state, show a toast and
 * forward to the host's PayCallback.
 */
package com.app.dpw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.CashPayRequest;
import com.app.dpw.city.request.WalletRequest;
import com.app.payment.PayBase;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

public class PayFragment extends BaseFragment implements View.OnClickListener, PayBase.PayCallback {

    private TextView confirmView;
    CheckBox aliCheckBox;
    CheckBox wechatCheckBox;
    CheckBox oinCheckBox;
    private String title;

    public WalletBean wallet;
    BigDecimal balance;
    String orderId;
    /**
     * One-shot flag read in onResume. It is cleared before the password check, so at most one
     * dialog opens each time it is set.
     */
    boolean resumePending;
    /**
     * Used for the wallet balance check, the payByCash amount string and the dialog text.
     */
    BigDecimal totalAmount;
    boolean aliEnabled;
    private Shop shop;
    private String remark = "";
    boolean walletEnabled;
    boolean wechatEnabled;
    String orderNo;
    String subject;
    Activity activity;
    TextView lackBalanceView;
    CashPayRequest orderPresenter;
    /**
     * "1" for Alipay and "2" for WeChat, set just before payByCash; "0" is set on the wallet
     * confirmation path in onResume.
     */
    String payType;
    ConfirmDialog payDialog;
    PayCallback payCallback;
    private WalletRequest payInfoLoader;
    private MyIndexRequest walletPayPresenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String savedTag) {
        return inflater.inflate(R.layout.pay_fragment, container, false);
    }

    @Override
    protected void initViews() {
        aliCheckBox = (CheckBox) findView(R.id.ali_rb);
        wechatCheckBox = (CheckBox) findView(R.id.wechat_rb);
        oinCheckBox = (CheckBox)findView(R.id.o_in_rb);
        confirmView = (TextView)findView(R.id.confirm_tv);
        findView(R.id.ali_rela).setOnClickListener(this);
        findView(R.id.wechat_rela).setOnClickListener(this);
        findView(R.id.oin_rela).setOnClickListener(this);
        lackBalanceView = (TextView) findView(R.id.lack_balance_tv);
        confirmView.setOnClickListener(this);
        aliCheckBox.setOnCheckedChangeListener(new PayFirstOptionListener(this));
        wechatCheckBox.setOnCheckedChangeListener(new PaySecondOptionListener(this));
        oinCheckBox.setOnCheckedChangeListener(new PayThirdOptionListener(this));
    }

    @Override
    protected void initData() {
        activity = getActivity();
        // title is read only here, so setTitle must run before initData to change the button; a
        // null or empty title gives "确认支付".
        confirmView.setText(TextUtils.isEmpty(title)?"确认支付":title);
        initPresenters();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ali_rela://支付宝支付
                aliCheckBox.setChecked(true);
                break;
            case R.id.wechat_rela://微信支付
                wechatCheckBox.setChecked(true);
                break;
            case R.id.oin_rela://o-in钱包支付
                // compareTo != -1 means balance >= totalAmount. For example, 50.00 against 30.00
                // gives 1 and the wallet is checked, while 20.00 against 30.00 gives -1 and the
                // option is disabled instead. compareTo ignores scale, so 30.0 against 30.00
                // counts as enough. A null balance also disables it.
                if(balance != null && balance.compareTo(totalAmount) != -1){
                    oinCheckBox.setChecked(true);
                } else {
                    oinCheckBox.setEnabled(false);
                }
                break;
            case R.id.confirm_tv:
                // The wallet takes precedence if several boxes are checked; with none checked the
                // click does nothing. The amount goes out as BigDecimal.toString, so 12.50 is sent
                // as "12.50".
                if (oinCheckBox.isChecked()) {
                    walletPayPresenter.getClient();
                }else if (aliCheckBox.isChecked()){
                    payType = "1";
                    orderPresenter.payByCash(orderId, "", "1", totalAmount + "");
                }else if (wechatCheckBox.isChecked()){
                    payType = "2";
                    orderPresenter.payByCash(orderId, "", "2", totalAmount + "");
                }
                break;
        }
    }

    private void initPresenters() {
        // The wallet request runs immediately. The cash and password requests are only created
        // here and run later from onClick.
        payInfoLoader = new WalletRequest(new WalletCallback(this));
        payInfoLoader.getClient();
        orderPresenter = new CashPayRequest(new PayZjzCallback(this));
        walletPayPresenter = new MyIndexRequest(new PayPasswordCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if(resumePending){
            resumePending = false;
            // A flag that is empty or not "1" shows nothing, but resumePending has already been
            // cleared.
            String has_password = ConfigPrefs.getInstance().getHasPassWord();
            if(!TextUtils.isEmpty(has_password) && has_password.equals("1")){
                payType = "0";
                payDialog = new ConfirmDialog(getActivity(),buildPayDialog());
                payDialog.show();
            }
        }
    }

    @Override
    public void onPaySuccess() {
        hideLoading();
        ToastUtils.showImage(activity, R.drawable.icon_pay_success);
        if(payCallback != null){
            payCallback.onPaySuccess();
        }
    }

    @Override
    public void onPayFailure(String msg) {
        hideLoading();
        // TextUtils.isEmpty is also true for null, so a missing message shows the generic text.
        // The host callback still receives msg unchanged.
        if(TextUtils.isEmpty(msg)){
            ToastUtils.show(activity,"抱歉，支付失败");
        }else{
            ToastUtils.show(activity,msg);
        }
        if(payCallback != null){
            payCallback.onPayFailed(msg);
        }
    }

    protected View buildPayDialog(){
        // The body reads "支付订单" with the amount, e.g. "¥12.50"; onResume wraps the returned view
        // in a ConfirmDialog.
        return DialogBuilder.create("支付订单", "¥" + totalAmount, activity, new PayDialogCallback(this)).getView();
    }

    /**
     * Host-side result hooks, called only when one was set through setPayCallback.
     */
    public interface PayCallback{
        void onPaySuccess();
        void onPayFailed(String error);
    }

    public void setPayCallback(PayCallback payCallback){
        this.payCallback = payCallback;
    }

    /**
     * Set this before the user taps the wallet row or confirm, since both read it.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}
