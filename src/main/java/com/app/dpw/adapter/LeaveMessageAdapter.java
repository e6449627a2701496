/*
 * Binds chat-style messages to list rows of two layouts, one for the user's own messages and one
 * for the other side, so the list recycles each kind only into its own kind. Each bind resets the
 * avatar to a default. It then loads the stored own avatar or the message's avatar. It fills the
 * content and a relative time, and puts a copy-on-long-press listener on the content.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Message;
import com.app.dpw.utils.DateUtils;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class LeaveMessageAdapter extends BaseListAdapter<Message> {
    /**
     * View type codes; the list requires them to lie in 0 to getViewTypeCount() minus 1.
     */
    private final static int SERVICE = 0;
    private final static int ME = 1;
    private ImageLoader imageLoader;
    /**
     * Avatar address for the user's own messages, fixed at construction and used for every ME row.
     */
    private String myAvatar;

    public LeaveMessageAdapter(Context context, String myAvatar) {
        super(context);
        this.myAvatar = myAvatar;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getItemViewType(int position) { return getItem(position).getType() == 0 ? ME : SERVICE; }

    @Override
    public int getViewTypeCount() { return 2; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message item = getItem(position);
        int viewType = getItemViewType(position);
        LeaveMessageViewHolder holder;
        if (convertView == null) {
            holder = new LeaveMessageViewHolder();
            // getItemViewType only returns SERVICE or ME, so one of these cases always inflates
            // convertView.
            switch (viewType) {
            case SERVICE:
                convertView = inflater.inflate(R.layout.message_leave_customer_item, null);
                break;
            case ME:
                convertView = inflater.inflate(R.layout.message_leave_me_item, null);
                break;
            }
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_iv);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_iv);
            holder.dateView = (TextView) convertView.findViewById(R.id.date_tv);
            convertView.setTag(holder);
        } else {
            holder = (LeaveMessageViewHolder) convertView.getTag();
        }
        // The default is set before loading so a recycled row shows no stale avatar while the new
        // one arrives.
        holder.avatarView.setImageResource(R.drawable.nearby_dining_default_item_ic);
        switch (viewType) {
        case ME:
            imageLoader.display(myAvatar, holder.avatarView, null, false, true);
            break;
        case SERVICE:
        default:
            imageLoader.display(item.getAvatar(), holder.avatarView, null, false, true);
        }
        holder.contentView.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        // A null or empty creation time gives empty text without calling the formatter.
        holder.dateView.setText(TextUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.formatRelativeTime(item.getCreatetime()));
        // A new listener is made on each bind; it needs no row state because it reads the text
        // from the pressed view.
        holder.contentView.setOnLongClickListener(new CopyTextListener(this));
        return convertView;
    }

    private final class LeaveMessageViewHolder {
        public TextView contentView;
        public TextView dateView;
        public ImageView avatarView;
    }
}
