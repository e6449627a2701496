/*
 * Receives roster details for the log screen. They are stored on the activity before showPopup
 * displays them; errors are ignored and no message is shown.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OARosterDetailsBean;
import com.app.dpw.oa.request.RosterDetailPresenter;

class LogRosterListener implements RosterDetailPresenter.RosterDetailView {
    final OALogActivity activity;

    LogRosterListener(OALogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(String s, int i) {
    }

    @Override
    public void showDetails(OARosterDetailsBean oarosterdetailsbean) {
        activity.rosterDetails = oarosterdetailsbean;
        activity.showPopup(oarosterdetailsbean);
    }
}
