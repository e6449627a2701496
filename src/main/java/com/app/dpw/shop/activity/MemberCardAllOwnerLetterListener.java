/*
 * Moves the all-owner list to the group whose title equals the letter picked in the letter sort
 * bar.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.MyLetterSortView.LetterSelectListener;

class MemberCardAllOwnerLetterListener implements LetterSelectListener {

    final MemberCardAllOwnerActivity owner;

    MemberCardAllOwnerLetterListener(MemberCardAllOwnerActivity activity) {
        owner = activity;
    }

    @Override
    public void onLetterSelected(String language) {
        // The index in groupTitles is used as the list's group position, which requires
        // groupTitles to be in the same order as the adapter's groups.
        int position = owner.groupTitles.indexOf(language);
        owner.ownerList.setSelectedGroup(position);

    }
}
