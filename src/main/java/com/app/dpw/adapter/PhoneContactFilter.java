/*
 * Searches the contacts in Dfine.contacts and replaces the adapter's rows with the matches. For
 * each contact, performFiltering tries name text, surname pinyin, full pinyin, name-as-digits and
 * then phone number. It tags digit and phone matches with a rank in index and orders the matches
 * by that rank. publishResults then writes them into the adapter's list and clears its filtering
 * flag.
 */
package com.app.dpw.adapter;

import android.widget.Filter;

import com.app.dpw.bean.Contact;
import com.app.dpw.bean.Dfine;

import java.util.ArrayList;

class PhoneContactFilter extends Filter {

	final PhoneContactAdapter adapter;

	PhoneContactFilter(PhoneContactAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		// constraint must be non-null; the same string is written into every contact's input
		// field.
		String value = constraint.toString();
		Filter.FilterResults results = new Filter.FilterResults();
		ArrayList<Contact> newlist = new ArrayList<Contact>();
		// 用于分辩是否存在首字匹配
		boolean flag = false;
		for (Contact contact : Dfine.contacts) {
			// 每次将输入的字符串传进去
			contact.input = value;
			// 匹配汉字
			if (contact.getName().equals(value)
					|| contact.getName().contains(value)) {
				if (!newlist.contains(contact)) {
					newlist.add(contact);
				}
			} else if (contact.getLastNamePy().contains(value)) {
				if (!newlist.contains(contact)) {
					newlist.add(contact);
				}
			} else if (contact.getNamePy().contains(value)) {
				if (!newlist.contains(contact)) {
					newlist.add(contact);
				}
			} else if (contact.getLastNameToNumber().equals(value)) {
				// 对数字精确匹配
				if (!newlist.contains(contact)) {
					contact.index = 0;
					newlist.add(contact);
				}
			} else if (contact.getLastNameToNumber().contains(value)) {
				// 对数字模糊匹配
				if (!newlist.contains(contact)) {
					contact.index = 1;
					newlist.add(contact);
				}
			} else if (contact.getNameToNumber().contains(value)) {
				// 先判断是否存在首字匹配的情况,否则会将所有名字全部加载进去
				for (char string : contact.getLastNameToNumber().toCharArray()) {
					if (string == value.toCharArray()[0]
							&& !newlist.contains(contact)) {
						contact.index = 2;
						// 对姓名拼音数字
						contact.matchIndex = contact.getNameToNumber().indexOf(
								value);
						newlist.add(contact);
						flag = true;
					}
				}
			} else if (contact.getPhoneNum().contains(value)) {
				// 对电话号码模糊匹配
				if (!newlist.contains(contact)) {
					contact.index = 3;
					newlist.add(contact);
				}
			}
		}
		// Stable bubble sort by index ascending: exact surname digits (0), partial surname digits
		// (1), full-name digits (2), then phone (3). Equal ranks keep scan order.
		for (int i = 0; i < newlist.size(); i++) {
			for (int j = 0; j < newlist.size() - i - 1; j++) {
				if (newlist.get(j).index > newlist.get(j + 1).index) {
					Contact temp = newlist.get(j + 1);
					newlist.set(j + 1, newlist.get(j));
					newlist.set(j, temp);
				}
			}
		}
		// 如果存在首字匹配
		if (flag) {
			// Adjacent rank-2 entries are then ordered by matchIndex, so matchIndex 3 followed by
			// 1 becomes 1 then 3.
			for (int i = 0; i < newlist.size(); i++) {
				for (int j = 0; j < newlist.size() - i - 1; j++) {
					if (newlist.get(j).index == 2
							&& newlist.get(j + 1).index == 2
							&& newlist.get(j).matchIndex > newlist.get(j + 1).matchIndex) {
						// 升序排列 ,小的数字放在前面
						Contact temp = newlist.get(j + 1);
						newlist.set(j + 1, newlist.get(j));
						newlist.set(j, temp);
					}
				}
			}
		}
		results.count = newlist.size();
		results.values = newlist;
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Clearing filtering makes getView hide catalog letters. A null or empty result empties
		// the list and invalidates the adapter instead of notifying a change.
		adapter.filtering = false;
		adapter.contacts.clear();
		ArrayList<Contact> contacts = (ArrayList<Contact>) results.values;
		if (contacts != null && contacts.size() > 0) {
			adapter.contacts.addAll(contacts);
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}

}
