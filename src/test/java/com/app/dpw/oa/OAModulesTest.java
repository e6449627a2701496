package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.AnnouncementActivity;
import com.app.dpw.oa.activity.MeetingActivity;
import com.app.dpw.oa.activity.OAAnnouncementDetailsActivity;
import com.app.dpw.oa.activity.OAEventActivity;
import com.app.dpw.oa.activity.OAEventReleaseActivity;
import com.app.dpw.oa.activity.OAEventsDetailsActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAMeetingDetailsActivity;
import com.app.dpw.oa.activity.OAMeetingReleaseActivity;
import com.app.dpw.oa.activity.OAPolicyActivity;
import com.app.dpw.oa.activity.OAPolicyDetailsActivity;
import com.app.dpw.oa.activity.OAReportDetailsActivity;
import com.app.dpw.oa.activity.OATaskDetailsActivity;
import com.app.dpw.oa.activity.OATaskReleaseActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.OAVoteDetailsActivity;
import com.app.dpw.oa.activity.ReportActivity;
import com.app.dpw.oa.activity.ReportReleaseActivity;
import com.app.dpw.oa.activity.SelectMemberMultiActivity;
import com.app.dpw.oa.activity.SelectMemberRadioActivity;
import com.app.dpw.oa.activity.TaskActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The list-and-details modules of the OA home: each loads its list from its operation, and a
 * tapped row opens its details, which load that item; then what a user does there: publish a
 * report, task, meeting or memorabilia entry from the list menu, mark a task done, sign in to a
 * meeting, cast a vote.
 */
@RunWith(RobolectricTestRunner.class)
public class OAModulesTest extends OATesting {

    private OAHomeActivity home;

    @Before
    public void setUp() {
        ConfigPrefs.getInstance().setUserInfo("{\"member_id\":\"7\",\"member_name\":\"13800000000\",\"nickname\":\"Lin\"}");
        home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"1\",\"name\":\"admin\",\"type\":\"1\"}]");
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

    /** Taps the list's title-bar menu and its single "new" entry. */
    private static void tapNew(Activity list) {
        list.findViewById(R.id.right_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text).performClick();
    }

    /** Picks member 12 in the form's people picker, as the picker hands it back. */
    private static void pickMember(Activity form, OAAddAvatarFragment people) {
        people.onAddClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<OAMemberListBean> picked = new ArrayList<>();
        picked.add(member("12", "Li"));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra:list", picked));
    }

    /** Taps the add cell of a member grid and hands back what the picker it opens would return. */
    private static void pickFromGrid(Activity form, int grid, Class<? extends Activity> picker, Intent result) {
        ((RecyclerView) form.findViewById(grid)).getChildAt(0).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), pick.getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
    }

    /** Opens the form's time picker with the given button and sets a day of January 2027 at 10:00. */
    private static void pickTime(FragmentActivity form, int button, String tag, int day) {
        form.findViewById(button).performClick();
        Replies.settle();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ((OATimePickerDialog) form.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().findViewById(android.R.id.content)).getChildAt(0); // date, time, OK
        ((DatePicker) picker.getChildAt(0)).updateDate(2027, 0, day);
        ((TimePicker) picker.getChildAt(1)).setHour(10);
        ((TimePicker) picker.getChildAt(1)).setMinute(0);
        picker.getChildAt(2).performClick();
        Replies.settle();
    }

    private static OAMemberListBean member(String id, String name) {
        OAMemberListBean bean = new OAMemberListBean();
        bean.id = id;
        bean.name = name;
        return bean;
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
    public void writeReportToAReceiver() {
        backend.answer("oa/v1.0/1081", "{\"data\":[]}");
        ReportActivity reports = OATesting.openModule(home, 5, ReportActivity.class);
        tapNew(reports);
        ReportReleaseActivity form = OATesting.follow(reports, ReportReleaseActivity.class);
        ((EditText) form.findViewById(R.id.report_et_title)).setText("Weekly");
        ((EditText) form.findViewById(R.id.report_et_content)).setText("Shipped the app");
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("请添加接收人", ShadowToast.getTextOfLatestToast());

        pickMember(form, (OAAddAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.range_receiver));
        backend.answer("oa/v1.0/1080", "null");
        form.findViewById(R.id.right_tv).performClick();
        Replies.until(form::isFinishing);
        String body = backend.last("oa/v1.0/1080").body;
        assertTrue(body, body.contains("\"title\":\"Weekly\"") && body.contains("\"content\":\"Shipped the app\"")
                && body.contains("\"receiver_ids\":\"12\""));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void taskIsMarkedDone() {
        OATaskDetailsActivity task = listThenDetails(6, TaskActivity.class, "1063", "[{\"id\":\"9\",\"title\":\"Ship it\"}]",
                OATaskDetailsActivity.class, "1061", "{\"title\":\"Ship it\",\"status\":\"1\",\"role\":[\"2\"],"
                        + "\"pic\":[],\"attach\":[],\"partin\":[],\"noticer\":[]}");
        backend.answer("oa/v1.0/1062", "null");
        backend.answer("oa/v1.0/1061", "{\"title\":\"Ship it\",\"status\":\"2\",\"role\":[],\"pic\":[],\"attach\":[],\"partin\":[],\"noticer\":[]}");
        task.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        assertEquals("确认完成", menu.getAdapter().getItem(0));
        shadowOf(menu).performItemClick(0);
        Replies.settle();
        String body = backend.last("oa/v1.0/1062").body;
        assertTrue(body, body.contains("\"id\":\"9\"") && body.contains("\"status\":\"2\""));
        assertEquals(task.getString(R.string.completed), ((TextView) task.findViewById(R.id.task_tv_status)).getText().toString());
    }

    /** The send beside a task's comment box shows its word; it posts the comment and clears the box. */
    @Test
    public void commentOnATask() {
        OATaskDetailsActivity task = listThenDetails(6, TaskActivity.class, "1063", "[{\"id\":\"9\",\"title\":\"Ship it\"}]",
                OATaskDetailsActivity.class, "1061", "{\"title\":\"Ship it\",\"status\":\"1\",\"role\":[],"
                        + "\"pic\":[],\"attach\":[],\"partin\":[],\"noticer\":[]}");
        TextView send = task.findViewById(R.id.task_tv_send);
        assertEquals(task.getString(R.string.oa_word_send), send.getText().toString());
        assertTrue(send.isShown() && send.getWidth() > 0 && send.getHeight() > 0);
        EditText box = task.findViewById(R.id.task_et_comment);
        box.setText("Done by Friday");
        backend.answer("oa/v1.0/1170", "null");
        send.performClick();
        Replies.settle();
        String body = backend.last("oa/v1.0/1170").body;
        assertTrue(body, body.contains("\"type\":\"405\"") && body.contains("\"source_id\":\"9\"")
                && body.contains("\"content\":\"Done by Friday\""));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void releaseTaskWithPickedPeople() {
        backend.answer("oa/v1.0/1063", "[]");
        TaskActivity tasks = OATesting.openModule(home, 6, TaskActivity.class);
        tapNew(tasks);
        OATaskReleaseActivity form = OATesting.follow(tasks, OATaskReleaseActivity.class);
        ((EditText) form.findViewById(R.id.task_et_title)).setText("Ship it");
        ((EditText) form.findViewById(R.id.task_et_content)).setText("Release 2.0");
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("请添加负责人", ShadowToast.getTextOfLatestToast());

        pickFromGrid(form, R.id.task_principal_grid, SelectMemberRadioActivity.class, new Intent().putExtra("extra:bean", member("12", "Li")));
        ArrayList<OAMemberListBean> picked = new ArrayList<>();
        picked.add(member("13", "Wang"));
        picked.add(member("14", "Zhao"));
        pickFromGrid(form, R.id.task_participant_grid, SelectMemberMultiActivity.class, new Intent().putParcelableArrayListExtra("extra:list", picked));
        Replies.settle();
        RecyclerView principal = form.findViewById(R.id.task_principal_grid);
        assertEquals("Li", ((TextView) principal.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        pickTime(form, R.id.task_btn_start, "start", 5);
        pickTime(form, R.id.task_btn_end, "end", 4);
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        pickTime(form, R.id.task_btn_end, "end", 6);
        backend.answer("oa/v1.0/1060", "null");
        form.findViewById(R.id.right_tv).performClick();
        Replies.until(form::isFinishing);
        String body = backend.last("oa/v1.0/1060").body;
        assertTrue(body, body.contains("\"title\":\"Ship it\"") && body.contains("\"content\":\"Release 2.0\"")
                && body.contains("\"charger_id\":\"12\"") && body.contains("\"partin_ids\":\"13,14\"")
                && body.contains("\"checker_id\":\"7\"") // no reviewer picked: the publisher checks
                && body.contains("\"start_time\":\"2027-01-05 10:00\"") && body.contains("\"end_time\":\"2027-01-06 10:00\""));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        backend.answer("oa/v1.0/1063", "[{\"id\":\"9\",\"title\":\"Ship it\"}]");
        shadowOf(tasks).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        ListView rows = listOf(tasks);
        Replies.until(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        assertTrue(backend.last("oa/v1.0/1063").body.contains("\"page\":1"));
    }

    @Test
    public void signInToAMeeting() {
        OAMeetingDetailsActivity meeting = listThenDetails(7, MeetingActivity.class, "1129",
                "[{\"id\":\"9\",\"title\":\"Kick-off\",\"status\":\"0\",\"type\":2,\"time\":\"1480000000\"}]",
                OAMeetingDetailsActivity.class, "1123", "{\"id\":\"9\",\"title\":\"Kick-off\",\"status\":\"0\",\"member_status\":\"0\","
                        + "\"members\":[],\"attach\":[],\"record_attach\":[]}");
        backend.answer("oa/v1.0/1124", "null");
        int loads = detailsLoads();
        meeting.findViewById(R.id.meeting_btn_right).performClick(); // sign in (the left one is "absent")
        Replies.settle();
        String body = backend.last("oa/v1.0/1124").body;
        assertTrue(body, body.contains("\"meeting_id\":\"9\"") && body.contains("\"status\":\"1\""));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("the details reload", loads + 1, detailsLoads());
    }

    private int detailsLoads() {
        int n = 0;
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.endsWith("oa/v1.0/1123")) n++;
        }
        return n;
    }

    @Test
    public void launchMeeting() {
        backend.answer("oa/v1.0/1129", "[]");
        MeetingActivity meetings = OATesting.openModule(home, 7, MeetingActivity.class);
        tapNew(meetings);
        OAMeetingReleaseActivity form = OATesting.follow(meetings, OAMeetingReleaseActivity.class);
        ((EditText) form.findViewById(R.id.meeting_et_title)).setText("Kick-off");
        ((EditText) form.findViewById(R.id.meeting_et_content)).setText("Plan the year");
        form.findViewById(R.id.meeting_btn_sure).performClick();
        assertEquals("请添加会议时间", ShadowToast.getTextOfLatestToast());

        pickTime(form, R.id.meeting_tv_time, "all", 4);
        backend.answer("oa/v1.0/1120", "null");
        form.findViewById(R.id.meeting_btn_sure).performClick();
        Replies.until(form::isFinishing);
        String body = backend.last("oa/v1.0/1120").body;
        assertTrue(body, body.contains("\"title\":\"Kick-off\"") && body.contains("\"time\":\"2027-01-04 10:00\""));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void castVote() {
        OAVoteDetailsActivity vote = listThenDetails(8, OAVoteActivity.class, "1075",
                "[{\"id\":\"9\",\"subject\":\"Lunch\",\"check\":\"1\",\"status\":\"1\",\"vote\":\"0\",\"is_multi\":\"0\"}]",
                OAVoteDetailsActivity.class, "1073", "{\"id\":\"9\",\"subject\":\"Lunch\",\"status\":\"1\",\"vote_count\":1,\"options\":["
                        + "{\"id\":\"3\",\"option\":\"Noodles\",\"count\":1,\"select\":\"0\"},{\"id\":\"4\",\"option\":\"Rice\",\"count\":0,\"select\":\"0\"}]}");
        ListView options = vote.findViewById(R.id.vote_list);
        vote.findViewById(R.id.vote_btn_confirm).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        shadowOf(options).performItemClick(0);
        shadowOf(options).performItemClick(1); // single choice: Rice replaces Noodles
        backend.answer("oa/v1.0/1074", "null");
        vote.findViewById(R.id.vote_btn_confirm).performClick();
        Replies.until(vote::isFinishing);
        String body = backend.last("oa/v1.0/1074").body;
        assertTrue(body, body.contains("\"subject_id\":\"9\"") && body.contains("\"option_ids\":\"4\""));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memorabilia() {
        listThenDetails(10, OAEventActivity.class, "1111", "[{\"id\":\"9\",\"title\":\"Founded\"}]",
                OAEventsDetailsActivity.class, "1112", "{\"title\":\"Founded\",\"pic\":[]}");
    }

    @Test
    public void recordMemorabilia() {
        backend.answer("oa/v1.0/1111", "[]");
        OAEventActivity events = OATesting.openModule(home, 10, OAEventActivity.class);
        tapNew(events);
        OAEventReleaseActivity form = OATesting.follow(events, OAEventReleaseActivity.class);
        ((EditText) form.findViewById(R.id.announcement_et_title)).setText("Founded");
        form.findViewById(R.id.right_tv).performClick();
        assertNull(backend.last("oa/v1.0/1110"));
        ((EditText) form.findViewById(R.id.announcement_et_content)).setText("Two people, one garage");
        backend.answer("oa/v1.0/1110", "null");
        form.findViewById(R.id.right_tv).performClick();
        Replies.until(form::isFinishing);
        String body = backend.last("oa/v1.0/1110").body;
        assertTrue(body, body.contains("\"title\":\"Founded\"") && body.contains("\"content\":\"Two people, one garage\""));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
