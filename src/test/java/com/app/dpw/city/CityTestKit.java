package com.app.dpw.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.contacts.activity.MainActivity;
import com.app.contacts.activity.SplashActivity;
import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityShopConfirmActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.activity.LoginActivity;
import com.app.testing.Replies;
import com.app.dpw.session.ConfigPrefs;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** Drives the city screens the way the app reaches them, against the backend stand-in. */
final class CityTestKit {
    private CityTestKit() {
    }

    /** Starts the activity an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was opened", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The bean as another component gets it: written to a parcel and rebuilt from it. */
    static <T extends Parcelable> T reparceled(T bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /** Asserts that the activity opened the given screen, without starting it. */
    static Intent opened(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the activity opened, started. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** A signed-out returning user: the splash leads to the sign-in screen. */
    static LoginActivity signInScreen() {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setCurrentTokenCode("");
        prefs.setLoginName("");
        prefs.setUserPwd("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return next(splash, LoginActivity.class);
    }

    static final String USER = "{\"member_id\":\"7\",\"key\":\"k7\",\"token\":\"rong7\","
            + "\"name\":\"Lin\",\"nickname\":\"lin\",\"avatar\":\"\",\"mobile\":\"13800000007\"}";

    /** A signed-in user (the session LoginApi stores): the splash leads to the main screen. */
    static MainActivity mainScreen() {
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        prefs.setFirstLogin(false);
        prefs.setUserInfo(USER);
        prefs.setUserId("7");
        prefs.setRongToken("rong7");
        prefs.setCurrentTokenCode("k7");
        prefs.setCurrentTokenInfo("k7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return next(splash, MainActivity.class);
    }

    static final String STORE_DETAIL = "{\"store_id\":\"31\",\"store_name\":\"Tea House\",\"telephone\":\"05925550000\","
            + "\"description\":\"Oolong and more\",\"owner\":{\"member_id\":\"9\",\"name\":\"Wu\"},"
            + "\"manager\":[],\"comment\":[],\"banner\":[]}";

    /** The city tab of a signed-in user, its home answered with one shop; the shop opened. */
    static CityShopDetailActivity shopPage(BackendStub backend) {
        backend.answer("City/Index/index", "{\"city_id\":\"1\",\"ad_list\":[],\"topnews\":[],\"area\":[],"
                + "\"list\":[{\"type\":\"store\",\"data\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\"}]}]}");
        backend.answer("Store/Store/index", STORE_DETAIL);
        MainActivity main = mainScreen();
        AdapterView<?> stores = cityTab(main).findViewById(R.id.store_gv);
        Replies.until(() -> stores.getCount() == 1);
        stores.performItemClick(stores.getAdapter().getView(0, null, stores), 0, 0);
        CityShopDetailActivity shop = next(main, CityShopDetailActivity.class);
        Replies.until(() -> backend.last("Store/Store/index") != null);
        Replies.settle();
        return shop;
    }

    /** Two of the shop's 15.50 goods put in the cart on the shop page and checked out. */
    static CityShopConfirmActivity checkoutScreen(BackendStub backend) {
        backend.answer("Store/Store/goodsList", "{\"goodslist\":[{\"gc_id\":\"1\",\"gc_name\":\"Tea\",\"goods\":["
                + "{\"goods_id\":\"g1\",\"store_id\":\"31\",\"goods_name\":\"Oolong\",\"goods_price\":15.5,"
                + "\"goods_pay_price\":15.5,\"goods_num\":0,\"storage\":9,\"discount\":\"0\",\"card\":\"0\"}]}],"
                + "\"activity\":{\"min_price\":\"\",\"items\":[]}}");
        backend.answer("Member/MemberAddress/getDefaultAddress", "{\"address_id\":\"a1\",\"name\":\"Lin\","
                + "\"phone\":\"13800000007\",\"address\":\"1 Harbour Road\",\"label\":\"home\",\"is_default\":\"1\"}");
        backend.answer("Store/MemberBuy/orderConfirm", "{\"pay_amount\":\"31.00\",\"price\":\"\",\"amount\":\"\","
                + "\"goods\":[{\"goods_id\":\"g1\",\"goods_pay_price\":15.5}]}");
        CityShopDetailActivity shop = shopPage(backend);
        ListView goods = shop.findViewById(R.id.pinnedListView);
        Replies.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_icon).performClick();
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_icon).performClick();
        Replies.settle();
        click(shop, R.id.place_an_order);
        CityShopConfirmActivity confirm = next(shop, CityShopConfirmActivity.class);
        Replies.until(() -> backend.last("Store/MemberBuy/orderConfirm") != null);
        Replies.settle();
        return confirm;
    }

    /** Opens the main screen's city tab; returns its view (other tabs reuse some of its ids). */
    static View cityTab(MainActivity main) {
        click(main, R.id.main_tab_city);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.dpw.fragment.CityFragment) return f.getView();
        }
        throw new AssertionError("no city tab");
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
