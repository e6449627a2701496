/*
 * Decides whether an app update is due and shows the update prompt. Both methods build a fresh
 * AppUpdater from the given Version and ask needsUpdate(). showUpdateDialog then inflates
 * version_update_dialog and sets the text and cancel behaviour for a forced or an optional update.
 * It attaches listeners to both buttons and to cancellation before it shows the dialog. When no
 * update is needed, nothing is shown.
 */
package com.app.dpw.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Version;
import com.app.library.utils.DialogUtils;

/**
 * 版本管理，app升级
 */
public class UpdateDialogHelper {
    public static boolean isUpdateNeeded(Context context, Version version) {
        com.app.dpw.utils.AppUpdater appUpdater = new com.app.dpw.utils.AppUpdater(
                context, version);
        return appUpdater.needsUpdate();
    }

    public static void showUpdateDialog(Activity activity, Version version) {
        com.app.dpw.utils.AppUpdater appUpdater = new com.app.dpw.utils.AppUpdater(
                activity, version);
        if (appUpdater.needsUpdate()) {
            View con = activity.getLayoutInflater().inflate(
                    R.layout.version_update_dialog, null);
            TextView topicView = (TextView) con.findViewById(R.id.topic_tv);
            Dialog cndialog = DialogUtils.createDialog(activity, con);

            // A forced update relabels the cancel button with update_exit and blocks both the back
            // key and outside touches, so the two buttons are the only way out.
            if (appUpdater.isForceUpdate()) {
                TextView cancelView = (TextView) con
                        .findViewById(R.id.cancel_btn);
                cancelView.setText(activity.getString(R.string.update_exit));
                topicView.setText(activity.getResources().getString(
                        R.string.update_remind_need));
                cndialog.setCanceledOnTouchOutside(false);
                cndialog.setCancelable(false);
            }else {
                cndialog.setCanceledOnTouchOutside(true);
                // An optional update shows the server's updateContext text, or update_content when
                // that text is null or empty.
                if (TextUtils.isEmpty(version.updateContext)) {
                    topicView.setText(activity.getResources().getString(
                            R.string.update_content));
                } else {
                    topicView.setText(version.updateContext);
                }
            }

            con.findViewById(R.id.cancel_btn)
                    .setOnClickListener(
                            new UpdateCancelClickListener(cndialog,
                                    appUpdater, activity));

            con.findViewById(R.id.confirm_btn).setOnClickListener(
                    new DialogConfirmListener(cndialog, appUpdater));

            // This listener runs only when the dialog is cancelled, by back or by an outside touch
            // in the optional case. The cancel button calls dismiss(), which does not trigger it.
            cndialog.setOnCancelListener(new DialogCancelFinishListener(
                    appUpdater, activity));
            cndialog.show();
        }
    }


}
