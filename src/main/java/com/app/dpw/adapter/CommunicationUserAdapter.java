/*
 * Shows communication users as rows of name and head image, reusing rows through a ReplyHolder
 * stored in the view's tag.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import io.rong.imkit.widget.AsyncImageView;

public class CommunicationUserAdapter extends BaseListAdapter<CommunicationUser> {

	private ImageLoader imageLoader;

	public CommunicationUserAdapter(Context context) {
		super(context);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyHolder reply = null;
		CommunicationUser user = getItem(position);
		// A recycled view without a tag is treated as no view at all, and a new row is inflated,
		// so reply is never null after this block.
		if (null != convertView) {
			Object obj = convertView.getTag();
			if (null != obj) {
				reply = (ReplyHolder) obj;
			}
		}
		if (null == reply) {
			convertView = inflater.inflate(R.layout.de_item_reply, parent, false);
			reply = new ReplyHolder();
			reply.text1 = (TextView) convertView.findViewById(R.id.text1);
			reply.reply1 = (AsyncImageView) convertView.findViewById(R.id.reply1);
			convertView.setTag(reply);
		}
		if (null != reply) {
			reply.text1.setText(user.getUserName());
			// The default head is set first so a recycled row does not keep its old image while
			// ImageLoader fetches the new URL.
			reply.reply1.setImageResource(R.drawable.com_default_head_ic);
			imageLoader.display(user.getHeadUrl(), reply.reply1, null, false,
					true);
		}
		return convertView;
	}

	static class ReplyHolder {
		TextView text1;
		AsyncImageView reply1;
	}

}
