/*
 * Shows a news station's management page. It takes the station id from a MyShopsBean passed under
 * extra:shop_item and requests the index data through NewsIndexRequest. Buttons open article
 * management or the station editor. When the editor returns OK, the page marks itself edited and
 * requests the data again. Going back after an edit reopens MyOpenShopActivity with extra:is_edit
 * before finishing.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.bean.NewsIndex;
import com.app.dpw.shop.request.NewsIndexRequest;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ImageLoader;
import com.app.library.utils.ToastUtils;

/**
 * 新闻台管理
 */

public class NewsIndexActivity extends BaseActivity implements View.OnClickListener{

    ImageView logoIv; // 新闻台logo
    TextView newsNumTv; //新闻台文章数量
    TextView likeNumTv; //新闻台被赞次数
    TextView newsNameTv; // 新闻台名称
    TextView timeTv;    //开通时间
    TextView scanNumTv;    //访问量

    NewsIndex newsIndex; // 新闻台首页
    ImageLoader imageLoader;
    private NewsIndexRequest loader; // 新闻台首页接口

    private String newsId; // 我的小店id
    /**
     * Set only when the editor returns RESULT_OK; it decides whether going back reopens the shop
     * management screen.
     */
    private boolean edited; // 是否编辑过

    private MyShopsBean shopItem;


    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.news_index_activity);
        new TitleBar(this)
                .setLeftIcon(R.drawable.back_btn)
                .setLeftClickListener(this)
                .setTitle("新闻台管理").getTitleBar();
        imageLoader = new ImageLoader(this);

    }

    @Override
    protected void initViews() {
        this.findViewById(R.id.article_manage_tv).setOnClickListener(this); //文章管理
        this.findViewById(R.id.order_manage_tv).setOnClickListener(this); //编辑新闻台

        logoIv = (ImageView) this.findViewById(R.id.logo_iv); //新闻台logo
        newsNameTv = (TextView) this.findViewById(R.id.news_name_tv); //新闻台名称
        timeTv = (TextView) this.findViewById(R.id.time_tv); //开通时间
        scanNumTv = (TextView) this.findViewById(R.id.scan_num_tv); //访问量

        newsNumTv = (TextView) this.findViewById(R.id.news_num_tv); //新闻台文章数量
        likeNumTv = (TextView) this.findViewById(R.id.like_num_tv); //新闻台被赞次数

    }

    @Override
    protected void initData() {
        // Without extras nothing is loaded. With extras but no shop_item, only a toast is shown.
        if (getIntent().getExtras() != null) {
            if (!getIntent().getExtras().containsKey("extra:shop_item")) {
                ToastUtils.show(this, "请传入newsId参数");
            } else {
                //获取MyShopsBean对象
                shopItem = getIntent().getParcelableExtra("extra:shop_item");
                // The shop item's id is used as the news station id for every request and for the
                // screens opened from here.
                newsId = shopItem.id;
                loadNewsIndex();
            }
        }
    }

    private void loadNewsIndex() {
        //新闻台首页
        loader = new NewsIndexRequest(new NewsIndexCallback(this));
        //发送请求 获取新闻台首页
        loader.requestNewsIndex(newsId);
    }

    @Override
    public void onClick(View v) {
        // One fresh Bundle per click, filled only by the branch that uses it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_iv:
                // finish runs in both cases; the shop screen is opened with the edited flag only
                // after a successful edit.
                if (edited) {
                    bundle.putBoolean("extra:is_edit", true);
                    //我的小店管理
                    openActivityWithBundle(MyOpenShopActivity.class, bundle);
                }
                finish();
                break;
            case R.id.order_manage_tv: // 编辑新闻台
                bundle.putString("extra:news_id",newsId);
                // Request code 256 matches the check in onActivityResult, which refreshes the page
                // when the edit is submitted.
                openActivityForResultWithBundle(NewsDetailActivity.class, bundle, 256);
                break;
            case R.id.article_manage_tv: // 文章管理
                bundle.putString("extra:news_id",newsId);
                openActivityWithBundle(NewsArticleManageActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 256:
                switch (resultCode) {
                    case RESULT_OK:  //提交
                        // 标记已编辑过，可以点击按钮返回我的小店管理
                        edited = true;
                        // Reuses the loader created in loadNewsIndex to fetch the index data again
                        // so edited values show.
                        loader.requestNewsIndex(newsId);// 重新请求小店首页数据，刷新页面
                        break;
                }
                break;
        }
    }
}
