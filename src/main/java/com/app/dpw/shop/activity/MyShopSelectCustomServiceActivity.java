/*
 * Lets the user pick shop managers or customer-service staff for a shop and submit the choice.
 * initData reads the shop id, the mode (type 1 is manager, any other value is customer service)
 * and the number already assigned from the intent, then asks ShopkeeperApi for candidates;
 * CustomServiceListCallback receives that result. Tapping a row either opens a real-name notice
 * popup for an unverified user or changes the row's check flag. The sure button collects the
 * checked member ids into a JSONArray for AddUserRequest. The side bar jumps the list to the first
 * candidate whose pinyin starts with the touched letter and shows that letter briefly in an
 * overlay.
 */
package com.app.dpw.shop.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.group.request.ShopGroupRequester;
import com.app.dpw.shop.adapter.ShopkeeperListAdapter;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.dpw.shop.request.AddUserRequest;
import com.app.dpw.shop.request.ShopkeeperApi;
import com.app.dpw.shop.widget.SelectShopkeeperSideBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 选择客服
 */
public class MyShopSelectCustomServiceActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SelectShopkeeperSideBar.OnLetterChangedListener {
    private EditText searchEdit;
    ListView listView;
    ShopkeeperListAdapter adapter;
    ArrayList<ShopkeeperAndCustomServiceBean> shopkeepers;
    ArrayList<ShopkeeperAndCustomServiceBean> searchResult = new ArrayList<>();
    private SelectShopkeeperSideBar sideBar;
    TextView overlayView;
    /**
     * 1 selects managers and any other value selects customer service; it picks the titles, the
     * popup text, the role code sent on submit and the value passed to enableUser.
     */
    private int type;
    private TextView titleView;
    /**
     * 还可添加店长 | 客服的人数
     */
    private int remainingSlots;
    /**
     * 可选择的总人数
     */
    private static int maxSelectable = 4;
    private ShopkeeperApi shopkeeperRequester;
    private String shopId;
    private AddUserRequest setRequester;
    BottomPopupWindow authPopup;
    ShopGroupRequester groupRequester;
    /**
     * Member id of the unverified row tapped most recently, kept while the real-name popup is
     * open.
     */
    String selectedMemberId;
    /**
     * Number of rows currently checked in customer-service mode; only onItemClick changes it.
     */
    private int selectedCount = 0;

    @Override
    protected void initContent(Bundle savedInstanceState, String centerTitle) {
        setContentView(R.layout.my_shop_select_custom_service_activity);
    }

    @Override
    protected void initViews() {
        TextView sureView = (TextView) findViewById(R.id.sure_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        searchEdit = (EditText) findViewById(R.id.search_et);
        listView = (ListView) findViewById(R.id.select_shopkeep_listView);
        sideBar = (SelectShopkeeperSideBar) findViewById(R.id.sideBar);
        overlayView = (TextView) findViewById(R.id.overlay);

        sureView.setOnClickListener(this);

        sideBar.setOnTouchingLetterChangedListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Keeps the soft keyboard closed when the screen opens, even though it has a search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shopkeepers = new ArrayList<>();
        shopId = getIntent().getStringExtra("extra:shop_id");
        // Example: an intent reporting 1 existing manager or service user gives 4 - 1 = 3
        // remaining slots; a missing extra counts as 0 and gives 4. If the extra is 4 or more, the
        // result is 0 or less and every customer-service check is rejected.
        remainingSlots = maxSelectable - getIntent().getIntExtra("extra:exit_shopkeeper_customservice_num", 0);
        // With no extra, the screen opens in manager mode.
        type = getIntent().getIntExtra("extra:select_shopkeeper_customservice", 1);
        if (type == 1) {
            titleView.setText("选择店长");
        } else {
            titleView.setText("选择客服");
        }
        setRequester = new AddUserRequest(new SelectServiceConfirmCallback(this));
        shopkeeperRequester = new ShopkeeperApi(new CustomServiceListCallback(this));
        // The mode is sent as its decimal string, so type 1 requests "1".
        shopkeeperRequester.enableUser(shopId, String.valueOf(type));

        searchEdit.addTextChangedListener(new ServiceSearchWatcher(this));
        // Must run after type is set, because the popup text depends on it.
        initAuthPopup();

        groupRequester = new ShopGroupRequester(new RealNameNoticeCallback(this));
    }

    /**
     * Builds the real-name notice popup once; cancel and confirm go to separate listener classes
     * that take this activity.
     */
    private void initAuthPopup() {
        View authView = LayoutInflater.from(this).inflate(R.layout.oa_popup_auth_notice, null);
        TextView noticeView = (TextView) authView.findViewById(R.id.auth_tv_notice);
        if (type == 1) {
            noticeView.setText("该用户为未实名用户，无法作为店长。是否立即通知他实名?");
        } else {
            noticeView.setText("该用户为未实名用户，无法作为客服。是否立即通知他实名?");
        }
        authPopup = new BottomPopupWindow(this, authView);
        authView.findViewById(R.id.cancel_tv).setOnClickListener(new ServiceSearchClickListener(this));
        authView.findViewById(R.id.sure_tv).setOnClickListener(new ServiceConfirmClickListener(this));
    }

    @Override
    public void onLetterChanged(String s) {
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setText(s);
        int letterPosition = findPositionByPinyin(s);
        listView.setSelection(letterPosition);

        // Removing the pending task before posting again hides the overlay 1000 ms after the last
        // letter change, not the first.
        overlayView.removeCallbacks(hideOverlayTask);
        overlayView.postDelayed(hideOverlayTask, 1000);
    }

    /**
     * Created with the activity, before any letter change can post it.
     */
    private Runnable hideOverlayTask = new HideLoadingRunnable(this);


    /**
     * Scans shopkeepers in order and returns the index of the first entry whose pinyin starts with
     * s, skipping entries with null pinyin. If nothing matches, it returns 0, so the list jumps to
     * the top.
     */
    public int findPositionByPinyin(String s) {
        for (int i = 0; i < shopkeepers.size(); i++) {
            if (shopkeepers.get(i).pinyin != null && shopkeepers.get(i).pinyin.startsWith(s)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Taps made before the list is loaded, or when it is empty, do nothing.
                if (adapter == null || CollectionUtils.isEmpty(shopkeepers)) {
                    return;
                }
                int count = 0;
                JSONArray member_ids = new JSONArray();
                // Member ids go into the array in list order; count is the number of checked rows.
                for (int i = 0; i < shopkeepers.size(); i++) {
                    if (shopkeepers.get(i).check) {
                        count++;
                        member_ids.put(shopkeepers.get(i).member_id);
                    }
                }
                if (count < 1) {
                    ToastUtils.show(this, "请选择");
                    return;
                }
                // Role code "1" is manager and "2" is customer service, so any type other than 1
                // submits "2".
                if (type == 1) {
                    setRequester.requestAddUser(shopId, member_ids, "1");
                } else {
                    setRequester.requestAddUser(shopId, member_ids, "2");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopkeeperAndCustomServiceBean item = (ShopkeeperAndCustomServiceBean) parent.getItemAtPosition(position);
        if (item != null) {
            // Any auth value other than "1", including null, counts as unverified: the popup opens
            // above the list and no check flag changes.
            if (!"1".equals(item.auth)) {//未实名
                authPopup.show(listView);
                selectedMemberId = item.member_id;
            } else {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.select_shopkeeper_checkbox);
                // A tap before the adapter exists changes nothing.
                if (adapter != null) {
                    // Shopkeeper mode is single-select. It ignores remainingSlots and
                    // selectedCount.
                    if (type == 1) {//店长
                        for (ShopkeeperAndCustomServiceBean bean : shopkeepers) {
                            bean.check = false;
                        }
                        item.check = true;
                    } else {
                        // Customer-service mode toggles and counts. With remainingSlots = 3, a
                        // fourth check raises the count to 4, so it is undone and the count
                        // returns to 3.
                        item.check = !item.check;
                        if (item.check) {
                            selectedCount++;
                            if (selectedCount > remainingSlots) {
                                item.check = false;
                                ToastUtils.show(this, "你已经超过最大可选数量");
                                selectedCount--;
                            }
                        } else {
                            selectedCount--;
                        }
                    }
                    // Gives the adapter the same list again so it redraws every row's check state.
                    adapter.setItems(shopkeepers);
                }
            }

        }
    }
}
