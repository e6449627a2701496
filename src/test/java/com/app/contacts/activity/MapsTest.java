package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A location picked on the map and sent into a chat; a route to a shop. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        // The served map SDK fetches tiles and its key check from its own hosts: keep it offline.
        MapsInitializer.setNetworkEnable(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.48);
        fix.setLongitude(118.09);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPickedLocationIsSentIntoTheChat() {
        backend.answer("Communication/Index/userInfo", "{\"userId\":\"8\",\"name\":\"Han Meimei\",\"portraitUri\":\"\"}");
        RongIMClient.registerToken("chat-token", "100");
        MainActivity main = AppStart.signedIn();
        Replies.settle();
        RongIM.getInstance().getRongIMClient().deliver(Conversation.ConversationType.PRIVATE, "8", "8", TextMessage.obtain("here?"));
        Replies.settle();
        ListView list = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragment) {
                list = ((ConversationListFragment) f).getListView();
            }
        }
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Replies.settle();
        ConversationFragment conversation = (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation);
        button(conversation.getView(), "Location").performClick();

        PoiAroundSearchActivity picker = AppStart.follow(chat, PoiAroundSearchActivity.class);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.send_iv).getVisibility());
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.send_iv).performClick();
        Replies.settle();

        List<Message> sent = RongIM.getInstance().getRongIMClient().getLatestMessages(Conversation.ConversationType.PRIVATE, "8", 10);
        assertEquals(2, sent.size());
        LocationMessage location = (LocationMessage) sent.get(1).getContent();
        assertEquals(24.48, location.getLat(), 1e-6);
        assertEquals(118.09, location.getLng(), 1e-6);
        assertTrue(picker.isFinishing());
        ListView messages = conversation.getListView();
        assertEquals(2, messages.getAdapter().getCount());
        View shown = ((ViewGroup) messages.getAdapter().getView(1, null, messages)).getChildAt(1);
        assertTrue(((TextView) shown).getText().toString().startsWith("[location]"));
    }

    @Test
    public void aShopsAddressOpensARouteFromHere() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"store\",\"data\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\"}]}]}");
        backend.answer("Store/Store/index", "{\"store_id\":\"31\",\"store_name\":\"Tea House\",\"address\":\"1 Harbour Road\","
                + "\"latitude\":\"24.49\",\"longitude\":\"118.10\",\"owner\":{\"member_id\":\"9\",\"name\":\"Wu\"},"
                + "\"manager\":[],\"comment\":[],\"banner\":[]}");
        CityShopDetailActivity shop = openShopFromCityTab();
        shop.findViewById(R.id.location_address).performClick();

        PoiRouteaSearchActivity route = AppStart.follow(shop, PoiRouteaSearchActivity.class);
        assertEquals("Tea House", ((TextView) route.findViewById(R.id.shop_name_tv)).getText().toString());
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        route.findViewById(R.id.bx_tv).performClick();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theRouteScreenOpenedBeforeTheShopLoadedKeepsRunning() {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"store\",\"data\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\"}]}]}");
        backend.fail("Store/Store/index", 500, "busy");
        CityShopDetailActivity shop = openShopFromCityTab();
        // The shop's details never came; its address still opens the route screen.
        shop.findViewById(R.id.location_address).performClick();

        PoiRouteaSearchActivity route = AppStart.follow(shop, PoiRouteaSearchActivity.class);
        ShadowLooper.idleMainLooper();
        route.findViewById(R.id.bx_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(route.isFinishing());
    }

    /** Signed in, the city tab's one shop tapped: its page, once it has asked for the shop's details. */
    private CityShopDetailActivity openShopFromCityTab() {
        MainActivity main = AppStart.signedIn();
        Replies.settle();
        main.findViewById(R.id.main_tab_city).performClick();
        ShadowLooper.idleMainLooper();
        AdapterView<?> stores = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.dpw.fragment.CityFragment) {
                stores = f.getView().findViewById(R.id.store_gv);
            }
        }
        AdapterView<?> shops = stores;
        Replies.until(() -> shops.getCount() == 1);
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        CityShopDetailActivity shop = AppStart.follow(main, CityShopDetailActivity.class);
        Replies.until(() -> backend.last("Store/Store/index") != null);
        Replies.settle();
        return shop;
    }

    private static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
