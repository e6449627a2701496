/*
 * Second step of publishing a report: it receives the title, content, picture list and attachments
 * from the launching intent, lets the user pick members in two OAAddAvatarFragment panes, then
 * submits everything through ReportPublishPresenter. The fragments list is read by index, where 0
 * is the receiver pane and 1 the informed-people pane, and getSelectedIds depends on that order.
 * Publishing only goes ahead when both panes have at least one member; on success the activity
 * returns RESULT_OK and closes.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.request.ReportPublishPresenter;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;

/*
 * 报事的发送范围选择
 */
public class OAReportRangeActivity extends BaseFragmentActivity implements
		View.OnClickListener, ReportPublishPresenter.ReportPublishView
{

	private String title;
	private String content;
	private ArrayList<String> pictures;
	private ArrayList<OAAnnexBean> annexes;

	private FragmentManager fragmentManager;
	/**
	 * Index in this list equals the pos passed to addReceiverFragment, so the receiver pane must
	 * be added first and the informed-people pane second.
	 */
	private ArrayList<OAAddAvatarFragment> fragments;

	private ReportPublishPresenter publishPresenter;

	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.oa_activity_report_range);
		new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.send_range).setRightTextRes(R.string.publish)
				.setRightClickListener(this).getTitleBar();
	}

	@Override
	protected void initViews()
	{
	}

	@Override
	protected void initData()
	{
		Bundle bundle = getIntent().getExtras();

		title = bundle.getString("extra:title");
		content = bundle.getString("extra:content");

		// Pictures and attachments are not inspected here; they are forwarded unchanged to
		// publish.
		pictures = bundle.getStringArrayList("extra:list_picture");
		annexes = bundle.getParcelableArrayList("extra:list_annex");

		fragmentManager = getSupportFragmentManager();
		fragments = new ArrayList<OAAddAvatarFragment>();
		addReceiverFragment(0, R.id.range_receiver,
				R.string.receiver, false);
		addReceiverFragment(1, R.id.range_people,
				R.string.inform_people, false);

		publishPresenter = new ReportPublishPresenter(this);
	}

	/**
	 * pos must equal the list's current size, because the fragment is appended and then read back
	 * with get(pos) to attach it to the layout container.
	 */
	private void addReceiverFragment(int pos, int layoutId, int titleId,
			boolean radio)
	{
		FragmentTransaction transactionOn = fragmentManager.beginTransaction();
		Bundle args = new Bundle();
		args.putString("extra:title", getString(titleId));
		args.putBoolean("extra:radio", radio);
		fragments.add(OAAddAvatarFragment.newInstance(args));
		transactionOn.add(layoutId, fragments.get(pos));
		transactionOn.commit();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.left_tv :
				finish();
				break;
			case R.id.right_tv : // 发布按钮
				// Receivers are checked first, so when both panes are empty only the receiver
				// toast appears.
				String receiver = getSelectedIds(0);
				if (TextUtils.isEmpty(receiver))
				{
					ToastUtils.show(this,
							"\u8bf7\u6dfb\u52a0\u63a5\u6536\u4eba");
					return;
				}
				String informPeople = getSelectedIds(1);
				if (TextUtils.isEmpty(informPeople))
				{
					ToastUtils.show(this,
							"\u8bf7\u6dfb\u52a0\u77e5\u4f1a\u4eba");
					return;
				}

				publishPresenter.publish(title, content, receiver, informPeople,
						pictures, annexes);
				break;
		}
	}

	/**
	 * Returns null when the pane has no members, which TextUtils.isEmpty in onClick treats as
	 * empty.
	 */
	private String getSelectedIds(int pos)
	{
		ArrayList<OAMemberListBean> receivers = fragments
				.get(pos).getMembers();
		if (receivers == null || receivers.size() == 0)
			// 还没有添加成员
			return null;
		// 成员ID的获取
		StringBuffer stringBuffer = new StringBuffer();// 声明一个StringBuffer对象
		for (int i = 0; i < receivers.size(); i++)
		{
			// Each id is followed by a comma, e.g. ids 5 and 8 build "5,8,"; the last character is
			// then cut off below, giving "5,8".
			stringBuffer.append(receivers.get(i).id).append(
					",");// 将ID逐一追加到字符串对象后面，以“，”分隔
		}
		stringBuffer.substring(
				0, stringBuffer.length() - 1);
		// 去掉最后一个分隔符逗号
		String ids = stringBuffer.toString().trim().substring(0,
				stringBuffer.length() - 1);
		return ids;
	}

	// 提交完成
	@Override
	public void onPublished()
	{
		ToastUtils.show(this,
				"\u53d1\u5e03\u6210\u529f");
		// RESULT_OK tells the caller the report was published.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void showError(String error, int errorCode)
	{
		ToastUtils.show(this, "" + error);
	}
}
