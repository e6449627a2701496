package com.app.dpw.city;

import static com.app.dpw.city.CityTestKit.click;
import static com.app.dpw.city.CityTestKit.next;
import static com.app.dpw.city.CityTestKit.opened;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.contacts.activity.MainActivity;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityMessageBoxActivity;
import com.app.dpw.city.activity.CityMessageBoxAnnouncementActivity;
import com.app.dpw.city.activity.CityMessageBoxApproveActivity;
import com.app.dpw.city.activity.CityMessageBoxLogActivity;
import com.app.dpw.city.activity.CityMessageBoxNewsMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxOAMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxPermissionsChangeActivity;
import com.app.dpw.city.activity.CityMessageBoxReportActivity;
import com.app.dpw.city.activity.CityMessageBoxShopMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxShopPersonalNewsActivity;
import com.app.dpw.city.activity.CityMessageBoxSystemAnnouncementActivity;
import com.app.dpw.city.activity.CityMessageBoxTaskAssignedActivity;
import com.app.dpw.city.activity.CityMessageboxOAIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News notices, mall notices and work notices per company. */
@RunWith(RobolectricTestRunner.class)
public class CityNoticesTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The message centre's row for one kind of notice (rows count from 1, after the header). */
    private <T extends Activity> T notices(int row, Class<T> screen) {
        MainActivity main = CityTestKit.mainScreen();
        click(main, R.id.msg_layout);
        CityMessageBoxActivity box = next(main, CityMessageBoxActivity.class);
        ListView rows = list(box, R.id.message_lv);
        rows.performItemClick(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), row, row);
        return next(box, screen);
    }

    /** The work notices (row 2) and their one company opened: that company's kinds of notice. */
    private CityMessageBoxOAMessageActivity workNotices() {
        CityMessageboxOAIndexActivity companies = notices(2, CityMessageboxOAIndexActivity.class);
        ListView list = list(companies, R.id.oa_msg_lv);
        awaitRows(list, 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return next(companies, CityMessageBoxOAMessageActivity.class);
    }

    /** Harbour Works' work notices, of the given kinds, listed. */
    private CityMessageBoxOAMessageActivity harbourWork(String kinds, int count) {
        backend.answer("Communication/Meminfo/workCompanyList", "[{\"company_id\":\"c1\",\"store_name\":\"Harbour Works\"}]");
        backend.answer("oa/v1.0/1160", kinds);
        CityMessageBoxOAMessageActivity work = workNotices();
        awaitRows(list(work, R.id.message_lv), count);
        return work;
    }

    /** Taps the work notices' kind at index and starts the screen it opens. */
    private static <T extends Activity> T kind(CityMessageBoxOAMessageActivity work, int index, Class<T> screen) {
        ListView kinds = list(work, R.id.message_lv);
        int row = kinds.getHeaderViewsCount() + index;
        kinds.performItemClick(kinds.getAdapter().getView(row, null, kinds), row, row);
        return next(work, screen);
    }

    private static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    private static void awaitRows(ListView list, int rows) {
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + rows);
    }

    @Test
    public void aNewsNoticeOpensThatDesksArticles() throws Exception {
        backend.answer("Communication/Message/newsMessageList", "[{\"news_id\":\"n4\",\"code\":\"600\",\"message_title\":\"Harbour Daily\"}]");
        backend.answer("Communication/Message/newsList", "[{\"news_id\":\"n4\",\"message_title\":\"Harbour Daily\","
                + "\"article\":{\"article_id\":\"a5\",\"article_title\":\"Harbour opens\"}}]");
        CityMessageBoxNewsMessageActivity news = notices(3, CityMessageBoxNewsMessageActivity.class);
        ListView list = list(news, R.id.message_lv);
        awaitRows(list, 1);
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), 1, 1);
        CityMessageBoxShopPersonalNewsActivity desk = next(news, CityMessageBoxShopPersonalNewsActivity.class);
        Replies.until(() -> backend.last("Communication/Message/newsList") != null);
        assertEquals("n4", new JSONObject(backend.last("Communication/Message/newsList").body).getString("news_id"));
        ListView articles = list(desk, R.id.message_lv);
        awaitRows(articles, 1);
        articles.performItemClick(articles.getAdapter().getView(articles.getHeaderViewsCount(), null, articles), 1, 1);
        assertEquals("a5", opened(desk, com.app.dpw.city.activity.CityNewsArticleDetailActivity.class).getStringExtra("extra:article_id"));
    }

    @Test
    public void aMemberCardNoticeAmongTheMallNoticesOpensTheCard() {
        backend.answer("Communication/Message/mallMessageList", "[{\"id\":\"m1\",\"code\":\"1\",\"message_title\":\"Sale\"},"
                + "{\"id\":\"m2\",\"code\":\"602\",\"message_title\":\"Your member card\"}]");
        CityMessageBoxShopMessageActivity mall = notices(4, CityMessageBoxShopMessageActivity.class);
        ListView list = list(mall, R.id.message_lv);
        awaitRows(list, 2);
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list), 2, 2);
        opened(mall, com.app.dpw.shop.activity.MemberCardActivity.class);
    }

    @Test
    public void aCompanysWorkNoticesLeadToTheirList() throws Exception {
        CityMessageBoxOAMessageActivity work = harbourWork("[{\"type\":401,\"title\":\"Notice board\"}]", 1);
        assertEquals("c1", new JSONObject(backend.last("oa/v1.0/1160").body).getString("company_id"));
        backend.answer("oa/v1.0/1051", "{\"count\":\"1\",\"data\":[{\"id\":\"an7\",\"title\":\"Harbour closed Monday\",\"time\":\"1700000000\"}]}");
        CityMessageBoxAnnouncementActivity board = kind(work, 0, CityMessageBoxAnnouncementActivity.class);
        Replies.until(() -> backend.last("oa/v1.0/1051") != null);
        assertEquals("c1", new JSONObject(backend.last("oa/v1.0/1051").body).getString("company_id"));
        ListView notes = list(board, R.id.message_lv);
        awaitRows(notes, 1);
        notes.performItemClick(notes.getAdapter().getView(notes.getHeaderViewsCount(), null, notes), 1, 1);
        Intent detail = opened(board, com.app.dpw.oa.activity.OAAnnouncementDetailsActivity.class);
        assertEquals("an7", detail.getStringExtra("extra:id"));
        assertEquals("c1", detail.getStringExtra("extra:company_id"));
    }

    @Test
    public void aCompanysReportsStayThatCompanysWhenRefreshed() throws Exception {
        backend.answer("oa/v1.0/1081", "{\"data\":[{\"id\":\"r1\",\"title\":\"Weekly\",\"member_name\":\"Wu\",\"time\":\"1700000000\"}]}");
        CityMessageBoxOAMessageActivity work = harbourWork("[{\"type\":404,\"title\":\"Reports\"}]", 1);
        CityMessageBoxReportActivity reports = kind(work, 0, CityMessageBoxReportActivity.class);
        awaitRows(list(reports, R.id.message_lv), 1);
        assertEquals("c1", new JSONObject(backend.last("oa/v1.0/1081").body).getString("company_id"));

        reports.onRefresh((PullToRefreshListView) reports.findViewById(R.id.message_lv));
        Replies.settle();
        assertEquals("1", new JSONObject(backend.last("oa/v1.0/1081").body).getString("page"));
        assertEquals("c1", new JSONObject(backend.last("oa/v1.0/1081").body).getString("company_id"));
    }

    /** Approvals, tasks, votes, logs and permission changes of a company's work notices are that company's. */
    @Test
    public void aCompanysOtherWorkNoticesAreAskedForThatCompany() throws Exception {
        CityMessageBoxOAMessageActivity work = harbourWork("[{\"type\":403,\"title\":\"Approvals\"},{\"type\":405,\"title\":\"Tasks\"},"
                + "{\"type\":407,\"title\":\"Votes\"},{\"type\":408,\"title\":\"Logs\"},{\"type\":409,\"title\":\"Permissions\"}]", 5);
        Class<?>[] screens = {CityMessageBoxApproveActivity.class, CityMessageBoxTaskAssignedActivity.class,
                CityMessageBoxSystemAnnouncementActivity.class, CityMessageBoxLogActivity.class, CityMessageBoxPermissionsChangeActivity.class};
        String[] paths = {"oa/v1.0/1146", "oa/v1.0/1063", "oa/v1.0/1075", "oa/v1.0/1042", "oa/v1.0/1153"};
        for (int i = 0; i < screens.length; i++) {
            kind(work, i, screens[i].asSubclass(Activity.class));
            String path = paths[i];
            Replies.until(() -> backend.last(path) != null);
            assertEquals(path, "c1", new JSONObject(backend.last(path).body).optString("company_id"));
        }
    }
}
