/*
 * Shows one news-desk item. initData reads the news ID from CityNewsDeskDetailActivity and
 * requests its detail through NewsDetailApi, whose NewsDetailCallback hands the result to
 * showDetail. showDetail fills the views and banner, then forwards the bean to the host activity
 * that onAttach bound as DetailListener. The phone icon places a VoIP call to the detail's phone
 * number.
 */
package com.app.dpw.city.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.VoipCall;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.bean.NewsDeskDetailsBean;
import com.app.dpw.city.request.NewsDetailApi;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.widget.AdBanner;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;

/**
 *
 * 新闻台详情页面
 *
 */
public class CityNewsDeskNewsDetailFragment extends BaseFragment implements OnClickListener {

	private AdBanner adBanner;
	private TextView titleView;
	private TextView viewsView;
	private TextView phoneView;
	private ImageView phoneIcon;
	private TextView contentView;
	/**
	 * Kept so a type-68 broadcast can reuse it; it stays null when initData found no ID, and then
	 * that broadcast does nothing.
	 */
	private NewsDetailApi detailRequest;
	/** 新闻ID */
	private String newsId;
	private DetailListener listener;
	/**
	 * Read by the phone-icon handler; while it is null a tap only shows a wait message.
	 */
	NewsDeskDetailsBean detailBean;

	/**
	 * The host activity implements this to receive each loaded detail after this fragment's views
	 * show it.
	 */
	public interface DetailListener{
		public void onDetailLoaded(NewsDeskDetailsBean bean);
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, String tag) {
		return inflater.inflate(R.layout.city_news_desk_detail_fragment, container, false);
	}

	@Override
	protected void initViews() {
		adBanner = (AdBanner) findView(R.id.banner_ad);
		titleView = (TextView) findView(R.id.title_name_tv);
		contentView = (TextView) findView(R.id.news_content);
		viewsView = (TextView) findView(R.id.views_number_tv);
		phoneView = (TextView) findView(R.id.phone_number_tv);
		phoneIcon = (ImageView) findView(R.id.phone_icon);
		this.phoneIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		newsId = CityNewsDeskDetailActivity.getNewsId();
		// An empty or null ID skips the request, leaving the views blank and detailRequest null.
		if(!TextUtils.isEmpty(newsId)){
			loadDetail();
		}
	}

	private void loadDetail(){
		this.detailRequest = new NewsDetailApi(new NewsDetailCallback(this));
		this.detailRequest.requestNewsDetail(newsId);
	}

	void showDetail(NewsDeskDetailsBean info){
		// Each field falls back to an empty string, so a missing value clears the view instead of
		// leaving old text.
		titleView.setText(TextUtils.isEmpty(info.news_name)?"":info.news_name);
		contentView.setText(TextUtils.isEmpty(info.news_content)?"":info.news_content);
		viewsView.setText(TextUtils.isEmpty(info.view)?"":info.view);
		phoneView.setText(TextUtils.isEmpty(info.phone)?"":info.phone);		//显示联系方式
		BannerHelper.bindBanners(adBanner, info.banner);
		// Called last so the host is told only after the text and banner are in place.
		if(listener != null) listener.onDetailLoaded(info);
	}



	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.phone_icon:
			// Checks run in order: not logged in opens login, no detail yet shows a toast, an
			// empty token opens login, and only then is the call started with the token and
			// detailBean.phone.
			if(!App.getInstance().isLoggedIn()){
				openActivity(LoginActivity.class);
			}else {
				if (detailBean == null) {
					ToastUtils.show(getActivity(), "暂未获取到数据，请稍后！");
				}else if (ConfigPrefs.getInstance().getCurrentTokenCode().equals("")) {
					openActivity(LoginActivity.class);
				}else {
					VoipCall voipCall = new VoipCall(new CallTempCallback(this));
					voipCall.startCall(ConfigPrefs.getInstance().getCurrentTokenCode(), detailBean.phone);
				}
			}
			break;
		default: 
			break;

		}

	}

	@Override
	protected void onCustomBroadcast(int type) {
		super.onCustomBroadcast(type);
		switch (type) {
		// Reloads the same news ID through the request object created in loadDetail.
		case 68:
			if (this.detailRequest != null) {
				this.detailRequest.requestNewsDetail(newsId);
			}
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity does not implement
		// DetailListener, so any activity hosting this fragment must implement it.
		this.listener = (DetailListener) activity;
	}

}
