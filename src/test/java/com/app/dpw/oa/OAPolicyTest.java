package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAPolicyActivity;
import com.app.dpw.oa.activity.OAPolicyEditActivity;
import com.app.dpw.oa.activity.OAPolicyReleaseActivity;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Company policies beyond list and details: delete mode, drag-sort, publishing. */
@RunWith(RobolectricTestRunner.class)
public class OAPolicyTest extends OATesting {

    private static final String THREE = "[{\"id\":\"3\",\"title\":\"Leave\"},{\"id\":\"5\",\"title\":\"Travel\"},"
            + "{\"id\":\"7\",\"title\":\"Dress\"}]";

    /** Opens the policies from the OA home with the policy permission (11), which shows the more menu. */
    private OAPolicyActivity openPolicies(String list) {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"11\",\"name\":\"policy\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1101", list);
        OAPolicyActivity policies = OATesting.openModule(home, 2, OAPolicyActivity.class);
        assertTrue(backend.last("oa/v1.0/1101").body.contains("\"company_id\":\"12\""));
        return policies;
    }

    private static ListView menu(OAPolicyActivity policies) {
        policies.findViewById(R.id.right_iv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    private static String titles(ListView rows) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.item_text)).getText()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void deleteModeDeletesCheckedPoliciesAndReloads() {
        OAPolicyActivity policies = openPolicies(THREE);
        ListView rows = policies.findViewById(R.id.list);
        shadowOf(menu(policies)).performItemClick(1);
        TextView delete = policies.findViewById(R.id.right_tv);
        assertEquals("delete", delete.getText().toString());
        Replies.settle();
        CheckBox first = rows.getChildAt(0).findViewById(R.id.item_select_ck);
        assertEquals(View.VISIBLE, first.getVisibility());

        delete.performClick();
        assertEquals("请选择要删除的制度", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1107"));

        first.performClick();
        ((CheckBox) rows.getChildAt(2).findViewById(R.id.item_select_ck)).performClick();
        backend.answer("oa/v1.0/1107", "null");
        backend.answer("oa/v1.0/1101", "[{\"id\":\"5\",\"title\":\"Travel\"}]");
        delete.performClick();
        Replies.until(() -> rows.getAdapter().getCount() == 1);
        assertTrue(backend.last("oa/v1.0/1107").body.contains("\"id\":\"3,7\""));
        Replies.settle();
        assertEquals("Travel", titles(rows));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.item_select_ck).getVisibility());
        assertEquals(View.VISIBLE, policies.findViewById(R.id.right_iv).getVisibility());
    }

    @Test
    public void deleteModeRowOpensEditorWhoseDeleteReloadsList() {
        OAPolicyActivity policies = openPolicies(THREE);
        ListView rows = policies.findViewById(R.id.list);
        shadowOf(menu(policies)).performItemClick(1);
        backend.answer("oa/v1.0/1102", "{\"title\":\"Travel\",\"content\":\"Book early\"}");
        shadowOf(rows).performItemClick(1);
        OAPolicyEditActivity edit = OATesting.follow(policies, OAPolicyEditActivity.class);
        assertEquals("Travel", ((TextView) edit.findViewById(R.id.policy_title)).getText().toString());

        backend.answer("oa/v1.0/1107", "null");
        edit.findViewById(R.id.policy_btn_delete).performClick();
        Replies.until(edit::isFinishing);
        assertTrue(backend.last("oa/v1.0/1107").body.contains("\"id\":\"5\""));
        backend.answer("oa/v1.0/1101", "[{\"id\":\"3\",\"title\":\"Leave\"}]");
        shadowOf(policies).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        Replies.until(() -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void withNoPoliciesDeleteAsksForOneAndPublishingReloads() {
        OAPolicyActivity policies = openPolicies("[]");
        ListView rows = policies.findViewById(R.id.list);
        shadowOf(menu(policies)).performItemClick(1);
        assertEquals("当前没有制度,请去新建", ShadowToast.getTextOfLatestToast());

        shadowOf(menu(policies)).performItemClick(0);
        OAPolicyReleaseActivity release = OATesting.follow(policies, OAPolicyReleaseActivity.class);
        release.findViewById(R.id.right_tv).performClick();
        assertNull(backend.last("oa/v1.0/1100"));

        backend.answer("oa/v1.0/1100", "null");
        ((EditText) release.findViewById(R.id.policy_title)).setText("Leave");
        ((EditText) release.findViewById(R.id.policy_content)).setText("Ask first");
        release.findViewById(R.id.right_tv).performClick();
        Replies.until(release::isFinishing);
        String sent = backend.last("oa/v1.0/1100").body;
        assertTrue(sent, sent.contains("\"title\":\"Leave\"") && sent.contains("\"content\":\"Ask first\"")
                && sent.contains("\"company_id\":\"12\""));
        backend.answer("oa/v1.0/1101", "[{\"id\":\"3\",\"title\":\"Leave\"}]");
        shadowOf(policies).receiveResult(release.getIntent(), shadowOf(release).getResultCode(), null);
        Replies.until(() -> rows.getAdapter().getCount() == 1);
    }
}
