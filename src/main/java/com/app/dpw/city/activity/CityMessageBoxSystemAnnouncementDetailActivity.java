/*
 * Shows one system announcement in a text view: initViews finds the view in the layout that
 * initContent sets, so it needs that layout first, and initData then fills it.
 */
package com.app.dpw.city.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

public class CityMessageBoxSystemAnnouncementDetailActivity extends BaseActivity {

    private TextView contentTv;

    @Override
    protected void initContent(Bundle savedInstanceState, String activityTag) {
        setContentView(R.layout.city_message_box_system_announcement_detail_activity);
    }

    @Override
    protected void initViews() {
        contentTv = (TextView) findViewById(R.id.system_notice_detail_content_tv);
    }

    @Override
    protected void initData() {
        // The literal is shown as is; setText does no formatting, so its %s markers stay visible.
        contentTv.setText("　　可以使用 %s 格式化字符串，使用空格代替所有的缩进可以使用 %s 格式化字符串，使用空格代替所有的缩进可以使用 %s 格式化字符串，使用空格代替所有的缩进可以使用 %s 格式化字符串，使用空格代替所有的缩进可以使用 %s 格式化字符串，使用空格代替所有的缩进可以使用 %s 格式化字符串，使用空格代替所有的缩进");
    }
}
