/*
 * Handles the reply to sending a store appointment. On success it shows a confirmation toast and
 * closes the booking screen; on error it shows the server's message and the screen stays open.
 */
package com.app.contacts.activity;

import com.app.dpw.api.SendStoreMessage;
import com.app.library.utils.ToastUtils;

class AppointmentCallback implements SendStoreMessage.SendStoreMessageListener {

    final EducationBookAppointmentActivity activity;

    AppointmentCallback(EducationBookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.showToast(activity,"预约成功~");
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
