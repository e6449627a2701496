/*
 * Lets the user pay an order with Alipay or WeChat from a chooser dialog and reports the outcome.
 * showPayDialog wires the chooser buttons to AlipayClickListener and WechatClickListener, which
 * call PayMember.pay and set useWxPay. PayMember then reports to PayCallbackListener, which starts
 * the matching payment object with this class as its PayCallback and shows a loading dialog.
 * onPaySuccess and onPayFailure close that loading dialog; success also opens OrderStateActivity
 * and finishes the activity. The listener classes share the package-visible activity, orderId,
 * price, useWxPay and payment fields.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.OrderStateActivity;
import com.app.dpw.api.PayMember;
import com.app.library.activity.BaseActivity;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;

/**
 * 支付宝&微信 支付
 */
public class PayDialog implements com.app.payment.PayBase.PayCallback{

	private LinearLayout titleLayout;
	private TextView titleView;
	/**
	 * Package-visible so the listener classes can reach it for payment objects, toasts and
	 * finishing.
	 */
	Activity activity;
	private BaseFragment fragment;
	
	/**
	 * Both are kept as strings; the listeners pass price to PayMember and the payment objects as
	 * text.
	 */
	String orderId,price;
	public PayDialog(Activity activity,String orderId,String price) {
		this.activity = activity;
		this.orderId =orderId;
		this.price = price;
		// Each PayDialog gets its own PayMember, whose callback reads this object's order, price
		// and chosen method.
		payment = new PayMember(new PayCallbackListener(this));
	}
	
	/**
	 * false selects Alipay and true selects WeChat in PayCallbackListener; the chooser buttons set
	 * it.
	 */
	boolean useWxPay = false;
	PayMember payment = null;
	
	@SuppressWarnings("deprecation")
	public void showPayDialog(boolean hasTitle, String title) {
		Dialog dialog = null;
		View view = null;
		if (fragment != null) {
			dialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
			view = fragment.getActivity().getLayoutInflater().inflate(R.layout.person_photo_dialog, null);
		} else {
			dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
			view = activity.getLayoutInflater().inflate(R.layout.pay_choice_dialog, null);
		}
		titleView = (TextView) view.findViewById(R.id.title_tv);
		titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
		// With hasTitle false the title row is hidden and title is not used.
		if (hasTitle) {
			titleView.setText(title);
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		
		//支付宝支付
		view.findViewById(R.id.ali_tv).setOnClickListener(new AlipayClickListener(this,dialog));
		//微信支付
		view.findViewById(R.id.wx_tv).setOnClickListener(new WechatClickListener(this, dialog));
		//取消支付
		view.findViewById(R.id.take_phone_cancel).setOnClickListener(new PayCancelListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * activity must be a BaseActivity, because it is cast to one to open OrderStateActivity with
	 * "extra:pay_state" set to true before the loading dialog is hidden and the activity finished.
	 */
	@Override
	public void onPaySuccess() {
		ToastUtils.show(activity,"恭喜，支付成功");
		Bundle bundle = new Bundle();
		bundle.putBoolean("extra:pay_state", true);
		((BaseActivity)activity).openActivityWithBundle(OrderStateActivity.class, bundle);
		hideLoading();
		activity.finish();
	}

	/**
	 * A null or empty message falls back to a generic failure toast.
	 */
	@Override
	public void onPayFailure(String message) {
		hideLoading();
		if(TextUtils.isEmpty(message)){
			ToastUtils.show(activity,"抱歉，支付失败");
		}else{
			ToastUtils.show(activity,message);
		}
		
	}
	
	
	private Dialog loadingDialog = null;
	/**
	 * Each call creates a fresh dialog and stores it, so hideLoading dismisses only the most
	 * recent one.
	 */
	final void showLoading(String content) {
		loadingDialog = createLoadingDialog(activity, content);
		// Overrides the non-cancelable default set by createLoadingDialog, so the back key can
		// close this loading dialog.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}
	
	/**
	 * Does nothing when no loading dialog was created or it is already closed.
	 */
	final void hideLoading( ) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Builds a dialog with the loading_dialog layout and style, its image running
	 * loading_animation and msg as its text, but does not show it. The dialog starts
	 * non-cancelable.
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);		 
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		
		//加载动画
		spaceshipImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));		
		//显示文字
		tipTextView.setText(msg);		 
		//创建自定义样式dialog
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);	
		loadingDialog.setCancelable(false);//不可以用“返回键”取消
		// The inner dialog_view layout becomes the content and fills the dialog window.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;		
	}

}
