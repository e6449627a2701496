/*
 * Shows one store or company as a two-page slider, with a detail fragment and a server fragment,
 * built from the StoreInfo passed in the launching intent. A full-screen popup menu offers
 * sharing, a collect toggle and a complaint. initData writes into views found by initViews, so it
 * needs them first; it then builds the fragments, the slide pager, both popups and the collect
 * requests. The detail fragment calls back onDetailLoaded, which sets the notCollected flag. That
 * flag then chooses the request the collect row sends and whether back returns RESULT_OK.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MoreMenuAdapter;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.city.fragment.CityShopDetailFragment;
import com.app.dpw.city.fragment.CityShopServerFragment;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.shop.request.CollectAddRequest;
import com.app.dpw.shop.request.CollectDeleteRequest;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is itself the page, click, list-item and detail-loaded listener, so one object
 * handles the pager, the header icons, the popup rows and the fragment callback.
 */
public class CityShopDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, CityShopDetailFragment.DetailLoadedListener
{
    private RadioButton leftRadio;//左边的radiobutton
    private TextView titleText;//头部标题文本
    private ImageView moreIcon;//右边的更多按钮
    private ImageView searchIcon;//搜索图标
    private ListView moreList;//更多列表
    private SlidePagerCommon slidePager;
    MoreMenuAdapter sortAdapter;//更多列表适配器
    private StoreInfo storeInfo;
    private CollectAddRequest collectRequest;//收藏请求
    private CollectDeleteRequest cancelCollectRequest;//取消收藏请求
    private CityShopDetailFragment detailFragment;
    private CityShopServerFragment serverFragment;
    private int shopType;
    /**
     * Set only in onDetailLoaded and false until then. When true, menu row 1 sends a delete
     * request; when false it sends an add request, and onBackPressed can report RESULT_OK.
     */
    boolean notCollected;
    /**
     * Read from extra:from_concern. Only when it is true does onBackPressed consider returning
     * RESULT_OK to the caller.
     */
    private boolean fromConcern = false;
    ViewPager pager;
    MorePopupWindow moreMenu;
    BottomPopupWindow collectPopup;
    TextView collectNotice;

    @Override
    protected void initContent(Bundle savedInstanceState, String logTag) {
        setContentView(R.layout.city_shop_detail_activity);
    }

    @Override
    protected void initViews() {
        pager = (ViewPager) findViewById(R.id.shop_view_pager);
        titleText = (TextView) findViewById(R.id.title_tv);
        searchIcon = (ImageView) findViewById(R.id.search_iv);
        moreIcon = (ImageView) findViewById(R.id.more_iv);
        leftRadio = (RadioButton) findViewById(R.id.shop_left_rb);
        searchIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The StoreInfo extra is required: it is dereferenced on the next lines and again by
        // getStoreId, search, share, collect and complain.
        storeInfo = getIntent().getParcelableExtra("extra:shop_item");
        // Defaults to 1. Only 1 and 2 are handled below; any other value keeps the radio label and
        // search icon as the layout defines them.
        shopType = getIntent().getIntExtra("extra:shop_type", 1);
        fromConcern = getIntent().getBooleanExtra("extra:from_concern", false);
        titleText.setText(storeInfo.store_name == null ? "" : storeInfo.store_name);
        detailFragment = new CityShopDetailFragment();
        // Registered before the fragment is handed to the pager, so the loaded detail can reach
        // onDetailLoaded.
        detailFragment.setDetailListener(this);
        serverFragment = new CityShopServerFragment();
        slidePager = new SlidePagerCommon(this);
        // In each of the three pager calls the left radio button and the detail fragment come
        // first, and the right button and the server fragment second, so the pairs line up by
        // position.
        slidePager.bindRadioButtons((RadioGroup) findViewById(R.id.radio_group), R.id.shop_left_rb, R.id.shop_right_rb);
        slidePager.setupWithViews((ImageView) findViewById(R.id.shop_indicator), findViewById(R.id.shop_left_rb), findViewById(R.id.shop_right_rb));
        slidePager.setupWithFragments(getSupportFragmentManager(), pager, detailFragment, serverFragment);
        slidePager.setPageChangeListener(this);
        initMoreMenu();
        initCollectPopup();
        // Type 1 labels the left tab as store details and shows search. Type 2 labels it as
        // company details and hides search, since search looks up goods by shop id.
        if (shopType == 1) {
            ///店铺
            leftRadio.setText("店铺详情");
            searchIcon.setVisibility(View.VISIBLE);
        } else if (shopType == 2) {
            ///公司
            leftRadio.setText("公司详情");
            searchIcon.setVisibility(View.GONE);
        }
        initRequests();
    }

    /**
     * 初始化数据请求
     */
    private void initRequests() {
        // Each callback is constructed with this activity, so request results are handled outside
        // this class against this instance.
        collectRequest = new CollectAddRequest(new CityShopDetailFollowCallback(this));
        cancelCollectRequest = new CollectDeleteRequest(new CityShopDetailUnfollowCallback(this));
    }

    /**
     * 当前店铺的id
     */
    public String getStoreId() {
        return storeInfo.store_id;
    }

    /**
     * 初始化更多菜单选项
     */
    private void initMoreMenu() {
        // The menu is inflated without a parent and then sized MATCH_PARENT both ways. A touch
        // listener on its root view handles touches outside the list.
        View view = LayoutInflater.from(this).inflate(R.layout.city_popup_more_list, null);
        moreMenu = new MorePopupWindow(this, view);
        moreMenu.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        moreMenu.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        moreList = (ListView) view.findViewById(R.id.popup_list);
        moreList.setOnItemClickListener(this);
        view.setOnTouchListener(new CityShopDetailTouchListener(this));
        sortAdapter = new MoreMenuAdapter(this);
        moreList.setAdapter(sortAdapter);
        // The row positions in onItemClick (0 share, 1 collect toggle, 2 complain) follow this
        // array's order. Reordering the array changes which action each row fires.
        String[] menuTitles = getResources().getStringArray(R.array.shop_sort_array);
        List<String> shopList = new ArrayList<String>();
        shopList.addAll(Arrays.asList(menuTitles));
        sortAdapter.setItems(shopList);
    }

    private void initCollectPopup() {
        // Builds the bottom popup and keeps its notice text view; nothing here shows it.
        View collectView = LayoutInflater.from(this).inflate(R.layout.city_shop_collect_item, null);
        collectPopup = new BottomPopupWindow(this, collectView);
        collectNotice = (TextView) collectView.findViewById(R.id.collect_notice);
        collectView.setOnTouchListener(new CityShopDetailBottomTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv://搜索
                Intent intent = new Intent(this, SearchGoodsActivity.class);
                intent.putExtra("extra:shop_id", storeInfo.store_id);
                startActivity(intent);
                break;
            case R.id.more_iv://更多
                // Anchors the menu at the tapped more icon with zero offsets.
                moreMenu.show(v, true, 0, 0);
                break;
            case R.id.left_iv://左边的返回按钮
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (fromConcern && !notCollected) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before the parent check, so any item click closes the menu.
        moreMenu.dismiss();
        if (parent == moreList) {
            Intent intent = null;
            switch (position) {
                case 0:
                    intent = new Intent(this, ShareGoodsDetailActivity.class);
                    intent.putExtra("extra:share_id", storeInfo.store_id);
                    intent.putExtra("extra:share_url", "http://ios.shopapp.example/Home/Paper/AppDownload");
                    intent.putExtra("extra:share_image_url", storeInfo.logo);
                    intent.putExtra("extra:share_title", storeInfo.store_name);
                    // If the fragment's share content is null or empty, tapping share does nothing
                    // beyond closing the menu.
                    if (!TextUtils.isEmpty(detailFragment.getShareContent())) {
                        intent.putExtra("extra:share_content", detailFragment.getShareContent());
                        intent.putExtra("extra:share_type", 1);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    break;
                case 1:
                    // A true flag sends the delete request for this single store id. Otherwise the
                    // add request runs, and because it takes a list the one id is wrapped in a new
                    // ArrayList.
                    if (notCollected) {
                        cancelCollectRequest.deleteCollect("3", storeInfo.store_id);
                    } else {
                        ArrayList<String> storeList = new ArrayList<String>();
                        storeList.add(storeInfo.store_id);
                        collectRequest.addCollect("3", storeList);
                    }
                    break;
                case 2://投诉店铺
                    // Builds a complaint bean carrying the store id and type "2" and passes it as
                    // a parcelable in a Bundle to the complain screen.
                    ComplainBean complainData = new ComplainBean();
                    complainData.id = storeInfo.store_id;
                    complainData.s_type = "2";
                    Bundle shopBundle = new Bundle();
                    shopBundle.putParcelable("extra:complain_data", complainData);
                    openActivityWithBundle(CityShopComplainActivity.class, shopBundle);
                    break;
            }
        }
    }

    @Override
    public void onDetailLoaded(StoreDetail details) {
        // A null detail leaves both the flag and the menu adapter unchanged. Otherwise the flag is
        // true for any favorites value other than 2, and the adapter is given the same value.
        if (details != null) {
            notCollected = details.favorites != 2;
            sortAdapter.setLiked(notCollected);
        }
    }
}
