/*
 * Shows phone contacts with name, number, head image and an optional catalog letter, and supplies
 * PhoneContactFilter for searching. setContacts drops entries whose people id repeats and refills
 * the shared list in place. The filter later rewrites that same list and clears the filtering
 * flag. Contacts without a head image get one of four default heads by position, and that head is
 * stored on the contact so later redraws reuse it.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactAdapter extends BaseAdapter implements Filterable {

	/**
	 * Package-visible so PhoneContactFilter can replace its contents in place.
	 */
	List<Contact> contacts = new ArrayList<Contact>();
	private Context context;
	// 是否显示分组标题
	boolean filtering;

	public PhoneContactAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the first contact for each getPeopleId value, so ids 5, 7, 5 keep the first 5 and the
	 * 7. The check compares each contact against all kept so far. No observer is notified here.
	 */
	public void setContacts(List<Contact> list, boolean isRefresh) {

		List<Contact> contacts = new ArrayList<Contact>();
		for (Contact contact : list) {
			if (null == contacts || contacts.size() <= 0) {
				contacts.add(contact);
			} else {
				boolean isTrue = false;
				for (Contact friend : contacts) {
					if (friend.getPeopleId() == contact.getPeopleId()) {
						isTrue = true;
					}
				}
				if (!isTrue) {
					contacts.add(contact);
				}
			}

		}
		// Refilled in place, so the list object PhoneContactFilter writes to stays the same.
		this.contacts.clear();
		// The list is refilled in place rather than replaced.
		this.contacts.addAll(contacts);
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		ContactHolder holder = null;
		Contact contact = contacts.get(position);
		if (converView == null) {
			holder = new ContactHolder();
			converView = LayoutInflater.from(context).inflate(
					R.layout.cell_friendsmail_list, null);
			holder.nameTv = (TextView) converView
					.findViewById(R.id.tv_cellFriendsMail_name);
			holder.catalogTv = (TextView) converView.findViewById(R.id.catalog);
			holder.numTv = (TextView) converView
					.findViewById(R.id.tv_cellFriendsMail_num);
			holder.headIv = (ImageView) converView
					.findViewById(R.id.iv_cellFriendsMail_head);
			converView.setTag(holder);
		} else {
			holder = (ContactHolder) converView.getTag();
		}
		// section is the char code of this contact's pinyin initial.
		int section = getFirstLetter(position);
		// 当前位置的首字母跟上一个位置的首字母是否相同
		// 过滤器的时候，分割线去掉
		if (filtering) {
			// The catalog letter shows only while filtering is true, and only on the first row of
			// its initial. For example, pinyin "AN", "BO", "BI" show letters on "AN" and "BO"
			// only.
			if (position == getSectionPosition(section)) {
				holder.catalogTv.setVisibility(View.VISIBLE);
				holder.catalogTv.setText(contact.getFirstNamePy());
			} else {
				holder.catalogTv.setVisibility(View.GONE);
			}
		} else {
			holder.catalogTv.setVisibility(View.GONE);
		}

		holder.nameTv.setText(contacts.get(position).getName());
		holder.numTv.setText(contacts.get(position).getPhoneNum());
		if (contacts.get(position).getHead() != null) {
			holder.headIv.setImageBitmap(contacts.get(position).getHead());
		} else {
			// position % 4 picks one of four default heads, so position 6 gets contact_head_3. The
			// decoded bitmap is saved on the contact, so later redraws keep it even after the
			// contact moves to another position.
			switch (position % 4) {
			case 0:
				holder.headIv.setImageResource(R.drawable.contact_head_1);
				contacts.get(position).setHead(
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.contact_head_1));
				break;
			case 1:
				holder.headIv.setImageResource(R.drawable.contact_head_2);
				contacts.get(position).setHead(
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.contact_head_2));
				break;
			case 2:
				holder.headIv.setImageResource(R.drawable.contact_head_3);
				contacts.get(position).setHead(
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.contact_head_3));
				break;
			case 3:
				holder.headIv.setImageResource(R.drawable.contact_head_4);
				contacts.get(position).setHead(
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.contact_head_4));
				break;

			default:
				break;
			}
		}
		return converView;
	}

	/**
	 * 获取分组第一个的asc码
	 * 
	 * @param position
	 * @return
	 */
	public int getFirstLetter(int position) {
		// Returns the char code of the pinyin initial; an empty pinyin string throws.
		return contacts.get(position).getFirstNamePy().charAt(0);
	}

	/**
	 * 获取分组第一个的位置
	 * 
	 * @param letter
	 * @return
	 */
	public int getSectionPosition(int letter) {
		// Linear scan that returns the first index whose upper-cased initial equals letter, or -1
		// when no row matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = contacts.get(i).getFirstNamePy().toUpperCase();
			char firstChar = sortStr.charAt(0);
			if (firstChar == letter) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public Filter getFilter() {
		// Each call builds a new filter bound to this adapter.
		return new PhoneContactFilter(this);
	}

	final static class ContactHolder {
		TextView nameTv, numTv, catalogTv;
		ImageView headIv;
	}
}
