/*
 * Collections screen with a ListView backed by MyCollectionAdapter, reloaded from CollectionApi
 * with arguments 0 and "" on every onResume through a CollectionLoadCallback bound to this
 * activity. The title and the arrow open a drop-down of categories, and picking one hides the
 * drop-down and changes the list heading. Tapping an item opens a detail screen chosen by the
 * item's type string, looking the item up in collectionItems by position.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.adapter.MyCollectionAdapter;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.request.CollectionApi;
import com.app.dpw.shop.bean.CollectionItem;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.library.activity.BaseActivity;

import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private TextView titleTv, allTv, goodsTv, articleTv, cityModuleTv, listTitleTv;
    private ImageView dropDownIv;
    private ListView collectionListView;
    private RelativeLayout dropDownRl;
    MyCollectionAdapter adapter;
    private CollectionApi collectionLoader;
    /**
     * onItemClick indexes this list by the tapped position, so when items are tapped it must be
     * non-null and hold the same items in the same order as the adapter.
     */
    protected List<CollectionItem> collectionItems;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.my_collection_activity);
    }

    @Override
    protected void initViews() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        dropDownIv = (ImageView) findViewById(R.id.drop_down_iv);
        collectionListView = (ListView) findViewById(R.id.collection_listView);
        listTitleTv = (TextView) findViewById(R.id.listview_title_tv);

        dropDownRl = (RelativeLayout) findViewById(R.id.drop_down_rl);
        allTv = (TextView) findViewById(R.id.all_tv);
        goodsTv = (TextView) findViewById(R.id.goods_tv);
        articleTv = (TextView) findViewById(R.id.article_tv);
        cityModuleTv = (TextView) findViewById(R.id.city_module_tv);

        titleTv.setOnClickListener(this);
        dropDownIv.setOnClickListener(this);
        dropDownRl.setOnClickListener(this);
        allTv.setOnClickListener(this);
        goodsTv.setOnClickListener(this);
        articleTv.setOnClickListener(this);
        cityModuleTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The heading starts as "all collections", matching the all_tv choice in the drop-down.
        adapter = new MyCollectionAdapter(this);
        collectionListView.setAdapter(adapter);
        collectionListView.setOnItemClickListener(this);
        listTitleTv.setText(R.string.my_collection_all_collection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCollectionLoader();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the drop-down so it is closed when the screen comes back.
        dropDownRl.setVisibility(View.GONE);
    }

    private void initCollectionLoader() {
        // The loader is created once and reused, and every resume, including the first, sends a
        // new load.
        if (collectionLoader == null) {
            collectionLoader = new CollectionApi(new CollectionLoadCallback(this));
        }
        collectionLoader.loadCollections(0, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_tv:
                dropDownRl.setVisibility(View.VISIBLE);
                break;
            case R.id.drop_down_iv:
                dropDownRl.setVisibility(View.VISIBLE);
                break;
            case R.id.drop_down_rl:
                // Here v is the drop-down container itself, so tapping its background closes it.
                v.setVisibility(View.GONE);
                break;
            case R.id.all_tv:
                dropDownRl.setVisibility(View.GONE);
                listTitleTv.setText(R.string.my_collection_all_collection);
                break;
            case R.id.goods_tv:
                dropDownRl.setVisibility(View.GONE);
                listTitleTv.setText(R.string.my_collection_goods);
                break;
            case R.id.article_tv:
                dropDownRl.setVisibility(View.GONE);
                listTitleTv.setText(R.string.my_collection_article);
                break;
            case R.id.city_module_tv:
                dropDownRl.setVisibility(View.GONE);
                listTitleTv.setText(R.string.my_collection_city_module);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectionItem item = collectionItems.get(position);
        // Type "1" opens the goods detail with collect_id as the goods id.
        if ("1".equals(item.type)) {// 商品
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("extra:goods_id", item.collect_id);
            startActivity(intent);
        } else if ("2".equals(item.type)) {// 社区公司
            MyShopsBean bean = new MyShopsBean();
            bean.name = item.name;
            bean.id = item.collect_id;

            Intent intent = new Intent(this, CityCompanyDetailActivity.class);
            intent.putExtra("extra:shop_item", bean);
            startActivity(intent);
        } else if ("3".equals(item.type)) {// 店铺
            StoreInfo info = new StoreInfo();
            info.store_id = item.collect_id;
            info.store_name = item.name;
            Intent intent = new Intent(this, CityShopDetailActivity.class);
            intent.putExtra("extra:shop_item", info);
            startActivity(intent);
        } else if (!"4".equals(item.type) && "5".equals(item.type)) {// 新闻
            Bundle bundle = new Bundle();
            bundle.putString("extra:news_id", item.collect_id);
            openActivityWithBundle(CityNewsDeskDetailActivity.class, bundle);
        }
    }

}
