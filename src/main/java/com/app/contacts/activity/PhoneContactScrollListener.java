/*
 * Keeps the floating section header of the contact list in step with scrolling. While
 * activity.ready is true, it finds the section of the first visible row and slides the header up
 * as the first row of the next section pushes into it. It also relabels the header when the top
 * row changes, and selectedPosition remembers the last top row between calls. Separately, during a
 * touch scroll or fling it shows the first character of the top contact's name in dialogText, and
 * onScrollStateChanged hides that text again when scrolling stops.
 */
package com.app.contacts.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.app.dpw.bean.Contact;

class PhoneContactScrollListener implements AbsListView.OnScrollListener {

    final PhoneContactActivity activity;

    PhoneContactScrollListener(PhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (activity.ready) {
            int section = activity.getSectionForPosition(firstVisibleItem);
            int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
            int nextSecPosition = activity.getPositionForSection(+nextSection);
            // push the floating section title up when the next section reaches it
            if (nextSecPosition == firstVisibleItem + 1) {
                // Child 0 is the top visible row, so its bottom edge is where the header of the
                // next section begins.
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = activity.titleLayout.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.titleLayout
                            .getLayoutParams();
                    if (bottom < titleHeight) {
                        // A negative top margin slides the header up by the overlap. For example,
                        // a 40px header over a top row whose bottom is at 25px gets a margin of
                        // -15.
                        float pushedDistance = bottom - titleHeight;
                        mlp.topMargin = (int) pushedDistance;
                        activity.titleLayout.setLayoutParams(mlp);
                    } else {
                        if (mlp.topMargin != 0) {
                            mlp.topMargin = 0;
                            activity.titleLayout.setLayoutParams(mlp);
                        }
                    }
                }
            }

            // When the top row changes, the margin is reset and the label becomes getFirstNamePy
            // of the section's first contact. If the section has no row (position -1), the label
            // is left unchanged.
            if (firstVisibleItem != activity.selectedPosition) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.titleLayout
                        .getLayoutParams();
                mlp.topMargin = 0;
                activity.titleLayout.setLayoutParams(mlp);
                int position = activity.getPositionForSection(section);
                if (position != -1) {
                    activity.titleCatalog.setText(activity.contactList.get(activity.getPositionForSection(section)).getFirstNamePy());
                }
            }
            activity.selectedPosition = firstVisibleItem;
        }
        // This part also runs while ready is false, for example during a search filter. The count
        // check keeps getItem away from an empty adapter.
        int length = activity.adapter.getCount();
        if (length != 0) {
            activity.currentContact = (Contact) activity.adapter.getItem(firstVisibleItem);
            if (activity.initialized) {
                activity.dialogText.setVisibility(View.VISIBLE);
                // substring(0, 1) needs a non-empty name.
                activity.dialogText.setText(activity.currentContact.getName().substring(0, 1));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view,
                                     int scrollState) {
        // The initialized flag gates the letter overlay in onScroll. It is true during touch
        // scrolling and flinging, and false once the list is idle.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                activity.initialized = false;
                activity.dialogText.setVisibility(View.GONE);
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.initialized = true;
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                activity.initialized = true;
                break;
        }
    }

}
