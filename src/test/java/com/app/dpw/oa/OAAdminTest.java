package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.backend.BackendStub;
import com.app.dpw.R;
import com.app.dpw.oa.activity.AddDepartmentActivity;
import com.app.dpw.oa.activity.DepartmentListActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.RosterActivity;
import com.app.dpw.session.ConfigPrefs;
import com.app.testing.FreshPrefs;
import com.app.testing.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Department admin (job 3): the roster's admin menu, browsing into a department, adding one below it. */
@RunWith(RobolectricTestRunner.class)
public class OAAdminTest {

    private BackendStub backend;

    @Before
    public void setUp() {
        FreshPrefs.reset();
        backend = BackendStub.start();
        ConfigPrefs.getInstance().setCurrentTokenInfo("token-1");
        ConfigPrefs.getInstance().setUserId("7");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ListView popupRows() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
    }

    @Test
    public void addDepartmentBelowTheOpenOne() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"3\",\"name\":\"roster\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1014", "[]");
        RosterActivity roster = OATesting.openModule(home, 0, RosterActivity.class);
        roster.findViewById(R.id.right_iv).performClick();
        assertEquals("the roster permission adds the two admin rows", 3, popupRows().getAdapter().getCount());

        backend.answer("oa/v1.0/1013", "[{\"id\":\"5\",\"parent_id\":\"0\",\"title\":\"Sales\",\"sub\":[{\"id\":\"8\",\"parent_id\":\"5\",\"title\":\"North\"}]}]");
        shadowOf(popupRows()).performItemClick(0);
        DepartmentListActivity departments = OATesting.follow(roster, DepartmentListActivity.class);
        ListView list = departments.findViewById(R.id.list);
        Replies.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Sales", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_text)).getText().toString());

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
}
