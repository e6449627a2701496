package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.signIn;
import static com.app.dpw.shop.ShopTesting.start;
import static com.app.dpw.shop.ShopTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.bean.Banner;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.NewsArticleDetailActivity;
import com.app.dpw.shop.activity.NewsArticleManageActivity;
import com.app.dpw.shop.activity.NewsArticlePreviewActivity;
import com.app.dpw.shop.activity.NewsCreateArticleActivity;
import com.app.dpw.shop.activity.NewsSelectTypeActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.FreshPrefs;
import com.app.testing.PhoneAlbum;
import com.app.testing.Replies;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A news outlet's articles, listed and read, and written with a category and a picture. */
@RunWith(RobolectricTestRunner.class)
public class ShopNewsArticleTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"n1\",\"name\":\"Daily\",\"type\":0}]");
        backend.answer("News/MyNews/index", "{\"news_id\":\"n1\",\"news_name\":\"Daily\","
                + "\"createtime\":\"2026-01-02 10:00:00\",\"view\":\"9\",\"count\":\"1\",\"zan\":\"2\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** My workplaces, the news outlet row, its home: as the app gets there. */
    static NewsIndexActivity openNewsOutlet() {
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        ListView list = ((PullToRefreshListView) places.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        NewsIndexActivity news = start(places, NewsIndexActivity.class);
        Replies.until(() -> text(news, R.id.news_name_tv).equals("Daily"));
        return news;
    }

    @Test
    public void articlesAreListedAndRead() throws Exception {
        backend.answer("News/MyNewsArticle/articleList", "[{\"article_id\":\"a1\",\"article_title\":\"Rain\","
                + "\"article_content\":\"Wet week\",\"update_time\":\"1700000000\",\"view\":\"5\",\"comment\":\"0\"}]");
        backend.answer("News/MyNewsArticle/articleDetail", "{\"article_id\":\"a1\",\"article_title\":\"Rain\","
                + "\"article_content\":\"Wet week\",\"update_time\":\"1700000000\",\"view\":\"5\",\"count\":\"2\","
                + "\"comment\":[]}");
        NewsArticleManageActivity manage = follow(openNewsOutlet(), R.id.article_manage_tv, NewsArticleManageActivity.class);
        ListView list = ((PullToRefreshListView) manage.findViewById(R.id.news_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        assertEquals("n1", new JSONObject(backend.last("News/MyNewsArticle/articleList").body).getString("news_id"));

        // The screen counts rows after the pull-to-refresh header, so the first article is row 1.
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), 1, 0);
        NewsArticleDetailActivity detail = start(manage, NewsArticleDetailActivity.class);
        Replies.until(() -> text(detail, R.id.article_title).equals("Rain"));
        assertEquals("a1", new JSONObject(backend.last("News/MyNewsArticle/articleDetail").body).getString("article_id"));
        assertEquals("阅读 5", text(detail, R.id.read_num));
        assertEquals("评论(0)", text(detail, R.id.comment_tv));
    }

    @Test
    public void anArticleIsPublishedWithACategoryOnceItsPictureIsUp() throws Exception {
        backend.answer("News/MyNewsArticle/articleList", "[]");
        backend.answer("News/MyNewsArticle/classList", "[{\"ac_id\":\"t1\",\"ac_name\":\"Local\"}]");
        backend.answer("News/MyNewsArticle/uploadPhotos", "[{\"id\":\"p5\",\"img\":\"up/a.png\"}]");
        backend.answer("News/MyNewsArticle/createArticle", "\"\"");
        PhoneAlbum.install("rain.png", 1);
        NewsArticleManageActivity manage = follow(openNewsOutlet(), R.id.article_manage_tv, NewsArticleManageActivity.class);
        NewsCreateArticleActivity write = follow(manage, R.id.right_tv, NewsCreateArticleActivity.class);

        write.findViewById(R.id.type_tv).performClick();
        Intent asked = shadowOf(write).peekNextStartedActivityForResult().intent;
        NewsSelectTypeActivity types = start(write, NewsSelectTypeActivity.class);
        ListView list = ((PullToRefreshListView) types.findViewById(R.id.type_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), 1, 0);
        shadowOf(write).receiveResult(asked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("Local", text(write, R.id.type_tv));

        ((EditText) write.findViewById(R.id.et_title)).setText("Rain");
        ((EditText) write.findViewById(R.id.et_content)).setText("Wet week");
        write.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(write.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        Replies.settle();   // the lists' replies and their toasts come before the publish
        shadowOf(menu).performItemClick(1);
        Replies.settle();
        assertEquals("您尚未选择文章图片！", ShopTesting.lastToast());
        assertNull(backend.last("News/MyNewsArticle/createArticle"));

        shadowOf(menu).performItemClick(0);
        NewsArticlePreviewActivity preview = start(write, NewsArticlePreviewActivity.class);
        assertEquals("Rain", text(preview, R.id.article_title_tv));
        assertEquals("Local", text(preview, R.id.type_tv));

        // A picture from the phone's album, through the album and folder screens, goes up first.
        write.findViewById(R.id.btn_picture).performClick();
        PhoneAlbum.pickAll(write);
        Replies.until(() -> backend.last("News/MyNewsArticle/uploadPhotos") != null);
        Replies.settle();

        shadowOf(menu).performItemClick(1);
        Replies.until(write::isFinishing);
        JSONObject sent = new JSONObject(backend.last("News/MyNewsArticle/createArticle").body);
        assertEquals("n1", sent.getString("news_id"));
        assertEquals("Rain", sent.getString("article_title"));
        assertEquals("t1", sent.getString("ac_id"));
        assertEquals("p5", sent.getJSONArray("img").getString(0));
        assertEquals("文章发布成功", ShopTesting.lastToast());
    }

    @Test
    public void deletingAGivenBannerKeepsTheUploadedPicture() throws Exception {
        backend.answer("News/MyNewsArticle/uploadPhotos", "[{\"id\":\"p5\",\"img\":\"up/a.png\"}]");
        backend.answer("News/MyNewsArticle/createArticle", "\"\"");
        PhoneAlbum.install("rain.png", 1);
        Banner given = new Banner();
        given.id = "b1";
        given.x2 = "drawable://" + R.drawable.back_btn;
        NewsCreateArticleActivity write = Robolectric.buildActivity(NewsCreateArticleActivity.class,
                new Intent().putExtra("extra:news_id", "n1").putParcelableArrayListExtra("extra:adbanner_list",
                        new ArrayList<>(Collections.singletonList(given)))).setup().get();
        write.findViewById(R.id.type_tv).performClick();
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra:type_id", "t1").putExtra("extra:article_type", "Local"));
        ((EditText) write.findViewById(R.id.et_title)).setText("Rain");
        ((EditText) write.findViewById(R.id.et_content)).setText("Wet week");
        write.findViewById(R.id.btn_picture).performClick();
        PhoneAlbum.pickAll(write);
        Replies.until(() -> backend.last("News/MyNewsArticle/uploadPhotos") != null);
        Replies.settle();

        android.support.v7.widget.RecyclerView pictures = write.findViewById(R.id.recycler_view);
        pictures.getChildAt(0).findViewById(R.id.item_delete).performClick();
        write.findViewById(R.id.right_iv).performClick();
        shadowOf(shadowOf(write.getApplication()).getLatestPopupWindow().getContentView()
                .<ListView>findViewById(R.id.popup_list)).performItemClick(1);
        Replies.settle();
        assertEquals("文章发布成功", ShopTesting.lastToast());
        assertEquals("p5", new JSONObject(backend.last("News/MyNewsArticle/createArticle").body)
                .getJSONArray("img").getString(0));
    }

    @Test
    public void anArticleCategoryIsAddedOnlyWhenNew() throws Exception {
        backend.answer("News/MyNewsArticle/articleList", "[]");
        backend.answer("News/MyNewsArticle/classList", "[{\"ac_id\":\"t1\",\"ac_name\":\"Local\"}]");
        backend.answer("News/MyNewsArticle/addClass", "{\"ac_id\":\"t2\",\"ac_name\":\"Sport\"}");
        NewsArticleManageActivity manage = follow(openNewsOutlet(), R.id.article_manage_tv, NewsArticleManageActivity.class);
        NewsCreateArticleActivity write = follow(manage, R.id.right_tv, NewsCreateArticleActivity.class);
        NewsSelectTypeActivity types = follow(write, R.id.type_tv, NewsSelectTypeActivity.class);
        ListView list = ((PullToRefreshListView) types.findViewById(R.id.type_lv)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());

        types.findViewById(R.id.right_tv).performClick();
        android.view.View popup = shadowOf(types.getApplication()).getLatestPopupWindow().getContentView();
        EditText name = (EditText) popup.findViewById(R.id.edit_type_name);
        name.setText("Local");
        popup.findViewById(R.id.sure).performClick();
        assertEquals("该类型已存在，请重新填写！", ShopTesting.lastToast());
        assertNull(backend.last("News/MyNewsArticle/addClass"));

        // The sure button drops a second tap within a second (of wall-clock time).
        Thread.sleep(1100);
        name.setText("Sport");
        popup.findViewById(R.id.sure).performClick();
        Replies.until(() -> backend.requests().stream()
                .filter(r -> r.path.equals("News/MyNewsArticle/classList")).count() == 2);
        JSONObject added = new JSONObject(backend.last("News/MyNewsArticle/addClass").body);
        assertEquals("n1", added.getString("news_id"));
        assertEquals("Sport", added.getString("ac_name"));
    }
}
