/*
 * Opens the report author's detail screen on an avatar tap, with member_id as the extra. A friend
 * value of "1" leads to the friend detail activity, and any other value, null included, leads to
 * the stranger detail activity.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OAReportListBean;

class ReportAvatarClickListener implements android.view.View.OnClickListener {
    final ReportListAdapter adapter;
    /**
     * The report row captured at bind time, so the tap always targets that row's author.
     */
    final OAReportListBean.Data report;

    ReportAvatarClickListener(ReportListAdapter adapter, OAReportListBean.Data report) {
        this.adapter = adapter;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(report.friend)) {
            Intent i = new Intent(adapter.context, RongPersonDetailActivity.class);
            i.putExtra("extra:member_id", report.member_id);
            adapter.context.startActivity(i);
        } else {
            Intent i = new Intent(adapter.context, RongStrangerPersonDetailActivity.class);
            i.putExtra("extra:member_id", report.member_id);
            adapter.context.startActivity(i);
        }
    }
}
