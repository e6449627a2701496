/*
 * Shows one shop's detail page. On data load it requests the store detail for the shop id held by
 * the host CityCompanyDetailActivity. showStoreDetail then fills the header, rating, address,
 * owner, banner, customer-service list and comment list, and forwards the detail to the host
 * through StoreDetailListener. Click handlers read the storeDetail field, treat null as data not
 * yet received, and start activities or Rong IM chats from it. The host must be both a
 * CityCompanyDetailActivity and a StoreDetailListener, since it is cast to each; the callback and
 * listener objects built here are handed this fragment.
 */
package com.app.dpw.city.fragment;

import android.app.Activity;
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
import com.app.dpw.city.adapter.ManagerListAdapter;
import com.app.dpw.city.adapter.NetFriendEvaluateAdapter;
import com.app.dpw.city.activity.CityAllCommentActivtiy;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.dpw.city.request.StoreDetailRequest;
import com.app.dpw.city.bean.Manager;
import com.app.dpw.city.bean.StoreDetail;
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

/**
 * 城 服务商家 店铺详情 Fragment
 */
public class CityCompanyDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private AdBanner banner;
	private TextView shopName;
	private TextView shopFavorable;
	private RatingBar scoreBar;
	private TextView shopIntroduce;
	private TextView shopAddress;
	private TextView businessHours;
	private TextView visitorVolume;
	private TextView locationAddress;
	private ImageView phoneIcon;
	private TextView shopkeeperName;
	private TextView addFriend;
	private TextView clickToView;
	private LinearLayout shopManagerLayout;
	private UnScrollListView customerServiceList;
	private UnScrollListView evaluateList;
	private TextView checkMore;
	FriendApply detailPresenter;
	private StoreDetailRequest shopPresenter;
	private Dialog addFriendDialog;
	private ManagerListAdapter managerAdapter;
	private NetFriendEvaluateAdapter commentAdapter;
	/**
	 * The host activity, cast in onAttach; showStoreDetail passes each loaded detail to it as its
	 * last step.
	 */
	private StoreDetailListener detailListener;
	/**
	 * Holds only the entries whose type is "2", in the order given to the customer-service
	 * adapter, so onItemClick can index it with the clicked position.
	 */
	private List<Manager> managers; // 客服
	private TextView keeperText;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String context) {
		return inflater.inflate(R.layout.city_company_detail_fragment, container, false);
	}

	@Override
	protected void initViews() {
        banner = (AdBanner) findView(R.id.banner_ad);
        shopName = (TextView) findView(R.id.shop_name);
        shopFavorable = (TextView) findView(R.id.shop_favorable);
        scoreBar = (RatingBar) findView(R.id.score_rb);
        shopIntroduce = (TextView) findView(R.id.shop_introduce);
        shopAddress = (TextView) findView(R.id.shop_address);
        businessHours = (TextView) findView(R.id.business_hours);
        visitorVolume = (TextView) findView(R.id.visitor_volume);
        locationAddress = (TextView) findView(R.id.location_address);
        phoneIcon = (ImageView) findView(R.id.phone_icon);
        shopkeeperName = (TextView) findView(R.id.shopkeeper_name);
        addFriend = (TextView) findView(R.id.add_friend);
        clickToView = (TextView) findView(R.id.click_to_view);
        shopManagerLayout = (LinearLayout) findView(R.id.shop_manager_ll);
        customerServiceList = (UnScrollListView) findView(R.id.customer_service_lv);
        evaluateList = (UnScrollListView) findView(R.id.evaluate_lv);
        checkMore = (TextView) findView(R.id.check_more);
        keeperText = (TextView) findView(R.id.keeper_tv);

		// Every clickable view routes to onClick, which switches on the view id.
		phoneIcon.setOnClickListener(this);
		clickToView.setOnClickListener(this);
		addFriend.setOnClickListener(this);
		shopManagerLayout.setOnClickListener(this);
		checkMore.setOnClickListener(this);
		locationAddress.setOnClickListener(this);
		shopkeeperName.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		initPresenters(); //请求店铺详情
		// Both adapters start empty and showStoreDetail fills them; both lists share onItemClick,
		// which tells them apart by the parent view.
		managerAdapter = new ManagerListAdapter(getActivity()); //客服
		customerServiceList.setAdapter(managerAdapter);
		customerServiceList.setOnItemClickListener(this);
		commentAdapter = new NetFriendEvaluateAdapter(getActivity()); //评论
		evaluateList.setAdapter(commentAdapter);
		evaluateList.setOnItemClickListener(this);
	}

	private void initPresenters() {
		detailPresenter = new FriendApply(new CompanyFriendRequestCallback(this)); //好友申请
		shopPresenter = new StoreDetailRequest(new CompanyDetailStoreCallback(this)); //店铺详情
		// The cast ties this fragment to CityCompanyDetailActivity, which supplies the shop id for
		// the request.
		shopPresenter.requestStoreDetail(((CityCompanyDetailActivity) getActivity()).getShopId());
	}

	/**
	 * Read by onClick and getDescription; onClick's null checks on it stand for data not yet
	 * received.
	 */
	StoreDetail storeDetail;
	/**
	 * 店铺详情信息显示
	 */
	void showStoreDetail(StoreDetail detail) {
		shopName.setText(TextUtils.isEmpty(detail.store_name) ? "" : detail.store_name);
		// level is parsed as a float, so an empty value gives a 0 rating and a non-numeric one
		// throws NumberFormatException; for example "4.5" sets a rating of 4.5.
		scoreBar.setRating(TextUtils.isEmpty(detail.level) ? 0 : Float
				.parseFloat(detail.level));
		shopFavorable.setText("好评率 : " + detail.praise);
		shopIntroduce.setText(TextUtils.isEmpty(detail.description) ? "" : detail.description);
		shopAddress.setVisibility(View.GONE);
		businessHours.setText(TextUtils.isEmpty(detail.business_hour)? "": detail.business_hour);
		// An empty viewcount leaves just the label; for example "120" shows 访问量:120.
		visitorVolume.setText(TextUtils.isEmpty(detail.viewcount)? "访问量:": ("访问量:" + detail.viewcount));
		locationAddress.setText(TextUtils.isEmpty(detail.address) ? "" : detail.address);
		if (detail.owner != null) {
			shopkeeperName.setText(NameUtils.getMemberName(detail.owner.member_id, detail.owner.name, detail.owner.nickname)); //店主
		}
		// A friend value of "1" hides the add button without looking at the owner.
		if (detail.friend != null && detail.friend.equals("1")) {
		    addFriend.setVisibility(View.GONE);
		}else {
			//店主自己没有添加好友的按钮
			String uid = ConfigPrefs.getInstance().getUserId();
			// With no owner, or when the owner is the current user, there is no one to add.
			if (detail.owner == null || detail.owner.member_id.equals(uid)) {
				addFriend.setVisibility(View.GONE);
			} else {
				addFriend.setVisibility(View.VISIBLE);
			}
		}
		// Banners are rebound on every call, and a listener holding this fragment is registered
		// for banner clicks.
		BannerHelper.bindBanners(banner, detail.banner);
		BannerHelper.setBannerListener(new CompanyDetailBannerClickListener(this));
		if (!CollectionUtils.isEmpty(detail.manager)) {
			// A fresh list on each call, so a reload does not append to earlier customer-service
			// entries.
			managers = new ArrayList<Manager>();
			// Any entry whose type is not "2" becomes the keeper, and the last such entry wins;
			// for example types "1","2","2" give two customer-service rows and the first entry as
			// keeper. With no such entry the keeper stays this empty Manager, whose fields are
			// passed to getMemberName as they are.
			Manager keeper = new Manager();
			for (Manager manager : detail.manager) {
				if (manager.type.equals("2")) { //2:客服
					managers.add(manager);
				} else {
					keeper = manager;
				}
			}
			managerAdapter.setItems(managers); //客服
			keeperText.setText(NameUtils.getMemberName(keeper.member_id, keeper.name, keeper.nickname)); //店主
		} else {
			// With no managers the whole section is hidden, and managers is left as it was.
			findView(R.id.shop_manager_ll).setVisibility(View.GONE); //客服
		}
		if (CollectionUtils.isEmpty(detail.comment)) {
			// With no comments both the list and the more-comments link are hidden.
			evaluateList.setVisibility(View.GONE);  //评论
			findView(R.id.check_more).setVisibility(View.GONE); //查看更多评论
		} else {
			commentAdapter.setItems(detail.comment); //评论
		}
		// Called after all views are filled, so the host sees a detail that is already on screen.
		if (detailListener != null) {
			detailListener.onStoreDetail(detail);
		}
	}
	
	/**
	 * Requires storeDetail to be set, since it is dereferenced without a null check.
	 */
	public String getDescription(){
		return storeDetail.description;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_icon: //拨打按钮
			 // Checks run in order: logged in, then data loaded, then a non-empty token; only when
			 // all three pass does VoipCall dial the shop's telephone with the current token.
			 if (!App.getInstance().isLoggedIn()) {
			        openActivity(LoginActivity.class);
				} else if (storeDetail == null) {
					ToastUtils.show(getActivity(), "暂未获取到数据，请稍后！");
				} else {
					String token = ConfigPrefs.getInstance().getCurrentTokenCode();
					if(token.equals("")){
						openActivity(LoginActivity.class);
					}else{
						new VoipCall(new CompanyDetailCallPhoneListener(this)).startCall(ConfigPrefs.getInstance().getCurrentTokenCode(),
								storeDetail.telephone);
					}
				}
			break;
		case R.id.shopkeeper_name: //店主
			    // Three outcomes: the current user being the owner gets a toast, a friend value of
			    // "1" opens the friend profile, and anything else opens the stranger profile; both
			    // profiles get the owner's member id.
			    if (storeDetail!= null && storeDetail.owner != null) {
			    	String uid = ConfigPrefs.getInstance().getUserId();
					if (storeDetail.owner.member_id.equals(uid)) {
						ToastUtils.show(getActivity(), "当前用户是店主");
					} else if ("1".equals(storeDetail.friend)) {
						Intent i = new Intent(getActivity(), RongPersonDetailActivity.class);
						i.putExtra("extra:member_id", storeDetail.owner.member_id);
						startActivity(i);
					} else {
						Intent intent = new Intent(getActivity(), RongStrangerPersonDetailActivity.class);
						intent.putExtra("extra:member_id", storeDetail.owner.member_id);
						startActivity(intent);
					}
			    }
			break;
		case R.id.add_friend: //添加好友
				if (storeDetail == null) {
					break;
				}
				// The dialog is built on the first tap and reused, so its message keeps the store
				// name seen then; both buttons get listeners holding this fragment.
				if (addFriendDialog == null) {
				    addFriendDialog = new DialogUtils.AlertDialogBuilder(getActivity()).setMessage("是否添加" + storeDetail.store_name + "为好友？")
								.setPositiveButton(R.string.yes, new CompanyDetailConfirmListener(this))
								.setNegativeButton(R.string.cancel,new CompanyDetailDismissListener(this))
								.create();
				}
				addFriendDialog.show();
			break;
		case R.id.click_to_view: //点击查看
			    if (storeDetail!= null) {
			    	if (TextUtils.isEmpty(storeDetail.business_license)) {
			    		ToastUtils.show(getActivity(), "暂无图片展示");
			    	} else {
				    	Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
						// The licence is a single URL, wrapped in a one-element array and opened
						// at index 0.
						String[] images = new String[]{storeDetail.business_license};
						intent.putExtra("image_urls", images);
						intent.putExtra("image_index", 0);
						getActivity().startActivity(intent);
			    	}
			    }
			break;
		case R.id.shop_manager_ll: //客服
				if (storeDetail != null) {
					// Logged-out users go to login; otherwise a private chat with the owner opens,
					// titled with the store name.
					if (!App.getInstance().isLoggedIn()) {
						openActivity(LoginActivity.class);
					} else {
						// Chat is skipped when the IM instance or the owner is null.
						if (RongIM.getInstance() != null && storeDetail.owner != null) {
				    		RongIM.getInstance().startPrivateChat(getActivity(),
									storeDetail.owner.member_id, storeDetail.store_name);
			    		}
					}
				}
			break;
		case R.id.check_more: //查看更多评论
				if (storeDetail != null) {
				    Intent intent = new Intent(getActivity(), CityAllCommentActivtiy.class);
				    // The comments screen gets the store id from the loaded detail, not the host's
				    // shop id.
				    intent.putExtra("extra:shop_id", storeDetail.store_id);
					startActivity(intent);
				}
			break;
        case R.id.location_address://定位地址
                if (storeDetail != null) {
                	Intent intent = new Intent(getActivity(), PoiRouteaSearchActivity.class);
                	// The whole detail object goes into the intent, which compiles only because
                	// StoreDetail is Serializable or Parcelable.
                	intent.putExtra("extra:shop_detail", storeDetail);
                    startActivity(intent);
                }
            break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Identity comparison works because both lists are this fragment's own views.
		if (parent == customerServiceList) {
			Manager manager = managers.get(position);
			// Chat opens at once when the manager is the current user or the user accepts messages
			// from strangers; otherwise FriendRelationRequest looks up the relation for that
			// member, and its callback, given this fragment and the manager, handles the result.
			if (manager.member_id.equals(ConfigPrefs.getInstance().getUserId())) {
				if (RongIM.getInstance() != null) {
					RongIM.getInstance().startPrivateChat(getActivity(), manager.member_id, manager.nickname);
				}
			} else if (ConfigPrefs.getInstance().isReceiveMsgFromStranger()) {
				if (RongIM.getInstance() != null) {
					RongIM.getInstance().startPrivateChat(getActivity(), manager.member_id, manager.nickname);
				}
			} else {
				FriendRelationRequest presenter = new FriendRelationRequest(new CompanyDetailChatListener(this, manager));
				presenter.loadFriendRelation(manager.member_id);
			}
		} else if (parent == evaluateList) { //评论
			
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException at attach time if the host does not implement
		// StoreDetailListener.
		detailListener = (StoreDetailListener) activity;
	}
	
	/**
	 * Implemented by the host activity to receive each loaded store detail after this fragment has
	 * shown it.
	 */
	public interface StoreDetailListener {
		void onStoreDetail(StoreDetail shopDetail);
	}

}
