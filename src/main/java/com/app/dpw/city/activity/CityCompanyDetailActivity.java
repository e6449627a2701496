/*
 * Shows one company or association store in a two-page pager, with the details page first and the
 * services page second, plus a top-bar "more" popup that offers share, follow or unfollow, and
 * complain. initData reads the shop, its type and an origin flag from the launching intent, then
 * builds the pager, the popups and the follow requests; it relies on the views that initViews
 * looked up. The details fragment hands the loaded store to onStoreDetail, which sets isConcerned
 * and the menu's liked state. The follow item reads isConcerned to pick delete or add, and
 * onBackPressed reads it to decide the result.
 */
package com.app.dpw.city.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.adapter.MoreMenuAdapter;
import com.app.dpw.city.bean.ComplainBean;
import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.fragment.CityCompanyDetailFragment;
import com.app.dpw.city.fragment.CityCompanyServerFragment;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.CollectAddRequest;
import com.app.dpw.shop.request.CollectDeleteRequest;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.common.SlidePagerCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityCompanyDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, AdapterView.OnItemClickListener, CityCompanyDetailFragment.StoreDetailListener {

    ViewPager viewPager;

    private SlidePagerCommon slidePager;

    private CityCompanyDetailFragment detailFragment;

    private CityCompanyServerFragment serverFragment;

    private MyShopsBean shop;

    private TextView titleText;

    private ImageView searchIcon;

    private ImageView moreIcon;

    private ImageButton backButton;

    private ListView popupList;

    MorePopupWindow morePopup;

    BottomPopupWindow collectPopup;

    private RadioButton leftRadio;

    TextView collectNotice;

    MoreMenuAdapter sortAdapter;

    private CollectAddRequest batchConcernTask;

    private CollectDeleteRequest concernTask;

    /**
     * Whether the store is followed; onStoreDetail sets it, and onItemClick and onBackPressed read
     * it. While it still holds its default false, a follow tap sends an add request.
     */
    boolean isConcerned;

    /**
     * A value of 3 selects the association tab label and collect type "6"; any other value uses
     * the company label and type "2". That includes the default 0, used when the extra is absent.
     */
    private int shopType;

    /**
     * True when the launching intent says this screen was opened from the followed list; only
     * onBackPressed reads it.
     */
    private boolean fromConcern = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_company_detail_activity);
    }

    @Override
    protected void initViews() {
        leftRadio = (RadioButton) findViewById(R.id.shop_left_rb);
        backButton = (ImageButton) findViewById(R.id.back_iv);
        titleText = (TextView) findViewById(R.id.title_tv);
        searchIcon = (ImageView) findViewById(R.id.search_iv);
        moreIcon = (ImageView) findViewById(R.id.more_iv);
        viewPager = (ViewPager) findViewById(R.id.shop_view_pager);
        backButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchIcon.setVisibility(View.GONE);
        moreIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            shop = (MyShopsBean) intent.getParcelableExtra("extra:shop_item");
            shopType = intent.getIntExtra("extra:jump_to_home_shop_type", 0);
            fromConcern = intent.getBooleanExtra("extra:from_concern", false);
            // Only the left tab's text depends on the type; the layout is the same for both kinds
            // of store.
            if (shopType == 3) {
                leftRadio.setText("社团详情");
            } else {
                leftRadio.setText("公司详情");
            }
            // A null name is replaced by an empty string before it reaches the title.
            titleText.setText((shop.name == null) ? "" : shop.name);
            detailFragment = new CityCompanyDetailFragment();
            serverFragment = new CityCompanyServerFragment();
            slidePager = new SlidePagerCommon(this);
            // Binds both radio buttons and the indicator image to the pager, so tapping a tab and
            // swiping stay in step.
            slidePager.bindRadioButtons(
                    (RadioGroup) findViewById(R.id.radio_group), R.id.shop_left_rb, R.id.shop_right_rb);
            slidePager.setupWithViews((ImageView) findViewById(R.id.shop_indicator),
                    leftRadio, findViewById(R.id.shop_right_rb));
            // The order of the fragments fixes the page order: the details fragment is page 0 and
            // the server fragment is page 1.
            slidePager.setupWithFragments(getSupportFragmentManager(), viewPager, detailFragment, serverFragment);
            slidePager.setPageChangeListener(this);

            // The popup must be built here because it creates sortAdapter, which onStoreDetail
            // later updates.
            initPopupMenu();
            initCollectPopup();
            initTasks();
        }
    }

    private void initTasks() {
        // Each request gets a callback that holds this activity, so results come back to it.
        batchConcernTask = new CollectAddRequest(new CompanyFollowCallback(this));
        concernTask = new CollectDeleteRequest(new CompanyUnfollowCallback(this));
    }

    /**
     * Returns the id of the shop read in initData, so it is only usable after initData ran with an
     * intent.
     */
    public String getShopId() {
        return shop.store_id;
    }

    /**
     * Builds a full-screen popup whose list rows come from shop_sort_array. onItemClick treats row
     * 0 as share, row 1 as follow and row 2 as complain, so the array order must match. The copy
     * into an ArrayList gives the adapter a list that can grow, which the fixed-size list from
     * Arrays.asList is not.
     */
    private void initPopupMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.city_popup_more_list, null);
        morePopup = new MorePopupWindow(this, contentView);
        morePopup.setHeight(LayoutParams.MATCH_PARENT);
        morePopup.setWidth(LayoutParams.MATCH_PARENT);
        popupList = (ListView) contentView.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        contentView.setOnTouchListener(new CompanyDetailTouchListener(this));
        sortAdapter = new MoreMenuAdapter(this);
        popupList.setAdapter(sortAdapter);
        String[] items = this.getResources().getStringArray(R.array.shop_sort_array);
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(items));
        sortAdapter.setItems(list);
    }

    /**
     * Builds a bottom popup and keeps its notice text in collectNotice; touches on its content go
     * to CompanyDetailCollectTouchListener.
     */
    private void initCollectPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.city_shop_collect_item, null);
        collectPopup = new BottomPopupWindow(this, contentView);
        collectNotice = (TextView) contentView.findViewById(R.id.collect_notice);
        contentView.setOnTouchListener(new CompanyDetailCollectTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search icon is set to GONE in initViews, so this case only matters if something
            // makes it visible again.
            case R.id.search_iv:
                openActivity(SearchKeyActivity.class);
                break;
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.more_iv:
                morePopup.show(v, true, 0, 0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // For example, if the screen was opened from the followed list and the user then
        // unfollowed the store, the caller gets RESULT_OK. In every other case the result is left
        // unset. finish is called directly instead of super.
        if (fromConcern && !isConcerned) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * Page changes are received because of the listener set in initData, but none of the three
     * callbacks acts on them.
     */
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
        // The popup closes on every tap, even when the share below is abandoned.
        morePopup.dismiss();
        if (parent == popupList) {
            switch (position) {
                case 0:
                    Intent shareIntent = new Intent(this, ShareGoodsDetailActivity.class);
                    shareIntent.putExtra("extra:share_id", shop.store_id);
                    shareIntent.putExtra("extra:share_url",
                            "http://ios.shop.example/Home/Paper/AppDownload");
                    shareIntent.putExtra("extra:share_image_url", shop.logo);
                    shareIntent.putExtra("extra:share_title", shop.name);
                    // Without a description from the details fragment, the share screen is not
                    // opened and the tap has no further effect.
                    if (TextUtils.isEmpty(detailFragment.getDescription())) {
                        return;
                    }
                    shareIntent.putExtra("extra:share_content",
                            detailFragment.getDescription());
                    shareIntent.putExtra("extra:share_type", 2);
                    startActivity(shareIntent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                case 1:
                    // Unfollow sends a single store id, while follow wraps the id in a one-item
                    // list for the batch add call. Both use the same type code.
                    if (isConcerned) {
                        if (shopType == 3) {
                            concernTask.deleteCollect("6", shop.store_id);
                        } else {
                            concernTask.deleteCollect("2", shop.store_id);
                        }
                    } else {
                        List<String> list = new ArrayList<String>();
                        list.add(shop.store_id);
                        if (shopType == 3) {
                            batchConcernTask.addCollect("6", list);
                        } else {
                            batchConcernTask.addCollect("2", list);
                        }
                    }
                    break;
                case 2:
                    // The complaint bean carries the store id and type "4" to the complaint
                    // screen.
                    ComplainBean bean = new ComplainBean();
                    bean.id = shop.store_id;
                    bean.s_type = "4";
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("extra:complain_data", bean);
                    openActivityWithBundle(CityShopComplainActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStoreDetail(StoreDetail data) {
        // Null details leave isConcerned and the menu state as they were.
        if (data == null) {
            return;
        }
        // Only favorites == 2 counts as not followed; any other value, for example 1 or 0, marks
        // the store as followed.
        if (data.favorites == 2) {
            isConcerned = false;
        } else {
            isConcerned = true;
        }
        sortAdapter.setLiked(isConcerned);
    }

}
