package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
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
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopUploadBannerActivity;
import com.app.dpw.shop.activity.NewsDetailActivity;
import com.app.dpw.shop.activity.NewsIndexActivity;
import com.app.dpw.shop.activity.NewsInitActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A news outlet, created from my workplaces, shown and edited. */
@RunWith(RobolectricTestRunner.class)
public class ShopNewsOutletTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"n1\",\"name\":\"Daily\",\"type\":0}]");
        backend.answer("News/MyNews/index", "{\"news_id\":\"n1\",\"news_name\":\"Daily\","
                + "\"createtime\":\"2026-01-02 10:00:00\",\"view\":\"9\",\"count\":\"1\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOutletIsShownAndEdited() throws Exception {
        backend.answer("News/MyNews/newsDetail", "{\"news_id\":\"n1\",\"news_name\":\"Daily\",\"keyword\":\"local\","
                + "\"phone\":\"123\",\"news_content\":\"About us\",\"banner\":[{\"id\":\"b1\",\"img\":\"b.png\"}]}");
        backend.answer("News/MyNews/updateNews", "{\"news_id\":\"n1\",\"news_name\":\"Daily\"}");
        NewsIndexActivity home = ShopNewsArticleTest.openNewsOutlet();
        assertEquals("2026-01-02", text(home, R.id.time_tv));
        assertEquals("9", text(home, R.id.scan_num_tv));
        assertEquals("0", text(home, R.id.like_num_tv));

        home.findViewById(R.id.order_manage_tv).performClick();
        Intent asked = shadowOf(home).peekNextStartedActivityForResult().intent;
        NewsDetailActivity edit = start(home, NewsDetailActivity.class);
        Replies.until(() -> text(edit, R.id.telephone_et).equals("123"));
        assertEquals("已选1张", text(edit, R.id.banner_tv));
        ((EditText) edit.findViewById(R.id.telephone_et)).setText("456");
        edit.findViewById(R.id.commit_tv).performClick();
        Replies.until(edit::isFinishing);
        JSONObject sent = new JSONObject(backend.last("News/MyNews/updateNews").body);
        assertEquals("n1", sent.getString("news_id"));
        assertEquals("456", sent.getString("phone"));
        assertEquals("b1", sent.getJSONArray("img").getString(0));

        backend.answer("News/MyNews/index", "{\"news_id\":\"n1\",\"news_name\":\"Daily News\"}");
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
        Replies.until(() -> text(home, R.id.news_name_tv).equals("Daily News"));
    }

    @Test
    public void aNewOutletChecksItsNameAndIsCreatedWithItsLogo() throws Exception {
        backend.answer("News/MyNews/checkNewsName", "{\"flag\":0}");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        places.findViewById(R.id.select_type_ibtn).performClick();
        ListView menu = shadowOf(places.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        assertEquals("新闻台", menu.getAdapter().getItem(3));
        shadowOf(menu).performItemClick(3);
        NewsInitActivity init = start(places, NewsInitActivity.class);

        EditText name = (EditText) init.findViewById(R.id.news_name_et);
        name.setText("Daily");
        name.getOnFocusChangeListener().onFocusChange(name, false);
        Replies.settle();
        assertEquals("Daily", new JSONObject(backend.last("News/MyNews/checkNewsName").body).getString("news_name"));
        assertEquals("新闻台名称已存在，请重新填写", lastToast());

        ((EditText) init.findViewById(R.id.search_key_et)).setText("local");
        init.findViewById(R.id.commit_tv).performClick();
        assertEquals("您尚未上传新闻台LOGO！", lastToast());
        assertNull(backend.last("News/MyNews/createNews"));

        backend.answer("News/MyNews/checkNewsName", "{\"flag\":1}");
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"9\",\"img\":\"up/p.png\"}]");
        backend.answer("News/MyNews/createNews", "\"\"");
        name.setText("Daily Star");
        name.getOnFocusChangeListener().onFocusChange(name, false);
        Replies.settle();
        ShopTesting.pickPicture(init, R.id.logo_iv);
        init.findViewById(R.id.banner_layout).performClick();
        ShadowActivity.IntentForResult banners = shadowOf(init).getNextStartedActivityForResult();
        assertEquals(MyShopUploadBannerActivity.class.getName(), banners.intent.getComponent().getClassName());
        AlbumInfo banner = new AlbumInfo();
        banner.id = "b1";
        ArrayList<AlbumInfo> chosen = new ArrayList<>();
        chosen.add(banner);
        shadowOf(init).receiveResult(banners.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra:img_list", chosen));
        ((EditText) init.findViewById(R.id.telephone_et)).setText("123");
        ((EditText) init.findViewById(R.id.intr_et)).setText("Local news");
        init.findViewById(R.id.commit_tv).performClick();
        Replies.until(init::isFinishing);
        JSONObject sent = new JSONObject(backend.last("News/MyNews/createNews").body);
        assertEquals("Daily Star", sent.getString("news_name"));
        assertEquals("local", sent.getString("keyword"));
        assertEquals("9", sent.getString("logo"));
        assertEquals("b1", sent.getJSONArray("img").getString(0));
        assertEquals("创建成功~", lastToast());
    }
}
