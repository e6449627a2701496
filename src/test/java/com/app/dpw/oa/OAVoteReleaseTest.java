package com.app.dpw.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAHomeActivity;
import com.app.dpw.oa.activity.OAVoteActivity;
import com.app.dpw.oa.activity.SelectMemberMultiActivity;
import com.app.dpw.oa.activity.VoteReleaseActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.testing.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Publish a vote, through the release form the vote list opens (home item 8). */
@RunWith(RobolectricTestRunner.class)
public class OAVoteReleaseTest extends OATesting {

    private static void type(ListView list, int row, String text) {
        EditText field = list.getChildAt(row + list.getHeaderViewsCount()).findViewById(R.id.item_text);
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }

    @Test
    public void releaseVoteWithTwoOptionsAndMember() {
        OAHomeActivity home = OAHomeTest.openHome(backend, "1", "[]");
        backend.answer("oa/v1.0/1075", "[]");
        OAVoteActivity votes = OATesting.openModule(home, 8, OAVoteActivity.class);
        votes.findViewById(R.id.right_iv).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        shadowOf(menu).performItemClick(0);
        VoteReleaseActivity form = OATesting.follow(votes, VoteReleaseActivity.class);
        ListView list = form.findViewById(R.id.list);
        shadowOf(list).populateItems();

        // the form checks the theme first
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("请输入投票主题", ShadowToast.getTextOfLatestToast());

        ((EditText) list.findViewById(R.id.vote_et_theme)).setText("Team dinner");
        type(list, 0, "Hotpot");
        type(list, 1, " Noo dles ");
        form.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择参与者", ShadowToast.getTextOfLatestToast());

        OAAddAvatarFragment members = (OAAddAvatarFragment) form.getSupportFragmentManager().findFragmentById(R.id.vote_container);
        members.onAddClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectMemberMultiActivity.class.getName(), picker.getComponent().getClassName());
        OAMemberListBean li = new OAMemberListBean();
        li.id = "12";
        li.name = "Li";
        ArrayList<OAMemberListBean> picked = new ArrayList<>();
        picked.add(li);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra:list", picked));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long now = System.currentTimeMillis();
        ((TextView) list.findViewById(R.id.vote_tv_start)).setText(format.format(new Date(now + 3_600_000L)));
        ((TextView) list.findViewById(R.id.vote_tv_end)).setText(format.format(new Date(now + 7_200_000L)));
        backend.answer("oa/v1.0/1072", "{}");
        form.findViewById(R.id.right_tv).performClick();
        Replies.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        String body = backend.last("oa/v1.0/1072").body;
        assertTrue(body, body.contains("\"subject\":\"Team dinner\"") && body.contains("\"member_in\":\"12\""));
        assertTrue(body, body.contains("{\"title\":\"Hotpot\"},{\"title\":\"Noodles\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
