package com.app.dpw.city.activity;

import android.widget.CompoundButton;

import com.app.library.utils.ToastUtils;

class CityEditAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CityEditAddressActivity activity;

    CityEditAddressCheckListener(CityEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // An address that started as default cannot be unchecked. setChecked(true) re-enters this
        // listener with isChecked true, which sets isDefault to true.
        if (activity.initialDefault && !isChecked) {
            ToastUtils.show(activity, "无法取消默认设置");
            activity.defaultCheckBox.setChecked(true);
        } else {
            activity.isDefault = isChecked;
        }
    }
}
