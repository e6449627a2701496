/*
 * Receives the friend-relation answer for a tapped name card and opens the matching person-detail
 * screen for the card's person id, or shows the error text as a toast. It reads the provider's
 * context field, so the provider must have inflated a view first.
 */
package com.app.dpw.widget;

import android.content.Intent;
import android.text.TextUtils;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.api.FriendRelation;
import com.app.library.utils.ToastUtils;

class NameCardClickListener implements FriendRelation.FriendRelationCallback
{
    final NameCardMessageProvider provider;
    final RongNameCardMessage message;

    NameCardClickListener(NameCardMessageProvider provider, RongNameCardMessage message)
    {
        this.provider = provider;
        this.message = message;
    }

    @Override
    public void onError(String error, int code)
    {
        ToastUtils.show(provider.context, error);
    }

    @Override
    public void onSuccess(String relation)
    {
        // A null or empty relation starts nothing.
        if (!TextUtils.isEmpty(relation))
        {
            Intent intent;

            // Only the exact string "1" opens the friend detail; any other value, such as "0",
            // opens the stranger detail.
            if (relation.equals("1"))
            {
                intent = new Intent(provider.context, RongPersonDetailActivity.class);
                intent.putExtra("extra:member_id", message.getPersonId());
                provider.context.startActivity(intent);
            }
            else
            {
                intent = new Intent(provider.context, RongStrangerPersonDetailActivity.class);
                intent.putExtra("extra:member_id", message.getPersonId());
                provider.context.startActivity(intent);
            }
        }
    }
}
