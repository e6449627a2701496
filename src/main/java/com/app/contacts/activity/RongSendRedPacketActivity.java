/*
 * Screen for sending a red packet to the user given in the intent. After the layout is set,
 * `initData` wires the amount watcher, builds the red-packet API and starts loading the wallet.
 * Each edit of the amount updates the shown total and attaches or detaches the send button's click
 * listener. On send, `validateAmount` checks the input and stores it in `amountText`, and a
 * confirm dialog then shows that amount with a pay-password view built by `DialogBuilder`.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.RedPacketApi;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 发送红包
 */
public class RongSendRedPacketActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {

	EditText wishEdit, amountEdit;
	private TextView showNumText;
	private Button sendButton;
	/**
	 * Built once in `initData` with a result callback; package-visible for use outside this class.
	 */
	RedPacketApi redPacketRequest;
	/**
	 * Holds the trimmed input from the last `validateAmount` call; the confirm dialog reads it.
	 */
	private String amountText;
	private WalletRequest walletLoader;
	/**
	 * Null until the wallet load fills it; while it is null, the balance check in `validateAmount`
	 * is skipped.
	 */
	WalletBean wallet;
	String userId;
	ConfirmDialog redPacketDialog;

	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.rong_send_red_packet_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.send_btn).setOnClickListener(this);
		wishEdit = (EditText) findViewById(R.id.wish_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		showNumText = (TextView) findViewById(R.id.show_num_tv);
		sendButton = (Button) findViewById(R.id.send_btn);
		findViewById(R.id.left_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		userId = getIntent().getStringExtra("extra:user_id");
		amountEdit.addTextChangedListener(this);
        redPacketRequest = new RedPacketApi(new RedPacketResultCallback(this));
        // Runs after the watcher and API are ready, so the wallet loads in parallel with user
        // input.
        loadWallet();
	}

	private void loadWallet() {
		walletLoader = new WalletRequest(new WalletLoadCallback(this));
		walletLoader.getClient();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.send_btn:
			if (validateAmount()) {
				// `validateAmount` has just refreshed `amountText`, which the dialog view
				// displays.
				redPacketDialog = new ConfirmDialog(this, onPaySuccess());
				redPacketDialog.show();
			}
			break;
		}
	}

	/**
	 * Despite its name, it only builds the confirm dialog's content: the title, "¥" plus
	 * `amountText`, and a pay-password callback.
	 */
	protected View onPaySuccess() {
		return DialogBuilder.create("红包金额", "¥" + amountText, this,
				new PayPasswordDialogCallback(this)).getView();
	}

	/**
	 * Checks in order: empty, zero, over 300 (which also clears the field), then over the wallet
	 * cash. For example, "0.00" fails as zero, "350" is cleared, and "20" passes if the cash is at
	 * least 20.
	 */
	private boolean validateAmount() {
		boolean resule = false;
		amountText = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(amountText)) {
			ToastUtils.show(RongSendRedPacketActivity.this, "请输入金额");
		} else if (!TextUtils.isEmpty(amountText)
				&& Float.valueOf(amountText) == 0) {
			ToastUtils.show(RongSendRedPacketActivity.this, "金额不可为0");
		} else if (Float.valueOf(amountText) > 300) {
			ToastUtils.show(RongSendRedPacketActivity.this, "金额不能超过300，请重新输入");
			amountEdit.setText("");
		} else if (Float.valueOf(amountText) == 0) {
			ToastUtils.show(this, "金额不能为0");
		} else if (wallet != null && Float.valueOf(wallet.cash + "") < Float.valueOf(amountText)) {
			ToastUtils.show(this, "输入金额超过可用余额");
		}else {
			resule = true;
		}
		return resule;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An empty field resets the display to 0.00 and detaches the click listener, so tapping
		// send does nothing.
		if (amountEdit.getText().toString().trim().equals("")) {
			sendButton.setBackgroundResource(R.drawable.send_red_detault_btn);
			showNumText.setText("0.00");
			findViewById(R.id.send_btn).setOnClickListener(null);
		} else {
			// The trimmed text is parsed here; input like "." that is not a number is treated
			// like an empty field.
			BigDecimal num;
			try {
				num = new BigDecimal(amountEdit.getText().toString().trim());
			} catch (NumberFormatException e) {
				sendButton.setBackgroundResource(R.drawable.send_red_detault_btn);
				showNumText.setText("0.00");
				findViewById(R.id.send_btn).setOnClickListener(null);
				return;
			}
			// Rounds half up. For example, "12.345" shows 12.35,
			// while "5" shows "5.0" because the double drops trailing zeros.
			double sendNum = num.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			showNumText.setText(String.valueOf(sendNum));
			sendButton.setBackgroundResource(R.drawable.send_red_pressed_btn);
			// Re-attaches the listener that the empty or invalid branch removed.
			findViewById(R.id.send_btn).setOnClickListener(this);
		}
	}
}
