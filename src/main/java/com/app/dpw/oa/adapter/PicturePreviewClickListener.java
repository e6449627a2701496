/*
 * On a tap in a log entry's picture grid, copies the entry's picture list into a String array and
 * opens ImagePagerActivity with it, starting at the tapped index.
 */
package com.app.dpw.oa.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;

class PicturePreviewClickListener implements AdapterView.OnItemClickListener {
    final OaLogDetailAdapter owner;
    final OALogPeopleDetailsBean bean;

    PicturePreviewClickListener(OaLogDetailAdapter owner, OALogPeopleDetailsBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // With a null or empty picture list the tap does nothing.
        if (bean.getPics() != null && bean.getPics().size() > 0) {
            String[] pics = new String[bean.getPics().size()];
            for (int i = 0; i < bean.getPics().size(); i++) {
                pics[i] = bean.getPics().get(i);
            }
            Intent intent = new Intent(owner.context, ImagePagerActivity.class);
            intent.putExtra("image_urls", pics);
            // The tapped grid position is used directly as the starting image index, so grid order
            // must match the picture list order.
            intent.putExtra("image_index", position);
            owner.context.startActivity(intent);
        }
    }
}
