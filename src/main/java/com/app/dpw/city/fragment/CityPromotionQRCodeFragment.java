/*
 * Shows a promotion QR code image. createContentView prepares Universal Image Loader display
 * options and initViews finds the target ImageView. initData then sends a SpreadIndexRequest that
 * reports to a PromotionQrCodeCallback holding this fragment. The image view and the options are
 * package-private, so that same-package callback can use them.
 */
package com.app.dpw.city.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.api.SpreadIndexRequest;
import com.app.library.activity.BaseFragment;

public class CityPromotionQRCodeFragment extends BaseFragment{
	String qrCodeUrl;
	ImageView qrImageView;
	com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String activityTag) {
		// One drawable covers the loading, empty-URI and failed-load states, so the placeholder
		// looks the same whatever happens to the download.
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.phone_call_log_detail_bg)
                .showImageForEmptyUri(R.drawable.phone_call_log_detail_bg)
                .showImageOnFail(R.drawable.phone_call_log_detail_bg)
                .build();
		View view= inflater.inflate(R.layout.my_promotion_qr_code_frament, container,false);
		return view;
	}
	
	@Override
	protected void initViews() {
		qrImageView=(ImageView)findView(R.id.qr_iv);
	}
	
	private SpreadIndexRequest presenter;
	@Override
	protected void initData() {
		presenter=new SpreadIndexRequest(new PromotionQrCodeCallback(this));
		presenter.getClient();
	}
}
