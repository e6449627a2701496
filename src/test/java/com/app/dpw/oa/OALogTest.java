package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OALogActivity;
import com.app.dpw.oa.activity.OALogDetailActivity;
import com.app.dpw.oa.activity.OALogLaunchActivity;
import com.app.dpw.oa.activity.OALogReleaseActivity;
import com.app.dpw.oa.fragment.OALogDetailDailyFragment;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/**
 * Work logs: the log index, and a menu built from my roster card: a member who is neither
 * charger nor admin only writes daily, weekly and monthly logs; writing a daily log; a person's
 * daily, weekly and monthly logs, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class OALogTest extends OATesting {

    private ListView openLogMenu(String isAdmin, OALogActivity[] logs) {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1026", "{\"name\":\"Li\",\"is_charger\":0,\"is_admin\":\"" + isAdmin + "\"}");
        backend.answer("oa/v1.0/1045", "[]");
        logs[0] = OATesting.openModule(home, 9, OALogActivity.class);
        Replies.settle();
        assertTrue(backend.last("oa/v1.0/1026").body.contains("\"member_id\":\"7\""));
        assertTrue(backend.last("oa/v1.0/1045") != null);
        logs[0].findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    @Test
    public void memberMenuOnlyWritesLogs() {
        assertEquals(3, openLogMenu("0", new OALogActivity[1]).getAdapter().getCount());
    }

    @Test
    public void writeDailyLog() {
        OALogActivity[] logs = new OALogActivity[1];
        shadowOf(openLogMenu("0", logs)).performItemClick(0);
        OALogReleaseActivity form = OATesting.follow(logs[0], OALogReleaseActivity.class);
        ((EditText) form.findViewById(R.id.log_et_title)).setText("Monday");
        form.findViewById(R.id.log_btn_submit).performClick();
        assertEquals("请输入工作内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.log_et_complete)).setText("Fixed the login");
        backend.answer("oa/v1.0/1040", "null");
        form.findViewById(R.id.log_btn_submit).performClick();
        Replies.until(form::isFinishing);
        String body = backend.last("oa/v1.0/1040").body;
        assertTrue(body, body.contains("\"title\":\"Monday\"") && body.contains("\"description\":\"Fixed the login\"")
                && body.contains("\"type\":\"1\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    private static final String A_LOG = "[{\"id\":\"31\",\"title\":\"Monday\",\"time\":\"1488326400\",\"comment\":[]}]";

    /** Opens member Li's logs from the log index; every page of them holds one log. */
    private OALogDetailActivity lisLogs() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1045", "[{\"id\":1,\"member_id\":12,\"member_name\":\"Li\"}]");
        backend.answer("oa/v1.0/1042", A_LOG);
        OALogActivity logs = OATesting.openModule(home, 9, OALogActivity.class);
        ListView people = ((PullToRefreshListView) logs.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> people.getAdapter().getCount() > people.getHeaderViewsCount());
        people.getAdapter().getView(people.getHeaderViewsCount(), null, people).performClick();
        return OATesting.follow(logs, OALogDetailActivity.class);
    }

    @Test
    public void aMembersLogTabsAskForTheirNextPageAtTheEnd() throws Exception {
        OALogDetailActivity li = lisLogs();
        Replies.nextPageOfEachTab(li);
        Set<String> nextPages = new HashSet<>();
        for (BackendStub.Request request : backend.requests()) {
            JSONObject body = request.path.equals("oa/v1.0/1042") ? new JSONObject(request.body) : null;
            if (body != null && body.getString("page").equals("2") && body.getString("member_ids").equals("12")) {
                nextPages.add(body.getString("type"));
            }
        }
        assertEquals(3, nextPages.size()); // daily, weekly and monthly
        li.findViewById(R.id.week_rl).performClick();
        assertEquals(1, ((ViewPager) li.findViewById(R.id.pager_view)).getCurrentItem());
        assertTrue(((RadioButton) li.findViewById(R.id.week_rb)).isChecked());
    }

    /** A next page that failed to load is asked for again at the next scroll to the end. */
    @Test
    public void aFailedNextPageIsAskedForAgain() {
        OALogDetailActivity li = lisLogs();
        PullToRefreshListView daily = null;
        for (Fragment tab : li.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OALogDetailDailyFragment) daily = tab.getView().findViewById(R.id.pull_lv);
        }
        ListView rows = daily.getRefreshableView();
        Replies.until(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 1);
        backend.fail("oa/v1.0/1042", 500, "busy");
        scrollToEnd(daily);
        Replies.until(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));

        backend.answer("oa/v1.0/1042", A_LOG);
        scrollToEnd(daily);
        Replies.settle();
        assertEquals(rows.getHeaderViewsCount() + 2, rows.getAdapter().getCount());
    }

    /** The status 1 log list asks for page 2 when scrolled to the end of a full first page. */
    @Test
    public void launchedLogListAsksForTheNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 20; i++) rows.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"time\":\"1488326400\"}");
        backend.answer("oa/v1.0/1043", "{\"count\":\"21\",\"data\":[" + rows + "]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OALogLaunchActivity.class)
                .putExtra("extra:title", "Logs").putExtra("extra:status", 1);
        OALogLaunchActivity launch = Robolectric.buildActivity(OALogLaunchActivity.class, open).setup().get();
        PullToRefreshListView list = launch.findViewById(R.id.department_list);
        ListView shown = list.getRefreshableView();
        Replies.until(() -> shown.getAdapter().getCount() == shown.getHeaderViewsCount() + 20);
        backend.answer("oa/v1.0/1043", "{\"count\":\"21\",\"data\":[{\"id\":\"21\",\"time\":\"1488326400\"}]}");
        scrollToEnd(list);
        Replies.until(() -> shown.getAdapter().getCount() == shown.getHeaderViewsCount() + 21);
        assertEquals("2", new JSONObject(backend.last("oa/v1.0/1043").body).getString("page"));
    }

    private static void scrollToEnd(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        list.onScroll(rows, 0, rows.getCount(), rows.getCount());
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
