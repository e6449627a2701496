package com.app.dpw.oa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.AnnouncementActivity;
import com.app.dpw.oa.activity.MeetingActivity;
import com.app.dpw.oa.activity.OAAnnouncementDetailsActivity;
import com.app.dpw.oa.activity.OAEventActivity;
import com.app.dpw.oa.activity.OAEventsDetailsActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAMeetingDetailsActivity;
import com.app.dpw.oa.activity.OAPolicyActivity;
import com.app.dpw.oa.activity.OAPolicyDetailsActivity;
import com.app.dpw.oa.activity.OAReportDetailsActivity;
import com.app.dpw.oa.activity.OATaskDetailsActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.OAVoteDetailsActivity;
import com.app.dpw.oa.activity.ReportActivity;
import com.app.dpw.oa.activity.TaskActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The list-and-details modules of the OA home: each loads its list from its operation, and a
 * tapped row opens its details, which load that item.
 */
@RunWith(RobolectricTestRunner.class)
public class OAModulesTest {

    private BackendStub backend;
    private OAHomeActivity home;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
        home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"1\",\"name\":\"admin\",\"type\":\"1\"}]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the module, waits for its list, taps the first row and checks the details request. */
    private <T extends Activity> T listThenDetails(int position, Class<? extends Activity> module, String listCode,
            String list, Class<T> details, String detailsCode, String detail) {
        backend.answer("oa/v1.0/" + listCode, list);
        backend.answer("oa/v1.0/" + detailsCode, detail);
        Activity screen = OATesting.openModule(home, position, module);
        ListView rows = listOf(screen);
        Replies.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        assertTrue(backend.last("oa/v1.0/" + listCode).body.contains("\"company_id\":\"12\""));
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
        T opened = OATesting.follow(screen, details);
        assertNotNull("details not requested", backend.last("oa/v1.0/" + detailsCode));
        assertTrue(backend.last("oa/v1.0/" + detailsCode).body.contains("\"9\""));
        return opened;
    }

    private static ListView listOf(Activity screen) {
        Object list = screen.findViewById(R.id.list);
        return list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
    }

    @Test
    public void announcements() {
        listThenDetails(1, AnnouncementActivity.class, "1051", "{\"count\":\"1\",\"data\":[{\"id\":\"9\",\"title\":\"Holiday\"}]}",
                OAAnnouncementDetailsActivity.class, "1053", "{\"title\":\"Holiday\",\"content\":\"Closed on Monday\",\"pic\":[],\"file\":[]}");
    }

    @Test
    public void companyPolicies() {
        listThenDetails(2, OAPolicyActivity.class, "1101", "[{\"id\":\"9\",\"title\":\"Leave rules\"}]",
                OAPolicyDetailsActivity.class, "1102", "{\"title\":\"Leave rules\",\"content\":\"Ask first\"}");
    }

    @Test
    public void reports() {
        listThenDetails(5, ReportActivity.class, "1081", "{\"data\":[{\"id\":\"9\",\"title\":\"Weekly\"}]}",
                OAReportDetailsActivity.class, "1082", "{\"title\":\"Weekly\",\"content\":\"Done\",\"image\":[],\"attach\":[]}");
    }

    @Test
    public void tasks() {
        listThenDetails(6, TaskActivity.class, "1063", "[{\"id\":\"9\",\"title\":\"Ship it\"}]",
                OATaskDetailsActivity.class, "1061", "{\"title\":\"Ship it\",\"pic\":[],\"attach\":[],\"partin\":[],\"noticer\":[]}");
    }

    @Test
    public void meetings() {
        listThenDetails(7, MeetingActivity.class, "1129", "[{\"id\":\"9\",\"title\":\"Kick-off\",\"status\":\"0\",\"time\":\"1480000000\"}]",
                OAMeetingDetailsActivity.class, "1123", "{\"id\":\"9\",\"title\":\"Kick-off\",\"status\":\"0\",\"members\":[],\"attach\":[],\"record_attach\":[]}");
    }

    @Test
    public void votes() {
        listThenDetails(8, OAVoteActivity.class, "1075", "[{\"id\":\"9\",\"subject\":\"Lunch\",\"check\":\"1\",\"status\":\"1\"}]",
                OAVoteDetailsActivity.class, "1073", "{\"id\":\"9\",\"subject\":\"Lunch\",\"options\":[{\"option\":\"Noodles\",\"count\":\"1\"}]}");
    }

    @Test
    public void memorabilia() {
        listThenDetails(10, OAEventActivity.class, "1111", "[{\"id\":\"9\",\"title\":\"Founded\"}]",
                OAEventsDetailsActivity.class, "1112", "{\"title\":\"Founded\",\"pic\":[]}");
    }
}
