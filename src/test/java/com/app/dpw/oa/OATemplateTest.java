package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAApproveCreateActivity;
import com.app.dpw.oa.activity.OAApproveCreateInputboxActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAManageActivity;
import com.app.dpw.oa.activity.OAManageCommonUseActivity;
import com.app.dpw.oa.activity.OAManageNewTemplateActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.CropUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Approval template designer: a new template needs a name and at least one control; one with an input box is saved. */
@RunWith(RobolectricTestRunner.class)
public class OATemplateTest extends OATesting {

    @Test
    public void newTemplateWithAnInputBox() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"1\",\"name\":\"admin\",\"type\":\"1\"}]");
        ViewGroup page = (ViewGroup) home.findViewById(R.id.home_grid).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child.getId() == R.id.right_tv && child.getVisibility() == View.VISIBLE) child.performClick();
        }
        OAManageActivity company = OATesting.follow(home, OAManageActivity.class);
        shadowOf(((PullToRefreshListView) company.findViewById(R.id.list)).getRefreshableView()).performItemClick(3);
        OAManageActivity functions = OATesting.follow(company, OAManageActivity.class);
        backend.answer("oa/v1.0/1132", "{\"data\":[]}");
        shadowOf(((PullToRefreshListView) functions.findViewById(R.id.list)).getRefreshableView()).performItemClick(1);
        OAManageCommonUseActivity templates = OATesting.follow(functions, OAManageCommonUseActivity.class);
        assertNotNull(backend.last("oa/v1.0/1132"));

        templates.findViewById(R.id.right_tv).performClick();
        OAApproveCreateActivity create = OATesting.follow(templates, OAApproveCreateActivity.class);
        create.findViewById(R.id.right_tv).performClick();
        assertEquals("审批名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.approve_name_edt)).setText("请假");
        create.findViewById(R.id.right_tv).performClick();
        assertEquals("审批控件不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1131"));

        backend.answer("oa/v1.0/1130", "[{\"id\":\"1\",\"name\":\"输入框\"}]");
        create.findViewById(R.id.approve_create_add_ll).performClick();
        Replies.settle();
        assertNotNull(backend.last("oa/v1.0/1130"));
        GridView controls = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.control_list_gv);
        shadowOf(controls).performItemClick(0);
        Intent open = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(OAApproveCreateInputboxActivity.class.getName(), open.getComponent().getClassName());
        OAApproveCreateInputboxActivity box = Robolectric.buildActivity(OAApproveCreateInputboxActivity.class, open).setup().get();
        ((EditText) box.findViewById(R.id.title_edt)).setText("Days");
        backend.answer("oa/v1.0/1140", "{\"id\":\"31\"}");
        box.findViewById(R.id.right_tv).performClick();
        Replies.until(box::isFinishing);
        String added = backend.last("oa/v1.0/1140").body;
        assertTrue(added, added.contains("\"title\":\"Days\"") && added.contains("\"type\":1"));
        shadowOf(create).receiveResult(open, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());

        backend.answer("oa/v1.0/1131", "null");
        create.findViewById(R.id.right_tv).performClick();
        Replies.until(create::isFinishing);
        String saved = backend.last("oa/v1.0/1131").body;
        assertTrue(saved, saved.contains("\"name\":\"请假\"") && saved.contains("\"component_ids\":\"31\""));
    }

    /** Opens a template's preview on the form the server answers (1138) and waits for its rows. */
    private ListView previewTemplate(String components) {
        backend.answer("oa/v1.0/1138", "{\"name\":\"报销\",\"components\":" + components + "}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OAManageNewTemplateActivity.class)
                .putExtra("extra:title", "报销").putExtra("extra:id", "2");
        OAManageNewTemplateActivity preview = Robolectric.buildActivity(OAManageNewTemplateActivity.class, open).setup().get();
        ListView rows = preview.findViewById(R.id.new_template_lv);
        Replies.until(() -> rows.getAdapter().getCount() == 2);
        shadowOf(rows).populateItems();
        return rows;
    }

    @Test
    public void templateWithAnAttachmentControlShowsItsRows() {
        ListView rows = previewTemplate("[{\"id\":\"5\",\"type\":1,\"title\":\"Days\"},{\"id\":\"8\",\"type\":7,\"title\":\"Files\"}]");
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void templateWithAPhotoControlShowsItsRows() {
        ListView rows = previewTemplate("[{\"id\":\"5\",\"type\":1,\"title\":\"Days\"},{\"id\":\"9\",\"type\":5,\"title\":\"Photos\"}]");
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void uploadProgressClosesOnceTheCroppedPhotoIsUploaded() {
        OAManageNewTemplateActivity preview = (OAManageNewTemplateActivity) previewTemplate(
                "[{\"id\":\"5\",\"type\":1,\"title\":\"Days\"},{\"id\":\"9\",\"type\":5,\"title\":\"Photos\"}]").getContext();
        ConfigPrefs.getInstance().setCurrentTokenCode("member-1");
        backend.answer("Oa/OaPhoto/uploadPhotos", "[{\"img\":\"http://files.example/p.png\"}]");
        shadowOf(preview).callOnActivityResult(CropUtils.REQUEST_CROPPED, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Replies.until(() -> backend.last("Oa/OaPhoto/uploadPhotos") != null);
        Replies.settle();
        assertFalse("upload progress still up", progress.isShowing());
    }
}
