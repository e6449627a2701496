/*
 * Flips a grouped-list member's isSelected flag on each tap and swaps the check icon to match.
 * Because the bean holds the selection, MemberGroupedAdapter draws the same state when the row is
 * bound again.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopMember;

class MemberCheckClickListener implements View.OnClickListener {
	final ShopMember member;
	final MemberGroupedAdapter.MemberChildViewHolder holder;
	final MemberGroupedAdapter adapter;

	MemberCheckClickListener(MemberGroupedAdapter adapter, ShopMember member,
			MemberGroupedAdapter.MemberChildViewHolder holder) {
		this.adapter = adapter;
		this.member = member;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (member.isSelected) {
			member.isSelected = false;
			holder.checkView.setImageResource(R.drawable.icon_unselecte);
		} else {
			member.isSelected = true;
			holder.checkView.setImageResource(R.drawable.icon_selecte);
		}
	}
}
