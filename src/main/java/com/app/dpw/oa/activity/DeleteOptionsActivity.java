/*
 * Lets the user delete vote options from a list received through the intent, then hand the
 * shortened list back to the caller. The options are read from a SparseArray extra and copied into
 * the options list that VoteOptionAdapter shows. Each delete callback from the adapter removes one
 * entry and refreshes the adapter. Confirming is refused until at least one option has been
 * deleted; after that the list is returned as an ArrayList extra under the same key.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.VoteOptionAdapter;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

public class DeleteOptionsActivity extends BaseActivity implements View.OnClickListener, VoteOptionAdapter.VoteOptionListener {

    private ListView listView;
    private ArrayList<OAVoteOptionsBean> options;
    private VoteOptionAdapter optionsAdapter;
    /**
     * Set by the first deletion and never cleared. The confirm button checks it, so an unchanged
     * list is never returned.
     */
    private boolean optionsDeleted = false;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.oa_delete_options_activity);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.delete_option)
                .setRightTextRes(R.string.confirm).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            options = new ArrayList<>();
            // SparseArray.valueAt walks the entries in ascending key order, so the options keep
            // their key order. A missing or empty array leaves options empty.
            SparseArray<OAVoteOptionsBean> arr = bundle.getSparseParcelableArray("extra:list");
            if(arr != null && arr.size() > 0) {
                for(int i = 0; i < arr.size(); i++) {
                    options.add(arr.valueAt(i));
                }
            }
            optionsAdapter = new VoteOptionAdapter(this);
            optionsAdapter.setListener(this);
            listView.setAdapter(optionsAdapter);
            optionsAdapter.setItems(options);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                if(!optionsDeleted) {
                    ToastUtils.show(this, "您还未删除选项,请先删除");
                } else {
                    // The launching intent is reused, so its other extras travel back with the
                    // result. The key extra:list now holds an ArrayList where it held a sparse
                    // array before.
                    Intent data = getIntent();
                    data.putParcelableArrayListExtra("extra:list", options);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onOptionDelete(int position) {
        optionsDeleted = true;
        // position indexes options directly. This matches the rows because the adapter was given
        // this same list, and it is refreshed with it right after.
        options.remove(position);
        optionsAdapter.setItems(options);
    }
}
