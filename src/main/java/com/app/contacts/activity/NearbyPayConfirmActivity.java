/*
 * Shows the payment summary for goods and seat items passed in the intent and starts payment
 * through PayMember on the chosen channel. initData sums each list, shows the larger total as the
 * amount paid, builds a short name summary and shows the combined total. onClick tracks the
 * selected channel in payType and sends the pay request with payId. Results come back through the
 * PayCallback methods. These dismiss the loading dialog and report the outcome, and on success
 * they open OrderStateActivity.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PayMember;
import com.app.payment.PayBase;
import com.app.dpw.shop.bean.Goods;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class NearbyPayConfirmActivity extends BaseActivity implements View.OnClickListener,PayBase.PayCallback  {
	
	private TextView shopNameTv,numTv,realPayTv,totalTv;
	/**
	 * 0 sends the "alipay" channel and 1 sends "wx"; initData and the two layout clicks keep the
	 * check icons in step with this value.
	 */
	int payType = 0; 
	BigDecimal goodsTotal,seatTotal;
	/**
	 * Both lists come from the intent and may be null or empty; CollectionUtils.isEmpty guards
	 * each before use.
	 */
	private List<Goods> goodsList,seatList; 
	String payId ;  
	private Dialog loadingDialog = null;
	private PayMember payPresenter; 
	String storeName = "",goodsNames="";
	
	@Override
	protected void initContent(Bundle savedInstanceState, String title) {
		setContentView(R.layout.nearby_pay_confirm_activity);	
	}

	@Override
	protected void initViews() {

		shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
		numTv = (TextView) findViewById(R.id.num_tv);
		totalTv= (TextView) findViewById(R.id.totle_tv);
		realPayTv = (TextView) findViewById(R.id.real_pay_tv);
		findViewById(R.id.sure_pay_tv).setOnClickListener(this);
		findViewById(R.id.ali_layout).setOnClickListener(this);
		findViewById(R.id.wx_layout).setOnClickListener(this);
		
		
	}

	@Override
	protected void initData() {
		// Both totals start at zero, so the comparisons below still work when seatList is empty.
		goodsTotal = new BigDecimal(0.0);
		seatTotal = new BigDecimal(0.0);
		payId = getIntent().getStringExtra("extra:pay_id");
		goodsList = getIntent().getParcelableArrayListExtra("extra:goods_list");
		seatList = getIntent().getParcelableArrayListExtra("extra:seat_list");
		((ImageView) findViewById(R.id.ali_pay_iv)).setImageResource(R.drawable.online_book_pressed_ic);
		((ImageView) findViewById(R.id.wx_pay_iv)).setImageResource(R.drawable.online_book_default_ic);
		
		if (!CollectionUtils.isEmpty(goodsList)) {
			storeName = goodsList.get(0).store_name;
			// Falls back to a fixed placeholder name when the first item has no store name.
			if (TextUtils.isEmpty(storeName)) {
				storeName = "示例店铺";
			}
			shopNameTv.setText(goodsList.get(0).store_name); 
			for (Goods goods : goodsList) {
				goodsTotal = goodsTotal.add(goods.goods_price.multiply(new BigDecimal(goods.goods_num)));
			}
			if (!CollectionUtils.isEmpty(seatList)) {
				// The item count adds both lists, e.g. 3 goods and 1 seat show 4.
				numTv.setText(""+(goodsList.size()+seatList.size()));

				for (Goods goods : seatList) {
					seatTotal = seatTotal.add(goods.goods_price.multiply(new BigDecimal(goods.goods_num)));
				}

				// The name summary comes from whichever list has the larger total, and from goods
				// on a tie; e.g. goods 30 and seats 50 use the seat names.
				if (seatTotal.compareTo(goodsTotal) == 1) {
					for (Goods goods : seatList) {
						goodsNames += (goods.goods_name+" ");
					}
					// Each name is followed by a space, and the joined text is cut to 20
					// characters plus "..." when longer; "Beef noodles Green tea " has 23
					// characters, so it becomes its first 20 followed by "...".
					if (goodsNames.length()>20) {
						goodsNames = goodsNames.substring(0, 20)+"...";
					}
				}else {
					for (Goods goods : goodsList) {
						goodsNames += (goods.goods_name+" ");
					}

					if (goodsNames.length()>20) {
						goodsNames = goodsNames.substring(0, 20)+"...";
					}
				}

			}else {
				for (Goods goods : goodsList) {
					goodsNames += (goods.goods_name+" ");
				}

				// Same 20-character cut, applied to the goods names when there are no seats.
				if (goodsNames.length()>20) {
					goodsNames = goodsNames.substring(0, 20)+"...";
				}
				numTv.setText(""+goodsList.size());
			}

			// The amount shown as paid is the larger of the two totals, so goods 30 with seats 50
			// shows ¥50 while the total line below shows 80.
			if (seatTotal.compareTo(goodsTotal) == 1) {
				realPayTv.setText("¥"+seatTotal);
			}else {
				realPayTv.setText("¥"+goodsTotal);
			}

			totalTv.setText(""+seatTotal.add(goodsTotal));
		}else {
			// With no goods both totals are still zero, so both lines show ¥0 whatever the seat
			// list holds.
			realPayTv.setText("¥"+goodsTotal);
			totalTv.setText("¥"+goodsTotal);
		}  
		
		payPresenter = new PayMember(new NearbyPayListener(this));  
	}
  
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ali_layout:
			((ImageView) findViewById(R.id.ali_pay_iv)).setImageResource(R.drawable.online_book_pressed_ic);
			((ImageView) findViewById(R.id.wx_pay_iv)).setImageResource(R.drawable.online_book_default_ic);
			payType = 0; 
			break;
		case R.id.wx_layout:
			((ImageView) findViewById(R.id.ali_pay_iv)).setImageResource(R.drawable.online_book_default_ic);
			((ImageView) findViewById(R.id.wx_pay_iv)).setImageResource(R.drawable.online_book_pressed_ic);
			payType = 1; 
			break;
		case R.id.sure_pay_tv:
			if (payType ==0) {
				// Sends payId, goodsTotal as text and the channel string; only the channel differs
				// between the two branches.
				payPresenter.pay(payId,  0, ""+goodsTotal,"","alipay");
			} else if (payType==1) {
				payPresenter.pay(payId,  0, ""+goodsTotal,"","wx");
			}
			break; 
		default:
			break;
		}
	}
	
	@Override
	public void onPaySuccess() {
		// Closes any loading dialog first so it does not stay over the toast or the next screen.
		dismissLoading();
		ToastUtils.show(this, "恭喜，支付成功");
		Bundle data = new Bundle();
		data.putBoolean("extra:pay_state", true);
		// Passes pay_state true so OrderStateActivity shows the success state; finish removes this
		// screen from the back stack.
		openActivityWithBundle(OrderStateActivity.class,data);
		finish();
	}

	@Override
	public void onPayFailure(String err) {
		dismissLoading();
		// An empty or null error falls back to a generic failure message.
		if (TextUtils.isEmpty(err)) {
			ToastUtils.show(this, "抱歉，支付失败");
		}else {
			ToastUtils.show(this, err);
		}
		
	}  	
	
	void showLoading(String message) {
		// Builds a new dialog on every call and overrides the non-cancelable setting from
		// createLoadingDialog; dismissLoading only reaches the most recent one.
		loadingDialog = createLoadingDialog(this, message);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	private void dismissLoading() {
		// Does nothing when no dialog has been created or the last one is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** 加载进度 **/
	public static Dialog createLoadingDialog(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView img = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		// 加载动画
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
		// 使用ImageView显示动画
		img.startAnimation(anim);
		tipTextView.setText(msg);// 设置加载信息
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		// Only the inner dialog_view layout becomes the content, sized to fill the dialog.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));// 设置布局
		return loadingDialog;

	}
}
