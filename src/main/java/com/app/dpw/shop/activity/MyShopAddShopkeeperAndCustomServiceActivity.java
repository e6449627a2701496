/*
 * Manages a shop's single shopkeeper slot and its horizontal list of customer service staff. On
 * setup it requests the current staff for the shop id from the intent through
 * StoreUserInfoRequest. Both roles are picked in MyShopSelectCustomServiceActivity under the
 * shared request code 74. The isAddingShopkeeper flag, set before launching, tells
 * onActivityResult which slot the returned list fills. Deletes for both roles go through
 * DeleteStoreUserRequest, with the fields isDeleting and position recording which delete was last
 * sent.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.adapter.CustomServiceAdapter;
import com.app.dpw.shop.bean.ShopkeeperAndCustomServiceBean;
import com.app.dpw.shop.request.DeleteStoreUserRequest;
import com.app.dpw.shop.request.StoreUserInfoRequest;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 标题：添加我的店铺 -- 添加店长或客服页面
 */
public class MyShopAddShopkeeperAndCustomServiceActivity extends BaseFragmentActivity implements View.OnClickListener, CustomServiceAdapter.CustomServiceListener {

    TextView shopkeeperNameTv;
    ImageView shopkeeperAvatarIv;
    ImageLoader imageLoader;
    CustomServiceAdapter customServiceAdapter;
    /**
     * The same list instance is handed to the adapter and grown in onActivityResult, so both
     * always see the same entries.
     */
    ArrayList<ShopkeeperAndCustomServiceBean>  customServiceList = new ArrayList<>();
    /**
     * Holds the picked shopkeeper; only index 0 is ever read, and a pick replaces the whole list.
     */
    ArrayList<ShopkeeperAndCustomServiceBean>  selectedShopkeepers = new ArrayList<>();
    private String shopId;
    /**
     * True after the avatar tap and false after onAdd; because both pickers return under code 74,
     * this flag alone routes the result.
     */
    private boolean isAddingShopkeeper;
    /**
     * True when the last delete was for the shopkeeper, false when it was for a customer service
     * entry.
     */
    boolean isDeleting;
    /**
     * Index in customServiceList of the customer service entry whose delete was last sent.
     */
    int position;
    private RecyclerView customServiceRecyclerView;
    private DeleteStoreUserRequest shopkeeperPresenter;
    private StoreUserInfoRequest shopkeeperListPresenter;
    ImageView shopkeeperDeleteIv;

    @Override
    protected void initContent(Bundle savedInstanceState, String r) {
        setContentView(R.layout.my_shop_add_shopkeeper_and_custom_service_activity);
    }

    @Override
    protected void initViews() {
        imageLoader = new ImageLoader(this);
        customServiceRecyclerView = (RecyclerView)findViewById(R.id.add_custom_service_recycler_view);
        shopkeeperNameTv = (TextView)findViewById(R.id.add_shopkeeper_name_tv);
        shopkeeperAvatarIv = (ImageView)findViewById(R.id.add_shopkeeper_iv);
        shopkeeperDeleteIv = (ImageView)findViewById(R.id.shopkeeper_dele_iv);
        shopkeeperDeleteIv.setOnClickListener(this);
        shopkeeperAvatarIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("extra:shop_id");
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        customServiceAdapter = new CustomServiceAdapter(this,MyShopAddShopkeeperAndCustomServiceActivity.this,customServiceList);
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customServiceRecyclerView.setLayoutManager(layoutManager);
        customServiceRecyclerView.setAdapter(customServiceAdapter);
        // The listener holds a reference to this activity.
        customServiceRecyclerView.setOnScrollListener(new MyShopAddShopkeeperScrollListener(this));
        shopkeeperPresenter = new DeleteStoreUserRequest(new MyShopAddShopkeeperActionListener(this));
        shopkeeperListPresenter = new StoreUserInfoRequest(new MyShopAddShopkeeperLoadListener(this));
        // Loads the shop's current staff as soon as the adapter and requests exist.
        shopkeeperListPresenter.requestUserInfo(shopId);

    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()){
            case R.id.add_shopkeeper_iv://添加店长
                // Must be set before starting the picker, since the result for code 74 is routed
                // by this flag.
                isAddingShopkeeper = true;
                i = new Intent();
                i.setClass(this,MyShopSelectCustomServiceActivity.class);
                i.putExtra("extra:shop_id",shopId);
                // 1 asks the picker for a shopkeeper and onAdd sends 2 for customer
                // service. The same codes are passed to deleteUser as the role.
                i.putExtra("extra:select_shopkeeper_customservice",1);
                // 74 is the only request code onActivityResult handles.
                startActivityForResult(i, 74);
            break;
            case R.id.shopkeeper_dele_iv://删除店长
            isDeleting = true;
            // Role "1" is the shopkeeper; index 0 is read, so selectedShopkeepers must hold at
            // least one entry when the delete icon is tapped.
            shopkeeperPresenter.deleteUser(shopId,selectedShopkeepers.get(0).member_id,"1");
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 74 is handled; a cancelled pick leaves every field unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 74:
                        if(isAddingShopkeeper){//添加店长
                            // Disables the avatar so a second shopkeeper cannot be picked while
                            // one is shown.
                            shopkeeperAvatarIv.setClickable(false);
                            // Replaces the shopkeeper list outright rather than appending to it.
                            selectedShopkeepers = data.getParcelableArrayListExtra("extra:select_shopkeeper_customservice_data");
                            shopkeeperNameTv.setText(selectedShopkeepers.get(0).nickname);
                            imageLoader.display(selectedShopkeepers.get(0).avatar,shopkeeperAvatarIv,null,false,false);
                            shopkeeperDeleteIv.setVisibility(View.VISIBLE);
                        }else {//添加客服
                            ArrayList<ShopkeeperAndCustomServiceBean> temp = data.getParcelableArrayListExtra("extra:select_shopkeeper_customservice_data");
                            // Appends to what is already listed, e.g. 2 existing entries plus 1
                            // returned shows 3.
                            customServiceList.addAll(temp);
                            customServiceAdapter.setServices(customServiceList);
                            customServiceAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 删除客服
     * @param position 当前位置
     */
    @Override
    public void onDelete(int position) {
        // A customer service delete, so the flag is cleared.
        isDeleting = false;
        this.position = position;
        // Saves the position first, then deletes with role "2", the customer service code.
        shopkeeperPresenter.deleteUser(shopId,customServiceList.get(position).member_id,"2");
    }

    @Override
    public void onAdd() {//添加客服 职务=2
        isAddingShopkeeper = false;
        Intent i = new Intent();
        i.setClass(this,MyShopSelectCustomServiceActivity.class);
        i.putExtra("extra:shop_id",shopId);
        i.putExtra("extra:select_shopkeeper_customservice",2);
        // Tells the picker how many customer service entries are already listed.
        i.putExtra("extra:exit_shopkeeper_customservice_num",customServiceList.size());
        startActivityForResult(i, 74);
    }

}
