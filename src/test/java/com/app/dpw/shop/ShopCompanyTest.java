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
import android.widget.GridView;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MapLocationSearchActivity;
import com.app.dpw.R;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.shop.activity.CompanyDetailActivity;
import com.app.dpw.shop.activity.CompanyInitActivity;
import com.app.dpw.shop.activity.MyShopGetStreetListActivity;
import com.app.dpw.shop.activity.MyShopIndexActivity;
import com.app.dpw.shop.activity.MyOpenShopActivity;
import com.app.dpw.shop.activity.MyShopUploadBannerActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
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

/**
 * A company front desk set up from my workplaces, with banners, place, logo and licence,
 * and edited from the office home's company management.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCompanyTest {

    private static final String BANNERS = "[{\"id\":\"b1\",\"img\":\"b.png\"}]";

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

    /** The company's detail, from my workplaces through the office home's company management. */
    private CompanyDetailActivity companyDetail(String businessHour, String banner) {
        backend.answer("Communication/Meminfo/workList", "[{\"id\":\"1\",\"name\":\"Acme\",\"status\":\"1\","
                + "\"company_id\":\"12\",\"store_id\":\"5\",\"type\":3}]");
        backend.answer("oa/v1.0/1154", "[{\"id\":\"1\",\"name\":\"all\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1162", "{\"notice\":0,\"permission\":0}");
        backend.answer("Company/MyStore/index", "{\"store_id\":\"5\",\"store_name\":\"Acme Ltd\",\"auth\":1}");
        backend.answer("Store/Store/index", "{\"description\":\"We make things\"}");
        backend.answer("Store/MyStore/storeDetail", "{\"store_id\":\"5\",\"store_name\":\"Acme Ltd\",\"status\":\"1\","
                + "\"telephone\":\"555\",\"description\":\"Things\",\"address\":\"1 Bund Road\",\"latitude\":\"31.2\","
                + "\"longitude\":\"121.5\",\"business_hour\":\"" + businessHour + "\",\"banner\":" + banner + ","
                + "\"area\":{\"area_id\":\"a1\",\"area_name\":\"Old town\"}}");
        MyOpenShopActivity places = follow(mineTab(), R.id.my_shop_layout, MyOpenShopActivity.class);
        ListView list = ((PullToRefreshListView) places.findViewById(R.id.my_open_shop_listview)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        OAHomeActivity office = start(places, OAHomeActivity.class);
        Replies.settle();
        shadowOf((GridView) office.findViewById(R.id.home_grid)).performItemClick(11);
        MyShopIndexActivity desk = start(office, MyShopIndexActivity.class);
        Replies.until(() -> text(desk, R.id.shop_name_tv).equals("Acme Ltd"));

        CompanyDetailActivity detail = follow(desk, R.id.shop_detail_tv, CompanyDetailActivity.class);
        Replies.until(() -> text(detail, R.id.telephone_et).equals("555"));
        return detail;
    }

    @Test
    public void theCompanyIsEditedFromTheOfficeHome() throws Exception {
        backend.answer("Company/MyStore/updateStore", "\"\"");
        CompanyDetailActivity detail = companyDetail("09:00-18:00", BANNERS);
        assertEquals("Old town", text(detail, R.id.circle_tv));
        ((EditText) detail.findViewById(R.id.telephone_et)).setText("556");
        detail.findViewById(R.id.commit_tv).performClick();
        Replies.until(detail::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Company/MyStore/updateStore").body);
        assertEquals("5", sent.getString("store_id"));
        assertEquals("556", sent.getString("telephone"));
        assertEquals("a1", sent.getString("area_id"));
        assertEquals("09:00-18:00", sent.getString("business_hour"));
        assertEquals("b1", sent.getJSONArray("img").getString(0));
        assertEquals("更新公司成功", lastToast());
    }

    /** A company set up without picking its hours was sent with business_hour "-". */
    @Test
    public void aCompanyWithoutHoursShowsItsDetail() {
        CompanyDetailActivity detail = companyDetail("-", BANNERS);
        assertEquals("", text(detail, R.id.bussiness_start_tv));
        assertEquals("", text(detail, R.id.bussiness_end_tv));
        assertEquals("Old town", text(detail, R.id.circle_tv));
    }

    /** A company whose banners come back as null still has its place for picking the street. */
    @Test
    public void aCompanyWithoutBannersKeepsItsPlace() {
        CompanyDetailActivity detail = companyDetail("09:00-18:00", "null");
        assertEquals("已选择0张", text(detail, R.id.banner_tv));
        detail.findViewById(R.id.circle_tv).performClick();
        Intent streets = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MyShopGetStreetListActivity.class.getName(), streets.getComponent().getClassName());
        assertEquals("31.2", streets.getStringExtra("extra:latitude"));
    }
}
