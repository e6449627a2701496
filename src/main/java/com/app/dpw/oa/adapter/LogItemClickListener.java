/*
 * Opens the log detail screen for a tapped row, passing the whole bean as an extra and waiting for
 * a result under request code 0x100 (256). The adapter's context must be an OALogActivity, or the
 * cast throws ClassCastException.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;

import com.app.dpw.oa.activity.OALogActivity;
import com.app.dpw.oa.activity.OALogDetailActivity;
import com.app.dpw.oa.bean.OALogIndexBean;

class LogItemClickListener implements View.OnClickListener {
    final LogIndexAdapter adapter;
    final OALogIndexBean bean;

    LogItemClickListener(LogIndexAdapter adapter, OALogIndexBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OALogDetailActivity.class);
        intent.putExtra("extra:log_people_info", bean);
        ((OALogActivity) adapter.context).startActivityForResult(intent, 0x100);
    }
}
