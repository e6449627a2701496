package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.api.ApiHosts;
import com.app.dpw.oa.activity.AnnouncementActivity;
import com.app.dpw.oa.activity.AnnouncementReleaseActivity;
import com.app.dpw.oa.activity.OAAnnouncementDetailsActivity;
import com.app.dpw.oa.activity.OAFileHomeActivity;
import com.app.dpw.oa.activity.OAFileListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.Replies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Attachments (oa 28): pick a local file for an announcement, upload it, and open one from the details. */
@RunWith(RobolectricTestRunner.class)
public class OAAttachmentsTest extends OATesting {

    private OAHomeActivity home;

    @Before
    public void setUp() {
        ConfigPrefs.getInstance().setCurrentTokenCode("code-1");
        home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"5\",\"name\":\"notice\",\"type\":\"1\"}]");
    }

    @Test
    public void pickedFileIsUploadedAndSentWithTheAnnouncement() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStorageDirectory();
        File plan = new File(dir, "plan.doc");
        try (FileOutputStream out = new FileOutputStream(plan)) {
            out.write("meeting at ten".getBytes("UTF-8"));
        }
        backend.answer("oa/v1.0/1051", "{\"count\":\"0\",\"data\":[]}");
        AnnouncementActivity list = OATesting.openModule(home, 1, AnnouncementActivity.class);
        list.findViewById(R.id.right_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.text).performClick();
        AnnouncementReleaseActivity form = OATesting.follow(list, AnnouncementReleaseActivity.class);

        RecyclerView annexes = form.findViewById(R.id.announcement_add_annex).findViewById(R.id.picture_recycler_view);
        annexes.getChildAt(annexes.getChildCount() - 1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OAFileHomeActivity.class.getName(), pick.getComponent().getClassName());
        OAFileHomeActivity storage = Robolectric.buildActivity(OAFileHomeActivity.class, pick).setup().get();
        storage.findViewById(R.id.file_btn_big).performClick();
        Intent mine = shadowOf(storage).getNextStartedActivityForResult().intent;
        assertEquals(OAFileListActivity.class.getName(), mine.getComponent().getClassName());
        OAFileListActivity files = Robolectric.buildActivity(OAFileListActivity.class, mine).setup().get();
        ListView fileList = files.findViewById(R.id.file_list);
        shadowOf(fileList).performItemClick(0);
        files.findViewById(R.id.file_btn_sure).performClick();
        shadowOf(storage).receiveResult(mine, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertTrue(storage.isFinishing());

        backend.answer("Oa/OaAttach/uploadAttachs", "[{\"name\":\"plan.doc\",\"url\":\"http://files.example/plan.doc\"}]");
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(storage).getResultIntent());
        Replies.settle();
        assertTrue(backend.last("Oa/OaAttach/uploadAttachs").body.contains("meeting at ten"));

        backend.answer("oa/v1.0/1050", "\"\"");
        ((android.widget.EditText) form.findViewById(R.id.announcement_et_title)).setText("Party");
        ((android.widget.EditText) form.findViewById(R.id.announcement_et_content)).setText("Friday");
        form.findViewById(R.id.right_tv).performClick();
        Replies.settle();
        String body = backend.last("oa/v1.0/1050").body;
        assertTrue(body, body.contains("plan.doc") && body.contains("files.example"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attachmentOfAnAnnouncementIsDownloadedAndOpened() {
        backend.answer("oa/v1.0/1051", "{\"count\":\"1\",\"data\":[{\"id\":\"9\",\"title\":\"Holiday\"}]}");
        AnnouncementActivity list = OATesting.openModule(home, 1, AnnouncementActivity.class);
        ListView rows = ((com.app.library.widget.pulltorefresh.PullToRefreshListView) list.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        String url = ApiHosts.service + "files/rota.txt";
        backend.answer("oa/v1.0/1053", "{\"title\":\"Holiday\",\"content\":\"Closed\",\"pic\":[],"
                + "\"file\":[{\"name\":\"rota.txt\",\"url\":\"" + url + "\"}]}");
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
        OAAnnouncementDetailsActivity details = OATesting.follow(list, OAAnnouncementDetailsActivity.class);
        ListView annexes = details.findViewById(R.id.announcement_list_annex);
        Replies.until(() -> annexes.getAdapter().getCount() == 1);

        shadowOf(annexes).performItemClick(0);
        assertEquals("正在下载文件...", ShadowToast.getTextOfLatestToast());
        Replies.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File rota = new File(view.getData().getPath());
        assertEquals("rota.txt", rota.getName());
        assertTrue(rota.length() > 0);
    }
}
