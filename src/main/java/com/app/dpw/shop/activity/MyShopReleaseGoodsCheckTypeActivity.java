/*
 * Lists the goods classes of one shop and returns a choice to the caller through setResult.
 * initData loads the list for the shop's store_id through GoodsClassRequest into a
 * GoodsTypeAdapter, and tapping an item returns it at once as extra:goods_type. The add button
 * opens MyShopAddGoodsCheckTypeActivity under request 94, and a return under 94 or 280 reloads the
 * list. The back button returns deleted class ids from the adapter or an edited class, which
 * MyShopReleaseGoodsActivity reads under request 93.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.api.GoodsClassRequest;
import com.app.dpw.bean.GoodsClass;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.adapter.GoodsTypeAdapter;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;

public class MyShopReleaseGoodsCheckTypeActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {


    /**
     * Sent to the add screen as extra:list; it starts empty here.
     */
    ArrayList<GoodsClass> goodsClasses;
    String selectedGoodsType;
    ListView listView;
    private Shop shop;

    /* 商品类别适配器 */
    GoodsTypeAdapter typeAdapter;
    // 商品类别请求
    private GoodsClassRequest goodsTypeRequest;
    /**
     * Class id the caller has selected, or null; result 280 is compared with it to detect an edit
     * of that class.
     */
    private String goodsId;
    /* 选中的商品类别 */
    GoodsClass selectedGoodsClass;
    /**
     * Becomes true once result 280 reports an edit of the caller's current class; the back button
     * then returns selectedGoodsClass if it is set.
     */
    private boolean changed = false;

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        findViewById(R.id.add_type_tv).setOnClickListener(this);
        findViewById(R.id.back_ib).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        goodsClasses = new ArrayList<GoodsClass>();
        Bundle extras = getIntent().getExtras();
        // Without extra:shop_item nothing loads, and typeAdapter and goodsTypeRequest stay null.
        if (extras.containsKey("extra:shop_item")) {
            shop = getIntent().getParcelableExtra("extra:shop_item");
            goodsId = getIntent().getStringExtra("extra:goods_id");
            typeAdapter = new GoodsTypeAdapter(this, this);
            listView.setAdapter(typeAdapter);
            goodsTypeRequest = new GoodsClassRequest(new CheckTypeLoadCallback(this));
            goodsTypeRequest.loadGoodsClasses(shop.store_id);
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_shop_release_goods_check_type_activity);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows from the adapter are cast to GoodsClass, and returning the row closes this screen
        // at once.
        GoodsClass goodsClass = (GoodsClass) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("extra:goods_type", goodsClass);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ib:
                if (changed && selectedGoodsClass != null) {
                    Intent intent = new Intent();
                    intent.putExtra("extra:goods_type", selectedGoodsClass);
                    setResult(RESULT_OK, intent);
                }
                // A second setResult replaces the first, so when classes were deleted the caller
                // receives only extra:list and no goods type.
                if (typeAdapter.getDeletedIds() != null && typeAdapter.getDeletedIds().size() > 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("extra:list", typeAdapter.getDeletedIds());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.add_type_tv:
                Intent intent = new Intent(this, MyShopAddGoodsCheckTypeActivity.class);
                intent.putExtra("extra:shop_item", shop);
                // The current list goes along, so the add screen receives the existing classes.
                intent.putParcelableArrayListExtra("extra:list", goodsClasses);
                startActivityForResult(intent, 94);
                break;
        }

    }

    /**
     * Public so other classes can trigger the same reload that results 94 and 280 perform.
     */
    public void reloadGoodsClasses() {
        goodsTypeRequest.loadGoodsClasses(shop.store_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 94:
                    goodsTypeRequest.loadGoodsClasses(shop.store_id);
                    break;
                // Result 280 compares the returned class id with goodsId: goodsId "7" and
                // extra:goods_id "7" set changed, and the list reloads in either case.
                case 280:
                    selectedGoodsType = data.getStringExtra("extra:goods_type");
                    String gc_id = data.getStringExtra("extra:goods_id");
                    if (goodsId != null && gc_id != null && this.goodsId.equals(gc_id)) {
                        changed = true;
                    }
                    goodsTypeRequest.loadGoodsClasses(shop.store_id);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns selectedGoodsClass even when it is null, and the caller
        // then keeps its current class; deleted ids are not sent on this path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("extra:goods_type", selectedGoodsClass);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
