/*
 * Dialog confirm handler that closes the dialog, then asks the announcement screen's presenter to
 * delete a notice.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

import com.app.dpw.oa.bean.OAAnnouncementListBean;

class AnnouncementConfirmListener implements DialogInterface.OnClickListener {
    final OAAnnouncementListBean.Data data;
    final AnnouncementActivity activity;

    AnnouncementConfirmListener(AnnouncementActivity activity, OAAnnouncementListBean.Data data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The id comes from the data captured at construction, so the notice deleted is the one
		// this dialog was built for.
		activity.announcementPresenter.deleteNotice(data.id);
	}
}
