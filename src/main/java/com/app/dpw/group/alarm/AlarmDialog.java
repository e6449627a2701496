/*
 * Full-screen alert dialog whose layout is inflated in the constructor, so the title, message and
 * confirm listener can be set through chained setters before show. onCreate then attaches that
 * view. The back key is swallowed, so the confirm button listener supplied by the caller is the
 * way to close it.
 */
package com.app.dpw.group.alarm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.dpw.R;

/**
 * 自定义提示对话框
 */
public class AlarmDialog extends Dialog {
    private View contentView;

    //构造函数
    public AlarmDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        // Inflating here rather than in onCreate means titleView, messageView and confirmButton
        // already exist when setters are called before the dialog is shown.
        contentView = LayoutInflater.from(context).inflate(R.layout.oa_alarm_dialog, null);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.dialog_message);
        confirmButton = (Button) contentView.findViewById(R.id.dialog_confirm);
        // Default title; callers replace it with setTitle.
        setTitle("提示信息");
        messageView.clearFocus();
    }

    private Context context;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back skips the dialog's default back handling, so back does not
        // dismiss it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public AlarmDialog setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    public AlarmDialog setMessage(String message) {
        messageView.setText(message);

        return this;
    }

    public AlarmDialog setTitle(String title) {
        titleView.setText(title);

        return this;
    }
}
