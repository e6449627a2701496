/*
 * Browses a department tree one level at a time and routes to the screens that add or edit
 * departments. DepartmentListRequest delivers the whole tree, and flattenDepartments turns it into
 * one flat list. showChildDepartments then shows the entries whose parentId equals the id on top
 * of the parentIds stack. Three parallel stacks (parentIds, titles, beans) record the path:
 * tapping a department pushes onto all three, and back pops them. The title bar and its popup menu
 * are rebuilt from the top title. Any successful result from the add or settings screens triggers
 * a full reload.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.DepartmentAdapter;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.oa.widget.tree.DepartmentListBean;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DepartmentListRequest.DepartmentListListener {

    private ListView listView;
    /**
     * Every department at every depth, flattened into one list. It is cleared and refilled on each
     * non-empty load.
     */
    private ArrayList<DepartmentListBean> allDepartments;
    /**
     * The departments shown for the current level. The same instance is reused and handed to the
     * adapter on every redraw.
     */
    private ArrayList<DepartmentListBean> currentDepartments;
    private DepartmentAdapter departmentAdapter;
    // navigation stacks: parent id, title and bean of each opened level
    private SparseIntArray parentIds;
    /**
     * The bottom entry is the root title. A size above 1 means a department is open.
     */
    private SparseArray<String> titles;
    /**
     * Holds one entry fewer than the other two stacks, because the root has no bean. Its top is
     * the department whose children are shown.
     */
    private SparseArray<DepartmentListBean> beans;
    MorePopupWindow popupWindow;
    private ListView popupListView;
    private TitleBar titleBar;
    private ArrayList<String> menuItems;
    private ArrayAdapter<String> menuAdapter;
    private DepartmentListRequest presenter;
    private LoadMoreFooter emptyView;
    /**
     * Becomes true after the first non-empty load. Leaving from the root then reports RESULT_OK.
     */
    private boolean loaded = false;

    @Override
    protected void initContent(Bundle savedState, String title) {
        setContentView(R.layout.oa_department_list_activity);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        allDepartments = new ArrayList<>();
        currentDepartments = new ArrayList<>();
        emptyView = new LoadMoreFooter(this);
        parentIds = new SparseIntArray();
        // The root entry is id 0, so the first level shows departments whose parentId is 0.
        parentIds.append(parentIds.size(), 0);
        titles = new SparseArray<>();
        titles.append(titles.size(), "管理部门");
        beans = new SparseArray<>();
        // initPopup must run before updateTitle, because updateTitle fills menuItems and notifies
        // menuAdapter, and both are created in initPopup.
        initPopup();
        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this);
        updateTitle();
        presenter = new DepartmentListRequest(this);
        // The result comes back through onDepartmentListLoaded or onDepartmentListFailed.
        presenter.getClient();
    }

    private void showChildDepartments() {
        int parentId = parentIds.get(parentIds.size() - 1);
        currentDepartments.clear();
        for (DepartmentListBean entity : allDepartments) {
            if (entity.parentId == parentId)
                currentDepartments.add(entity);
        }
        // The adapter and the row click listener are only attached on the first display.
        if (departmentAdapter == null) {
            departmentAdapter = new DepartmentAdapter(this);
            listView.setAdapter(departmentAdapter);
            departmentAdapter.setItems(currentDepartments);
            listView.setOnItemClickListener(this);
        } else {
            departmentAdapter.setItems(currentDepartments);
        }
        if (currentDepartments.size() > 0) {
            emptyView.setVisible(false);
        } else {
            emptyView.setVisible(true).setText("没有部门,请去添加...");
        }
    }

    private void updateTitle() {
        String title = titles.get(titles.size() - 1);
        titleBar.setTitle(title).setRightIcon(R.drawable.oa_icon_more).setRightClickListener(this).getTitleBar();
        menuItems.clear();
        // Menu positions are tied to onItemClick. Position 0 always means add. Position 1,
        // settings, exists only inside a department.
        if (titles.size() > 1) {
            menuItems.add("添加子部门");
            menuItems.add("部门设置");
            menuAdapter.notifyDataSetChanged();
        } else {
            menuItems.add("添加部门");
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                onBackPressed();
                break;
            case R.id.right_iv:
                popupWindow.show(v, true, 0, 0);
                break;
        }
    }

    private void initPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_roster, null);
        popupWindow = new MorePopupWindow(this, popView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupListView = (ListView) popView.findViewById(R.id.popup_list);
        popupListView.setOnItemClickListener(this);
        popView.setOnTouchListener(new DepartmentListTouchListener(this));
        menuItems = new ArrayList<>();
        menuAdapter = new ArrayAdapter<>(this, R.layout.oa_item_text2, R.id.text, menuItems);
        popupListView.setAdapter(menuAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == popupListView) {
            popupWindow.dismiss();
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    int parentId = parentIds.get(parentIds.size() - 1);
                    bundle.putInt("extra:parent_id", parentId);
                    // Id 0 means adding at the top level, so no parent name is sent.
                    if (parentId == 0) {
                        openActivityForResultWithBundle(AddDepartmentActivity.class, bundle, 260);
                    } else {
                        bundle.putString("extra:parent_name", titles.get(titles.size() - 1));
                        openActivityForResultWithBundle(AddDepartmentActivity.class, bundle, 260);
                    }

                    break;
                case 1:
                    // Reached only below the root, where beans holds the department whose children
                    // are shown.
                    DepartmentListBean entity = beans.get(beans.size() - 1);
                    bundle = new Bundle();
                    bundle.putParcelable("extra:bean", entity);
                    openActivityForResultWithBundle(DepartmentSetActivity.class, bundle, 262);
                    break;
            }
        }
        if (parent == listView) {
            DepartmentListBean entity = (DepartmentListBean) parent.getItemAtPosition(position);
            // parentIds holds the root plus each opened department, so only two levels can be
            // opened. For example, [0] becomes [0,5] after tapping id 5, and [0,5,9] after tapping
            // id 9. At that depth a tap opens the tapped department's settings with code 261
            // instead.
            if (parentIds.size() < 3) {
                beans.append(beans.size(), entity);
                titles.append(titles.size(), entity.title);
                updateTitle();
                // The id is pushed before showChildDepartments, which reads the new top to choose the
                // children to show.
                parentIds.append(parentIds.size(), entity.id);
                showChildDepartments();
            } else if (parentIds.size() == 3) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra:bean", entity);
                openActivityForResultWithBundle(DepartmentSetActivity.class, bundle, 261);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // beans is popped on its own because it is one entry shorter. At the root it is already
        // empty, so nothing is removed.
        if (beans.size() > 0)
            beans.delete(beans.size() - 1);
        if (parentIds.size() > 1) {
            parentIds.delete(parentIds.size() - 1);
            // The redraw comes after popping parentIds, so it reads the parent level's id.
            showChildDepartments();
            titles.delete(titles.size() - 1);
            updateTitle();
        } else {
            if (loaded)
                setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 260 returns from adding, 261 from a deepest-level department's settings, and 262 from
        // the settings of the department currently opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 260:
                    presenter.getClient();
                    break;
                case 261:
                    presenter.getClient();
                    break;
                case 262:
                    // The settings screen for code 262 edited the open department itself. Its
                    // level is popped before the reload, whose callback then redraws the parent
                    // level.
                    parentIds.delete(parentIds.size() - 1);
                    titles.delete(titles.size() - 1);
                    beans.delete(beans.size() - 1);
                    presenter.getClient();
                    updateTitle();
                    break;
            }
        }
    }

    @Override
    public void onDepartmentListLoaded(List<OADepartmentListBean> beans) {
        // A null or empty result only shows the empty text. allDepartments and the shown rows keep
        // their previous contents.
        if (beans == null || beans.size() < 1) {
            emptyView.setVisible(true).setText("没有部门,请去添加...");
        } else {
            emptyView.setVisible(false);
            // The list is cleared before flattening; otherwise a reload would duplicate entries
            // from earlier loads.
            if (allDepartments.size() > 0)
                allDepartments.clear();
            if (!loaded)
                loaded = true;
            flattenDepartments(beans);
            showChildDepartments();
        }
    }

    @Override
    public void onDepartmentListFailed(String text, int code) {
        ToastUtils.show(this, text);
    }

    /**
     * Walks the tree depth-first, adding each department before its sub list. The parentId fields
     * let showChildDepartments rebuild the levels later.
     */
    private void flattenDepartments(List<OADepartmentListBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            OADepartmentListBean bean = beans.get(i);
            DepartmentListBean entity = new DepartmentListBean();
            // The ids are turned into ints so they can be compared with the ints stored in
            // parentIds.
            entity.id = Integer.valueOf(bean.id);
            entity.parentId = Integer.valueOf(bean.parent_id);
            entity.title = bean.title;
            entity.chargerId = bean.charger_id;
            entity.charger = bean.charger;
            entity.parentName = bean.parent_name;
            allDepartments.add(entity);
            ArrayList<OADepartmentListBean> list = bean.sub;
            if (list != null && list.size() > 0)
                flattenDepartments(list);
        }
    }
}
