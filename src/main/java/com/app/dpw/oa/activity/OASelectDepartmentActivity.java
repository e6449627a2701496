/*
 * Lets the user pick a department from the loaded list, with the mode taken from extra:status. In
 * mode 0, taps toggle a single marked department and the confirm button added to the title bar
 * returns it. In mode 10, a tap returns the department at once, and the remove button returns a
 * null bean. Every result goes back in the launching intent under extra:bean with RESULT_OK.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.DepartmentListAdapter;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.request.DepartmentListRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OASelectDepartmentActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DepartmentListRequest.DepartmentListListener {

    private ListView listView;
    private FrameLayout removeButton;
    private DepartmentListAdapter adapter;
    private DepartmentListRequest presenter;
    private ArrayList<OADepartmentListBean> departments;
    private TitleBar titleBar;

    /**
     * Read once in initData; it drives the adapter mode, the remove button's visibility, the
     * confirm button and how taps behave.
     */
    private int status;
    /**
     * Used only to show or hide the empty message once the list has loaded.
     */
    private LoadMoreFooter emptyView;

    @Override
    protected void initContent(Bundle savedInstanceState, String defaultTitle) {
        setContentView(R.layout.oa_activity_select_department);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.department_list);
        removeButton = (FrameLayout) findViewById(R.id.department_btn_remove);
        removeButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        titleBar
                .setLeftText(R.string.back)
                .setTitleRes(R.string.select_department)
                .setLeftClickListener(this)
                .getTitleBar();
        status = getIntent().getExtras().getInt("extra:status");
        departments = new ArrayList<>();
        adapter = new DepartmentListAdapter(this);
        // The adapter gets the same status, so its rows match the tap behaviour in onItemClick.
        adapter.setMode(status);
        listView.setAdapter(adapter);
        presenter = new DepartmentListRequest(this);
        // The list comes back through onDepartmentListLoaded or onDepartmentListFailed.
        presenter.getClient();

        emptyView = new LoadMoreFooter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv: {
                OADepartmentListBean department = null;
                // If several departments were marked, the last one would win; clearSelection in
                // onItemClick keeps at most one marked.
                for (int i = 0; i < departments.size(); i++) {
                    if (departments.get(i).state) {
                        department = departments.get(i);
                    }
                }
                if (department == null) {
                    ToastUtils.show(this, R.string.please_choose);
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("extra:bean", department);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            break;
            case R.id.department_btn_remove: {
                Intent intent = getIntent();
                // The cast picks the Parcelable overload, so extra:bean is stored as an explicit
                // null, which tells the caller to remove the department.
                intent.putExtra("extra:bean", (Parcelable) null);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    private void clearSelection() {
        for (int i = 0; i < departments.size(); i++)
            departments.get(i).state = false;
    }

    @Override
    public void onDepartmentListLoaded(List<OADepartmentListBean> departments) {
        // The loaded list replaces the old contents rather than adding to them.
        if (this.departments != null && this.departments.size() > 0) {
            this.departments.clear();
        }
        if (departments != null && departments.size() > 0) {
            this.departments.addAll(departments);
        }
        adapter.setItems(this.departments);
        if (this.departments != null && this.departments.size() >= 1) {
            emptyView.showEmpty(false);
            switch (status) {
                case 0: {
                    removeButton.setVisibility(View.GONE);
                    // The confirm button is added only in mode 0, and only when there is at least
                    // one department to choose.
                    titleBar.setRightTextRes(R.string.sure).setRightClickListener(this);
                }
                break;
                case 10: {
                    removeButton.setVisibility(View.VISIBLE);
                }
                break;
                default: {
                    removeButton.setVisibility(View.GONE);
                }
            }
        } else {
            // With no departments, the remove button is hidden and the empty message is shown
            // instead.
            emptyView.showEmpty(true).setMessage("请先添加部门...");
            removeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDepartmentListFailed(String error, int errno) {
        ToastUtils.show(this, "" + error);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OADepartmentListBean department = (OADepartmentListBean) parent.getItemAtPosition(position);
        switch (status) {
            case 0: {
                // The old state is saved before clearing, so tapping the marked department unmarks
                // it: true is cleared, then set to !true, which is false.
                boolean state = department.state;
                clearSelection();
                department.state = !state;
                adapter.setItems(departments);
            }
            break;
            case 10: {
                // In mode 10 a tap ends the screen with that department; other modes besides 0
                // ignore taps.
                Intent intent = getIntent();
                intent.putExtra("extra:bean", department);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
