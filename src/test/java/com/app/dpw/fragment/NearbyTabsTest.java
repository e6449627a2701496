package com.app.dpw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nearby (F4): the chat tab's "nearby" entry locates the user and lists the people around. */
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
        CommunicationNearbyPersonActivity nearby = Robolectric.buildActivity(CommunicationNearbyPersonActivity.class, toNearby).setup().get();
        Replies.until(() -> backend.last("Communication/Index/nearbyMember") != null);
        Replies.settle();

        JSONObject sent = new JSONObject(backend.last("Communication/Index/nearbyMember").body);
        assertEquals("31.23", sent.getString("latitude"));
        assertEquals("121.47", sent.getString("longitude"));
        NearbyPeopleFragment people = null;
        for (android.support.v4.app.Fragment f : nearby.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyPeopleFragment) {
                people = (NearbyPeopleFragment) f;
            }
        }
        assertNotNull(people);
        ListView list = people.listView.getRefreshableView();
        int first = list.getHeaderViewsCount();
        assertEquals(first + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("fang", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
    }
}
