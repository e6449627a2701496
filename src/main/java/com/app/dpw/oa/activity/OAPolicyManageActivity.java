/*
 * Lists company policies in a drag-sortable list seeded from the "extra:list" extra, with a popup
 * menu for new, manage, sequence and protocol actions. Choosing "manage" puts the adapter into
 * drag mode and changes the title bar's right slot to a save text. Saving submits the non-empty
 * ids in the current order, and onOrderSaved or onError returns the screen to normal mode. drop()
 * reorders the shared policies list that the adapter shows. A RESULT_OK from the release screen
 * (request 256) reloads the list. Once the list has been reloaded or saved, back returns the
 * current list as result data.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PolicyAdapter;
import com.app.dpw.oa.bean.OAPolicyListBean;
import com.app.dpw.oa.request.PolicyListRequest;
import com.app.dpw.oa.request.PolicyReadStatusPresenter;
import com.app.dpw.oa.widget.drag.DragController;
import com.app.dpw.oa.widget.drag.DragSortListView;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司制度——制度管理
 */
public class OAPolicyManageActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PolicyListRequest.PolicyListCallback,
        PolicyReadStatusPresenter.PolicyReadStatusCallback, DragSortListView.DropListener {

    private DragSortListView listView;

    private TitleBar titleBar;

    /**
     * This single list is the data the adapter shows, the order that is submitted on save, and the
     * list returned on back. drop() and onPolicyListLoaded change it in place.
     */
    private ArrayList<OAPolicyListBean> policies;
    private PolicyAdapter adapter;

    private PolicyListRequest listPresenter;
    MorePopupWindow popupWindow;
    private ListView popupList;
    private PolicyReadStatusPresenter readStatusPresenter;
    /**
     * Set by any successful list load or order save. Back checks it to decide whether to return
     * the list to the caller.
     */
    private boolean modified = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String beanJsonArrayName) {
        setContentView(R.layout.oa_activity_policy);
    }

    @Override
    protected void initViews() {
        listView = (DragSortListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        listView.setDropListener(this);

        // Drags start only from the item_drag view inside each row. The controller acts both as
        // the float-view manager and as the touch listener.
        DragController controller = new DragController(listView);
        controller.setDragHandleId(R.id.item_drag);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);
        listView.setFloatViewManager(controller);
        listView.setOnTouchListener(controller);
        listView.setDragEnabled(true);
    }


    @Override
    protected void initData() {

        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.company_policy)
                .setRightIcon(R.drawable.oa_icon_more)
                .setRightClickListener(this)
                .getTitleBar();

        policies = new ArrayList<OAPolicyListBean>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Items from the extra are copied into the fresh policies list, so policies is
            // non-null even when the extra is missing or empty.
            ArrayList<OAPolicyListBean> list = bundle.getParcelableArrayList("extra:list");
            if (policies != null && policies.size()>0) {
                policies.clear();
            }
            if (list != null && list.size()>0) {
                policies.addAll(list);
            }
        }
        adapter = new PolicyAdapter(this);
        listView.setAdapter(adapter);
        adapter.setItems(policies);
        // The adapter starts with drag handles hidden. Handles appear only after "manage" is
        // chosen from the popup menu.
        adapter.setShowLatest(false);

        listPresenter = new PolicyListRequest(this);

        readStatusPresenter = new PolicyReadStatusPresenter(this);

        initPopupMenu();
    }

    private void markRead(int requestCode) {
        // Reloads the whole list with a fixed page value. requestCode is sent as its decimal text,
        // so 1 becomes "1". The response arrives in onPolicyListLoaded.
        String page = "10000";
        String mark = String.valueOf(requestCode);
        listPresenter.requestPolicyList(page, mark);
    }


    private void initPopupMenu() {
        View container = LayoutInflater.from(this).inflate(R.layout.oa_popup_task_details, null);
        popupWindow = new MorePopupWindow(this, container);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupList = (ListView) container.findViewById(R.id.popup_list);
        popupList.setOnItemClickListener(this);
        container.setOnTouchListener(new OAPolicyManageTouchListener(this));

        // The order here must match the positions 0 to 3 in onItemClick's popup switch.
        String[] data = new String[] {
                getString(R.string.newly_build),
                getString(R.string.manage),
                getString(R.string.sequence),
                getString(R.string.modify_protocol)
        };
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.oa_item_text2,R.id.text,data);
        popupList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.left_tv:
                // Without a prior reload or save, no result is set, so the caller gets its default
                // result.
                if (modified) {
                    Intent intent = getIntent();
                    intent.putParcelableArrayListExtra("extra:list",policies);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.right_tv:
                // Submits the ids in the list's current order, which drop() has already updated.
                // Entries with empty ids are skipped, so 3 items with one blank id send 2 ids.
                if (policies !=null && policies.size()>=1) {
                    ArrayList<String> ids = new ArrayList<String>();
                    for (OAPolicyListBean bean : policies) {
                        if (!TextUtils.isEmpty(bean.id)) {
                            ids.add(bean.id);
                        }
                    }
                    readStatusPresenter.submitPolicyIds(ids);
                }
                break;
            case R.id.right_iv:
                // The right icon shows only outside drag mode. In drag mode the right slot is the
                // save text, handled above.
                popupWindow.show(v, true, 0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listView == parent) {
            Bundle bundle = new Bundle();
            bundle.putString("extra:id", policies.get(position).id);
        } else if (popupList == parent) {
            popupWindow.dismiss();
            // Positions come from the popup array built in initPopupMenu: 0 opens release for a
            // result, 1 enters drag mode, 2 opens OAPolicyContentActivity, and 3 does nothing.
            switch (position) {
                case 0:
                    openActivityForResult(OAPolicyReleaseActivity.class, 256);
                    break;
                case 1:
                    // The guard keeps a second "manage" tap from rebuilding the title bar's right
                    // slot while drag mode is already on.
                    if (!adapter.isShowDrag()) {
                        adapter.setShowDrag(true);
                        titleBar.setRightTextRes(R.string.save).setRightClickListener(this);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    openActivity(OAPolicyContentActivity.class);
                    break;
                case 3:
                    break;
            }
        }
    }


    @Override
    public void drop(int from, int to) {
        // Example: [A,B,C] with from=0, to=2 removes A to give [B,C], then inserts it at index 2
        // to give [B,C,A].
        OAPolicyListBean bean = policies.get(from);
        policies.remove(bean);
        policies.add(to, bean);
        adapter.setItems(policies);
    }

    @Override
    public void onPolicyListLoaded(List<OAPolicyListBean> policyList) {
        // Any successful load counts as a change, so the reloaded list is returned when the user
        // goes back.
        if (!modified) modified = true;
        if (policies != null && policies.size()>0) {
            policies.clear();
        }
        if (policyList != null && policyList.size()>0) {
            policies.addAll(policyList);
        }
        adapter.setItems(policies);
    }

    @Override
    public void onOrderSaved() {
        if (!modified) modified = true;
        // exit setting mode
        if (adapter.isShowDrag()) {
            adapter.setShowDrag(false);
            titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
        }
        adapter.setItems(policies);
    }

    @Override
    public void onError(String error, int code) {
        // exit setting mode
        if (adapter.isShowDrag()) {
            adapter.setShowDrag(false);
            titleBar.setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this);
        }
        ToastUtils.show(this, ""+error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 256 is the request code used when opening OAPolicyReleaseActivity from the
                // popup, so a successful release reloads the list.
                case 256:
                    markRead(1);
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!modified) modified = true;
    }

}
