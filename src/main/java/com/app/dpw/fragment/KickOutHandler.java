/*
 * Drives the fragment's forced-logout flow on the main thread. The dialog is non-cancelable, and
 * its confirm button runs LogoutDialogClickListener, which is given this handler so it can reach
 * the fragment.
 */
package com.app.dpw.fragment;

import android.os.Handler;
import android.os.Message;

import com.app.dpw.R;
import com.app.library.utils.DialogUtils;

/**
 * 被踢出
 */
class KickOutHandler extends Handler {

    final CommunicationFragment fragment;

    KickOutHandler(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what 0 shows the logged-in-elsewhere dialog and what 1 requests a new token. Other
        // values do nothing.
        switch (msg.what) {
            case 0:
                // The dialog is built once and kept on the fragment, so each later what-0 message
                // reshows the same dialog.
                if (fragment.dialog == null) {
                    fragment.dialog = new DialogUtils.AlertDialogBuilder(fragment.getActivity())
                            .setMessage("您的账号已在其他设备登录")
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new LogoutDialogClickListener(KickOutHandler.this))
                            .create();
                }
                fragment.dialog.show();
                break;
            case 1:
                fragment.contactLoader.getClient();
                break;
        }
    }
}
