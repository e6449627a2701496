/*
 * Handles the two buttons of a dialog about real-time location sharing in the conversation that a
 * given message belongs to. The negative button closes the dialog held since construction. The
 * positive button asks the Rong client for the conversation's current sharing state and hands off
 * to ConversationHelper to join the sharing or start it.
 */
package com.app.dpw.widget;

import android.content.Context;

import io.rong.imkit.widget.AlterDialogFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.model.Message;

class LocationDialogListener implements AlterDialogFragment.AlterDialogBtnListener
{
    final ConversationHelper conversationHelper;
    final Message message;
    final Context context;
    final AlterDialogFragment dialog;

    LocationDialogListener(ConversationHelper conversationHelper, Message message, Context context, AlterDialogFragment dialog)
    {
        this.conversationHelper = conversationHelper;
        this.message = message;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onDialogNegativeClick(AlterDialogFragment altDialogFrag)
    {
        // Dismisses the dialog given to the constructor, not the fragment passed in.
        dialog.dismiss();
    }

    @Override
    public void onDialogPositiveClick(AlterDialogFragment altDialogFrag)
    {
        RealTimeLocationConstant.RealTimeLocationStatus realTimeLocationStatus = RongIMClient.getInstance().getRealTimeLocationCurrentState(message.getConversationType(), message.getTargetId());

        // A null state counts as idle: sharing is joined only when a non-idle session already
        // exists, otherwise a new one is started.
        if (realTimeLocationStatus != null && realTimeLocationStatus != RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE)
        {
            conversationHelper.joinLocationSharing(context, message.getConversationType(), message.getTargetId());
        }
        else
        {
            conversationHelper.startLocationSharing(context, message.getConversationType(), message.getTargetId());
        }
    }
}
