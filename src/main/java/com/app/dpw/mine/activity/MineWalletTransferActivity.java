/*
 * Transfers money to one of three payees, chosen by the int extra "extra:jump_to_transfer_type": 1
 * is a friend, 2 a shop QR and 3 a personal QR. initData reads every extra, then applyTransferType
 * fills in the payee header. For types 2 and 3 it also starts a wallet load through WalletRequest,
 * while type 1 shows the cash from the passed wallet. The transfer and transfer-all buttons run
 * validateTransfer. On success they open a ConfirmDialog whose view comes from DialogBuilder with
 * a PayDialogCallback. showPasswordError offers retry or cancel through listener classes that
 * receive this activity.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.bean.MyPaymentQr;
import com.app.dpw.bean.ShopQrResult;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.dpw.mine.wallet.WalletTransferRequest;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.EditTextUtils;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

public class MineWalletTransferActivity extends BaseFragmentActivity implements OnClickListener
{
	private ImageView headIv;
	private TextView nameTv;
	private EditText amountEt;
	TextView balanceTv;
	ConfirmDialog transferDialog;
	String amount;
	
	WalletBean wallet;
	private ImageLoader imageLoader;
	
	/**
	 * Defaults to 0 when the extra is missing. Both switches send 0 to their default branch, so
	 * nothing fills the header and validation accepts the payee without a check.
	 */
	int transferType;
	CommunicationUser friend;
	ShopQrResult shopQr;
	MyPaymentQr personalQr;
	
	WalletTransferRequest friendPresenter;
	private WalletRequest payPresenter;
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.mine_wallet_transfer_activity);
	}
	
	@Override
	protected void initViews()
	{
		headIv = (ImageView) findViewById(R.id.head_iv);
		nameTv = (TextView) findViewById(R.id.name_tv);
		amountEt = (EditText) findViewById(R.id.transfer_amound_et);
		balanceTv = (TextView) findViewById(R.id.available_balance_tv);
		findViewById(R.id.transfer_rela).setOnClickListener(this);
		findViewById(R.id.transfer_all_tv).setOnClickListener(this);
		headIv.setOnClickListener(this);
		EditTextUtils.limitAmountInput(amountEt);
	}
	
	@Override
	protected void initData()
	{
		imageLoader = new ImageLoader(this);
		transferType = getIntent().getIntExtra("extra:jump_to_transfer_type", 0);
		wallet = getIntent().getParcelableExtra("extra:wallet_data");
		friend = getIntent().getParcelableExtra("extra:wallet_friend_personal_info");
		shopQr = getIntent().getParcelableExtra("extra:shop_pay_bean");
		personalQr = getIntent().getParcelableExtra("extra:personal_pay_bean");
		// Uses imageLoader set above. friendPresenter is created only after this call returns.
		applyTransferType();
		friendPresenter = new WalletTransferRequest(new WalletTransferPayCallback(this));
	}
	
	private void loadPayInfo()
	{
		// A new WalletRequest is built on each call; the callback receives this activity.
		payPresenter = new WalletRequest(new WalletTransferLoadCallback(this));
		payPresenter.getClient();
	}
	
	private void applyTransferType()
	{
		switch (transferType)
		{
			case 1:
			{
				// 转账给好友
				if (friend != null)
				{
					imageLoader.display(friend.getHeadUrl(), headIv, null, false, false);
					nameTv.setText(friend.getUserName());
				}
				// Type 1 reads wallet.cash with no null check, so this type needs the wallet
				// extra; a null cash prints as "null". The hint color set here is what
				// validateTransfer swaps out on an over-balance amount.
				balanceTv.setText("可用余额 ¥" + wallet.cash);
				balanceTv.setTextColor(getResources().getColor(R.color.hint_color));
				break;
			}
			case 2:
			{
				// 转账给商家
				if (shopQr != null)
				{
					imageLoader.display(shopQr.logo, headIv, null, false, false);
					nameTv.setText(shopQr.store_name);
				}
				// Types 2 and 3 show no balance text here; the wallet is loaded instead.
				loadPayInfo();
				break;
			}
			// 转账给个人
			case 3:
				if (personalQr != null)
				{
					imageLoader.display(personalQr.avatar, headIv, null, false, false);
					// A non-empty name is preferred; otherwise the nickname is shown, even when it
					// is null.
					if (personalQr.name != null && personalQr.name.length() != 0)
					{
						nameTv.setText(personalQr.name);
					}
					else
					{
						nameTv.setText(personalQr.nickname);
					}
				}
				loadPayInfo();
				break;
			default:
				break;
		}
	}
	
	final void showPasswordError()
	{
		// error
		new DialogUtils.AlertDialogBuilder(this).setMessage("支付密码错误，请重试")
				.setPositiveButton(R.string.try_again, new ConfirmDialogListener(this))
				.setNegativeButton(R.string.cancel, new DismissDialogListener(this)).create().show();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.head_iv:
				Intent showTransferFriend = new Intent();
				showTransferFriend.setClass(this, MineWalletTransferFriendActivity.class);
				showTransferFriend.putExtra("extra:wallet_data", wallet);
				// The picker is started with code 138, but this screen finishes right away and has
				// no onActivityResult. The picker instead starts a new transfer screen of type 1.
				startActivityForResult(showTransferFriend, 138);
				finish();
				break;
			case R.id.transfer_rela:
				doTransfer();
				break;
			case R.id.transfer_all_tv:
				if (wallet == null)
				{
					break;
				}
				// Copies the whole cash value into the field and runs the normal flow. Cash of 620
				// becomes "620", fails the 500 limit and clears the field.
				amountEt.setText("" + wallet.cash);
				doTransfer();
				break;
			default:
				break;
		}
	}
	
	final void doTransfer()
	{
		if (validateTransfer())
		{
			// A new dialog is built on each valid tap, and it reads the amount just stored by
			// validateTransfer.
			transferDialog = new ConfirmDialog(this, buildDialogView());
			transferDialog.show();
		}
	}
	
	protected View buildDialogView()
	{
		// The title uses the name as displayed, and the amount keeps its typed form, so "12.50"
		// shows as "¥12.50".
		return DialogBuilder.create("向" + nameTv.getText().toString().trim() + "转账", "¥" + amount, this,
				new PayDialogCallback(this)).getView();
	}
	
	private boolean validateTransfer()
	{
		boolean valid = false;
		// The checks run in this order: empty, zero, above 500 (which also clears the field),
		// available balance, then payee. With cash 1000, "600" stops at the 500 limit; with cash
		// 200, "300" fails the balance check.
		amount = amountEt.getText().toString().trim();
		if (TextUtils.isEmpty(amount))
		{
			ToastUtils.show(this, "请输入转账金额");
		}
		else if (!TextUtils.isEmpty(amount))
		{
			// 转账金额不能为0
			if (Float.valueOf(amount) == 0)
			{
				ToastUtils.show(this, "转账金额不可为0");
			}
			// 转账金额不能超过500
			else if (Float.valueOf(amount) > 500)
			{
				ToastUtils.show(this, "转账金额不能超过500，请重新输入");
				amountEt.setText("");
			}
			// 转账金额不能为0
			else if (Float.valueOf(amount) == 0)
			{
				ToastUtils.show(this, "转账金额不能为0");
			}
			else
			{
				// 转账金额超过可用余额
				if (wallet != null && Float.valueOf("" + wallet.cash) < Float.valueOf(amount))
				{
					// An amount above the balance is reported in the balance line, not a toast.
					// Nothing in this class restores that text afterwards. A null wallet skips
					// this check.
					balanceTv.setText("输入金额超过可用余额");
					balanceTv.setTextColor(getResources().getColor(R.color.service_order_bg_color));
				}
				else
				{
					switch (transferType)
					{
					// 转账给好友
						case 1:
							// Each type needs its payee object plus a non-null id (friend) or
							// member_id (shop and personal QR); otherwise the same "choose a
							// payee" toast is shown.
							if (friend != null && friend.getId() != null)
							{
								valid = true;
							}
							else
							{
								ToastUtils.show(this, "请选择转账人");
							}
							break;
						// 转账给商家
						case 2:
							if (shopQr != null && shopQr.member_id != null)
							{
								valid = true;
							}
							else
							{
								ToastUtils.show(this, "请选择转账人");
							}
							break;
						// 转账给个人
						case 3:
						{
							if (personalQr != null && personalQr.member_id != null)
							{
								valid = true;
							}
							else
							{
								ToastUtils.show(this, "请选择转账人");
							}
							break;
						}
						default:
							// An unknown type passes without any payee check.
							valid = true;
							break;
					}
				}
			}
		}
		return valid;
	}
	
}
