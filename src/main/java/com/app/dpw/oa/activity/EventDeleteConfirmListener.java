/*
 * Confirms deleting an event: the dialog is dismissed, then the delete presenter is asked to
 * remove the event whose id is held in the captured bean.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

import com.app.dpw.oa.bean.OAEventsListBean;

class EventDeleteConfirmListener implements DialogInterface.OnClickListener {
  final OAEventsListBean bean;
  final OAEventActivity activity;

  EventDeleteConfirmListener(OAEventActivity activity, OAEventsListBean oaeventslistbean) {
    this.activity = activity;
    bean = oaeventslistbean;
  }

  @Override
  public void onClick(DialogInterface dialoginterface, int i) {
    dialoginterface.dismiss();
    activity.deletePresenter.requestDeleteEvent(bean.id);
  }
}
