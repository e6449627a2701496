package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.opened;
import static com.app.dpw.city.CityTestKit.reparceled;
import static com.app.dpw.city.CityTestKit.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityNewsArticleDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskShowActivity;
import com.app.dpw.city.activity.SearchNewsActivity;
import com.app.dpw.city.bean.NewsDeskDetailsBean;
import com.app.dpw.shop.activity.ShareGoodsDetailActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The local news feed, a news desk (call, follow, share), reading an article (like and comment; tipping
 * is not open yet) and searching articles.
 */
@RunWith(RobolectricTestRunner.class)
public class CityNewsTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anArticleFromTheFeedCanBeLikedAndCommented() throws Exception {
        backend.answer("News/NewsArticle/articleList", "[{\"article_id\":\"a5\",\"article_title\":\"Harbour opens\"}]");
        backend.answer("News/NewsArticle/articleDetail", "{\"article_id\":\"a5\",\"article_title\":\"Harbour opens\","
                + "\"article_content\":\"The new harbour opened today.\",\"view\":\"12\",\"count\":3,\"is_zan\":0,"
                + "\"comment_count\":\"0\",\"comment\":[],\"banner\":[]}");
        backend.answer("News/NewsArticle/clickzan", "\"\"");
        backend.answer("News/NewsArticle/articleComment", "\"\"");
        CityNewsDeskShowActivity news = newsScreen();
        ListView feed = ((PullToRefreshListView) news.findViewById(R.id.pull_lv)).getRefreshableView();
        Replies.until(() -> feed.getAdapter() != null && feed.getAdapter().getCount() == feed.getHeaderViewsCount() + 1);

        int row = feed.getHeaderViewsCount();
        feed.performItemClick(feed.getAdapter().getView(row, null, feed), row, row);
        CityNewsArticleDetailActivity article = next(news, CityNewsArticleDetailActivity.class);
        Replies.until(() -> "Harbour opens".equals(((TextView) article.findViewById(R.id.article_title)).getText().toString()));
        assertEquals("a5", new JSONObject(backend.last("News/NewsArticle/articleDetail").body).getString("article_id"));

        click(article, R.id.reward_rela);
        assertEquals("新功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        click(article, R.id.like_num);
        Replies.until(() -> "4人 点赞".equals(((TextView) article.findViewById(R.id.like_num)).getText().toString()));
        type(article, R.id.recomment_et, "Great news");
        click(article, R.id.sent_rela);
        Replies.until(() -> backend.last("News/NewsArticle/articleComment") != null);
        JSONObject comment = new JSONObject(backend.last("News/NewsArticle/articleComment").body);
        assertEquals("a5", comment.getString("article_id"));
        assertEquals("Great news", comment.getString("content"));
    }

    private CityNewsDeskShowActivity newsScreen() {
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.news_ll);
        return next(main, CityNewsDeskShowActivity.class);
    }

    @Test
    public void aNewsDeskFromTheDeskListIsCalledAndFollowed() throws Exception {
        backend.answer("News/NewsArticle/newsList", "[{\"news_id\":\"n4\",\"news_name\":\"Harbour Daily\"}]");
        backend.answer("News/NewsArticle/news", "{\"news_id\":\"n4\",\"news_name\":\"Harbour Daily\",\"phone\":\"05925550001\"}");
        CityNewsDeskShowActivity news = newsScreen();
        ListView desks = null;
        for (android.support.v4.app.Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.dpw.city.fragment.CityNewsDeskFragment) {
                desks = ((PullToRefreshListView) f.getView().findViewById(R.id.pull_lv)).getRefreshableView();
            }
        }
        ListView list = desks;
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        CityNewsDeskDetailActivity desk = next(news, CityNewsDeskDetailActivity.class);
        Replies.until(() -> backend.last("News/NewsArticle/news") != null);
        assertEquals("n4", new JSONObject(backend.last("News/NewsArticle/news").body).getString("news_id"));
        Replies.settle();
        click(desk, R.id.phone_icon);
        Replies.until(() -> backend.last("Communication/Voip/index") != null);
        assertEquals("05925550001", new JSONObject(backend.last("Communication/Voip/index").body).getString("callee"));

        backend.answer("Member/Member/addcollect", "\"\"");
        click(desk, R.id.setting_iv);
        ListView menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        org.robolectric.Shadows.shadowOf(menu).performItemClick(1);
        Replies.until(() -> backend.last("Member/Member/addcollect") != null);
        JSONObject follow = new JSONObject(backend.last("Member/Member/addcollect").body);
        assertEquals("5", follow.getString("type"));
        assertEquals("n4", follow.getJSONArray("id").getString(0));
    }

    @Test
    public void aNewsDeskFromTheCityHomeIsSharedAsLoaded() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"like\",\"data\":[{\"store_id\":\"n4\",\"store_name\":\"Harbour Daily\",\"store_type\":\"0\"}]}]}");
        backend.answer("News/NewsArticle/news", "{\"news_id\":\"n4\",\"news_name\":\"Harbour Daily\","
                + "\"logo\":\"https://img.example/n4.png\",\"news_content\":\"Port news\"}");
        MainActivity main = CityTestKit.mainScreen();
        AdapterView<?> liked = CityTestKit.cityTab(main).findViewById(R.id.like_gv);
        Replies.until(() -> liked.getCount() == 1);
        liked.performItemClick(liked.getAdapter().getView(0, null, liked), 0, 0);
        CityNewsDeskDetailActivity desk = next(main, CityNewsDeskDetailActivity.class);
        Replies.until(() -> backend.last("News/NewsArticle/news") != null);
        Replies.settle();

        click(desk, R.id.setting_iv);
        ListView menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        org.robolectric.Shadows.shadowOf(menu).performItemClick(0);
        Intent share = opened(desk, ShareGoodsDetailActivity.class);
        assertEquals("https://img.example/n4.png", share.getStringExtra("extra:share_image_url"));
        assertEquals("Harbour Daily", share.getStringExtra("extra:share_title"));
    }

    /** A desk's details handed on as a parcel keep the desk's icon. */
    @Test
    public void aNewsDeskKeepsItsIconAcrossAParcel() {
        NewsDeskDetailsBean desk = new NewsDeskDetailsBean();
        desk.logo = "https://img.example/n4.png";
        assertEquals("https://img.example/n4.png", reparceled(desk, NewsDeskDetailsBean.CREATOR).logo);
    }

    @Test
    public void searchingArticlesListsTheFoundArticles() throws Exception {
        backend.answer("City/Search/searchNews", "[{\"article_id\":\"a5\",\"article_title\":\"Harbour opens\"}]");
        CityNewsDeskShowActivity news = newsScreen();
        click(news, R.id.search_iv);
        SearchNewsActivity search = next(news, SearchNewsActivity.class);
        type(search, R.id.include_searchbar_search_et, "harbour");
        click(search, R.id.include_searchbar_search_tv);
        Replies.until(() -> backend.last("City/Search/searchNews") != null);
        JSONObject sent = new JSONObject(backend.last("City/Search/searchNews").body);
        assertEquals("harbour", sent.getString("keyword"));
        assertEquals(1, sent.getInt("type"));
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.search_key_listview)).getRefreshableView();
        Replies.until(() -> found.getAdapter().getCount() == found.getHeaderViewsCount() + 1);
        int row = found.getHeaderViewsCount();
        assertEquals("a5", ((com.app.dpw.shop.bean.Article) found.getAdapter().getItem(row)).article_id);
    }
}
