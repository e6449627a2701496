/*
 * Lets the user pick which of their shops is shown in moments and whether the store entry is
 * shown, then saves that choice. MomentsListApi loads the shops through EditShopListCallback. The
 * adapter reports a pick through onShopSelected or onShowMoment, and the confirm button sends
 * shopId, shopType and momentsShowStore through WorkInMomentsRequest. The changed flag ties the
 * checkbox to the picks: until a shop is picked, the box ignores user taps and only programmatic
 * changes move momentsShowStore.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.MyShopsAdapter;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.MomentsListApi;
import com.app.dpw.shop.request.WorkInMomentsRequest;
import com.app.dpw.widget.CommunicationMomentsList;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommunicationEditShopActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, MyShopsAdapter.ShopActionCallback, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView pullList;

    private MomentsListApi shopsLoader;
    private WorkInMomentsRequest  updateLoader;
    MyShopsAdapter shopAdapter;
    /**
     * Gate for refresh, which clears it when it starts a reload.
     */
    boolean firstLoad = true;
    int page = 0;
    /** 是否改变了设置 */
    boolean changed;
    /**
     * Mirrors the checkbox, "1" when checked and "0" when unchecked; it starts from the intent
     * extra.
     */
    String momentsShowStore;
    /**
     * 0 means no shop type has been picked yet, and onClick refuses to save in that state.
     */
    private int shopType;
    private String shopId;
    private CheckBox showMomentsCheckBox;

    /** 已拥有的店铺 */
    protected List<MyShopsBean> shops;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.edit_shop_activity);
    }

    @Override
    protected void initViews() {
        pullList = (PullToRefreshListView) this.findViewById(R.id.edit_shop_listview);
        showMomentsCheckBox = (CheckBox) this.findViewById(R.id.show_moment_enter_cb);

        // 确定
        this.findViewById(R.id.sure_tv).setOnClickListener(this);

        pullList.setOnRefreshListener(this);
        pullList.setOnItemClickListener(this);
        pullList.setOnLastItemVisibleListener(this);
        showMomentsCheckBox.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_UP stops the tap from toggling the box, so before any shop is
                // picked the user sees only the toast and the checked state stays as loaded.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!changed) {
                        ToastUtils.show(CommunicationEditShopActivity.this, "请选择一个店铺展示");
                        return true;
                    }
                }
                return false;
            }
        });

        showMomentsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Before any pick, the box drives momentsShowStore directly ("1"/"0"). After a
                // pick, only unchecking writes "0", since onShopSelected has already set "1".
                if (!changed) {
                    // 表示未改变过选择
                    if (isChecked) {
                        momentsShowStore = "1";
                    } else {
                        momentsShowStore = "0";
                    }
                } else {
                    if (!isChecked) {
                        momentsShowStore = "0";
                    }
                }
            }
        });
    }
    /** init */
    @Override
    protected void initData() {
        momentsShowStore = getIntent().getStringExtra("extra:moments_show_store");
        if (!TextUtils.isEmpty(momentsShowStore)) {
            // A non-empty extra must parse as an integer, and only 0 and 1 change the box.
            // setChecked(true) fires the change listener, which, with changed still false, writes
            // "1" back.
            switch (Integer.valueOf(momentsShowStore)) {
                case 0:
                    showMomentsCheckBox.setChecked(false);
                    break;
                case 1:
                    showMomentsCheckBox.setChecked(true);
                    break;
            }
        }
        shops = new ArrayList<MyShopsBean>();
        shopAdapter = new MyShopsAdapter(this, this);
        pullList.setAdapter(shopAdapter);
        // The load starts from page 0; updateLoader is created afterwards and is used only when
        // the confirm button is pressed.
        shopsLoader = new MomentsListApi(new EditShopListCallback(this));
        shopsLoader.loadMomentsList(page);

        updateLoader=new WorkInMomentsRequest(new EditShopSaveCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.sure_tv:
            // Saving needs a shop id and a non-zero type, which only onShopSelected or
            // onShowMoment provide.
            if (TextUtils.isEmpty(shopId) || shopType == 0) {
                ToastUtils.show(this, "请选择展示类型");
            } else {
                updateLoader.requestWorkInMomentsSet(shopId, shopType,momentsShowStore);
            }
            break;
        }
    }

    /******************************** 下拉刷新 上拉加载更多 ***************************************/
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
    }


	public void loadNextPage() {
	}


	private void refresh() {
        if (firstLoad) {
            firstLoad = false;
            page = 0;
            // Empties the shared list before page 0 is requested again.
            if (!CollectionUtils.isEmpty(shops)) {
                shops.clear();
            }
            shopsLoader.loadMomentsList(page);
        }
    }

    @Override
    public void onLastItemVisible() {

    }

    /** click */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same type dispatch as CommunicationCreditActivity, but a null item is ignored.
        MyShopsBean bean = (MyShopsBean)parent.getItemAtPosition(position);
        Intent intent = null;
        if (bean != null) {
            if (bean.type == 1) {
                intent = new Intent(this, MyShopIndexActivity.class);
                intent.putExtra("extra:jump_to_home_shop_type", 1);
            } else if (bean.type == 2) {
                if (!TextUtils.isEmpty(bean.id) && !TextUtils.isEmpty(bean.name)) {
                    intent = new Intent(this, OAHomeActivity.class);
                    intent.putExtra("extra:complain_data", bean);
                } else {
                    ToastUtils.show(this, "无法获取该公司信息");
                }
            } else if (bean.type == 3) {
                intent = new Intent(this, NewsIndexActivity.class);
            }
            if (intent != null) {
                intent.putExtra("extra:shop_item", bean);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onShopSelected(int position) {
        // Exactly one shop ends with show_in_moments "1"; with three shops and position 1 the
        // flags become "0", "1", "0". changed is set on the first pass, so later checkbox changes
        // follow the after-pick rule.
        for (int i = 0; i < shops.size(); i++) {
            if (i == position) {
                shops.get(i).show_in_moments = "1";
                // Checking the box fires its listener, and momentsShowStore is set to "1" right
                // after, whichever branch that listener took.
                showMomentsCheckBox.setChecked(true);
                momentsShowStore = "1";
                changed = true;
            } else {
                shops.get(i).show_in_moments = "0";
                changed = true;
            }
        }
        // Both adapter lists receive the updated shops before the redraw.
        shopAdapter.setShops(shops);
        shopAdapter.setItems(shops);
        shopAdapter.notifyDataSetChanged();
        MyShopsBean bean = shops.get(position);
        // The picked bean's type and id become the values the confirm button saves.
        shopType = bean.type;
        shopId = bean.id;

    }

    @Override
    public void onShowMoment(String shopId, int shopType) {
        // Sets the save target directly, without touching show_in_moments, the checkbox or
        // changed.
        this.shopId = shopId;
        this.shopType = shopType;
    }
}
