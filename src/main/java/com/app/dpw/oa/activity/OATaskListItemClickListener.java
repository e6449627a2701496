/*
 * Popup menu item handler on the task list: every item opens the task release screen for a result
 * with request code 256, then closes the menu.
 */
package com.app.dpw.oa.activity;

import android.view.View;
import android.widget.AdapterView;

class OATaskListItemClickListener implements AdapterView.OnItemClickListener {
    final OATaskListActivity activity;
    OATaskListItemClickListener(OATaskListActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position and id are ignored, so each menu item does the same thing.
		activity.openActivityForResult(OATaskReleaseActivity.class, 256);
		activity.popupMenu.dismiss();
	}
}
