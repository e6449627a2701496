/*
 * Reloads the event list from page 1 by resetting pageIndex before requesting events again.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class EventTypeClickListener implements android.view.View.OnClickListener {
  final OAEventActivity activity;

  EventTypeClickListener(OAEventActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.pageIndex = 1;
    activity.listPresenter.requestEvents("20", activity.pageIndex);
  }
}
