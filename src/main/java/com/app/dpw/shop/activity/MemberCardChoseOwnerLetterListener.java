/*
 * Jumps the owner list to the group whose title matches the letter picked on the side letter bar.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.widget.MyLetterSortView;

class MemberCardChoseOwnerLetterListener implements MyLetterSortView.LetterSelectListener {

    final MemberCardChoseOwnerActivity activity;

    MemberCardChoseOwnerLetterListener(
            MemberCardChoseOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        // A letter that is not in groupTitles gives -1, and that index is passed on unchanged.
        int index = activity.groupTitles.indexOf(letter);
        activity.ownerList.setSelectedGroup(index);
    }

}
