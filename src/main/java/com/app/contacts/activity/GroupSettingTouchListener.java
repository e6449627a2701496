/*
 * Touch handler that ends the member grid's edit mode when a press lands anywhere it is attached.
 */
package com.app.contacts.activity;

import android.view.MotionEvent;
import android.view.View;

class GroupSettingTouchListener implements View.OnTouchListener {
    final GroupSettingActivity activity;

    GroupSettingTouchListener(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In edit mode the press is consumed by returning true, so it only ends edit mode.
                // Otherwise false lets the touch pass on.
                if (activity.memberAdapter.isEditMode) {
                    activity.memberAdapter.isEditMode = false;
                    activity.memberAdapter.notifyDataSetChanged();
                    return true;
                }
                break;
        }
        return false;
    }
}
