/*
 * Lists the user's files page by page in a pull-to-refresh list; a tap opens a file and a long
 * press offers to delete it. page holds the next page to request. It starts at 1, pull-to-refresh
 * and a successful delete reset it to 1, and each non-empty response advances it. A response for
 * page 1 replaces the list and later responses append to it. onLastItemVisible asks for the next
 * page unless a load it started is still running.
 */
package com.app.dpw.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.dpw.R;
import com.app.dpw.group.adapter.MyFileAdapter;
import com.app.dpw.group.entity.MyFileEntity;
import com.app.dpw.group.request.GroupFileListRequest;
import com.app.dpw.group.request.GroupOperationRequest;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.oa.widget.LoadMoreFooter;
import com.app.library.utils.DialogUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的文件
 */
public class GroupMyFileActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener
						,AdapterView.OnItemLongClickListener , GroupFileListRequest.FileListView ,GroupOperationRequest.OperationView
						,PullToRefreshBase.OnLastItemVisibleListener ,PullToRefreshBase.OnRefreshListener<ListView> {

	// Model & View
	private PullToRefreshListView listView;

	// Adapter
	private MyFileAdapter fileAdapter;
	/**
	 * Items gathered across pages; the whole list is handed to the adapter after each response.
	 */
	private ArrayList<MyFileEntity> files;
	/**
	 * Shows end-of-list and retry messages; it is marked ended after an empty page or an error.
	 */
	private LoadMoreFooter footer;
	// Request
	GroupFileListRequest fileRequest;
	/**
	 * This object receives delete results via onRemoveSuccess.
	 */
	GroupOperationRequest groupRequest;

	// Data
	int page = 1;
	/**
	 * Set only by onLastItemVisible and cleared by both list callbacks, so scrolling cannot start
	 * a second load while one is running.
	 */
	private boolean loading;

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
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
		new TitleBar(this).setLeftIcon(R.drawable.back_btn)
				.setLeftClickListener(this).setTitleRes(R.string.my_file)
				.getTitleBar();
		this.files = new ArrayList<MyFileEntity>();
		fileAdapter = new MyFileAdapter(this);
		listView.setAdapter(fileAdapter);
		footer = new LoadMoreFooter(this);

		// Request
		this.fileRequest = new GroupFileListRequest(this);
		// Asks for the first page; later pages are requested by scrolling.
		fileRequest.requestFileList(page);
		this.groupRequest = new GroupOperationRequest(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_iv:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyFileEntity item = (MyFileEntity)parent.getItemAtPosition(position);
		if(item != null){
			// Opens the file by name and url; a null item shows an error toast instead.
			AnnexOpener.getInstance(this).open(item.name, item.url);
		}else{
			ToastUtils.show(this, "出现异常无法查看...");
		}
	}

	@Override
	public void onFileListLoaded(List<MyFileEntity> items) {
		listView.onRefreshComplete();
		loading = false;
		// page still holds the number that was requested, so 1 here means a first-page answer that
		// replaces the old items.
		if (page == 1) {
			if (null != this.files && this.files.size() > 0) {
				this.files.clear();
			}
		}

		if (null != items && items.size() > 0) {
			footer.setEndReached(false);
			this.files.addAll(items);
			// page moves on only when data arrived; an empty page leaves it unchanged and marks
			// the end.
			++page;
		} else {
			footer.setEndReached(true).setMessage("没有数据了");
		}
		fileAdapter.setItems(files);
	}

	@Override
	public void onRemoveSuccess() {
		ToastUtils.show(this, "删除成功");
		// Reloads from page 1 so the list reflects the removal.
		page = 1;
		this.fileRequest.requestFileList(page);
	}

	@Override
	public void onRemoveError(String message, int requestCode) {
		ToastUtils.show(this, message);
	}

	@Override
	public void onFileListError(String message, int what) {
		listView.onRefreshComplete();
		loading = false;
		// An error also marks the footer as ended and attaches a retry listener.
		footer.setEndReached(true).setMessage("加载异常,请重新加载")
				.setRetryListener(new MyFileTabClickListener(this));
		ToastUtils.show(this, message);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		page = 1;
		this.fileRequest.requestFileList(page);
	}

	@Override
	public void onLastItemVisible() {
		// A load starts only when the list holds 20 items for every page already loaded. Example:
		// if pages 1 and 2 returned 20 and 15 items, page is 3, and 35 < 40 stops further loads.
		if (!loading && this.files.size() >= (page - 1) * 20) {
			loading = true;
			this.fileRequest.requestFileList(page);
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyFileEntity item = (MyFileEntity)parent.getItemAtPosition(position);
		if(item != null){
			confirmDelete(item);
		}
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}
	
	private void confirmDelete(MyFileEntity entity) {
		// The dialog message names the file; the positive button passes the entity to
		// MyFileDeleteListener.
		new DialogUtils.AlertDialogBuilder(this)
				.setTitle("提醒")
				.setMessage("是否删除" + entity.name)
				.setPositiveButton("确定",
						new MyFileDeleteListener(this, entity))
				.setNegativeButton("取消", new MyFileCancelListener(this))
				.create().show();
	}
}
