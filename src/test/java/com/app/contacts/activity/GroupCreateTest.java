package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 10: a new group chat started from the chat tab's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest extends AppStart {

    @Test
    public void twoPickedFriendsMakeAGroupThatOpens() throws Exception {
        backend.answer("Communication/Friends/friendList",
                "[{\"member_id\":\"2\",\"name\":\"Li Lei\"},{\"member_id\":\"3\",\"name\":\"Han Meimei\"}]");
        backend.answer("Communication/Group/groupCreate", "{\"group_id\":\"g8\",\"group_name\":\"Friends\"}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.more_iv).performClick();
        ListView menu = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_list);
        menu.performItemClick(null, 0, 0);
        CommuAddGroupChatActivity picker = AppStart.follow(main, CommuAddGroupChatActivity.class);

        ListView list = (ListView) picker.findViewById(R.id.list);
        Replies.until(() -> list.getCount() == 3);
        list.performItemClick(list.getChildAt(1), 1, 1);
        list.performItemClick(list.getChildAt(2), 2, 2);
        picker.findViewById(R.id.txt_right).performClick();

        Replies.until(() -> shadowOf(picker).peekNextStartedActivity() != null);
        JSONArray members = new JSONObject(backend.last("Communication/Group/groupCreate").body).getJSONArray("items");
        assertEquals(2, members.length());
        Intent chat = shadowOf(picker).getNextStartedActivity();
        ResolveInfo target = picker.getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        assertEquals("g8", chat.getData().getQueryParameter("targetId"));
    }
}
