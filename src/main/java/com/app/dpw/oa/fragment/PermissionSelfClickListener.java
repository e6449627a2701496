/*
 * Click handler that makes PermissionSelfFragment run loadData again each time its view is
 * clicked.
 */
package com.app.dpw.oa.fragment;

import android.view.View;

class PermissionSelfClickListener implements View.OnClickListener {
    final PermissionSelfFragment fragment;

    PermissionSelfClickListener(PermissionSelfFragment permissionSelfFragment) {
        this.fragment = permissionSelfFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.loadData();
    }
}
