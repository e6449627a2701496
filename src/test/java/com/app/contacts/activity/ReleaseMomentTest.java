package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contacts 14: posting a text moment from the moments feed's publish menu. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseMomentTest extends AppStart {

    @Test
    public void emptyPostIsRefusedAndTextPostIsSent() throws Exception {
        backend.answer("Communication/Moments/myMoments", "{\"moment\":[],\"member\":{\"member_id\":\"100\"}}");
        backend.answer("Communication/Moments/AddMoments", "{}");
        MainActivity main = AppStart.signedIn();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 3, 3);
        CommunicationMomentsActivity moments = AppStart.follow(main, CommunicationMomentsActivity.class);
        moments.findViewById(R.id.img_right).performClick();
        Dialog publish = ShadowDialog.getLatestDialog();
        publish.findViewById(R.id.local_phone).performClick();
        CommunicationReleaseMomentsActivity release = AppStart.follow(moments, CommunicationReleaseMomentsActivity.class);

        release.findViewById(R.id.txt_right).performClick();
        assertEquals("发布内容不可为空", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.et_usertel)).setText("A sunny day");
        release.findViewById(R.id.txt_right).performClick();
        Replies.until(() -> backend.last("Communication/Moments/AddMoments") != null);
        assertEquals("A sunny day", new JSONObject(backend.last("Communication/Moments/AddMoments").body)
                .optString("content"));
    }
}
