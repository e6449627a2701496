package com.app.dpw.shop;

import static com.app.dpw.shop.ShopTesting.follow;
import static com.app.dpw.shop.ShopTesting.lastToast;
import static com.app.dpw.shop.ShopTesting.mineTab;
import static com.app.dpw.shop.ShopTesting.pickPicture;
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
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.activity.CompanyInitActivity;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopUploadBannerActivity;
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

/** Job shop 19: a company front desk set up from my workplaces, with banners, place, logo and licence. */
@RunWith(RobolectricTestRunner.class)
public class ShopCompanyTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        signIn();
        backend.answer("Communication/Meminfo/workList", "[]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCompanyIsCreatedOnceEverythingIsThere() throws Exception {
        backend.answer("Store/MyStore/uploadPhotos", "[{\"id\":\"9\",\"img\":\"up/p.png\"}]");
        backend.answer("Company/MyStore/createCompany", "\"\"");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        places.findViewById(R.id.select_type_ibtn).performClick();
        ListView menu = shadowOf(places.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(1);
        CompanyInitActivity company = start(places, CompanyInitActivity.class);

        ((EditText) company.findViewById(R.id.company_name_et)).setText("Acme");
        ((EditText) company.findViewById(R.id.telephone_et)).setText("555-1");
        ((EditText) company.findViewById(R.id.intr_et)).setText("We make things");
        company.findViewById(R.id.banner_layout).performClick();
        ShadowActivity.IntentForResult banners = shadowOf(company).getNextStartedActivityForResult();
        assertEquals(MyShopUploadBannerActivity.class.getName(), banners.intent.getComponent().getClassName());
        AlbumInfo banner = new AlbumInfo();
        banner.id = "b1";
        ArrayList<AlbumInfo> chosen = new ArrayList<>();
        chosen.add(banner);
        shadowOf(company).receiveResult(banners.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra:img_list", chosen));
        assertEquals("已选1张", text(company, R.id.banner_tv));

        company.findViewById(R.id.location_iv).performClick();
        ShadowActivity.IntentForResult map = shadowOf(company).getNextStartedActivityForResult();
        assertEquals(MapLocationSearchActivity.class.getName(), map.intent.getComponent().getClassName());
        shadowOf(company).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra:location_lat", 31.2).putExtra("extra:location_lon", 121.5)
                .putExtra("extra:location_address", "1 Bund Road"));
        assertEquals("1 Bund Road", text(company, R.id.location_et));

        company.findViewById(R.id.commit_tv).performClick();
        assertEquals("您尚未上传公司LOGO！", lastToast());
        assertNull(backend.last("Company/MyStore/createCompany"));

        pickPicture(company, R.id.logo_iv);
        pickPicture(company, R.id.liencence_iv);
        company.findViewById(R.id.commit_tv).performClick();
        Replies.until(company::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Company/MyStore/createCompany").body);
        assertEquals("Acme", sent.getString("store_name"));
        assertEquals("1 Bund Road", sent.getString("address"));
        assertEquals("121.5", sent.getString("longitude"));
        assertEquals("9", sent.getString("logo"));
        assertEquals("9", sent.getString("business_license"));
        assertEquals("b1", sent.getJSONArray("img").getString(0));
        assertEquals("创建成功~", lastToast());
    }
}
