/*
 * Shows the result of a transfer, taking the amount from the transfer field of the wallet extra.
 * Its finish button sends custom broadcast code 41, opens MineWalletActivity and closes this
 * screen.
 */
package com.app.dpw.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.WalletBean;
import com.app.library.activity.ActivityUtils;
import com.app.library.activity.BaseFragmentActivity;

public class MineWalletTransferDetailActivity extends BaseFragmentActivity implements OnClickListener
{
	
	private TextView transferAmountTv;
	
	private WalletBean wallet;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.mine_wallet_transfer_detail_activity);
	}
	
	@Override
	protected void initViews()
	{
		transferAmountTv = (TextView) findViewById(R.id.transfer_amount_tv);
		findViewById(R.id.finish_tv).setOnClickListener(this);
	}
	
	@Override
	protected void initData()
	{
		wallet = getIntent().getParcelableExtra("extra:wallet_data");
		showTransferAmount();
	}
	
	private void showTransferAmount()
	{
		if (wallet != null)
		{
			// The text begins with a space before the sign. A null wallet leaves the view as the
			// layout defines it.
			transferAmountTv.setText(" ¥" + wallet.transfer);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.finish_tv:
				// Code 41 is the value MineWalletActivity.onCustomBroadcast answers by loading the
				// balance again.
				ActivityUtils.sendPackageBroadcastWithCode(this, 41);
				openActivity(MineWalletActivity.class);
				finish();
				break;
			default:
				break;
		}
	}
}
