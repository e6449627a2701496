/*
 * Shows one report with its text, pictures, attachments and comment thread, and lets the user post
 * a comment on it. initData reads the report id and company id from the launching intent, binds
 * three adapters to lists this activity owns, then starts the detail and comment loads. The
 * presenters report back through showDetails, showComments, onSendSuccess or showError, which
 * refill those same lists in place so each adapter keeps its original list object. The title bar's
 * right icon opens a full-screen popup whose one text item leads to NoticeListActivity for this
 * report.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.app.dpw.oa.adapter.AnnexAdapter;
import com.app.dpw.oa.adapter.CommentListAdapter;
import com.app.dpw.oa.adapter.PictureAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.oa.bean.OAReportDetailsBean;
import com.app.dpw.oa.request.ReportCommentPresenter;
import com.app.dpw.oa.request.ReportDetailPresenter;
import com.app.dpw.oa.request.ReportSendPresenter;
import com.app.dpw.oa.util.AnnexOpener;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.MorePopupWindow;
import com.app.dpw.widget.UnScrollGridView;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OAReportDetailsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ReportCommentPresenter.ReportCommentView,
		ReportSendPresenter.ReportSendView, ReportDetailPresenter.ReportDetailView
{

	private TextView titleView;
	private TextView authorView;
	private TextView contentView;
	private UnScrollGridView pictureGrid;
	private UnScrollListView annexList;
	private TextView commentCountView;
	private UnScrollListView commentList;
	private EditText commentInput;
	private TextView sendView;

	private PictureAdapter pictureAdapter;
	/**
	 * Grid positions match indexes in this list, which is why onItemClick can pass the tapped
	 * position straight to the image pager as the start index.
	 */
	private ArrayList<String> imageUrls;
	private AnnexAdapter annexAdapter;
	private ArrayList<OAAnnexBean> annexes;
	private CommentListAdapter commentAdapter;
	private ArrayList<OACommentListBean> comments;

	private String reportId;

	private ReportDetailPresenter detailPresenter;
	private ReportCommentPresenter commentPresenter;
	private ReportSendPresenter sendPresenter;

	MorePopupWindow announcePopup;

	/**
	 * Seeded from the server in showDetails and then bumped locally after each successful send, so
	 * the header changes without waiting for a reload; e.g. a server count of "3" followed by one
	 * send shows 4.
	 */
	private int commentCount = 0;

	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.oa_activity_report_details);
	}

	@Override
	protected void initViews()
	{
		titleView = (TextView) findViewById(R.id.report_tv_title);
		authorView = (TextView) findViewById(R.id.report_tv_author);
		contentView = (TextView) findViewById(R.id.report_tv_content);
		pictureGrid = (UnScrollGridView) findViewById(R.id.report_grid_picture);
		annexList = (UnScrollListView) findViewById(R.id.report_list_annex);
		commentCountView = (TextView) findViewById(R.id.report_tv_comment);
		commentList = (UnScrollListView) findViewById(R.id.report_list_comment);
		commentInput = (EditText) findViewById(R.id.report_et_comment);
		sendView = (TextView) findViewById(R.id.report_tv_send);
		sendView.setOnClickListener(this);
	}

	@Override
	protected void initData()
	{
		new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.report_details).setRightIcon(R.drawable.oa_icon_more)
				.setRightClickListener(this).getTitleBar();

		Bundle bundle = getIntent().getExtras();
		// getExtras() is used without a check, so the caller must start this activity with an
		// intent that carries these extras.
		reportId = bundle.getString("extra:id");
		String companyId = bundle.getString("extra:company_id");

		imageUrls = new ArrayList<String>();
		pictureAdapter = new PictureAdapter(this);
		pictureGrid.setAdapter(pictureAdapter);
		// The adapter is handed the same list that showDetails later clears and refills.
		pictureAdapter.setItems(imageUrls);
		pictureGrid.setOnItemClickListener(this);

		annexes = new ArrayList<OAAnnexBean>();
		annexAdapter = new AnnexAdapter(this);
		annexList.setAdapter(annexAdapter);
		annexAdapter.setMode(0);
		annexAdapter.setItems(annexes);
		comments = new ArrayList<OACommentListBean>();
		commentAdapter = new CommentListAdapter(this);
		commentList.setAdapter(commentAdapter);
		commentAdapter.setItems(comments);

		detailPresenter = new ReportDetailPresenter(this);
		detailPresenter.loadDetails(reportId, companyId);

		commentPresenter = new ReportCommentPresenter(this);
		// onSendSuccess repeats this call with the same arguments, so a reload after sending
		// fetches the same range as the first load.
		commentPresenter.loadComments(reportId, "10000", "1");

		sendPresenter = new ReportSendPresenter(this);

		// 监听附件列表的点击事件
		annexList.setOnItemClickListener(this);
		// The popup is built once here and reused each time the title bar's right icon is tapped.
		setupPopup();
	}

	private void setupPopup()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		View popupView = inflater.inflate(
				R.layout.oa_popup_announcement, null);
		announcePopup = new MorePopupWindow(this,
				popupView);
		// -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup covers the full width and
		// height.
		announcePopup.setWidth(-1);
		announcePopup.setHeight(-1);
		TextView announcement = (TextView) popupView
				.findViewById(R.id.text);
		announcement.setOnClickListener(this);
		// 更改文字
		announcement.setText("\u77e5\u4f1a");
		popupView.setOnTouchListener(new OAReportDetailsTouchListener(this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// The popup is dismissed before the new screen starts, so it is not still showing when
			// the user comes back.
			case R.id.text :
				announcePopup.dismiss();
				// 跳转到NoticeListActivity
				Intent intent = new Intent(this, NoticeListActivity.class);
				intent.putExtra("extra:notice_type", 2);
				intent.putExtra("extra:id", reportId);
				startActivity(intent);
				break;
			case R.id.left_tv :
				onBackPressed();
				break;
			case R.id.right_iv :
				announcePopup.show(v, true, 0, 0);
				break;
			case R.id.report_tv_send :
				// Trimming makes whitespace-only input count as empty, so it is rejected with a
				// toast instead of being sent.
				String content = commentInput.getText().toString().trim();
				if (TextUtils.isEmpty(content))
				{
					ToastUtils.show(this,
							"\u8bf7\u8f93\u5165\u4e8b\u52a1\u5185\u5bb9");
					return;
				}
				sendPresenter.sendComment(reportId, content);
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Both the hardware back key and the title bar's back text end here, so the caller
		// receives RESULT_OK on every exit.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void showDetails(OAReportDetailsBean bean)
	{
		titleView.setText(TextUtils.isEmpty(bean.title) ? ""
				: bean.title);
		authorView.setText(TextUtils.isEmpty(bean.member_name) ? ""
				: bean.member_name);
		contentView
				.setText(TextUtils.isEmpty(bean.content) ? ""
						: bean.content);
		// An empty count becomes 0; otherwise the string is parsed as a decimal integer, e.g. "12"
		// gives 12.
		commentCount = TextUtils.isEmpty(bean.comment_count) ? 0
				: Integer.valueOf(bean.comment_count);
		commentCountView.setText("\u4e8b\u52a1\u8ffd\u8e2a( " + commentCount + " )");

		imageUrls.clear();
		// Copied into the existing list rather than replacing it, so the adapter and onItemClick
		// keep seeing the same list object.
		for (String e : bean.image)
		{
			imageUrls.add(e);
		}
		pictureAdapter.setItems(imageUrls);

		annexes.clear();
		annexes.addAll(bean.attach);
		annexAdapter.setItems(annexes);
	}

	@Override
	public void showComments(List<OACommentListBean> items)
	{
		comments.clear();
		comments.addAll(items);
		// The whole list is replaced rather than appended to, so the reload after a send does not
		// duplicate older comments.
		commentAdapter.setItems(comments);
	}

	@Override
	public void onSendSuccess()
	{
		// 评论回复成功，重新获取评论列表
		commentCount++;
		// The header uses the locally incremented count, and the list is then fetched again to
		// show the new comment.
		commentCountView.setText("\u4e8b\u52a1\u8ffd\u8e2a( " + commentCount + " )");
		commentPresenter.loadComments(reportId, "10000", "1");
		// Clearing the input and hiding the keyboard happen only after the server confirms, so a
		// failed send keeps the typed text.
		commentInput.setText("");
		KeyboardUtils.hideKeyboard(this, commentInput);
	}

	@Override
	public void showError(String error, int errorCode)
	{
		// Concatenating with "" always yields a String, so a null error is shown as the text
		// "null".
		ToastUtils.show(this, "" + error);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// 打开附件
		if (parent == annexList)
		{
			// An attachment opens only when it has both a URL and a name; otherwise the tap does
			// nothing.
			OAAnnexBean bean = (OAAnnexBean) parent
					.getItemAtPosition(position);
			if (!TextUtils.isEmpty(bean.url)
					&& !TextUtils.isEmpty(bean.name))
				AnnexOpener.getInstance(this).open(
						bean.name, bean.url);
		}

		// 打开大图
		if (parent == pictureGrid)
		{
			// The full list is passed so the pager can swipe across every picture, starting at the
			// one tapped.
			String[] urls = imageUrls.toArray(new String[imageUrls
					.size()]);
			Intent intent = new Intent(this, ImagePagerActivity.class);
			intent.putExtra("image_urls", urls);
			intent.putExtra("image_index", position);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

}
