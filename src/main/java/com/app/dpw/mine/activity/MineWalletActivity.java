/*
 * Shows the wallet's account balance and available balance and routes to the detail, recharge,
 * withdrawal and transfer screens. initData builds a WalletRequest with a MineWalletCallback and
 * calls getClient to start loading. onPaySuccess renders whatever the wallet field holds. The
 * balance is requested again after a recharge returns RESULT_OK for request code 256. It is also
 * requested when custom broadcast code 41 arrives, which the transfer result screen sends.
 */
package com.app.dpw.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.library.activity.BaseFragmentActivity;

public class MineWalletActivity extends BaseFragmentActivity implements OnClickListener
{
	private TextView accountBalanceTv;
	private TextView availableBalanceTv;
	/**
	 * Package-private and null until set; while it is null, the recharge, withdrawal and transfer
	 * rows do nothing when tapped.
	 */
	WalletBean wallet;
	
	private WalletRequest walletPresenter;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.mine_wallet_activity);
	}
	
	@Override
	protected void initViews()
	{
		accountBalanceTv = (TextView) findViewById(R.id.account_balance_tv);
		availableBalanceTv = (TextView) findViewById(R.id.available_balance_tv);
		findViewById(R.id.account_detail_tv).setOnClickListener(this);
		findViewById(R.id.recharge_rela).setOnClickListener(this);
		findViewById(R.id.withdrawal_rela).setOnClickListener(this);
		findViewById(R.id.transfer_rela).setOnClickListener(this);
	}
	
	@Override
	protected void initData()
	{
		// The callback gets this activity; getClient starts the load that ends with the balances
		// being shown.
		walletPresenter = new WalletRequest(new MineWalletCallback(this));
		walletPresenter.getClient();
	}
	
	/**
	 * Needs wallet to be non-null. A null balance or cash shows "¥0.00"; otherwise the raw value
	 * follows the sign unchanged, so a balance of "12.5" shows "¥12.5" with no padding.
	 */
	final void onPaySuccess()
	{
		accountBalanceTv.setText(wallet.balance == null ? "¥0.00" : "¥" + wallet.balance);
		availableBalanceTv.setText(wallet.cash == null ? "¥0.00" : "¥" + wallet.cash);
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// 账户明细
			case R.id.account_detail_tv:
				openActivity(MineWalletAccountDetailActivity.class);
				break;
			// 充值
			case R.id.recharge_rela:
				if (wallet != null)
				{
					Intent rechargeIntent = new Intent();
					rechargeIntent.putExtra("extra:wallet_data", wallet);
					rechargeIntent.setClass(this, MineWalletRechargeActivity.class);
					// Request code 256 is matched in onActivityResult. The recharge screen sets
					// RESULT_OK only after payment succeeds, so only a paid recharge triggers a
					// reload.
					startActivityForResult(rechargeIntent, 256);
				}
				break;
			// 提现
			case R.id.withdrawal_rela:
				if (wallet != null)
				{
					Intent withdrawalIntent = new Intent();
					withdrawalIntent.putExtra("extra:wallet_data", wallet);
					withdrawalIntent.setClass(this, MineWalletWithdrawalActivity.class);
					// Withdrawal and transfer are started without a result code; a finished
					// transfer reaches this screen through broadcast 41 instead.
					startActivity(withdrawalIntent);
				}
				break;
			// 转账
			case R.id.transfer_rela:
				if (wallet != null)
				{
					Intent transferIntent = new Intent();
					transferIntent.putExtra("extra:wallet_data", wallet);
					transferIntent.setClass(this, MineWalletTransferFriendActivity.class);
					startActivity(transferIntent);
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes leave the shown balances as they are.
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 256)
			{
				walletPresenter.getClient();
			}
		}
	}
	
	@Override
	protected void onCustomBroadcast(int customCode)
	{
		switch (customCode)
		{
			// MineWalletTransferDetailActivity sends code 41 when its finish button is tapped, so
			// the balances reload after a transfer.
			case 41:
			{
				walletPresenter.getClient();
				break;
			}
			default:
				break;
		}
	}
	
}
