/*
 * Shows the beans passed in "extra:list" as a list with pull-to-refresh turned off, under the
 * title sent in "extra:title". The title also decides the row adapter: the read and unread
 * system-member titles use MemberAvatarAdapter, and any other title uses AvatarListAdapter.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.AvatarListAdapter;
import com.app.dpw.oa.adapter.MemberAvatarAdapter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

public class OAAvatarListActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView listView;


    @Override
    protected void initContent(Bundle savedInstanceState, String namespace) {
        setContentView(R.layout.oa_activity_list2);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.department_list);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, because getString is called on this bundle
        // directly.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("extra:title");

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this).setTitle(title).getTitleBar();

        // The title is compared with the current locale's resource strings, so the caller must
        // send exactly that text to get member rows.
        if (getString(R.string.read_system_members).equals(title)
                || getString(R.string.unread_system_members).equals(title)) {
            MemberAvatarAdapter adapter = new MemberAvatarAdapter(this);
            listView.setAdapter(adapter);
            adapter.setItems(bundle.getParcelableArrayList("extra:list"));
        } else {
            AvatarListAdapter adapter = new AvatarListAdapter(this);
            listView.setAdapter(adapter);
            adapter.setItems(bundle.getParcelableArrayList("extra:list"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                this.finish();
                break;
        }
    }
}
