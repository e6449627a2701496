package com.app.library.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Ready-made dialogs: alerts, confirmations, and loading/progress dialogs showing a message.
 */
public class DialogUtils {

    /**
     * An alert dialog built in the style of AlertDialog.Builder.
     */
    public static class AlertDialogBuilder {

        private final AlertDialog.Builder builder;

        public AlertDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public AlertDialogBuilder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public AlertDialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public AlertDialogBuilder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public AlertDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialogBuilder setView(View view) {
            builder.setView(view);
            return this;
        }

        public AlertDialogBuilder setItems(int items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }

        public AlertDialog show() {
            return builder.show();
        }
    }

    /** A spinner with the message beside it, not cancelable by touching outside. */
    public static Dialog createLoadingDialog(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog createLoadingDialog(Context context, int message) {
        return createLoadingDialog(context, context.getString(message));
    }

    /** An indeterminate progress dialog with the message. */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog createDialog(Context context, String message) {
        return createLoadingDialog(context, message);
    }

    /** A dialog showing the given view. */
    public static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        return dialog;
    }

    public static Dialog createConfirmDialog(Context context, String message,
            DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        return new AlertDialogBuilder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, confirm)
                .setNegativeButton(android.R.string.cancel, cancel).create();
    }
}
