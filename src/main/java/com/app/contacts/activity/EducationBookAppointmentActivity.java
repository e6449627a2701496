/*
 * Collects a contact name and phone for a shop booking and sends them to that shop as one text
 * message through SendStoreMessage. initData reads the booking type and shop id from the intent
 * and builds the request before any click can use it. The radio buttons choose the salutation and
 * the gift line added to the message.
 */
package com.app.contacts.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.app.dpw.R;
import com.app.dpw.api.SendStoreMessage;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 学历教育课程预约
 */
public class EducationBookAppointmentActivity extends BaseActivity implements
		View.OnClickListener {

	/** 联系人 */
	private EditText contactEdit;

	/** 电话 */
	private EditText phoneEdit;

	private SendStoreMessage appointmentRequest;

	/** 商铺id*/
	private String shopId;

	/** 预约类型 0：预约看店 1：预约试听 */
	private int educationType = -1;

	RadioButton orderGiftRadio;
	RadioButton toShopGiftRadio;
	RadioButton maleRadio;
	RadioButton manRadio;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.education_book_appointment_activity);
	}

	@Override
	protected void initViews() {
		orderGiftRadio = (RadioButton) findViewById(R.id.order_gift_rb);
		orderGiftRadio.setOnCheckedChangeListener(new BackgroundToggleListener(
				this));
		toShopGiftRadio = (RadioButton) findViewById(R.id.to_shop_gift_rb);
		toShopGiftRadio.setOnCheckedChangeListener(new InverseBackgroundToggleListener(
				this));
		
		maleRadio =  (RadioButton) findViewById(R.id.male_rb);
		maleRadio.setOnCheckedChangeListener(
				new OnlineBookDrawableListener(this)
				);

		manRadio = (RadioButton) findViewById(R.id.man_rb);
		manRadio.setOnCheckedChangeListener(
				new InverseOnlineBookDrawableListener(this)
				);
		
		findViewById(R.id.appointment_tv).setOnClickListener(this);
		contactEdit = (EditText) findViewById(R.id.contact_et);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
	}

	@Override
	protected void initData() {
		// 预约类型
		educationType = getIntent().getIntExtra("extra:education_type", 0);
		shopId = getIntent().getStringExtra("extra:shop_id");
		appointmentRequest = new SendStoreMessage(
				new AppointmentCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appointment_tv:// 预约
			// Both fields are checked after trimming, but the message uses the untrimmed text.
			if (contactEdit.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入联系人！");
			} else if (phoneEdit.getText().toString().trim().equals("")) {
				ToastUtils.show(this, "请输入联系电话！");
			} else {
				StringBuffer sb = new StringBuffer();
				// Example: contact Li and phone 138, with male_rb and order_gift_rb checked, give
				// "Li女士，联系电话：138   订单礼". With those buttons unchecked, the message uses 先生 and 到店礼
				// instead.
				if (maleRadio.isChecked()) {
					sb.append(contactEdit.getText().toString() + "女士，联系电话："
							+ phoneEdit.getText().toString());
				} else {
					sb.append(contactEdit.getText().toString() + "先生，联系电话："
							+ phoneEdit.getText().toString());
				}
				if (orderGiftRadio.isChecked()) {
					sb.append("   订单礼");
				} else {
					sb.append("   到店礼");
				}
				// 发布预约信息
				appointmentRequest.sendStoreMessage(shopId,educationType == 0?"预约看店":"预约试听", 
						sb.toString());
			}
			break;
		default:
			break;
		}

	}

}
