package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.NewsArticleManageActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs shop 30 and 31: my news outlet and its article list. */
@RunWith(RobolectricTestRunner.class)
public class NewsOutletTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
        signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void clickRow(ListView list) {
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    @Test
    public void outletListsAndOpensItsArticles() throws Exception {
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"n5\",\"name\":\"Town news\",\"type\":0}]");
        backend.answer("News/MyNews/index", "{\"news_id\":\"n5\",\"news_name\":\"Town news\","
                + "\"createtime\":\"2026-01-02 03:04:05\",\"view\":\"1\",\"zan\":\"2\",\"count\":\"3\"}");
        backend.answer("News/MyNewsArticle/articleList", "[{\"article_id\":\"a1\",\"article_title\":\"Bridge opens\","
                + "\"article_content\":\"text\",\"view\":\"1\",\"comment\":\"0\"}]");
        backend.answer("News/MyNewsArticle/articleDetail", "{\"article_id\":\"a1\",\"article_title\":\"Bridge opens\","
                + "\"article_content\":\"text\",\"view\":\"12\",\"comment\":[],\"banner\":[]}");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        clickRow(((PullToRefreshListView) places.findViewById(R.id.my_open_shop_listview)).getRefreshableView());
        NewsIndexActivity outlet = start(places, NewsIndexActivity.class);
        Replies.until(() -> text(outlet, R.id.news_name_tv).equals("Town news"));
        assertEquals("n5", new JSONObject(backend.last("News/MyNews/index").body).getString("news_id"));

        NewsArticleManageActivity articles = follow(outlet, R.id.article_manage_tv, NewsArticleManageActivity.class);
        ListView list = ((PullToRefreshListView) articles.findViewById(R.id.news_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertEquals("n5", new JSONObject(backend.last("News/MyNewsArticle/articleList").body).getString("news_id"));
    }
}
