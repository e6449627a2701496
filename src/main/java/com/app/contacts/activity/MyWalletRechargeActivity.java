/*
 * The recharge screen checks that the amount is non-blank and calls RechargeApi.recharge, whose
 * reply goes to RechargeOrderListener. PayMember, wired to RechargePayListener, is the payment
 * object. This activity, as PayBase.PayCallback, receives the outcome. On success it opens
 * OrderStateActivity with a true pay state, closes the loading dialog, sets RESULT_OK and
 * finishes. On failure it closes the dialog and shows the given message or a default text.
 * showLoading and dismissLoading manage one dialog field built by createLoadingDialog.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PayMember;
import com.app.dpw.api.RechargeApi;
import com.app.payment.PayBase;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * #模块，我，钱包，充值
 */
public class MyWalletRechargeActivity extends BaseActivity implements View.OnClickListener, PayBase.PayCallback {
    /** 微信按钮 */
    ImageButton wechatBtn;
    /** 支付宝按钮 */
    ImageButton alipayBtn;
    /** 充值请求API */
    private RechargeApi rechargeRequest;

    PayMember payMember;
    String orderNo;

    boolean isWechat = false;
    EditText amountEt;

    @Override protected void initContent(Bundle savedInstanceState, String contentTile) {
        setContentView(R.layout.my_wallet_recharge_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.recharge_btn).setOnClickListener(this);

        wechatBtn = (ImageButton) findViewById(R.id.wx_ib);
        wechatBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        amountEt = (EditText) findViewById(R.id.amount_et);
        findViewById(R.id.wx_layout).setOnClickListener(new RechargeWechatSelectListener(this));
        alipayBtn = (ImageButton) findViewById(R.id.ali_ib);
        alipayBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        findViewById(R.id.ali_layout).setOnClickListener(new RechargeAlipaySelectListener(this));
    }

    @Override protected void initData() {
        rechargeRequest = new RechargeApi(new RechargeOrderListener(this));
        // Both API objects are created here, so any recharge or payment call must come after
        // initData.
        payMember = new PayMember(new RechargePayListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_btn:
                // Input that is only spaces counts as missing; otherwise the untrimmed amount text
                // is sent as is.
                if (amountEt.getText().toString().trim().equals("")) {
                    ToastUtils.show(this, "请输入充值金额");
                    break;
                }
                if (isWechat) {
                    rechargeRequest.recharge(amountEt.getText().toString());
                } else {
                    rechargeRequest.recharge(amountEt.getText().toString());
                }
                break;
            default: break;
        }
    }

    /**
     * setResult comes before finish, so the caller's onActivityResult sees RESULT_OK;
     * OrderStateActivity is started first and opens as this screen closes.
     */
    @Override public void onPaySuccess() {
        ToastUtils.show(this, "恭喜，支付成功");
        // 成功回执
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra:pay_state", true);
        openActivityWithBundle(OrderStateActivity.class, bundle);
        dismissLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayFailure(String message) {
        dismissLoading();
        // An empty or null message falls back to the fixed failure text; the screen stays open so
        // the user can retry.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(this, "抱歉，支付失败");
        } else {
            ToastUtils.show(this, message);
        }
    }

    /** 加载数据对话框 */
    private Dialog loadingDialog = null;

    /** 创建加载数据对话框 */
    void showLoading(String msg) {
        // Each call builds a new dialog and overwrites the field, so dismissLoading reaches only
        // the most recent one. setCancelable(true) overrides the false set in createLoadingDialog,
        // so Back can close it.
        loadingDialog = createLoadingDialog(this, msg);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /** 关闭加载数据对话框 */
    final void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /** 创建带提示信息的加载数据对话框 */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // Built on any Context and reads no instance state, so other screens can use it too.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params are dropped; setContentView
        // below supplies FILL_PARENT ones.
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        // Only the dialog_view layout is used as the dialog's content, sized to fill the dialog
        // window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;
    }
}
