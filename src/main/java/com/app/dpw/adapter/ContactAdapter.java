/*
 * Lists CommunicationUser contacts under alphabetical catalog headers, and supports text filtering
 * and jumping to a letter. Each row's letter is the first character of the full pinyin of the
 * display name built from user name and nickname, or # when that name is empty. getView draws rows
 * from the base adapter's items, which ContactFilter can replace. getPositionForSection and the
 * filter read the users list given to the constructor instead.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.utils.PinyinUtils;
import com.app.dpw.widget.ViewHolderHelper;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

import java.util.List;

public class ContactAdapter extends BaseListAdapter<CommunicationUser> implements
		Filterable, SectionIndexer {
	private ImageLoader imageLoader;
	/**
	 * Unfiltered source list. Neither this adapter nor ContactFilter changes it, so each filter
	 * pass starts again from every contact.
	 */
	List<CommunicationUser> users;

	public ContactAdapter(Context context, List<CommunicationUser> users) {
		super(context);
		this.users = users;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CommunicationUser mContent = getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.communication_contact_item, null);
		}

		ImageView avatar = (ImageView) ViewHolderHelper.get(convertView,
				R.id.contactitem_avatar_iv);
		TextView catalog = (TextView) ViewHolderHelper.get(convertView,
				R.id.contactitem_catalog);
		TextView nick = (TextView) ViewHolderHelper.get(convertView, R.id.contactitem_nick);

		String currentStr = TextUtils.isEmpty(NameUtils.getDisplayName(
				mContent.getUserName(), mContent.getNickname())) ? "#"
				: PinyinUtils.getFullPinyin(
						NameUtils.getDisplayName(mContent.getUserName(),
								mContent.getNickname())).substring(0, 1);

		// A header shows only on the first row or where the letter differs from the row above. For
		// example, if rows 4 and 5 both give "Z", row 5 hides its header.
		if (position == 0) {
			catalog.setVisibility(View.VISIBLE);
			catalog.setText(currentStr);
		} else {
			CommunicationUser preContent = getItem(position - 1);
			String previousStr = 
					TextUtils.isEmpty(NameUtils.getDisplayName(preContent.getUserName(), preContent.getNickname()))?"#":
			PinyinUtils.getFullPinyin(NameUtils.getDisplayName(
					preContent.getUserName(), preContent.getNickname()))
					.substring(0, 1);

			if (currentStr.equals(previousStr)) {
				catalog.setVisibility(View.GONE);
			} else {
				catalog.setVisibility(View.VISIBLE);
				catalog.setText(currentStr);
			}
		}
		// A recycled row starts from the default head rather than the previous contact's picture,
		// and the loader is then given this contact's head URL.
		avatar.setImageResource(R.drawable.com_default_head_ic);
		imageLoader.display(
						mContent.getHeadUrl(), avatar,
						null, false, true);
		nick.setText(NameUtils.getDisplayName(mContent.getUserName(),
				mContent.getNickname()));

		return convertView;
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < users.size(); i++) {
			CommunicationUser user = users.get(i);
			
			
			String l = TextUtils.isEmpty(NameUtils.getDisplayName(
					user.getUserName(), user.getNickname()))?"#":
			PinyinUtils.getFullPinyin(
					NameUtils.getDisplayName(user.getUserName(), user.getNickname()))
					.substring(0, 1);
			
			// Only this comparison upper-cases the letter, so a section value of 'B' matches a
			// name whose pinyin starts with b or B. The first matching index is returned, and 0
			// when no user matches.
			char firstChar = l.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public Filter getFilter() {
		return new ContactFilter(this);
	}

}
