package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.dpw.R;
import com.app.dpw.oa.activity.ChooseMemberActivity;
import com.app.dpw.oa.activity.OAChooseMemberActivity;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OASignInActivity;
import com.app.dpw.oa.activity.OASignInManageActivity;
import com.app.dpw.oa.activity.OASignInTimeSetActivity;
import com.app.dpw.oa.activity.OASignQueryActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Sign-in admin: the company's sign-in times, refused when sign-in comes after sign-out;
 * the statistics of a chosen member over a date range.
 */
@RunWith(RobolectricTestRunner.class)
public class OASignInAdminTest extends OATesting {

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Button okButton(View view, String ok) {
        if (view instanceof Button && ok.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = okButton(((ViewGroup) view).getChildAt(i), ok);
                if (found != null) return found;
            }
        }
        return null;
    }

    private OASignInManageActivity openManagement() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[{\"id\":\"6\",\"name\":\"签到\",\"type\":\"1\"}]");
        backend.answer("oa/v1.0/1034", "{\"member_name\":\"Li\",\"times\":\"0\"}");
        OASignInActivity signIn = OATesting.openModule(home, 3, OASignInActivity.class);
        signIn.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_list);
        assertEquals(3, menu.getAdapter().getCount());
        shadowOf(menu).performItemClick(2);
        return OATesting.follow(signIn, OASignInManageActivity.class);
    }

    /** Picks a day in the date dialog the button opened, under the dialog's tag. */
    private static void pickDay(OASignInManageActivity manage, int button, String tag, int day) {
        manage.findViewById(button).performClick();
        Replies.settle();
        Dialog picker = ((OATimePickerDialog) manage.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2026, 11, day);
        okButton(picker.getWindow().getDecorView(), manage.getString(android.R.string.ok)).performClick();
        Replies.settle();
    }

    /** Hands Li (12) back to the member pick the management screen started. */
    private static void chooseLi(OASignInManageActivity manage, Intent pick) {
        OAMemberListBean li = new OAMemberListBean();
        li.id = "12";
        li.name = "Li";
        ArrayList<OAMemberListBean> picked = new ArrayList<>();
        picked.add(li);
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra:list", picked));
    }

    @Test
    public void memberStatisticsOverADateRange() {
        OASignInManageActivity manage = openManagement();
        manage.findViewById(R.id.sign_in_inquire_btn).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDay(manage, R.id.sign_in_btn_start, "start", 1);
        pickDay(manage, R.id.sign_in_btn_end, "end", 11);
        manage.findViewById(R.id.sign_in_cb_member).performClick();
        manage.findViewById(R.id.sign_in_inquire_btn).performClick();
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());

        manage.findViewById(R.id.sign_in_tv_member).performClick();
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(ChooseMemberActivity.class.getName(), pick.getComponent().getClassName());
        chooseLi(manage, pick);
        manage.findViewById(R.id.sign_in_inquire_btn).performClick();
        OAChooseMemberActivity members = OATesting.follow(manage, OAChooseMemberActivity.class);

        ListView list = members.findViewById(R.id.list);
        shadowOf(list).populateItems();
        backend.answer("oa/v1.0/1031", "[]");
        list.getChildAt(0).findViewById(R.id.item_btn_inquire).performClick();
        OATesting.follow(members, OASignQueryActivity.class);
        String body = backend.last("oa/v1.0/1031").body;
        assertTrue(body, body.contains("\"start_time\":\"2026-12-01\"") && body.contains("\"end_time\":\"2026-12-11\"")
                && body.contains("\"member_ids\":\"12\""));
    }

    @Test
    public void signInTimesMustBeInOrder() {
        OASignInManageActivity manage = openManagement();

        backend.answer("oa/v1.0/1036", "{\"sign_start\":\"18:00\",\"sign_end\":\"09:00\"}");
        manage.findViewById(R.id.right_tv).performClick();
        OASignInTimeSetActivity times = OATesting.follow(manage, OASignInTimeSetActivity.class);
        times.findViewById(R.id.sign_in_btn_save).performClick();
        assertEquals("签到时间不能大于签退时间", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("oa/v1.0/1030"));

        times.findViewById(R.id.sign_in_btn_start).performClick();
        Replies.settle();
        Dialog picker = ((OATimePickerDialog) times.getSupportFragmentManager().findFragmentByTag("start")).getDialog();
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(8);
        time.setMinute(0);
        okButton(picker.getWindow().getDecorView(), times.getString(android.R.string.ok)).performClick();
        assertEquals("08:00", ((TextView) times.findViewById(R.id.sign_in_tv_start)).getText().toString());

        backend.answer("oa/v1.0/1030", "null");
        times.findViewById(R.id.sign_in_btn_save).performClick();
        Replies.settle();
        assertTrue(backend.last("oa/v1.0/1030").body.contains("\"start_time\":\"08:00\""));
    }

    @Test
    public void aChosenMemberNotOnTheFirstPageStaysChosen() {
        OASignInManageActivity manage = openManagement();
        manage.findViewById(R.id.sign_in_tv_member).performClick();
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        chooseLi(manage, pick);

        // the picker opens again with Li chosen; its first page holds only Wang
        backend.answer("oa/v1.0/1023", "[{\"id\":\"13\",\"name\":\"Wang\"}]");
        manage.findViewById(R.id.sign_in_tv_member).performClick();
        Intent again = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(ChooseMemberActivity.class.getName(), again.getComponent().getClassName());
        ChooseMemberActivity chooser = Robolectric.buildActivity(ChooseMemberActivity.class, again).setup().get();
        ListView rows = ((PullToRefreshListView) chooser.findViewById(R.id.list)).getRefreshableView();
        Replies.until(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        chooser.findViewById(R.id.right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        ArrayList<OAMemberListBean> chosen = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra("extra:list");
        assertEquals(1, chosen.size());
        assertEquals("12", chosen.get(0).id);
    }
}
