package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts 12: announcements listed from the chat tab, and the group creator publishing one from
 * the group's settings; a group announcement picked there shows its time under the title.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAnnouncementTest extends AppStart {

    @Test
    public void creatorPublishesAnnouncement() throws Exception {
        backend.answer("Communication/Group/groupList", "[{\"group_id\":\"g1\",\"group_name\":\"Team\"}]");
        backend.answer("Communication/Group/groupUserList",
                "[{\"member_id\":\"100\",\"name\":\"Wang\"},{\"member_id\":\"5\",\"name\":\"Zhou\"}]");
        backend.answer("Communication/Group/groupBroadcastList", "[]");
        backend.answer("Communication/Group/broadcastGroup", "{}");
        GroupSettingActivity settings = AppStart.groupSettings();
        Replies.until(() -> settings.isMember);

        settings.findViewById(R.id.rl_release_group).performClick();
        CommunicationGroupAnnouncementListActivity announcements =
                AppStart.follow(settings, CommunicationGroupAnnouncementListActivity.class);
        TextView release = (TextView) announcements.findViewById(R.id.release_tv);
        assertEquals(View.VISIBLE, release.getVisibility());
        release.performClick();
        CommunicationReleaseAnnouActivity write = AppStart.follow(announcements, CommunicationReleaseAnnouActivity.class);
        ((EditText) write.findViewById(R.id.title_et)).setText("Meeting");
        ((EditText) write.findViewById(R.id.content_et)).setText("Friday at 10");
        write.findViewById(R.id.sure_tv).performClick();

        Replies.until(write::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Communication/Group/broadcastGroup").body);
        assertEquals("g1", sent.optString("group_id"));
        assertEquals("Friday at 10", sent.optString("content"));
    }
    @Test
    public void pickedGroupAnnouncementShowsItsTimeUnderTheTitle() {
        backend.answer("Communication/Group/groupList", "[{\"group_id\":\"g1\",\"group_name\":\"Team\"}]");
        backend.answer("Communication/Group/groupUserList", "[{\"member_id\":\"5\",\"name\":\"Zhou\"}]");
        backend.answer("Communication/Group/groupBroadcastList", "[{\"id\":\"7\",\"title\":\"Meeting\"}]");
        backend.answer("Communication/Group/broadcastDetail",
                "{\"id\":\"7\",\"title\":\"Meeting\",\"time\":\"2026-12-01 10:00\",\"content\":\"Friday at 10\"}");
        GroupSettingActivity settings = AppStart.groupSettings();
        Replies.until(() -> settings.memberAdapter != null);
        settings.findViewById(R.id.rl_release_group).performClick();
        CommunicationGroupAnnouncementListActivity list =
                AppStart.follow(settings, CommunicationGroupAnnouncementListActivity.class);
        Replies.until(() -> list.adapter.getCount() == 1);
        ListView rows = list.listView.getRefreshableView();
        int row = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
        CommunicationAnnouDetailActivity detail = AppStart.follow(list, CommunicationAnnouDetailActivity.class);

        TextView title = (TextView) detail.findViewById(R.id.title_tv);
        Replies.until(() -> "Meeting".equals(title.getText().toString()));
        assertEquals("2026-12-01 10:00", ((TextView) detail.findViewById(R.id.view_tv)).getText().toString());
    }
    @Test
    public void chatTabAnnouncementsListBroadcasts() {
        backend.answer("Communication/Group/groupBroadcastList",
                "[{\"id\":\"1\",\"title\":\"Holiday\",\"content\":\"Closed Monday\",\"time\":\"1\"}]");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.more_iv).performClick();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.annuo_tv).performClick();
        CommunicationAnnouncementActivity announcements = AppStart.follow(main, CommunicationAnnouncementActivity.class);

        Replies.until(() -> announcements.announcementAdapter.getCount() == 1);
        assertEquals("Holiday", announcements.announcementAdapter.getItem(0).title);
    }
}
