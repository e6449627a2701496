/*
 * Shows a payment success or failure message with a matching icon, taken from "extra:pay_state";
 * when the extra is absent it shows failure. The back button returns to MainActivity. After a VIP
 * purchase, an auth status of 0 or 3 sends the user to MyPersonIdentifyActivity with a notice
 * instead.
 */
package com.app.contacts.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 支付状态
 * 
 */
public class OrderStateActivity extends BaseActivity implements View.OnClickListener {
	private TextView stateTv;
	private boolean buyVip = false;
	
	@Override
	public void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.order_state_activity);
	}

	@Override
	public void initViews() {
		stateTv = (TextView) findViewById(R.id.state_tv);
		findViewById(R.id.back_tv).setOnClickListener(this);
	}

	@Override
	public void initData() {
		Boolean payState = getIntent().getBooleanExtra("extra:pay_state", false);
		buyVip = getIntent().getBooleanExtra("extra:buy_vip", false);
		Drawable drawable;
		String message;
		if (payState) {
			drawable = getResources().getDrawable(R.drawable.pay_succ_ic);
			message = "恭喜您！支付成功~";
		} else {
			drawable = getResources().getDrawable(R.drawable.pay_fail_ic);
			message = "抱歉，支付失败";
		}

		stateTv.setText(message);
		// The icon is placed above the text at its intrinsic size.
		stateTv.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			if (buyVip) {
				// Auth 0 and 3 each show their own notice and open identity verification; any
				// other value goes to the main screen.
				if (ConfigPrefs.getInstance().getAuth()==0) {
					ToastUtils.show(this, "您尚未实名认证，需进行实名认证才完成会员开通！");
					openActivity(MyPersonIdentifyActivity.class);
				}else if (ConfigPrefs.getInstance().getAuth()==3) {
					ToastUtils.show(this, "您实名认证被驳回，需重新实名认证才完成会员开通！");
					openActivity(MyPersonIdentifyActivity.class);
				}else {
					openActivity(MainActivity.class);
				}
			}else {
				openActivity(MainActivity.class);
			} 
			// Runs on every branch before finish, so style code 33 is applied whichever screen
			// opens.
			applyStyle(33);
			finish();
			break; 
		default:
			break;
		}

	}


}
