/*
 * Lets the reader give a reward for an article passed in through the intent. Six buttons each set
 * a fixed amount and open a confirm dialog, and an other-amount button opens a bottom pop-up with
 * a text field. The chosen amount lives in the amount field, which showRewardDialog reads through
 * onPaySuccess to build the dialog's content, so the field must be set before the dialog is shown.
 * Taps inside the dialog and the pop-up go to separate listener classes that receive this
 * activity.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsArticleDetailBean;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.shop.widget.ConfirmDialog;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.dpw.utils.EditTextHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;

// 我要打赏
public class CityNewsRewardActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText;

	// data
	private NewsArticleDetailBean article;
	ConfirmDialog rewardDialog;
	BottomPopupWindow otherAmountPopup;
	float amount;// 所选打赏金额

	@Override
	protected void initContent(Bundle savedInstanceState, String url) {
		setContentView(R.layout.city_news_reward_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.share_iv).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.article_title);

		findViewById(R.id.amount_5).setOnClickListener(this);
		findViewById(R.id.amount_10).setOnClickListener(this);
		findViewById(R.id.amount_20).setOnClickListener(this);
		findViewById(R.id.amount_40).setOnClickListener(this);
		findViewById(R.id.amount_80).setOnClickListener(this);
		findViewById(R.id.amount_160).setOnClickListener(this);
		findViewById(R.id.other_amount_tv).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Requires extras holding a parcelable article under extra:article_data, because its title
		// is read straight away.
		article = getIntent().getExtras().getParcelable("extra:article_data");
		titleText.setText(article.article_title);
		initOtherAmountPopup();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share_iv:// share
			Intent intent = new Intent(this, ShareGoodsDetailActivity.class);
			intent.putExtra("extra:share_url", "");
			intent.putExtra("extra:share_image_url", "");
			intent.putExtra("extra:share_title", "");
			intent.putExtra("extra:share_content", "");
			intent.putExtra("extra:share_type", 4);// 媒信
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case R.id.amount_5:// 打赏5元
			// Each fixed button stores its amount first, because showRewardDialog reads the field
			// while it builds the dialog.
			amount = 5;
			showRewardDialog();
			break;
		case R.id.amount_10:// 打赏10元
			amount = 10;
			showRewardDialog();
			break;
		case R.id.amount_20:// 打赏20元
			amount = 20;
			showRewardDialog();
			break;
		case R.id.amount_40:// 打赏40元
			amount = 40;
			showRewardDialog();
			break;
		case R.id.amount_80:// 打赏80元
			amount = 80;
			showRewardDialog();
			break;
		case R.id.amount_160:// 打赏160元
			amount = 160;
			showRewardDialog();
			break;
		case R.id.other_amount_tv:// 其他金额
			// Opens the pop-up anchored to the tapped text. The confirm listener set up in
			// initOtherAmountPopup handles the confirm tap there, not this switch.
			if (otherAmountPopup != null)
				otherAmountPopup.show(view);
			break;
		}
	}

	/**
	 * Creates a new dialog on every call, so each dialog shows the amount that was current when it
	 * was built.
	 */
	final void showRewardDialog() {
		rewardDialog = new ConfirmDialog(this, onPaySuccess());
		rewardDialog.show();
	}

	protected View onPaySuccess() {
		// The label joins the yen sign with the float as Java prints it; for example, amount 5
		// gives "¥5.0".
		return DialogBuilder.create("打赏", "¥" + amount, this, new CityNewsRewardPayDialogListener(this)).getView();
	}

	private void initOtherAmountPopup() {
		View v = LayoutInflater.from(this).inflate(R.layout.reward_other_amount_popup, null);
		otherAmountPopup = new BottomPopupWindow(this, v);

		ImageView closeIcon = (ImageView) v.findViewById(R.id.pay_close_iv);
		RelativeLayout confirmRelativeLayout = (RelativeLayout) v.findViewById(R.id.reward_rela);
		EditText editReasonEt = (EditText) v.findViewById(R.id.edit_reason_et);
		EditTextHelper.setHint(editReasonEt, getResources().getString(R.string.reward_other_amount_hint), 14);
		closeIcon.setOnClickListener(new CityNewsRewardClickListener(this));
		// The confirm listener is handed the text field along with the activity.
		confirmRelativeLayout.setOnClickListener(new CityNewsRewardAmountConfirmListener(this, editReasonEt));
		v.setOnTouchListener(new CityNewsRewardTouchListener(this));
	}

}
