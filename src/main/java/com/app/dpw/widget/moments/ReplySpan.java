/*
 * Clickable text span whose action is chosen by an android.os.Message. A what of 1 shows a short
 * toast that depends on arg1, and a what of 2 opens the Bundle in obj as a link. The span draws in
 * a color taken from a resource, with its underline flag left false.
 */
package com.app.dpw.widget.moments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.app.dpw.R;

public class ReplySpan extends ClickableSpan {
    private boolean underline = false;
    private int color = 0xff7f93bd;
    private Context context;
    private Message message;

    public ReplySpan(Context context, boolean underline, Message message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onClick(View widget) {
        // A null message makes the span do nothing on click, and any other what value is ignored.
        if (message != null) {
            switch (message.what) {
                case 1:
                    if (message.arg1 == 1) {
                        Toast.makeText(context, "点击前面", Toast.LENGTH_SHORT).show();
                    } else if (message.arg1 == 2) {
                        Toast.makeText(context, "点击后面", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    openLink((Bundle) message.obj);
                    break;
            }
        }
    }

    /**
     * Expects the Bundle to hold the URL under "content". The URL is trimmed before parsing and
     * opened with an ACTION_VIEW intent, so the system picks the app that handles it.
     */
    private void openLink(Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String url = bundle.getString("content").trim();
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.textview_typelink_selector));
        ds.setUnderlineText(underline);
    }
}
