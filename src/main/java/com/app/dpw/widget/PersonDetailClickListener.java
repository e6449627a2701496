/*
 * Opens a user's detail screen once the friend-relation request answers, choosing either the
 * friend screen or the stranger screen; both get the user id as "extra:member_id". Errors are
 * dropped without feedback.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.api.FriendRelationRequest;

import io.rong.imlib.model.UserInfo;

class PersonDetailClickListener implements FriendRelationRequest.FriendRelationCallback
{
    final ConversationHelper conversationHelper;
    final UserInfo userInfo;
    final Context context;

    PersonDetailClickListener(ConversationHelper conversationHelper, Context context, UserInfo userInfo)
    {
        this.conversationHelper = conversationHelper;
        this.context = context;
        this.userInfo = userInfo;
    }

    @Override
    public void onError(String message, int code)
    {
    }

    @Override
    public void onFriendRelation(String relation, String detail)
    {
        Intent intent;

        // "1" means the user is already a friend
        if ("1".equals(relation))
        {
            intent = new Intent(context, RongPersonDetailActivity.class);
        }
        else
        {
            // Any relation other than "1", null included, opens the stranger screen.
            intent = new Intent(context, RongStrangerPersonDetailActivity.class);
        }

        intent.putExtra("extra:member_id", userInfo.getUserId());
        context.startActivity(intent);
    }
}
