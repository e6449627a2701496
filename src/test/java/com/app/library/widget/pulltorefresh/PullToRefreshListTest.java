package com.app.library.widget.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.city.activity.CityMessageBoxAnnouncementActivity;
import com.app.dpw.city.activity.CityMessageBoxLogActivity;
import com.app.dpw.oa.activity.OAAnnouncementDetailsActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pull-to-refresh list screen refreshes on a pull and loads the next page at its end. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListTest {

    private static final String PAGE = "[{\"member_id\":\"1\"},{\"member_id\":\"2\"}]";
    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("store-key");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void touch(PullToRefreshListView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 20, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private PullToRefreshListView openLog() {
        backend.answer("oa/v1.0/1042", PAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityMessageBoxLogActivity.class);
        intent.putExtra("extra:company_id", "9");
        CityMessageBoxLogActivity activity = Robolectric.buildActivity(CityMessageBoxLogActivity.class, intent).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.message_lv);
        ListView rows = list.getRefreshableView();
        Replies.until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2);
        return list;
    }

    @Test
    public void pullRefreshesAndScrollToTheEndLoadsMore() throws Exception {
        PullToRefreshListView list = openLog();
        ListView rows = list.getRefreshableView();
        assertEquals(1, new JSONObject(backend.last("oa/v1.0/1042").body).getInt("page"));

        // pull the list down past its header and let go
        touch(list, MotionEvent.ACTION_DOWN, 10);
        for (int y = 40; y <= 600; y += 40) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 600);
        Replies.settle();
        assertEquals(2, backend.requests().size());
        assertEquals(1, new JSONObject(backend.last("oa/v1.0/1042").body).getInt("page"));
        Replies.until(() -> !list.isRefreshing() && rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2);

        // a scroll that stops at the end of the list asks for page 2
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Replies.until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 4);
        assertEquals(2, new JSONObject(backend.last("oa/v1.0/1042").body).getInt("page"));
        assertFalse(list.isRefreshing());
    }

    /** A pull taken back up past where it started is let go without a refresh. */
    @Test
    public void aPullTakenBackDoesNotRefresh() {
        PullToRefreshListView list = openLog();

        touch(list, MotionEvent.ACTION_DOWN, 600);
        for (int y = 640; y <= 1200; y += 40) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        for (int y = 1160; y >= 0; y -= 40) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 0);
        Replies.settle();
        assertFalse(list.isRefreshing());
        assertEquals(1, backend.requests().size());
    }

    /** The list's first row is its header: the first announcement shown is at position 1 and opens. */
    @Test
    public void tappingTheFirstRowOpensTheFirstItem() {
        backend.answer("oa/v1.0/1051", "{\"count\":\"2\",\"data\":[{\"id\":\"9\",\"title\":\"Holiday\",\"time\":\"1480000000\"},{\"id\":\"8\",\"title\":\"Rota\",\"time\":\"1480000000\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityMessageBoxAnnouncementActivity.class);
        intent.putExtra("extra:company_id", "9");
        CityMessageBoxAnnouncementActivity activity = Robolectric.buildActivity(CityMessageBoxAnnouncementActivity.class, intent).setup().get();
        ListView rows = ((PullToRefreshListView) activity.findViewById(R.id.message_lv)).getRefreshableView();
        Replies.until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2);

        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OAAnnouncementDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("extra:id"));
    }
}
