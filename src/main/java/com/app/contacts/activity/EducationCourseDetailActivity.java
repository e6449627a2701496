/*
 * Shows a course detail screen whose booking button opens EducationBookAppointmentActivity for a
 * trial-class booking, passing on the shop id this screen was started with.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;

/**
 * 学历教育课程详情
 */
public class EducationCourseDetailActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void initContent(Bundle savedInstanceState, String tag) {
		setContentView(R.layout.education_course_deatil_activity);
	}

	@Override
	protected void initViews() {
		findViewById(R.id.appointment_tv).setOnClickListener(this);
		findViewById(R.id.look_more_layout).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appointment_tv:
			// 预约试听
			Intent intent = new Intent(this,
					EducationBookAppointmentActivity.class);
			// Type 1 makes the booking screen send 预约试听, to the shop this course came with.
			intent.putExtra("extra:education_type", 1);
			// A missing extra:shop_id is passed on as null.
			intent.putExtra("extra:shop_id", getIntent().getStringExtra("extra:shop_id"));
			startActivity(intent);
			break;

		default:
			break;
		}

	}

}
