/*
 * Applies a department check box's new state to its roster bean through
 * AddPeopleTreeUtils.setChecked, then redraws every row so the list reflects whatever that call
 * changed.
 */
package com.app.dpw.oa.adapter;

import android.widget.CompoundButton;

import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.dpw.oa.widget.tree.AddPeopleTreeUtils;

class DepartmentCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final OAAddPeopleRosterBean bean;
    final PeopleTreeAdapter owner;

    DepartmentCheckChangeListener(PeopleTreeAdapter owner, OAAddPeopleRosterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AddPeopleTreeUtils.setChecked(this.bean, isChecked);
        this.owner.notifyDataSetChanged();
    }
}
