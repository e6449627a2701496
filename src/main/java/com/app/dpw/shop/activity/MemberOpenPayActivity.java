/*
 * Pays for a membership order passed in as the "extra:order_vip" parcelable. initData reads the
 * order and hands its pay_id and order_amount, with fixed subject, title and remark strings, to
 * the PayFragment declared in the layout. The fragment reports back through PayCallback, and a
 * successful payment closes the screen.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;

import com.app.dpw.R;
import com.app.dpw.fragment.PayFragment;
import com.app.dpw.shop.bean.OrderVip;
import com.app.library.activity.BaseFragmentActivity;

import java.math.BigDecimal;

public class MemberOpenPayActivity extends BaseFragmentActivity implements
		PayFragment.PayCallback {
	private PayFragment payFragment;
	private OrderVip orderVip;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.member_open_pay_activity);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {

		// The intent must carry an OrderVip, since initPayFragment reads its fields without a null
		// check.
		orderVip = getIntent().getParcelableExtra("extra:order_vip");
		initPayFragment();
	}

	private void initPayFragment() {
		payFragment = (PayFragment) getSupportFragmentManager()
				.findFragmentById(R.id.pay_fragment);
		payFragment.setPayCallback(this);
		payFragment.setOrderNo("会员缴费");
		payFragment.setSubject("会员缴费");
		payFragment.setTitle("确认支付");
		payFragment.setRemark("membership_fee"); // 会员缴费
		payFragment.setShop(null);
		payFragment.setOrderId(orderVip.pay_id + "");
		// The amount is wrapped in a BigDecimal so the fragment gets an exact decimal total.
		payFragment.setTotalAmount(new BigDecimal(orderVip.order_amount));

	}

	@Override
	public void onPaySuccess() {
		// Applies style 48 before finishing, the same way the other screens call applyStyle on
		// exit.
		applyStyle(48);
		finish();
	}

	@Override
	public void onPayFailed(String msg) {
	}

}
