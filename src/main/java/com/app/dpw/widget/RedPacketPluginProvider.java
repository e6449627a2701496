/*
 * Adds a red-packet entry to the chat input's extension panel that opens the send-packet screen
 * for the current conversation's target. The screen is started with a plain startActivity, so it
 * hands no result back to this provider. onActivityResult only posts returned content URIs to a
 * worker thread started in the constructor.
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
import com.app.contacts.activity.RongSendRedPacketActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;

public class RedPacketPluginProvider extends InputProvider.ExtendProvider
{
    private Context context;
    HandlerThread workThread;
    Handler workHandler;
    private int pageSize = 20;

    public RedPacketPluginProvider(RongContext rongContext)
    {
        super(rongContext);
        this.context = rongContext;
        // The thread must start before getLooper is called, because getLooper returns null for a
        // thread that has not started.
        this.workThread = new HandlerThread("DPWREDPACK");
        this.workThread.start();
        this.workHandler = new Handler(this.workThread.getLooper());
    }

    @Override
    public Drawable obtainPluginDrawable(Context context)
    {
        return context.getResources().getDrawable(R.drawable.rong_red_packet_ic);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context)
    {
        return context.getString(R.string.rong_red_packet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other result also skips the super call.
        if (resultCode == Activity.RESULT_OK)
        {
            // A null data URI, or one whose scheme is not content, is not posted.
            if (data.getData() != null && "content".equals(data.getData().getScheme()))
            {
                this.workHandler.post(new RedPacketPluginProvider.RedPacketUriRunnable(data.getData()));
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPluginClick(View view)
    {
        // Nothing opens unless both the IM instance and its client exist.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null)
        {
            // The target id is passed as "extra:user_id" whatever the conversation type is.
            String targetId = this.getCurrentConversation().getTargetId();
            Intent intent = new Intent(this.context, RongSendRedPacketActivity.class);
            intent.putExtra("extra:user_id", targetId);
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }

    class RedPacketUriRunnable implements Runnable
    {
        Uri uri;

        public RedPacketUriRunnable(Uri uri)
        {
            this.uri = uri;
        }

        @Override
        public void run()
        {
        }
    }
}
