/*
 * Adds a name-card entry to the chat input's extension panel, letting the user pick a contact and
 * send that contact as a card to the current conversation. A click opens
 * CommunicationCheckFriendActivity for a result with request code 118 and the current target id.
 * onActivityResult reads the chosen CommunicationUser, wraps it in a RongNameCardMessage and sends
 * it through the Rong client, and NameCardSendCallback logs the outcome. Any content URI in the
 * result is posted to a background HandlerThread started in the constructor.
 */
package com.app.dpw.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.app.dpw.R;
import com.app.contacts.activity.CommunicationCheckFriendActivity;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;

public class NameCardPluginProvider extends InputProvider.ExtendProvider
{
    private Context context;
    HandlerThread workThread;
    Handler workHandler;
    private int pageSize = 20;

    public NameCardPluginProvider(RongContext rongContext)
    {
        super(rongContext);
        this.context = rongContext;
        // The thread must be started before its looper is read, because getLooper returns null for
        // a thread that has not started.
        this.workThread = new HandlerThread("DPWPERSON");
        this.workThread.start();
        this.workHandler = new Handler(this.workThread.getLooper());
    }

    @Override
    public Drawable obtainPluginDrawable(Context context)
    {
        return context.getResources().getDrawable(R.drawable.rong_name_card_ic);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context)
    {
        return context.getString(R.string.rong_name_card);
    }

    @Override
    public void onPluginClick(View view)
    {
        Intent intent = new Intent(this.context, CommunicationCheckFriendActivity.class);
        intent.putExtra("extra:target_id", ConversationHelper.getInstance().getTargetId());
        // Code 118 must match the check in onActivityResult, or the picked user is never sent.
        this.startActivityForResult(intent, 118);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other result is ignored entirely, including the super
        // call.
        if (resultCode == Activity.RESULT_OK)
        {
            // Only content-scheme URIs are posted to the worker thread; a result without a data
            // URI skips this step.
            if (data.getData() != null && "content".equals(data.getData().getScheme()))
            {
                this.workHandler.post(new NameCardPluginProvider.NameCardUriRunnable(data.getData()));
            }

            if (requestCode == 118)
            {
                // The picked user's name fills two fields of the card, and the logged-in user id
                // is passed last.
                CommunicationUser user = (CommunicationUser)data.getParcelableExtra("extra:user_info");
                RongNameCardMessage message = RongNameCardMessage.obtain("0", user.getId(), user.getUserName(), user.getUserName(), user.getHeadUrl(), ConfigPrefs.getInstance().getUserId());
                RongIMClient client = RongIM.getInstance().getRongIMClient();
                RongIMClient.SendMessageCallback callback = new NameCardSendCallback(this);
                client.sendMessage(this.getCurrentConversation().getConversationType(), this.getCurrentConversation().getTargetId(), message, (String)null, (String)null, callback);
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    class NameCardUriRunnable implements Runnable
    {
        Uri uri;

        public NameCardUriRunnable(Uri uri)
        {
            this.uri = uri;
        }

        @Override
        public void run()
        {
        }
    }
}
