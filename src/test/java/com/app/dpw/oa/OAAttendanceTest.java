package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAFieldSignActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.oa.activity.OASignInMapActivity;
import com.app.dpw.oa.bean.OASignInMapBean;

import com.app.testing.Replies;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Daily and field sign-in: my card for today, a menu whose management entry needs the
 * sign-in permission, and a field sign-in from the map to the server and back to the card.
 */
@RunWith(RobolectricTestRunner.class)
public class OAAttendanceTest extends OATesting {

    private OASignInActivity openSignIn() {
        return openSignInScreen().get();
    }

    /** OA home item 3, the sign-in card, kept as a controller so that it can take a new intent. */
    private ActivityController<OASignInActivity> openSignInScreen() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1034", "{\"member_name\":\"Li\",\"times\":\"2\"}");
        shadowOf((GridView) home.findViewById(R.id.home_grid)).performItemClick(3);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(OASignInActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<OASignInActivity> screen = Robolectric.buildActivity(OASignInActivity.class, opened).setup();
        Replies.settle();
        OASignInActivity signIn = screen.get();
        assertEquals("Li", ((TextView) signIn.findViewById(R.id.sign_in_username)).getText().toString());
        assertEquals("2", ((TextView) signIn.findViewById(R.id.sign_in_count)).getText().toString());
        return screen;
    }

    static final String STREET = "厦门市思明区软件园二期望海路10号";

    /** The device's geocoder: every fix lies on one street address. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, STREET);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** The map works offline; the app may locate the device. */
    private static void offlineMap() {
        MapsInitializer.setNetworkEnable(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device knows where it is: 24.48, 118.09. */
    private static void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.48);
        fix.setLongitude(118.09);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the sign-in screen's menu. */
    private static ListView menu(OASignInActivity signIn) {
        signIn.findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
    }

    @Test
    public void signInManagementOnlyWithPermission() {
        OASignInActivity signIn = openSignIn();
        assertEquals("list and settings only, no management", 2, menu(signIn).getAdapter().getCount());
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void fieldSignInReportsThePlaceAndCountsOnTheCard() throws Exception {
        offlineMap();
        locate();
        ActivityController<OASignInActivity> card = openSignInScreen();
        card.get().findViewById(R.id.sign_in_btn).performClick();

        OASignInMapActivity map = OATesting.follow(card.get(), OASignInMapActivity.class);
        PopupWindow confirm = latestPopup();
        assertTrue("the fix with an address asks to confirm", confirm.isShowing());
        assertEquals(STREET, ((TextView) confirm.getContentView().findViewById(R.id.sign_in_address)).getText().toString());
        confirm.getContentView().findViewById(R.id.sign_in_sure).performClick();

        OAFieldSignActivity field = OATesting.follow(map, OAFieldSignActivity.class);
        assertTrue(map.isFinishing());
        OASignInMapBean taken = field.getIntent().getParcelableExtra("extra:sign_in_map");
        assertTrue("the map picture is a file", new File(taken.getBitmap().substring("file://".length())).isFile());
        assertEquals(STREET, ((TextView) field.findViewById(R.id.sign_in_address)).getText().toString());
        ((TextView) field.findViewById(R.id.sign_in_remark)).setText("  visiting Acme  ");
        backend.answer("oa/v1.0/1032", "[]");
        field.findViewById(R.id.sign_in_submit).performClick();
        Replies.settle();

        JSONObject sent = new JSONObject(backend.last("oa/v1.0/1032").body);
        assertEquals(STREET, sent.getString("location"));
        assertEquals("24.48,118.09", sent.getString("coordinate"));
        assertEquals("visiting Acme", sent.getString("note"));
        assertEquals("12", sent.getString("company_id"));
        assertFalse("no photos added, none sent", sent.has("pics"));
        Intent back = shadowOf(field).getNextStartedActivity();
        assertEquals(OASignInActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(field.isFinishing());
        // The card is single-task: the system hands the intent to the open card, which counts it.
        ActivityInfo info = field.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        card.newIntent(back);
        assertEquals("3", ((TextView) card.get().findViewById(R.id.sign_in_count)).getText().toString());
        assertEquals(STREET, ((TextView) card.get().findViewById(R.id.sign_in_address)).getText().toString());
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void noSignInIsOfferedUntilTheDeviceIsLocated() {
        offlineMap();
        OASignInActivity card = openSignIn();
        card.findViewById(R.id.sign_in_btn).performClick();

        OATesting.follow(card, OASignInMapActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("定位失败: "));
        assertNull("no place, nothing to confirm", latestPopup());
        locate();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue("the map keeps locating", latestPopup().isShowing());
        assertEquals(STREET, ((TextView) latestPopup().getContentView().findViewById(R.id.sign_in_address)).getText().toString());
    }
}
