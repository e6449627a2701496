/*
 * Shows one roster member's profile, either the signed-in user's own or a staff member's,
 * depending on the "extra:status" extra. initData reads the member id, sets the title bar and asks
 * RosterDetailPresenter for details. showDetails fills the views and keeps the name, phone and
 * friend flag that later clicks and updates need. Tapping the avatar opens a contact detail screen
 * chosen by that friend flag. A department picked in SelectDepartmentActivity is sent through
 * ContactUpdateRequest, and once that has happened, leaving through the back text returns
 * RESULT_OK to the caller.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.contacts.activity.RongStrangerPersonDetailActivity;
import com.app.dpw.oa.bean.OADepartmentListBean;
import com.app.dpw.oa.bean.OARosterDetailsBean;
import com.app.dpw.oa.request.ContactUpdateRequest;
import com.app.dpw.oa.request.RosterDetailPresenter;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

/**
 * 人员信息
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener,
        ContactUpdateRequest.ContactUpdateListener, RosterDetailPresenter.RosterDetailView {

    private ImageView avatarView, departmentIconView;

    private TextView nameView;

    private TextView phoneView;

    private LinearLayout departmentButton;

    private TextView departmentView;

    private TextView genderView;

    /**
     * memberId comes from the "extra:id" extra and friendFlag from the loaded details; a
     * friendFlag of "1" sends avatar taps to the friend detail screen.
     */
    private String memberId, friendFlag;

    /**
     * Set only when the details carry non-empty values, then resent unchanged with a new
     * department id in the contact update, so they stay null if details never arrived.
     */
    private String memberName, memberTelephone;

    private ContactUpdateRequest presenter;

    /**
     * True when the screen is opened with "extra:status" true, as RosterActivity's own-information
     * entry does; it picks the title and skips the is_admin switch in showDetails.
     */
    private boolean isSelfView = false;

    /**
     * Set once a department update has been sent and read by the back click to decide whether to
     * return RESULT_OK.
     */
    private boolean departmentChanged = false;

    @Override
    protected void initContent(Bundle savedInstanceState, String container) {
        setContentView(R.layout.oa_personal_info_activity);
    }

    @Override
    protected void initViews() {
        avatarView = (ImageView) findViewById(R.id.info_avatar);
        nameView = (TextView) findViewById(R.id.info_tv_name);
        phoneView = (TextView) findViewById(R.id.info_tv_phone);
        departmentButton = (LinearLayout) findViewById(R.id.info_btn_department);
        departmentView = (TextView) findViewById(R.id.info_tv_department);
        departmentIconView = (ImageView) findViewById(R.id.info_iv_department);
        genderView = (TextView) findViewById(R.id.info_tv_sex);

        avatarView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no title bar is set, no details are requested and neither presenter is
        // created.
        if (bundle != null) {
            memberId = bundle.getString("extra:id");
            isSelfView = bundle.getBoolean("extra:status", false);

            String title = null;
            if (isSelfView) {
                departmentButton.setClickable(false);
                departmentIconView.setVisibility(View.GONE);
                title = getString(R.string.my_information);
            } else {
                departmentButton.setClickable(false);
                departmentIconView.setVisibility(View.GONE);
                title = getString(R.string.staff_information);
            }
            new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitle(title).getTitleBar();

            // The details come back through showDetails, and failures through showError.
            RosterDetailPresenter detailPresenter = new RosterDetailPresenter(this);
            detailPresenter.loadDetails(memberId);
            presenter = new ContactUpdateRequest(this);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.left_tv:
                // RosterActivity opens this screen with request code 256 and fetches its roster
                // again on RESULT_OK, so the result is set only when a department was changed
                // here.
                if (departmentChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.info_avatar:
                // Any flag other than "1", including null or empty, opens the stranger detail
                // screen; both screens get the member id under "extra:member_id".
                if (!TextUtils.isEmpty(friendFlag) && "1".equals(friendFlag)) {
                    intent = new Intent(PersonalInfoActivity.this, RongPersonDetailActivity.class);
                    intent.putExtra("extra:member_id", memberId);
                    startActivity(intent);
                } else {
                    intent = new Intent(PersonalInfoActivity.this, RongStrangerPersonDetailActivity.class);
                    intent.putExtra("extra:member_id", memberId);
                    startActivity(intent);
                }
                break;
            case R.id.info_btn_department:
                // Request code 259 is the one onActivityResult matches to read the chosen
                // department.
                openActivityForResult(SelectDepartmentActivity.class, 259);
                break;
        }
    }

    @Override
    public void showDetails(OARosterDetailsBean bean) {
        if (bean != null) {
            friendFlag = bean.friend;
            ImageLoaderUtils.displayImage(bean.avatar, avatarView);

            if (!TextUtils.isEmpty(bean.name)) {
                nameView.setText(bean.name);
                memberName = bean.name;
            }

            if (!TextUtils.isEmpty(bean.telephone)) {
                phoneView.setText(bean.telephone);
                memberTelephone = bean.telephone;
            }

            // An empty department clears the label instead of leaving earlier text.
            departmentView.setText(TextUtils.isEmpty(bean.department) ? "" : bean.department);

            // An empty gender is read as "0", which falls to default and leaves the gender label
            // unchanged; "1" shows 男 and "2" shows 女.
            switch (Integer.valueOf(TextUtils.isEmpty(bean.gender) ? "0" : bean.gender)) {
                case 1:
                    genderView.setText("男");
                    break;
                case 2:
                    genderView.setText("女");
                    break;
                default:
                    break;
            }

            if (!isSelfView) {
                // is_admin is read the same way as gender, with empty treated as 0; only the
                // values 0 and 1 touch the department row.
                switch (Integer.valueOf(TextUtils.isEmpty(bean.is_admin) ? "0" : bean.is_admin)) {
                    case 0:
                        departmentButton.setClickable(false);
                        departmentIconView.setVisibility(View.GONE);
                        break;
                    case 1:
                        departmentButton.setClickable(false);
                        departmentIconView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void showError(String message, int isJoined) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onContactUpdated() {

    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 259) {
                // The chosen department arrives as a parcelable under "extra:bean", and only a
                // non-empty id triggers an update.
                OADepartmentListBean bean = data.getParcelableExtra("extra:bean");
                if (!TextUtils.isEmpty(bean.id)) {
                    if (!departmentChanged) {
                        departmentChanged = true;
                    }
                    // The update sends the stored name and phone with the new department id, and
                    // the label changes at once, before onContactUpdated or onError reports back.
                    presenter.requestUpdateContact(memberId, memberName, memberTelephone, bean.id);
                    departmentView.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
                }
            }
        }
    }
}
