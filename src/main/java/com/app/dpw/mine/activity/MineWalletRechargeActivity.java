/*
 * Recharges the wallet. The user types an amount, picks one of two payment methods and submits.
 * The wallet arrives as the "extra:wallet_data" extra. submitRecharge validates the text and, if
 * it passes, hands the trimmed amount to RechargeRequest. The PayCallback methods end the flow:
 * success sets RESULT_OK and closes the screen so the caller reloads, while failure shows a
 * message and keeps the screen open.
 */
package com.app.dpw.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.dpw.R;
import com.app.dpw.city.bean.RechargeOrder;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.CashPayRequest;
import com.app.dpw.city.request.RechargeRequest;
import com.app.payment.PayBase.PayCallback;
import com.app.dpw.utils.EditTextUtils;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

public class MineWalletRechargeActivity extends BaseFragmentActivity implements OnClickListener,
		PayCallback
{
	private EditText amountEt;
	private ImageView alipaySelectedIv;
	private ImageView wechatSelectedIv;
	private String amount;
	/**
	 * Starts true and is flipped only by the two option rows in onClick, always together with
	 * which check mark is visible.
	 */
	boolean isAlipaySelected = true;
	
	private WalletBean wallet;
	RechargeOrder rechargeOrder;
	
	private RechargeRequest rechargePresenter;
	CashPayRequest payPresenter;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.mine_wallet_recharge_activity);
	}
	
	@Override
	protected void initViews()
	{
		RelativeLayout aliPayEditRela = (RelativeLayout) findViewById(R.id.alipay_edit_rela);
		RelativeLayout wechatEditRela = (RelativeLayout) findViewById(R.id.wechat_edit_rela);
		amountEt = (EditText) findViewById(R.id.recharge_amound_et);
		alipaySelectedIv = (ImageView) findViewById(R.id.alipay_selected_iv);
		wechatSelectedIv = (ImageView) findViewById(R.id.wechat_selected_iv);
		
		aliPayEditRela.setOnClickListener(this);
		wechatEditRela.setOnClickListener(this);
		findViewById(R.id.recharge_rela).setOnClickListener(this);
		EditTextUtils.limitAmountInput(amountEt);
	}
	
	@Override
	protected void initData()
	{
		wallet = getIntent().getParcelableExtra("extra:wallet_data");
		// The presenters are built after the wallet extra is read.
		initPresenters();
	}
	
	private void initPresenters()
	{
		rechargePresenter = new RechargeRequest(new MineRechargeCallback(
				this));
		// The pay presenter's callback also gets this activity, next to the recharge presenter's.
		payPresenter = new CashPayRequest(new MinePayCallback(this));
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// recharge
			case R.id.recharge_rela:
				submitRecharge();
				break;
			// Tapping either row shows its own check mark and hides the other, so exactly one of
			// the two marks is visible after any tap.
			case R.id.alipay_edit_rela:
				alipaySelectedIv.setVisibility(View.VISIBLE);
				wechatSelectedIv.setVisibility(View.GONE);
				isAlipaySelected = true;
				break;
			case R.id.wechat_edit_rela:
				wechatSelectedIv.setVisibility(View.VISIBLE);
				alipaySelectedIv.setVisibility(View.GONE);
				isAlipaySelected = false;
				break;
			default:
				break;
		}
	}
	
	private void submitRecharge()
	{
		// validateAmount stores the trimmed text in the amount field as a side effect, and
		// requestRecharge sends that same string.
		if (validateAmount())
		{
			// request recharge
			rechargePresenter.requestRecharge(amount);
		}
	}
	
	private boolean validateAmount()
	{
		boolean valid = false;
		// Trimming happens before both checks; for example "  0.00 " becomes "0.00", parses to 0
		// and is rejected with the zero message.
		amount = amountEt.getText().toString().trim();
		if (TextUtils.isEmpty(amount))
		{
			ToastUtils.show(this, "请输入充值金额");
		}
		else
		{
			// 充值金额不能为0
			if (Float.valueOf(amount) == 0)
			{
				// Any spelling of zero, such as "0", "0.0" or "00", compares equal to 0 and lands
				// here.
				ToastUtils.show(this, "充值金额不能为0");
			}
			else
			{
				valid = true;
			}
		}
		return valid;
	}
	
	@Override
	public void onPaySuccess()
	{
		// RESULT_OK tells MineWalletActivity, which started this screen with code 256, to reload
		// the balance.
		hideLoading();
		ToastUtils.showImage(this, R.drawable.icon_pay_success);
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	@Override
	public void onPayFailure(String message)
	{
		hideLoading();
		// A null or empty message is replaced by a generic failure text; the screen stays open so
		// the user can submit again.
		if (TextUtils.isEmpty(message))
		{
			ToastUtils.show(this, "抱歉，支付失败");
		}
		else
		{
			ToastUtils.show(this, message);
		}
	}
	
}
