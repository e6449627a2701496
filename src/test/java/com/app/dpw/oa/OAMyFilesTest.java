package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.group.activity.GroupMyFileActivity;
import com.app.dpw.setting.activity.SettingHomeActivity;
import com.app.dpw.setting.activity.SettingPersonalDataActivity;
import com.app.dpw.setting.activity.SignedIn;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My files: settings, personal data, my files; the paged list and deleting a file. */
@RunWith(RobolectricTestRunner.class)
public class OAMyFilesTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        backend = SignedIn.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsMyFilesAndDeletesOneAfterConfirming() {
        backend.answer("oa/v1.0/1008", "[{\"name\":\"plan.doc\",\"url\":\"http://files.example/plan.doc\"},"
                + "{\"name\":\"budget.xls\",\"url\":\"http://files.example/budget.xls\"}]");
        SettingHomeActivity settings = SignedIn.settingsHome();
        settings.findViewById(R.id.personal_data_rela).performClick();
        SettingPersonalDataActivity data = SignedIn.open(settings, SettingPersonalDataActivity.class);
        data.findViewById(R.id.my_file_rela).performClick();
        GroupMyFileActivity files = SignedIn.open(data, GroupMyFileActivity.class);

        ListView list = ((PullToRefreshListView) files.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);
        String body = backend.last("oa/v1.0/1008").body;
        assertTrue(body, body.contains("\"limit\":20") && body.contains("\"page\":1"));

        backend.answer("Oa/OaAttach/removeAttach", "\"\"");
        shadowOf(list).populateItems();
        int row = list.getHeaderViewsCount() + 1;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否删除budget.xls", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.settle();

        assertTrue(backend.last("Oa/OaAttach/removeAttach").body.contains("\"url\":\"http:\\/\\/files.example\\/budget.xls\""));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
