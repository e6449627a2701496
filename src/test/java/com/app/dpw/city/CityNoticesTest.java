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
import com.app.dpw.city.activity.CityMessageBoxNewsMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxOAMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxShopMessageActivity;
import com.app.dpw.city.activity.CityMessageBoxShopPersonalNewsActivity;
import com.app.dpw.city.activity.CityMessageboxOAIndexActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** City jobs 30 (news notices), 31 (mall notices) and 32 (work notices per company). */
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

    private static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    private static void awaitRows(ListView list, int rows) {
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + rows);
    }

    @Test
    public void aNewsNoticeOpensThatDesksNotices() {
        backend.answer("Communication/Message/newsMessageList", "[{\"news_id\":\"n4\",\"code\":\"1\",\"message_title\":\"Harbour Daily\"}]");
        CityMessageBoxNewsMessageActivity news = notices(3, CityMessageBoxNewsMessageActivity.class);
        ListView list = list(news, R.id.message_lv);
        awaitRows(list, 1);
        list.performItemClick(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), 1, 1);
        Intent desk = opened(news, CityMessageBoxShopPersonalNewsActivity.class);
        assertEquals("n4", desk.getStringExtra("extra:news_id"));
    }

    @Test
    public void mallNoticesAreListed() {
        backend.answer("Communication/Message/mallMessageList", "[{\"id\":\"m1\",\"code\":\"1\",\"message_title\":\"Sale\"},"
                + "{\"id\":\"m2\",\"code\":\"1\",\"message_title\":\"New shop\"}]");
        CityMessageBoxShopMessageActivity mall = notices(4, CityMessageBoxShopMessageActivity.class);
        awaitRows(list(mall, R.id.message_lv), 2);
    }

    @Test
    public void aCompanysWorkNoticesLeadToTheirList() throws Exception {
        backend.answer("Communication/Meminfo/workCompanyList", "[{\"company_id\":\"c1\",\"store_name\":\"Harbour Works\"}]");
        backend.answer("oa/v1.0/1160", "[{\"type\":401,\"title\":\"Notice board\"}]");
        CityMessageboxOAIndexActivity companies = notices(2, CityMessageboxOAIndexActivity.class);
        ListView list = list(companies, R.id.oa_msg_lv);
        awaitRows(list, 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        CityMessageBoxOAMessageActivity work = next(companies, CityMessageBoxOAMessageActivity.class);
        Replies.until(() -> backend.last("oa/v1.0/1160") != null);
        assertEquals("c1", new JSONObject(backend.last("oa/v1.0/1160").body).getString("company_id"));
        ListView kinds = list(work, R.id.message_lv);
        awaitRows(kinds, 1);
        kinds.performItemClick(kinds.getAdapter().getView(kinds.getHeaderViewsCount(), null, kinds), 1, 1);
        assertEquals("c1", opened(work, CityMessageBoxAnnouncementActivity.class).getStringExtra("extra:company_id"));
    }
}
