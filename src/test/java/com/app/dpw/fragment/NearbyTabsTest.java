package com.app.dpw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.CommunicationNearbyPersonActivity;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.widget.SignedIn;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Nearby: the chat tab's "nearby" entry locates the user and lists the people around; its other
 * tabs list the shops, companies, groups and news around the same position.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTabsTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void nearbyEntryListsPeopleAroundTheUsersPosition() throws Exception {
        backend.answer("Communication/Index/nearbyMember",
                "[{\"member_id\":\"9\",\"name\":\"Wang Fang\",\"nickname\":\"fang\",\"distance\":\"120\",\"remark\":\"hello\",\"avatar\":\"\",\"friends\":\"0\",\"vip\":\"0\"}]");
        CommunicationNearbyPersonActivity nearby = openNearby();
        Replies.until(() -> backend.last("Communication/Index/nearbyMember") != null);
        Replies.settle();

        JSONObject sent = new JSONObject(backend.last("Communication/Index/nearbyMember").body);
        assertEquals("31.23", sent.getString("latitude"));
        assertEquals("121.47", sent.getString("longitude"));
        NearbyPeopleFragment people = tab(nearby, NearbyPeopleFragment.class);
        assertEquals("fang", ((TextView) onlyRow(people.listView).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void otherNearbyTabsEachListWhatIsAroundTheUser() throws Exception {
        backend.answer("Communication/Index/nearbyMember", "[]");
        backend.answer("City/Nearby/store", "{\"store_list\":[{\"store_id\":\"31\",\"store_name\":\"Tea House\",\"distance\":\"200\"}]}");
        backend.answer("City/Nearby/company", "{\"store_list\":[{\"store_id\":\"41\",\"store_name\":\"Acme Ltd\"}]}");
        backend.answer("City/Nearby/orgnization", "{\"store_list\":[{\"store_id\":\"51\",\"store_name\":\"Chess Club\"}]}");
        backend.answer("City/Nearby/news", "{\"store_list\":[{\"news_id\":\"61\",\"news_name\":\"Harbour Radio\"}]}");
        CommunicationNearbyPersonActivity nearby = openNearby();

        int[] tabs = {R.id.shop_rl, R.id.company_rl, R.id.group_rl, R.id.news_rl};
        String[] paths = {"City/Nearby/store", "City/Nearby/company", "City/Nearby/orgnization", "City/Nearby/news"};
        String[][] shown = {{"Tea House", "店铺"}, {"Acme Ltd", "公司"}, {"Chess Club", "社团"}, {"Harbour Radio", "新闻台"}};
        java.util.List<java.util.function.Supplier<PullToRefreshListView>> lists = java.util.Arrays.asList(
                () -> tab(nearby, NearbyShopFragment.class).listView, () -> tab(nearby, NearbyCommpanyFragment.class).listView,
                () -> tab(nearby, NearbyGroupFragment.class).listView, () -> tab(nearby, NearbyNewsFragment.class).listView);
        for (int i = 0; i < tabs.length; i++) {
            nearby.findViewById(tabs[i]).performClick();
            assertEquals(i + 1, ((android.support.v4.view.ViewPager) nearby.findViewById(R.id.pager_view)).getCurrentItem());
            String path = paths[i];
            Replies.until(() -> backend.last(path) != null);
            Replies.settle();
            JSONObject sent = new JSONObject(backend.last(path).body);
            assertEquals(path, "31.23", sent.getString("latitude"));
            assertEquals(path, 0, sent.getInt("pagenum"));
            View row = onlyRow(lists.get(i).get());
            assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.remark_tv)).getText().toString());
        }
    }

    /** A pull that finds no position can be repeated: the next pull locates again and lists the people. */
    @Test
    public void pullingAgainAfterAFailedFixLocatesAgain() throws Exception {
        backend.answer("Communication/Index/nearbyMember",
                "[{\"member_id\":\"9\",\"name\":\"Wang Fang\",\"nickname\":\"fang\",\"distance\":\"120\",\"remark\":\"hello\",\"avatar\":\"\",\"friends\":\"0\",\"vip\":\"0\"}]");
        MainActivity main = SignedIn.main();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        CommunicationNearbyPersonActivity nearby = Robolectric.buildActivity(CommunicationNearbyPersonActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        NearbyPeopleFragment people = tab(nearby, NearbyPeopleFragment.class);
        Replies.settle();

        people.listView.setRefreshing();   // the device knows no position yet: this fix fails
        Replies.settle();
        assertNull(backend.last("Communication/Index/nearbyMember"));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        people.listView.setRefreshing();   // must not be ignored as if the list were still refreshing
        Replies.settle();
        BackendStub.Request asked = backend.last("Communication/Index/nearbyMember");
        assertNotNull("no new fix was taken", asked);
        assertEquals("31.23", new JSONObject(asked.body).getString("latitude"));
        assertEquals("fang", ((TextView) onlyRow(people.listView).findViewById(R.id.name_tv)).getText().toString());
    }

    /** The chat tab's grid item 1 (nearby), with the device at a known position. */
    private static CommunicationNearbyPersonActivity openNearby() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        LocationManager locations = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(here);
        MainActivity main = SignedIn.main();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent toNearby = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunicationNearbyPersonActivity.class.getName(), toNearby.getComponent().getClassName());
        return Robolectric.buildActivity(CommunicationNearbyPersonActivity.class, toNearby).setup().get();
    }

    private static <T extends android.support.v4.app.Fragment> T tab(CommunicationNearbyPersonActivity nearby, Class<T> type) {
        for (android.support.v4.app.Fragment f : nearby.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View onlyRow(PullToRefreshListView refreshable) {
        ListView list = refreshable.getRefreshableView();
        int first = list.getHeaderViewsCount();
        assertEquals(first + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
        return list.getAdapter().getView(first, null, list);
    }
}
