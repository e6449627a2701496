/*
 * Flips a member's isSelected flag on each tap in the flat choice list and swaps the check icon to
 * match. Because the flag lives on the bean, MemberChoiceAdapter draws the same state when the row
 * is bound again.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ShopMember;

class MemberChoiceClickListener implements View.OnClickListener {
	final ShopMember member;
	final MemberChoiceAdapter.MemberChoiceViewHolder holder;
	final MemberChoiceAdapter adapter;

	MemberChoiceClickListener(MemberChoiceAdapter adapter, ShopMember member, MemberChoiceAdapter.MemberChoiceViewHolder holder) {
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
