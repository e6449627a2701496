package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.dpw.R;
import com.app.dpw.common.BannerHelper;
import com.app.dpw.fragment.CityFragment;
import com.app.testing.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 35: a web banner on the city tab opens its page in the app's web screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppStart {

    @Before
    public void setUp() {
        // The banner listener is static: a shop page seen in an earlier test may have left its own.
        BannerHelper.setBannerListener(null);
    }

    @Test
    public void webBannerOpensItsPageWithTheBridge() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"topnews\":[],\"area\":[],\"list\":[],"
                + "\"ad_list\":[{\"id\":\"5\",\"img\":\"\",\"isweb\":1,\"path\":\"http://127.0.0.1/event.html\"}]}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_city).performClick();
        View city = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityFragment) {
                city = f.getView();
            }
        }
        ViewGroup banner = (ViewGroup) city.findViewById(R.id.banner_ad);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        Replies.until(() -> pager.getChildCount() == 1);
        pager.getChildAt(0).performClick();

        EventActivity event = AppStart.follow(main, EventActivity.class);
        WebView web = (WebView) event.findViewById(R.id.event_wv);
        assertEquals("http://127.0.0.1/event.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("chinaj"));
    }
}
