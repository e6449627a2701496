/*
 * Binds user records to client list rows, reusing row views through a holder kept in each row's
 * tag. Each bind shows the name, or empty text when it is null or empty. It resets the head to a
 * default picture, then asks the shared image loader to fetch the avatar into it.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.UserInfo;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class ClientListAdapter extends BaseListAdapter<UserInfo> {
    private ImageLoader imageLoader;

    public ClientListAdapter(Context context) {
        super(context);
        // One loader is created per adapter and shared by every row it binds.
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserInfo item = getItem(position);
        ClientViewHolder holder;
        if (convertView == null) {
            holder = new ClientViewHolder();
            convertView = inflater.inflate(R.layout.my_client_list_adapter, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
            convertView.setTag(holder);
        } else {
            holder = (ClientViewHolder) convertView.getTag();
        }
        holder.nameView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        // Resetting first keeps a recycled row from showing the previous user's avatar while the
        // new one loads.
        holder.headView.setImageResource(R.drawable.com_default_head_ic);
        imageLoader.display(item.avatar, holder.headView, null, false, true);
        return convertView;
    }

    private class ClientViewHolder {
        private TextView nameView;
        private TextView timeView;
        private ImageView headView;
    }
}
