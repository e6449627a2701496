package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts 17: my business card, reached from my profile, shown and edited. */
@RunWith(RobolectricTestRunner.class)
public class NameCardTest extends AppStart {

    @Test
    public void cardShowsProfileAndSavesEdits() throws Exception {
        backend.answer("index.php?act=member_account&op=index", "{\"member_id\":\"100\",\"auth\":1}");
        backend.answer("index.php?act=member&op=profile", "{\"member_id\":\"100\",\"name\":\"Wang\","
                + "\"company_name\":\"Acme\",\"email\":\"w@acme.example\",\"edu_background\":\"BA\",\"orgnize_name\":\"Club\"}");
        backend.answer("index.php?act=member&op=profile_edit", "{}");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.person_tv).performClick();
        MyPersonInfoActivity info = AppStart.follow(main, MyPersonInfoActivity.class);
        info.findViewById(R.id.profile_layout).performClick();
        RongNameCardActivity card = AppStart.follow(info, RongNameCardActivity.class);

        TextView company = (TextView) card.findViewById(R.id.company_tv);
        Replies.until(() -> "Acme".equals(company.getText().toString()));
        card.findViewById(R.id.edit_tv).performClick();
        RongNameCardEditActivity edit = AppStart.follow(card, RongNameCardEditActivity.class);
        ((EditText) edit.findViewById(R.id.company_cet)).setText("Acme Two");
        edit.findViewById(R.id.complete_tv).performClick();

        Replies.until(edit::isFinishing);
        JSONObject sent = new JSONObject(backend.last("index.php?act=member&op=profile_edit").body);
        assertEquals("Acme Two", sent.optString("company_name"));
        assertEquals("w@acme.example", sent.optString("email"));
        assertTrue(shadowOf(edit).getResultCode() == android.app.Activity.RESULT_OK);
    }
}
