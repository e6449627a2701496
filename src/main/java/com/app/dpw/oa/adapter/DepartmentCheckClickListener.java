/*
 * Guards department check boxes: a click on a leaf department (isMember 0 and isLeaf()) is
 * reverted with a toast, and the box then stops taking clicks.
 */
package com.app.dpw.oa.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.app.dpw.oa.bean.OAAddPeopleRosterBean;
import com.app.library.utils.ToastUtils;

class DepartmentCheckClickListener implements View.OnClickListener {
    final OAAddPeopleRosterBean bean;
    final PeopleTreeAdapter owner;

    DepartmentCheckClickListener(PeopleTreeAdapter owner, OAAddPeopleRosterBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // A department without members cannot be selected: undo the click and lock the box
        if (this.bean.isMember == 0 && this.bean.isLeaf()) {
            // A CheckBox has already flipped before onClick runs, so the toggle() below restores
            // the old state, which fires the checked-change listener once more.
            ToastUtils.show(this.owner.context, "不能选择没有成员的部门");
            ((CheckBox) v).toggle();
            ((CheckBox) v).setClickable(false);
        }
    }
}
