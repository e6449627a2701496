/*
 * Lets the user pick a group member as a reply target. The intent supplies a conversation type
 * name and a target id, and GroupUserListRequest loads that group's users. A tapped row is
 * returned to the caller as REPLY_ID and REPLY_NAME with RESULT_OK. For group conversations it
 * also fetches the conversation from RongIM.
 */
package com.app.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.adapter.CommunicationUserAdapter;
import com.app.dpw.api.GroupUserListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.activity.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class NewTextMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private ListView listView;
    private String targetId;
    private Conversation.ConversationType conversationType;
    List<CommunicationUser> users;
    CommunicationUserAdapter adapter;
    private GroupUserListRequest presenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.de_ac_reply);

    }

    @Override
    protected void initViews() {

        listView = (ListView) findViewById(R.id.de_reply);
        users = new ArrayList<>();
    }

    @Override
    protected void initData() {
    	adapter = new CommunicationUserAdapter(this);
        listView.setAdapter(adapter);
    	presenter = new GroupUserListRequest(new NewMessageUsersListener(this));
        initConversation();
    }

    private void initConversation() {
        Intent intent = getIntent();

        // Both extras must be present; otherwise nothing is loaded, but the click listener below
        // is still set.
        if (intent != null
                && intent.hasExtra("DEMO_REPLY_CONVERSATIONTYPE")
                && intent.hasExtra("DEMO_REPLY_TARGETID")) {

            String mConversationType = intent.getStringExtra("DEMO_REPLY_CONVERSATIONTYPE");

            targetId = intent.getStringExtra("DEMO_REPLY_TARGETID");
            
            presenter.loadGroupUsers(targetId);
            if (targetId == null) {
                return;
            }

            // valueOf needs the exact name of an enum constant and throws for any string that
            // names none.
            conversationType = Conversation.ConversationType.valueOf(mConversationType);
            if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                RongIM.getInstance().getRongIMClient().getConversation(Conversation.ConversationType.GROUP, targetId, new ConversationResultCallback(this));
            }
        }
        listView.setOnItemClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, including the home button, closes the screen without setting a result.
        this.finish();
        return super.onOptionsItemSelected(item);
    } 

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes users directly, so that list must hold the rows in the adapter's order.
        intent.putExtra("REPLY_ID", users.get(position).getId());
        intent.putExtra("REPLY_NAME", users.get(position).getUserName().toString());
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

   

}
