/*
 * Lists Replay items as rows of business_reply_adpter, each holding a single
 * TextViewSpannableString that renders the reply it is given. Row views are cached in a ViewHolder
 * tag, so recycled rows only receive a new reply.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.dpw.R;
import com.app.dpw.bean.Replay;
import com.app.dpw.city.bean.MessageBoxAppraiseComment;
import com.app.dpw.widget.moments.TextViewSpannableString;
import com.app.library.adapter.BaseListAdapter;

public class ReplyAdapter extends BaseListAdapter<Replay> {

    /**
     * The MessageBoxAppraiseComment passed at construction, kept for the adapter's lifetime.
     */
    private MessageBoxAppraiseComment appraiseComment;

    public ReplyAdapter(Context context, MessageBoxAppraiseComment appraiseComment) {
        super(context);
        this.appraiseComment = appraiseComment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Replay reply = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.business_reply_adpter, null);
            holder.replyView = (TextViewSpannableString) convertView.findViewById(R.id.reply_sstv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setReply is called on every bind, so recycled rows always show the reply at this
        // position.
        holder.replyView.setReply(reply);

        return convertView;
    }

    private class ViewHolder {
        private TextViewSpannableString replyView;
    }
}
