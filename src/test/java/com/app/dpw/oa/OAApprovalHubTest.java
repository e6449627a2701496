package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.ApproveListActivity;
import com.app.dpw.oa.activity.OAApproveActivity;
import com.app.dpw.oa.activity.OAApproveSubmitActivity;
import com.app.dpw.oa.activity.OAApproveTextActivity;
import com.app.dpw.oa.activity.OAApproverActivity;
import com.app.dpw.oa.adapter.ApproveReleaseAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddApproverAvatarFragment;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshGridView;
import com.app.testing.PhoneAlbum;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Approval hub, reached from the inbox's menu: templates with counts, then a template's form filled and submitted to an approver. */
@RunWith(RobolectricTestRunner.class)
public class OAApprovalHubTest extends OATesting {

    /** Hands Wang (13) back to the form's approver pick, submits the form and returns the body it sent. */
    private String submitToWang(OAApproveSubmitActivity form, Intent pick) {
        OAMemberListBean wang = new OAMemberListBean();
        wang.id = "13";
        wang.name = "Wang";
        ArrayList<OAMemberListBean> picked = new ArrayList<>();
        picked.add(wang);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra:list", picked));
        backend.answer("oa/v1.0/1133", "null");
        form.findViewById(R.id.approve_btn_submit).performClick();
        Replies.until(form::isFinishing);
        return backend.last("oa/v1.0/1133").body;
    }

    /** Opens the 报销 template's form (template 2) with the given components, as the hub opens it. */
    private OAApproveSubmitActivity openForm(String components) {
        OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1138", "{\"name\":\"报销\",\"components\":" + components + "}");
        OAApproveFormListBean.Data template = new OAApproveFormListBean.Data();
        template.id = "2";
        template.name = "报销";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OAApproveSubmitActivity.class).putExtra("extra:bean", template);
        return Robolectric.buildActivity(OAApproveSubmitActivity.class, open).setup().get();
    }

    @Test
    public void launchApprovalFromTemplate() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1146", "[]");
        ApproveListActivity inbox = OATesting.openModule(home, 4, ApproveListActivity.class);
        backend.answer("oa/v1.0/1132", "{\"check_count\":\"3\",\"notice_count\":\"0\",\"data\":[{\"id\":\"2\",\"name\":\"请假\"}]}");
        inbox.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(0);
        OAApproveActivity hub = OATesting.follow(inbox, OAApproveActivity.class);
        GridView templates = ((PullToRefreshGridView) hub.findViewById(R.id.approve_grid)).getRefreshableView();
        Replies.until(() -> templates.getAdapter().getCount() > 0);
        assertEquals("3", ((TextView) templates.getRootView().findViewById(R.id.approve_tv_wait_num)).getText().toString());

        backend.answer("oa/v1.0/1138", "{\"name\":\"请假\",\"components\":[{\"id\":\"5\",\"type\":\"1\",\"title\":\"Days\",\"check\":\"1\"}]}");
        shadowOf(templates).performItemClick(templates.getAdapter().getCount() - 1); // the first template, after the header row
        OAApproveSubmitActivity form = OATesting.follow(hub, OAApproveSubmitActivity.class);
        assertTrue(backend.last("oa/v1.0/1138").body.contains("\"2\""));

        // the template's field shows and must be filled: its text comes back from the text screen
        form.findViewById(R.id.approve_btn_submit).performClick();
        assertEquals("请输入Days", ShadowToast.getTextOfLatestToast());
        shadowOf((ListView) form.findViewById(R.id.approve_list)).performItemClick(0);
        Intent text = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OAApproveTextActivity.class.getName(), text.getComponent().getClassName());
        shadowOf(form).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("extra:content", "3"));
        form.findViewById(R.id.approve_btn_submit).performClick();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        OAAddApproverAvatarFragment approvers = (OAAddApproverAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.approve_check);
        approvers.onAddMember();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OAApproverActivity.class.getName(), pick.getComponent().getClassName());
        String body = submitToWang(form, pick);
        assertTrue(body, body.contains("\"approve_id\":\"2\"") && body.contains("\"checker_ids\":\"13\"")
                && body.contains("{\"5\":\"3\"}"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** An attachment field's first file is deleted before submit; only the kept file is sent, once. */
    @Test
    public void deletedAttachmentIsNotSent() {
        OAApproveSubmitActivity form = openForm("[{\"id\":\"8\",\"type\":\"7\",\"title\":\"Files\",\"check\":\"0\","
                + "\"annex\":[{\"name\":\"a.doc\",\"url\":\"http://files.example/a.doc\"},{\"name\":\"b.doc\",\"url\":\"http://files.example/b.doc\"}]}]");
        ListView fields = form.findViewById(R.id.approve_list);
        Replies.until(() -> fields.getChildCount() > 0);
        GridView files = fields.getChildAt(0).findViewById(R.id.annex_grid);
        shadowOf(fields).populateItems();
        Replies.until(() -> files.getChildCount() > 0);
        files.getChildAt(0).findViewById(R.id.item_delete).performClick();   // a.doc
        Replies.settle();

        OAAddApproverAvatarFragment approvers = (OAAddApproverAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.approve_check);
        approvers.onAddMember();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        String body = submitToWang(form, pick);
        assertTrue(body, body.contains("b.doc") && !body.contains("a.doc"));
        assertEquals(body, body.indexOf("\"name\":\"b.doc\""), body.lastIndexOf("\"name\":\"b.doc\""));
    }

    /** A file uploaded into the form's attachment field is sent under that field, not under the text field before it. */
    @Test
    public void uploadedAttachmentIsSentWithItsField() {
        OAApproveSubmitActivity form = openForm("[{\"id\":\"5\",\"type\":\"1\",\"title\":\"Days\",\"check\":\"0\"},"
                + "{\"id\":\"8\",\"type\":\"7\",\"title\":\"Files\",\"check\":\"0\"}]");
        ListView fields = form.findViewById(R.id.approve_list);
        Replies.until(() -> fields.getAdapter().getCount() == 2);
        shadowOf(fields).populateItems();
        OAAnnexBean uploaded = new OAAnnexBean();
        uploaded.name = "c.doc";
        uploaded.url = "http://files.example/c.doc";
        ((ApproveReleaseAdapter) fields.getAdapter()).getAnnexList().add(uploaded);   // as the upload's answer adds it
        form.findViewById(R.id.approve_btn_submit).performClick();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());

        OAAddApproverAvatarFragment approvers = (OAAddApproverAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.approve_check);
        approvers.onAddMember();
        String body = submitToWang(form, shadowOf(form).getNextStartedActivityForResult().intent);
        assertTrue(body, body.contains("{\"8\":[{\"name\":\"c.doc\"") && body.indexOf("\"name\"") == body.lastIndexOf("\"name\""));
    }

    /** A photo picked from the album for the form's picture field is uploaded under that field and sent with it. */
    @Test
    public void pickedPhotoIsSentWithItsField() throws Exception {
        PhoneAlbum.install("a.png", 1);
        ConfigPrefs.getInstance().setCurrentTokenCode("member-key");   // uploads go with the member's key
        OAApproveSubmitActivity form = openForm("[{\"id\":\"9\",\"type\":\"5\",\"title\":\"Photos\",\"check\":\"0\"}]");
        ListView fields = form.findViewById(R.id.approve_list);
        Replies.until(() -> fields.getAdapter().getCount() == 1);
        shadowOf(fields).populateItems();
        fields.getChildAt(0).findViewById(R.id.picture_btn_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_local_phone).performClick();
        backend.answer("Oa/OaPhoto/uploadPhotos", "[{\"img\":\"a.png\"}]");
        PhoneAlbum.pickAll(form);
        Replies.until(() -> backend.last("Oa/OaPhoto/uploadPhotos") != null);
        Replies.settle();
        assertTrue(backend.last("Oa/OaPhoto/uploadPhotos").body.contains("name=\"9[0]\""));

        OAAddApproverAvatarFragment approvers = (OAAddApproverAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.approve_check);
        approvers.onAddMember();
        String body = submitToWang(form, shadowOf(form).getNextStartedActivityForResult().intent);
        assertTrue(body, body.contains("{\"9\":[\"a.png\"]}"));
    }
}
