/*
 * Shows a paged, pull-to-refresh list of announcements loaded 20 at a time through
 * AnnouncementListRequest, and fetches the next page when the last row becomes visible. The field
 * page names the next page to request. It is reset to 1 to reload from the start on
 * pull-to-refresh, after a successful delete, or on RESULT_OK from the release or detail screens,
 * and it advances only when a load returns rows. Users granted the permission extra get a
 * title-bar menu that opens AnnouncementReleaseActivity, and they can long-press a row to delete
 * it through NoticeDeleteRequest. Errors clear the loading flag and offer a retry on the footer.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.AnnouncementAdapter;
import com.app.dpw.oa.bean.OAAnnouncementListBean;
import com.app.dpw.oa.request.AnnouncementListRequest;
import com.app.dpw.oa.request.NoticeDeleteRequest;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 公告
 */
public class AnnouncementActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        NoticeDeleteRequest.Callback, AnnouncementListRequest.Callback, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private AnnouncementListRequest listPresenter;
    /**
     * Sends deletes; its success callback onDeleted reloads the first page.
     */
    NoticeDeleteRequest announcementPresenter;

    private PullToRefreshListView listView;
    private ArrayList<OAAnnouncementListBean.Data> items;
    private AnnouncementAdapter adapter;
    MorePopupWindow popup;
    private LoadMoreFooter footer;
    /**
     * Next page to request, counting from 1.
     */
    int page = 1;
    /**
     * Keeps onLastItemVisible from starting a second request while one is pending; both
     * onListLoaded and onError clear it.
     */
    private boolean loading = false;

    // 是否有权限
    private boolean permission = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_announcement_activity);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.list);
        listView.getRefreshableView().setOnItemClickListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void initData() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.announcement)
                .getTitleBar();

        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra the menu icon and long-press delete stay disabled.
            permission = intent.getBooleanExtra("extra:permission", false);
            if (permission) {
                titleBar.setRightIcon(R.drawable.oa_icon_more)
                        .setRightClickListener(this)
                        .getTitleBar();
            }
        }

        // Collects every loaded page and is handed whole to the adapter after each load.
        items = new ArrayList<>();
        adapter = new AnnouncementAdapter(this);
        listView.setAdapter(adapter);

        listPresenter = new AnnouncementListRequest(this);
        announcementPresenter = new NoticeDeleteRequest(this);

        loadPage(page);
        initPopup();

        footer = new LoadMoreFooter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_iv:// 添加按钮
                // The menu holds a single entry, wired to the R.id.text case below.
                popup.show(v, true, 0, 0);
                break;
            case R.id.text:// 进入文本公告添加界面
                popup.dismiss();
                // Request code 256 is shared with the detail screen, so a RESULT_OK from either
                // triggers a reload in onActivityResult.
                openActivityForResult(AnnouncementReleaseActivity.class, 256);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到详情界面
        Bundle bundle = new Bundle();
        // Only the row's id is passed to the detail screen.
        bundle.putString("extra:id", ((OAAnnouncementListBean.Data) parent.getItemAtPosition(position)).id);
        openActivityForResultWithBundle(OAAnnouncementDetailsActivity.class, bundle, 256);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        OAAnnouncementListBean.Data bean = (OAAnnouncementListBean.Data) parent.getItemAtPosition(position);
        if (permission)
            showDeleteDialog(bean);
        // Returning true consumes the long press even without permission.
        return true;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLastItemVisible() {
        // With 20 rows per page, page 3 needs at least 40 loaded items. After two full pages (40
        // items) it fetches page 3, but if page 2 returned only 12 rows (32 items) nothing more is
        // requested. When a load returns no rows, page does not advance, so the next scroll can
        // ask for the same page again.
        if (!loading && items.size() >= (page - 1) * 20) {
            loading = true;
            loadPage(page);
        }
    }

    public void loadPage(int page) {
        // The page size is fixed at "20" and must match the 20 used in onLastItemVisible.
        listPresenter.fetchAnnouncementList("20", String.valueOf(page));
    }

    @Override
    public void onListLoaded(OAAnnouncementListBean bean) {
        loading = false;
        listView.onRefreshComplete();
        // Only a first-page result replaces the list; later pages are appended.
        if (page == 1 && items != null && items.size() > 0) {
            items.clear();
        }

        if (bean.data != null && bean.data.size() > 0) {
            footer.setMessageVisible(false);
            items.addAll(bean.data);
            // Advances the field, not the parameter that loadPage received.
            this.page++;
        } else {
            // An empty page keeps page unchanged and shows the end-of-data message.
            footer.setMessageVisible(true).setMessage("没有数据了");
        }

        adapter.setItems(items);
    }

    @Override
    public void onDeleted() {// 删除成功自动刷新列表
        page = 1;
        loadPage(page);
    }

    @Override
    public void onError(String message, int loadType) {
        loading = false;
        listView.onRefreshComplete();
        // The retry asks for the same page again, because page advances only on success.
        footer.setMessageVisible(true).setMessage("加载异常,请重新加载").setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(page);
                footer.onLoadStart();
            }
        });

        ToastUtils.show(this, message);
    }

    // 初始化添加公告的popup
    private void initPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.oa_popup_announcement, null);
        popup = new MorePopupWindow(this, contentView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView text = (TextView) contentView.findViewById(R.id.text);
        text.setOnClickListener(this);
        text.setText("文本公告");

        // Dismisses the full-screen popup when its content view receives a touch; returning false
        // leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popup.dismiss();
                return false;
            }
        });
    }

    // 显示删除公告对话框
    private void showDeleteDialog(final OAAnnouncementListBean.Data bean) {
        // Reached only with permission; confirming sends the delete by the row's id.
        new DialogUtils.AlertDialogBuilder(this).setTitle("提醒").setMessage("是否删除" + bean.title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list refreshes in onDeleted once the delete succeeds, not here.
                        announcementPresenter.deleteNotice(bean.id);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 256 is handled here; other codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    page = 1;
                    loadPage(page);
                    break;
            }
        }
    }
}
