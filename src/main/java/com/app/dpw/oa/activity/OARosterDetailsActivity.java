/*
 * Shows one member's profile. initData fills the department label from the launching intent and
 * asks RosterDetailPresenter for the member's details; showDetails then fills every other view and
 * keeps the raw address. Tapping the address row opens OAEditTextActivity with that address, or
 * shows a toast when there is none.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OARosterDetailsBean;
import com.app.dpw.oa.request.RosterDetailPresenter;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

public class OARosterDetailsActivity extends BaseActivity implements
		View.OnClickListener, RosterDetailPresenter.RosterDetailView
{

	private ImageView avatarView;
	private TextView nameView;
	private TextView genderView;
	private TextView mobileView;
	private TextView departmentView;
	private TextView addressView;
	private LinearLayout privacyLayout;
	private TextView birthdayView;
	private TextView contactView;
	private TextView entryView;
	private TextView graduationView;

	private RosterDetailPresenter detailPresenter;
	
	/**
	 * Stays null until showDetails runs, so a tap on the address row before the details arrive
	 * shows the toast.
	 */
	private String address;

	@Override
	protected void initContent(Bundle savedInstanceState, String title)
	{
		setContentView(R.layout.oa_activity_roster_details);
		new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
				.setTitleRes(R.string.view_staff).getTitleBar();
	}

	@Override
	protected void initViews()
	{
		avatarView = (ImageView) findViewById(R.id.roster_avatar);
		nameView = (TextView) findViewById(R.id.roster_tv_name);
		genderView = (TextView) findViewById(R.id.roster_tv_sex);
		mobileView = (TextView) findViewById(R.id.roster_tv_mobile);
		departmentView = (TextView) findViewById(R.id.roster_tv_department);
		addressView = (TextView) findViewById(R.id.roster_tv_address);
		privacyLayout = (LinearLayout) findViewById(R.id.roster_privacy);
		birthdayView = (TextView) findViewById(R.id.roster_tv_birthday);
		contactView = (TextView) findViewById(R.id.roster_tv_contact);
		entryView = (TextView) findViewById(R.id.roster_tv_entry);
		graduationView = (TextView) findViewById(R.id.roster_tv_graduation);
		// Besides the title bar's back text, the address row is the only view this screen listens
		// to.
		findViewById(R.id.address_fl).setOnClickListener(this);
	}

	@Override
	protected void initData()
	{
		Bundle bundle = getIntent().getExtras();
		String memberId = bundle.getString("extra:id");
		String department = bundle.getString("extra:department");
		// The department comes from the roster screen, not from the loaded details, so it shows
		// even before the request returns.
		departmentView.setText(TextUtils.isEmpty(department) ? "" : department);
		detailPresenter = new RosterDetailPresenter(this);
		detailPresenter.loadDetails(memberId);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.left_tv :
				finish();
				break;
			case R.id.address_fl :
				// Both a null address and an empty string stop here.
				if (address == null || address.length() == 0)
				{
					ToastUtils.show(this, "\u8be5\u7528\u6237\u5c1a\u672a\u586b\u5199\u5730\u5740");
					return;
				}
				Bundle bundle = new Bundle();
				// The address is handed to OAEditTextActivity as its content.
				bundle.putString("extra:content", address);
				bundle.putInt("extra:status", 4);
				openActivityWithBundle(OAEditTextActivity.class, bundle);
				break;
		}
	}

	@Override
	public void showDetails(OARosterDetailsBean bean)
	{
		ImageLoaderUtils.displayImage(bean.avatar, avatarView);
		nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
		// Only "1" and "2" map to their own labels; any other value, including null, falls to the
		// third label because equals is called on the literal.
		if ("1".equals(bean.gender))
		{
			genderView.setText("\u7537");
		} else if ("2".equals(bean.gender))
		{
			genderView.setText("\u5973");
		} else
		{
			genderView.setText("\u4fdd\u5bc6");
		}
		// Only an is_admin of "1" hides the privacy block; any other value, null included, shows
		// it.
		if ("1".equals(bean.is_admin))
		{
			privacyLayout.setVisibility(View.GONE);
		} else
		{
			privacyLayout.setVisibility(View.VISIBLE);
		}
		mobileView
				.setText(TextUtils.isEmpty(bean.telephone) ? "" : bean.telephone);
		addressView
				.setText(TextUtils.isEmpty(bean.address) ? "" : bean.address);
		// The raw value is kept, not the empty-string fallback, so onClick can tell that the
		// address is missing.
		address = bean.address;
		// The three dates are all formatted with the same year-month-day pattern.
		birthdayView.setText(DateUtils.formatSeconds(bean.birthday,
				"yyyy-MM-dd"));
		contactView.setText(bean.urgent_contact);
		entryView.setText(DateUtils.formatSeconds(bean.work_time, "yyyy-MM-dd"));
		graduationView.setText(DateUtils.formatSeconds(bean.graduate_time,
				"yyyy-MM-dd"));
	}

	@Override
	public void showError(String error, int errorCode)
	{
		ToastUtils.show(this, "" + error);
	}

}
