package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts 15: choosing which of my works shows on my moments page, from the page's header; a
 * work must be picked before saving.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkInMomentsTest extends AppStart {

    @Test
    public void pickedWorkIsShownInMoments() throws Exception {
        String me = "{\"member_id\":\"100\",\"nickname\":\"wang\",\"work_in_moments\":\"0\"}";
        backend.answer("Communication/Moments/myMoments", "{\"moment\":[],\"member\":" + me + "}");
        backend.answer("Communication/Moments/otherMoments", "{\"moment\":[],\"member\":" + me + "}");
        backend.answer("Communication/Moments/openList", "[{\"id\":\"s1\",\"type\":1,\"name\":\"My Shop\",\"show_in_moments\":\"0\"}]");
        backend.answer("Communication/Meminfo/workInMomentsSet", "{}");
        MainActivity main = AppStart.signedIn();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = AppStart.follow(main, CommunicationMomentsActivity.class);
        Replies.until(() -> "wang".equals(((android.widget.TextView) moments.findViewById(R.id.name_tv)).getText().toString()));
        moments.findViewById(R.id.head_image).performClick();
        CommunicationOtherMomentsActivity mine = AppStart.follow(moments, CommunicationOtherMomentsActivity.class);
        Replies.until(() -> backend.last("Communication/Moments/otherMoments") != null);
        mine.findViewById(R.id.edit_iv).performClick();
        CommunicationEditShopActivity works = AppStart.follow(mine, CommunicationEditShopActivity.class);

        works.findViewById(R.id.sure_tv).performClick();
        assertEquals("请选择展示类型", ShadowToast.getTextOfLatestToast());

        Replies.until(() -> works.findViewById(R.id.show_moment_cb) != null);
        works.findViewById(R.id.show_moment_cb).performClick();
        works.findViewById(R.id.sure_tv).performClick();
        Replies.until(works::isFinishing);
        JSONObject sent = new JSONObject(backend.last("Communication/Meminfo/workInMomentsSet").body);
        assertEquals("s1", sent.optString("work_id"));
        assertEquals("1", sent.optString("work_type"));
    }
}
