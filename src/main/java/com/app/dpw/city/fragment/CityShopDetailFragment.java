/*
 * Shows one store's details and lets the user act on them. initPresenters takes the store id from
 * the host, which must be a CityShopDetailActivity, and starts a StoreIndexApi request whose
 * ShopDetailStoreCallback receives this fragment. bindDetail fills the views, splits the managers
 * into customer service and keeper, and then notifies the DetailLoadedListener. The click handlers
 * read the storeDetail field and the keeper and managers set by bindDetail, which is why several
 * of them check for a null storeDetail first. Calls, friend applications, banners and chats report
 * back through small listener classes that each hold this fragment.
 */
package com.app.dpw.city.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.contacts.activity.PoiRouteaSearchActivity;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.api.FriendApply;
import com.app.dpw.api.FriendRelationRequest;
import com.app.dpw.api.VoipCall;
import com.app.dpw.app.App;
import com.app.dpw.city.activity.CityAllCommentActivtiy;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.adapter.ManagerListAdapter;
import com.app.dpw.city.adapter.NetFriendEvaluateAdapter;
import com.app.dpw.city.bean.Manager;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreIndexApi;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.widget.AdBanner;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class CityShopDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private AdBanner adBanner;
	private RatingBar ratingBar;
	private TextView shopNameView, favorableView, introduceView, addressView, businessHoursView, visitorVolumeView, locationView, shopkeeperNameView, addFriendView, clickToViewView,
			checkMoreView;
	private ImageView phoneIcon;
	private UnScrollListView customerServiceList,evaluateList;
	private LinearLayout shopManagerLayout;
	private TextView keeperView;
	/**
	 * The manager whose type is not "2", chosen by bindDetail. Its name fills keeperView, and
	 * tapping the shop manager row opens a chat with it.
	 */
	private Manager keeper;
	/**
	 * Set through setDetailListener. bindDetail calls it last, passing the detail it just bound;
	 * when it is null the call is skipped.
	 */
	private DetailLoadedListener detailListener;
	private NetFriendEvaluateAdapter evaluateAdapter;
	private ManagerListAdapter customerServiceAdapter;
	private StoreIndexApi detailPresenter;  //查询商铺详细信息
	StoreDetail storeDetail;	//商铺详细信息
	FriendApply shopDetailPresenter;
	private Dialog addFriendDialog ;
	private ScrollView scrollView;
	/**
	 * The customer service managers (type "2") from the last detail that had managers. This is the
	 * same list handed to customerServiceAdapter, so onItemClick positions index into it directly.
	 */
	private List<Manager> managers;

	public static interface DetailLoadedListener {
		public void onDetailLoaded(StoreDetail detail);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String activityTag) {
		View view = inflater.inflate(R.layout.city_shop_detail_fragment, container, false);
		return view;
	}

	@Override
	protected void initViews() {
		adBanner = (AdBanner) findView(R.id.banner_ad);
		shopNameView = (TextView) findView(R.id.shop_name);
		favorableView = (TextView) findView(R.id.shop_favorable);
		ratingBar=(RatingBar)findView(R.id.score_rb);//评分
		introduceView = (TextView) findView(R.id.shop_introduce);
		addressView = (TextView) findView(R.id.shop_address);
		businessHoursView = (TextView) findView(R.id.business_hours);
		visitorVolumeView = (TextView) findView(R.id.visitor_volume);
		locationView = (TextView) findView(R.id.location_address);
		phoneIcon = (ImageView) findView(R.id.phone_icon);
		shopkeeperNameView = (TextView) findView(R.id.shopkeeper_name);
		addFriendView = (TextView) findView(R.id.add_friend);
		clickToViewView = (TextView) findView(R.id.click_to_view);
		shopManagerLayout = (LinearLayout) findView(R.id.shop_manager_ll);
		customerServiceList = (UnScrollListView) findView(R.id.customer_service_lv);
		evaluateList = (UnScrollListView) findView(R.id.evaluate_lv);
		checkMoreView = (TextView) findView(R.id.check_more);
		keeperView=(TextView)findView(R.id.keeper_tv);
		scrollView=(ScrollView)findView(R.id.scroll_view);
		
		scrollView.setFocusable(false);
		scrollView.scrollTo(0, 0);
		phoneIcon.setOnClickListener(this);
		clickToViewView.setOnClickListener(this);
		addFriendView.setOnClickListener(this);
		shopManagerLayout.setOnClickListener(this);
		checkMoreView.setOnClickListener(this);
		locationView.setOnClickListener(this);
		shopkeeperNameView.setOnClickListener(this);
	}

	/**
	 * Both adapters start empty and are filled by bindDetail. Both lists route taps to
	 * onItemClick, which tells them apart by comparing parent.
	 */
	@Override
	protected void initData() {
		initPresenters();
		customerServiceAdapter = new ManagerListAdapter(getActivity());
		customerServiceList.setAdapter(customerServiceAdapter);
		customerServiceList.setOnItemClickListener(this);

		evaluateAdapter = new NetFriendEvaluateAdapter(getActivity());
		evaluateList.setAdapter(evaluateAdapter);
		evaluateList.setOnItemClickListener(this);
	}

	/**
	 * Builds the FriendApply presenter, whose results go to ShopDetailFriendRequestCallback, and
	 * starts the detail query. The cast to CityShopDetailActivity throws ClassCastException under
	 * any other host.
	 */
	private void initPresenters() {
		shopDetailPresenter = new FriendApply(new ShopDetailFriendRequestCallback(this));
		detailPresenter = new StoreIndexApi(new ShopDetailStoreCallback(this));
		//查询商铺详细信息
		detailPresenter.requestStoreIndex(((CityShopDetailActivity)getActivity()).getStoreId());
	}
	/**
	 * 返回店铺描述
	 * @return
     */
	public String getShareContent(){
		return storeDetail.description;
	}
	/**
	 * 绑定所取的数据
	 */
	void bindDetail(StoreDetail detail) {
		// Each text falls back to an empty string when its field is empty, so text from an earlier
		// bind is cleared rather than left in place.
		shopNameView.setText(TextUtils.isEmpty(detail.store_name) ? "" : detail.store_name);
		// An empty level gives a rating of 0; otherwise the text is parsed as a float, so "4.5"
		// sets a rating of 4.5.
		ratingBar.setRating(TextUtils.isEmpty(detail.level) ? 0.0f : Float.parseFloat(detail.level));
		favorableView.setText("好评率 : " + detail.praise);
		introduceView.setText(TextUtils.isEmpty(detail.description) ? "" : detail.description);
		addressView.setVisibility(View.GONE);//地址
		businessHoursView.setText(TextUtils.isEmpty(detail.business_hour) ? "" : detail.business_hour);
		// With no view count only the label is shown; with "120" the text becomes "访问量:120".
		visitorVolumeView.setText(TextUtils.isEmpty(detail.viewcount) ? "访问量:" : "访问量:"+detail.viewcount);
		locationView.setText(TextUtils.isEmpty(detail.address) ? "" : detail.address);
		if(detail.owner!=null) {
			shopkeeperNameView.setText(NameUtils.getMemberName(detail.owner.member_id, detail.owner.name, detail.owner.nickname));
		}
		
		//设置是否是好友
		if(detail.friend!=null&&detail.friend.equals("1")) {
			// Add-friend is hidden when friend is "1", when there is no owner or when the owner is
			// the current user, and shown otherwise.
			addFriendView.setVisibility(View.GONE);
		}else{
			String currentUserId = ConfigPrefs.getInstance().getUserId();
			if (detail.owner == null || detail.owner.member_id.equals(currentUserId)) {
				addFriendView.setVisibility(View.GONE);
			} else {
				addFriendView.setVisibility(View.VISIBLE);
			}
		}
		//广告
		BannerHelper.bindBanners(adBanner, detail.banner);
		BannerHelper.setBannerListener(new ShopDetailBannerClickListener(this));
		//客服经理
		if(!CollectionUtils.isEmpty(detail.manager)){
			// managers and keeper are reset on every bind that has managers, then rebuilt. Entries
			// that are null or have a null type are skipped, type "2" joins the customer service
			// list, and any other type becomes keeper, with the last one winning. For example,
			// types "2", "1", "2" give two list rows and make the "1" manager the keeper.
			managers = new ArrayList<Manager>();
			keeper = null;
			if(!CollectionUtils.isEmpty(detail.manager)){
				for(Manager manager:detail.manager){
					if(manager==null||manager.type==null)
						continue;
					if(manager.type.equals("2"))
						managers.add(manager);
					else
						keeper=manager;
				}
			}
			customerServiceAdapter.setItems(managers);
			// Without a keeper the shop manager row is hidden; the customer service list has still
			// been filled above.
			if(keeper!=null) {
				keeperView.setText(NameUtils.getMemberName(keeper.member_id,keeper.name,keeper.nickname));
			}
				else {	//没有客服经理
					findView(R.id.shop_manager_ll).setVisibility(View.GONE);
				}
		}else
		{
			//没有客服经理
			findView(R.id.shop_manager_ll).setVisibility(View.GONE);
		}

		// An empty comment list hides both the list and the check-more link, so the all-comments
		// screen cannot be opened from here.
		if (CollectionUtils.isEmpty(detail.comment)) {
			evaluateList.setVisibility(View.GONE);
			findView(R.id.check_more).setVisibility(View.GONE);
		} else {
			evaluateAdapter.setItems(detail.comment);
		}
		if (detailListener != null) {
			detailListener.onDetailLoaded(detail);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The phone and shop manager cases require a logged-in user and send anyone else to
		// LoginActivity first.
		switch (v.getId()) {
		case R.id.location_address://其他位置地址
		    intent=new Intent(getActivity(),PoiRouteaSearchActivity.class);
		    intent.putExtra("extra:shop_detail", storeDetail);
		    startActivity(intent);
			break;
		case R.id.phone_icon://电话图标
			if (!App.getInstance().isLoggedIn()) {
				openActivity(LoginActivity.class);
				return;
			}
			if (storeDetail == null) {
				ToastUtils.show(getActivity(), "暂未获取到数据，请稍后！");
				return;
			}
			// A logged-in user with an empty token code is also sent to login. Otherwise VoipCall
			// dials the store telephone with that token and reports to
			// ShopDetailCallPhoneListener.
			if(ConfigPrefs.getInstance().getCurrentTokenCode().equals("")){
				openActivity(LoginActivity.class);
			}else{
				new VoipCall(new ShopDetailCallPhoneListener(this)).startCall(ConfigPrefs.getInstance().getCurrentTokenCode(), storeDetail.telephone);
			}
			break;
		case R.id.shopkeeper_name://店主
			// Taps are ignored until there is a detail with an owner. If the current user is the
			// owner, a toast is shown. A friend ("1") opens the friend detail screen and anyone
			// else opens the stranger detail screen; both receive the owner's member id under
			// "extra:member_id".
			if(storeDetail!=null&&storeDetail.owner!=null){
				String currentUserId = ConfigPrefs.getInstance().getUserId();
				if (storeDetail.owner.member_id.equals(currentUserId)){
					ToastUtils.show(getActivity(), "当前用户是店主");
				}else{
					if("1".equals(storeDetail.friend)) {
						intent = new Intent(getActivity(), RongPersonDetailActivity.class);
						intent.putExtra("extra:member_id", storeDetail.owner.member_id);
						startActivity(intent);
					} else {
						intent = new Intent(getActivity(), RongStrangerPersonDetailActivity.class);
						intent.putExtra("extra:member_id", storeDetail.owner.member_id);
						startActivity(intent);
					}
				}
			}

			break;
		case R.id.add_friend://添加好友
			// The dialog is built once and cached, so its question keeps the owner names from the
			// first tap. Yes goes to ShopDetailConfirmListener and Cancel to
			// ShopDetailDismissListener.
			if(addFriendDialog == null){
				DialogUtils.AlertDialogBuilder builder=new DialogUtils.AlertDialogBuilder(getActivity())
				.setMessage("是否添加"+storeDetail.owner.nickname+"("+storeDetail.owner.name+")" + "为好友？")
				.setPositiveButton(R.string.yes, new ShopDetailConfirmListener(this))
				.setNegativeButton(R.string.cancel, new ShopDetailDismissListener(this));
				addFriendDialog = builder.create();
			}
			addFriendDialog.show();
			break;
		case R.id.click_to_view://点击查看 营业执照
			if(storeDetail!=null) {
				if (!TextUtils.isEmpty(storeDetail.business_license)) {
					// The licence opens as a one-image pager starting at index 0. Without a
					// licence URL a toast is shown instead, and before data arrives the tap is
					// ignored.
					String urls[] = { storeDetail.business_license };
					intent = new Intent(getActivity(), ImagePagerActivity.class);
					intent.putExtra("image_urls", urls);
					intent.putExtra("image_index", 0);
					getActivity().startActivity(intent);
				}else
				{
					ToastUtils.show(getActivity(), "暂无图片展示");
				}	
			}
			break;
		case R.id.shop_manager_ll://客服经理
			if (!App.getInstance().isLoggedIn()) {
				openActivity(LoginActivity.class);
				return;
			}
			// The chat opens with keeper, using its member id and nickname, once RongIM is
			// available and storeDetail has an owner.
			if (RongIM.getInstance() != null&&storeDetail!=null&&storeDetail.owner!=null) {
				RongIM.getInstance().startPrivateChat(getActivity(), keeper.member_id,keeper.nickname);
			}
			break;
		case R.id.check_more://点击更多
			if (storeDetail == null) {
				break;
			}
			intent=new Intent(getActivity(), CityAllCommentActivtiy.class);
			intent.putExtra("extra:shop_id",storeDetail.store_id);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Manager customerService;
		// managers.get(position) works because bindDetail gave the customer service adapter this
		// same list.
		if (parent == customerServiceList) {// 客服经理
			customerService = managers.get(position);
			// Tapping oneself, or tapping anyone while the user accepts messages from strangers,
			// opens a RongIM chat directly. Otherwise FriendRelationRequest loads the relation
			// with that member, and ShopDetailChatListener, which holds the tapped manager,
			// handles the result.
			if(customerService.member_id.equals(ConfigPrefs.getInstance().getUserId())) {
				if (RongIM.getInstance() != null) {
					RongIM.getInstance().startPrivateChat(getActivity(), customerService.member_id, customerService.nickname);
				}
			}else
			{
				if(ConfigPrefs.getInstance().isReceiveMsgFromStranger()==true) {
					if (RongIM.getInstance() != null) {
						RongIM.getInstance().startPrivateChat(getActivity(), customerService.member_id, customerService.nickname);
					}
				}else
				{
                    new FriendRelationRequest(new ShopDetailChatListener(this,customerService)).loadFriendRelation(customerService.member_id);
				}
			}
		} else if (parent == evaluateList) {//好评列表
          //点击无反应
		}
	}
	/**
	 * Register before the detail arrives: the listener is only called from bindDetail, so
	 * registering later misses a detail that is already bound.
	 */
	public void setDetailListener(DetailLoadedListener detailListener) {
		this.detailListener = detailListener;
	}
}
