package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.AddDepartmentActivity;
import com.app.dpw.oa.activity.DepartmentListActivity;
import com.app.dpw.oa.activity.DepartmentSetActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Department admin: the roster's admin menu, browsing into a department, adding one below it, renaming and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class OAAdminTest extends OATesting {

    private static ListView popupRows() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    /** From the OA home through the roster's admin menu to the department list, showing Sales. */
    private DepartmentListActivity openDepartments() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1014", "[]");
        RosterActivity roster = OATesting.openModule(home, 0, RosterActivity.class);
        roster.findViewById(R.id.right_iv).performClick();
        assertEquals("the roster permission adds the two admin rows", 3, popupRows().getAdapter().getCount());

        backend.answer("oa/v1.0/1013", "[{\"id\":\"5\",\"parent_id\":\"0\",\"title\":\"Sales\",\"charger_id\":\"3\",\"charger\":\"Wu\","
                + "\"sub\":[{\"id\":\"8\",\"parent_id\":\"5\",\"title\":\"North\"}]}]");
        shadowOf(popupRows()).performItemClick(0);
        DepartmentListActivity departments = OATesting.follow(roster, DepartmentListActivity.class);
        ListView list = departments.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Sales", title(list, 0));
        return departments;
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.item_text)).getText().toString();
    }

    @Test
    public void addDepartmentBelowTheOpenOne() {
        DepartmentListActivity departments = openDepartments();
        ListView list = departments.findViewById(R.id.list);
        shadowOf(list).performItemClick(0);
        assertEquals(1, list.getAdapter().getCount()); // North, below Sales
        departments.findViewById(R.id.right_iv).performClick();
        shadowOf(popupRows()).performItemClick(0);
        AddDepartmentActivity add = OATesting.follow(departments, AddDepartmentActivity.class);
        ((EditText) add.findViewById(R.id.department_et_name)).setText("Support");
        backend.answer("oa/v1.0/1010", "null");
        add.findViewById(R.id.right_tv).performClick();
        Replies.until(add::isFinishing);
        assertTrue(backend.last("oa/v1.0/1010").body.contains("\"title\":\"Support\""));
        assertTrue(backend.last("oa/v1.0/1010").body.contains("\"parent_id\":\"5\""));
    }

    @Test
    public void addDepartmentOpenedWithoutExtrasSendsIt() {
        AddDepartmentActivity add = Robolectric.buildActivity(AddDepartmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDepartmentActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.department_et_name)).setText("Support");
        backend.answer("oa/v1.0/1010", "null");
        add.findViewById(R.id.right_tv).performClick();
        Replies.until(add::isFinishing);
        assertTrue(backend.last("oa/v1.0/1010").body.contains("\"parent_id\":\"0\""));
    }

    @Test
    public void renameThenDeleteTheOpenDepartment() {
        DepartmentListActivity departments = openDepartments();
        ListView list = departments.findViewById(R.id.list);
        shadowOf(list).performItemClick(0);
        departments.findViewById(R.id.right_iv).performClick();
        shadowOf(popupRows()).performItemClick(1); // 部门设置
        DepartmentSetActivity set = OATesting.follow(departments, DepartmentSetActivity.class);
        EditText name = set.findViewById(R.id.department_et_name);
        assertEquals("Sales", name.getText().toString());
        assertEquals("Wu", ((TextView) set.findViewById(R.id.department_tv_leader)).getText().toString());
        name.setText(" ");
        set.findViewById(R.id.right_tv).performClick();
        assertEquals("部门名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1011"));

        name.setText("Sales East");
        backend.answer("oa/v1.0/1011", "null");
        set.findViewById(R.id.right_tv).performClick();
        Replies.until(set::isFinishing);
        String body = backend.last("oa/v1.0/1011").body;
        assertTrue(body, body.contains("\"id\":\"5\"") && body.contains("\"title\":\"Sales East\"") && body.contains("\"charger_id\":\"3\""));
        // back at the top level, reloaded with the new name
        backend.answer("oa/v1.0/1013", "[{\"id\":\"5\",\"parent_id\":\"0\",\"title\":\"Sales East\"}]");
        shadowOf(departments).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), null);
        Replies.until(() -> "Sales East".equals(title(list, 0)));

        shadowOf(list).performItemClick(0);
        departments.findViewById(R.id.right_iv).performClick();
        shadowOf(popupRows()).performItemClick(1);
        DepartmentSetActivity again = OATesting.follow(departments, DepartmentSetActivity.class);
        again.findViewById(R.id.department_btn_delete).performClick();
        backend.answer("oa/v1.0/1012", "null");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Replies.until(again::isFinishing);
        assertTrue(backend.last("oa/v1.0/1012").body.contains("\"id\":\"5\""));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
