/*
 * Routes a scanned member to one of two detail screens once the friend-relation lookup answers,
 * passing the member id that the capture screen kept in its lastUrlSegment field.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.FriendRelation;

class CaptureResultCallback implements FriendRelation.FriendRelationCallback {

    final CaptureActivity activity;

    CaptureResultCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Only the strings "1" and "0" open a screen; any other result, including null, leaves the
        // capture screen as it is, and onError does nothing at all.
        if ("1".equals(result)) {//是好友
            Intent intent = new Intent(activity, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", activity.lastUrlSegment);
            activity.startActivity(intent);
        }else if("0".equals(result)){//不是好友
            Intent intent = new Intent(activity,RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id",activity.lastUrlSegment);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(String msg, int errno) {

    }
}
