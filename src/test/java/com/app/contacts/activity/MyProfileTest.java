package com.app.contacts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.app.App;
import com.app.testing.Replies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts 28: my profile from the mine tab, where the nickname is changed and the default address
 * is set in my addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends AppStart {

    @Test
    public void nicknameIsChanged() throws Exception {
        backend.answer("index.php?act=member_account&op=index",
                "{\"member_id\":\"100\",\"nickname\":\"wang\",\"mobile\":\"13800000000\",\"auth\":1}");
        backend.answer("index.php?act=member_account&op=update_account", "\"\"");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.person_tv).performClick();
        MyPersonInfoActivity info = AppStart.follow(main, MyPersonInfoActivity.class);
        Replies.until(() -> info.userInfo != null);
        assertEquals("wang", info.nickText.getText().toString());
        assertEquals("已认证", info.authText.getText().toString());

        info.findViewById(R.id.nick_layout).performClick();
        Intent toModify = shadowOf(info).peekNextStartedActivity();
        PersonalModifyActivity modify = AppStart.follow(info, PersonalModifyActivity.class);
        assertEquals("wang", modify.modifyEt.getText().toString());
        ((EditText) modify.findViewById(R.id.modify_et)).setText("Wang Wei");
        modify.findViewById(R.id.modify_complete_tv).performClick();
        Replies.until(modify::isFinishing);

        assertEquals("Wang Wei", new JSONObject(backend.last("index.php?act=member_account&op=update_account").body)
                .getString("nickname"));
        shadowOf(info).receiveResult(toModify, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertEquals("Wang Wei", ((TextView) info.findViewById(R.id.nick_tv)).getText().toString());
        assertEquals("Wang Wei", App.getInstance().getUserInfo().nickname);
    }

    @Test
    public void eachTapOnSetDefaultSendsItsAddress() throws Exception {
        backend.answer("index.php?act=member_account&op=index", "{\"member_id\":\"100\",\"nickname\":\"wang\"}");
        backend.answer("index.php?act=member_address&op=address_list", "[{\"address_id\":\"a1\",\"address\":\"1 Harbour Road\","
                + "\"is_default\":\"1\"},{\"address_id\":\"a2\",\"address\":\"9 Office Park\",\"is_default\":\"0\"},"
                + "{\"address_id\":\"a3\",\"address\":\"2 Ring Road\",\"is_default\":\"0\"}]");
        backend.answer("Member/MemberAddress/setDefaultAddress", "\"\"");
        MainActivity main = AppStart.signedIn();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.person_tv).performClick();
        MyPersonInfoActivity info = AppStart.follow(main, MyPersonInfoActivity.class);
        info.findViewById(R.id.addr_layout).performClick();
        AddressChoiceActivity addresses = AppStart.follow(info, AddressChoiceActivity.class);
        ListView list = addresses.listView.getRefreshableView();
        int first = list.getHeaderViewsCount();
        Replies.until(() -> addresses.adapter.getCount() == 3);

        list.getAdapter().getView(first + 1, null, list).findViewById(R.id.isdefault_tv).performClick();
        Replies.until(() -> backend.last("Member/MemberAddress/setDefaultAddress") != null);
        Replies.settle();
        // later, another address is made the default
        list.getAdapter().getView(first + 2, null, list).findViewById(R.id.isdefault_tv).performClick();
        Replies.settle();
        assertEquals("a3", new JSONObject(backend.last("Member/MemberAddress/setDefaultAddress").body).getString("address_id"));
    }
}
