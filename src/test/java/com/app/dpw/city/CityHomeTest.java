package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CitySwitchActivity;
import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.TopNewsActivity;
import com.app.dpw.R;
import com.app.dpw.bean.City;
import com.app.dpw.city.activity.CityChooseActivity;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The city tab (top news, guess you like) and switching city (locate me, no fix, search by name). */
@RunWith(RobolectricTestRunner.class)
public class CityHomeTest {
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
    public void theCityTabLoadsTheHomeForTheSavedLocation() throws Exception {
        ConfigPrefs.getInstance().setLocationLat("24.48");
        ConfigPrefs.getInstance().setLocationLon("118.09");
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"store\",\"data\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\"}]}]}");
        MainActivity main = CityTestKit.mainScreen();
        View city = CityTestKit.cityTab(main);
        Replies.until(() -> backend.last("City/Index/index") != null);
        Replies.settle();

        JSONObject sent = new JSONObject(backend.last("City/Index/index").body);
        assertEquals("24.48", sent.getString("latitude"));
        assertEquals("118.09", sent.getString("longitude"));
        assertEquals(1, ((android.widget.AdapterView<?>) city.findViewById(R.id.store_gv)).getCount());
    }

    @Test
    public void theTopNewsAndAGuessedCompanyOpenTheirOwnPagesOnly() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"like\",\"data\":[{\"store_id\":\"41\",\"store_name\":\"Harbour Co\",\"store_type\":\"3\"}]}]}");
        MainActivity main = CityTestKit.mainScreen();
        View city = CityTestKit.cityTab(main);
        click(city, R.id.top_news_tv);
        opened(main, TopNewsActivity.class);

        AdapterView<?> liked = city.findViewById(R.id.like_gv);
        Replies.until(() -> liked.getCount() == 1);
        liked.performItemClick(liked.getAdapter().getView(0, null, liked), 0, 0);
        opened(main, CityCompanyDetailActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void locatingThenPickingADistrictReloadsTheHomeForIt() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.48);
        fix.setLongitude(118.09);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        backend.answer("City/Index/city", "{\"hotcity\":[{\"area_id\":\"1\",\"area_name\":\"思明区\"}],"
                + "\"allcity\":[{\"area_id\":\"1\",\"area_name\":\"思明区\"},{\"area_id\":\"2\",\"area_name\":\"湖里区\"}]}");
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.btn_area_choose);
        Intent opened = shadowOf(main).peekNextStartedActivityForResult().intent;
        CityChooseActivity choose = next(main, CityChooseActivity.class);
        ListView list = choose.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("24.48", ConfigPrefs.getInstance().getLocationLat());

        int huli = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("湖里区".equals(((City) list.getAdapter().getItem(i)).cityName)) huli = i;
        }
        shadowOf(list).performItemClick(huli);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        Replies.until(() -> backend.last("City/Index/index") != null
                && backend.last("City/Index/index").body.contains("\"city_id\":\"2\""));
        assertEquals("湖里区", ((TextView) CityTestKit.cityTab(main).findViewById(R.id.current_city_district_textview)).getText().toString());
        assertNotNull(backend.last("City/Index/city"));
    }

    @Test
    public void withoutALocationFixTheChooserSaysSoAndKeepsTheSavedPlace() {
        ConfigPrefs.getInstance().setLocationLat("24.48");
        backend.answer("City/Index/city", "{\"hotcity\":[],\"allcity\":[]}");
        MainActivity main = CityTestKit.mainScreen();
        click(CityTestKit.cityTab(main), R.id.btn_area_choose);
        CityChooseActivity choose = next(main, CityChooseActivity.class);
        ListView list = choose.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("未定位到您位置", ((City) list.getAdapter().getItem(0)).cityName);
        assertEquals(choose.getString(R.string.locate_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("24.48", ConfigPrefs.getInstance().getLocationLat());
    }

    @Test
    public void theCitySwitcherFindsACityByItsName() {
        CitySwitchActivity switcher = Robolectric.buildActivity(CitySwitchActivity.class).setup().get();
        ListView cities = switcher.findViewById(R.id.country_lvcountry);
        ((TextView) switcher.findViewById(R.id.filter_edit)).setText("厦");
        Replies.until(() -> cities.getCount() == 1);
        assertEquals("厦门", ((City) cities.getItemAtPosition(0)).cityName);
    }
}
