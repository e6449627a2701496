/*
 * Removes members from a permission list. It shows the members passed in "extra:list" as
 * selectable rows and sends the selected ids to RemoveGroupMembersRequest, together with the id
 * passed as "extra:id". Confirming drops the selected rows from the local list before the request
 * is sent. Both the back button and a successful removal return the current list to the caller
 * under "extra:list" with RESULT_OK. The signed-in user's own row cannot be selected.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.PermissionUserSelectAdapter;
import com.app.dpw.oa.bean.OAPermissionUserListBean;
import com.app.dpw.oa.request.RemoveGroupMembersRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName: OAPermissionListActivity
 * @Description:数据权限:删除人员
 */
public class OAPermissionListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RemoveGroupMembersRequest.RemoveGroupMembersCallback {

    private ListView listView;
    private ArrayList<OAPermissionUserListBean> permissionList;
    private PermissionUserSelectAdapter adapter;
    private String memberId;
    private RemoveGroupMembersRequest presenter;

    @Override
    protected void initContent(Bundle savedInstanceState, String extraContent) {
        setContentView(R.layout.oa_activity_permission_list);

        new TitleBar(this)
                .setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.delete_permissions).setRightTextRes(R.string.confirm).setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.department_list);

        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The caller must supply the extras and a non-null "extra:list". Otherwise these lines
        // throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        memberId = bundle.getString("extra:id");
        permissionList = new ArrayList<>();
        ArrayList<OAPermissionUserListBean> list = bundle.getParcelableArrayList("extra:list");
        // The rows are copied into a list owned by this activity, so removing rows does not change
        // the list held in the incoming bundle.
        permissionList.addAll(list);
        adapter = new PermissionUserSelectAdapter(this);
        listView.setAdapter(adapter);
        adapter.setItems(permissionList);

        presenter = new RemoveGroupMembersRequest(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:{
                // Back returns RESULT_OK with permissionList as it now stands, including any rows
                // an earlier confirm already took out.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("extra:list", permissionList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
            }
            case R.id.right_tv: {
                // The adapter supplies the selected member ids as one comma-separated string, for
                // example "12,15".
                String ids = adapter.getSelectedIds();
                if(TextUtils.isEmpty(ids)) {
                    ToastUtils.showToast(this,"请选择");
                    return;
                }
                String[] array = ids.split(",");
                // A non-empty string can still split to nothing. For example, "," gives an array
                // of length 0.
                if(array.length < 1){
                    ToastUtils.showToast(this,"请选择");
                    return;
                }
                List<String> idList = Arrays.asList(array);
                // The loop walks backwards so that removing index i does not shift the rows still
                // waiting to be checked. With "12,15", both matching rows are removed.
                for(int i = permissionList.size()-1;i>=0;i--){
                    if(idList.contains(permissionList.get(i).member_id)){
                        permissionList.remove(i);
                    }
                }

                // The request receives the same comma-separated string the adapter produced. The
                // result arrives through onMembersRemoved or onError.
                presenter.removeGroupMembers(ids, memberId);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onMembersRemoved() {
        ToastUtils.showToast(this,"删除成功");
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra:list", permissionList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(this,""+message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OAPermissionUserListBean bean = (OAPermissionUserListBean) parent.getItemAtPosition(position);
        String uid = ConfigPrefs.getInstance().getUserId();
        // Comparing the row's member_id with the stored user id blocks selecting oneself. Every
        // other row toggles its selection.
        if (!TextUtils.isEmpty(uid) && uid.equals(bean.member_id)){
            ToastUtils.showToast(this,"不能删除自己");
        }else {
            adapter.toggleItem(position);
        }
    }

}
