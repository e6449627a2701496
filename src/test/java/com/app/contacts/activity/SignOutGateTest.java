package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.app.dpw.R;
import com.app.dpw.city.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts 28 and the login gate: signing out from my profile; afterwards the chat tab's friend
 * list asks for the sign-in instead of opening.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutGateTest extends AppStart {

    @Test
    public void signedOutMemberIsSentToSignInFromFriendList() {
        backend.answer("index.php?act=member_account&op=index", "{\"member_id\":\"100\",\"auth\":1}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.person_tv).performClick();
        MyPersonInfoActivity info = AppStart.follow(main, MyPersonInfoActivity.class);

        info.findViewById(R.id.logout_btn).performClick();
        assertTrue(info.isFinishing());

        main.findViewById(R.id.main_tab_chat).performClick();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
