/*
 * Lets the user edit their own roster profile and save it. On start the detail presenter loads the
 * current record, and showDetails copies it into the fields and their labels. Each editable row
 * then updates one field and its label, through an editor screen (onActivityResult), a date picker
 * (onTimeSet) or the gender popup (onClick). The save button sends every field through the modify
 * presenter. A successful save shows a toast and closes the screen, and showError only shows a
 * toast, so the screen stays open with the edits intact.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OARosterDetailsBean;
import com.app.dpw.oa.request.RosterDetailPresenter;
import com.app.dpw.oa.request.RosterModifyPresenter;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/**
 * The activity is its own click listener, detail view, modify view and date-picker callback, so
 * all four routes write into the same fields below.
 */
public class OARosterModifyActivity extends BaseFragmentActivity implements View.OnClickListener,
        RosterDetailPresenter.RosterDetailView, RosterModifyPresenter.RosterModifyView, TimePickerCallbacks.OnTimeSetListener {

    /**
     * The detail presenter only loads the record at start; the modify presenter is used only when
     * the right title-bar button is pressed.
     */
    private RosterDetailPresenter detailPresenter;
    private RosterModifyPresenter modifyPresenter;

    private ImageView avatar;
    private FrameLayout nameButton;
    private TextView nameText;
    private FrameLayout sexButton;
    private TextView sexText;
    private TextView companyText;
    private FrameLayout mobileButton;
    private TextView mobileText;
    private LinearLayout addressButton;
    private TextView addressText;
    private FrameLayout birthdayButton;
    private TextView birthdayText;
    private FrameLayout contactButton;
    private TextView contactText;
    private FrameLayout entryButton;
    private TextView entryText;
    private FrameLayout graduationButton;
    private TextView graduationText;

    /**
     * The popup buttons write gender directly, and showDetails maps any loaded value other than
     * "1" or "2" to "0".
     */
    private String gender = "0";//性别  0保密  1男  2女
    /**
     * name, phone and address are first filled by showDetails and later replaced by the matching
     * editor results, so saving with no edits sends the loaded values back.
     */
    private String name = "";
    private String phone = "";
    private String address = "";
    /**
     * birthday, entryTime and graduationTime are set only in onTimeSet, as yyyy-MM-dd. A date not
     * picked on this screen stays "" when submitted.
     */
    private String birthday = "";
    private String entryTime = "";
    private String graduationTime = "";
    /**
     * The contact name and phone travel together: both go to OAContactActivity and both come back
     * in the result for request 273, while only the name is shown.
     */
    private String contactName = "";
    private String contactPhone = "";

    /**
     * These popup buttons come from a shared two-choice-plus-cancel layout; initPopup relabels
     * them as the three gender choices.
     */
    private TextView radioButton;
    private TextView multiButton;
    private TextView cancelButton;
    private BottomPopupWindow popup;

    /**
     * Built once in initData with year-month-day mode and reused for every date row.
     */
    private OATimePickerDialog datePicker;

    @Override
    protected void initContent(Bundle savedInstanceState, String defaultTitle) {
        setContentView(R.layout.oa_activity_roster_modify);
        // Back (left) and save (right) both go to onClick, which tells them apart by the ids
        // left_tv and right_tv.
        new TitleBar(this)
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.information)
                .setRightTextRes(R.string.save)
                .setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        avatar = (ImageView) findViewById(R.id.roster_avatar);
        nameButton = (FrameLayout) findViewById(R.id.roster_btn_name);
        nameText = (TextView) findViewById(R.id.roster_tv_name);
        sexButton = (FrameLayout) findViewById(R.id.roster_btn_sex);
        sexText = (TextView) findViewById(R.id.roster_tv_sex);
        companyText = (TextView) findViewById(R.id.roster_tv_company);
        mobileButton = (FrameLayout) findViewById(R.id.roster_btn_mobile);
        mobileText = (TextView) findViewById(R.id.roster_tv_mobile);
        addressButton = (LinearLayout) findViewById(R.id.roster_btn_address);
        addressText = (TextView) findViewById(R.id.roster_tv_address);
        birthdayButton = (FrameLayout) findViewById(R.id.roster_btn_birthday);
        birthdayText = (TextView) findViewById(R.id.roster_tv_birthday);
        contactButton = (FrameLayout) findViewById(R.id.roster_btn_contact);
        contactText = (TextView) findViewById(R.id.roster_tv_contact);
        entryButton = (FrameLayout) findViewById(R.id.roster_btn_entry);
        entryText = (TextView) findViewById(R.id.roster_tv_entry);
        graduationButton = (FrameLayout) findViewById(R.id.roster_btn_graduation);
        graduationText = (TextView) findViewById(R.id.roster_tv_graduation);

        // The avatar and company views get no listener, so those values are display only and are
        // never submitted.
        nameButton.setOnClickListener(this);
        sexButton.setOnClickListener(this);
        mobileButton.setOnClickListener(this);
        addressButton.setOnClickListener(this);
        birthdayButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        entryButton.setOnClickListener(this);
        graduationButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // One picker serves all three date fields. The tag passed to show() tells onTimeSet which
        // field to fill.
        datePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallback(this).setType(TimePickerMode.TimePickerType.YEAR_MONTH_DAY).build();
        // The result arrives later through showDetails or showError; until then the fields keep
        // their initial values.
        detailPresenter = new RosterDetailPresenter(this);
        detailPresenter.loadDetails(null);

        modifyPresenter = new RosterModifyPresenter(this);

        // The popup is built after the presenters, but it is only shown from onClick, so it must
        // exist before the first tap on the sex row.
        initPopup();
    }

    private void initPopup() {
        // Mapping of the relabelled buttons: radio means "1", multi means "2" and cancel means
        // "0"; onClick applies it by button id.
        View rootView = LayoutInflater.from(this).inflate(R.layout.oa_popup_vote_method, null);
        radioButton = (TextView) rootView.findViewById(R.id.popup_btn_radio);
        multiButton = (TextView) rootView.findViewById(R.id.popup_btn_multi);
        cancelButton = (TextView) rootView.findViewById(R.id.popup_btn_cancel);
        radioButton.setText("男");
        multiButton.setText("女");
        cancelButton.setText("保密");
        radioButton.setOnClickListener(this);
        multiButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        popup = new BottomPopupWindow(this, rootView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // The arguments follow submit's parameter order, not the screen order: the contact
                // name and phone come before the entry and graduation dates.
                modifyPresenter.submit(name, gender, phone, address, birthday, contactName, contactPhone, entryTime, graduationTime);
                break;
            case R.id.roster_btn_name: {
                Bundle bundle = new Bundle();
                // The request code here must match the one handled in onActivityResult; a result
                // for 270 writes back to name and nameText.
                bundle.putString("extra:title", "请输入姓名");
                bundle.putString("extra:content", name);
                bundle.putInt("extra:status", 2);
                openActivityForResultWithBundle(OAEditTextActivity.class, bundle, 270);
            }
            break;
            case R.id.roster_btn_sex:
                // The popup is anchored to the tapped row; a choice there sets gender and the
                // label in one step and then dismisses it.
                popup.show(view);
                break;
            case R.id.roster_btn_mobile: {
                Bundle bundle = new Bundle();
                // The phone editor gets only the current number, with no title, and its result for
                // 271 replaces phone.
                bundle.putString("extra:content", phone);
                openActivityForResultWithBundle(OAEditPhoneActivity .class, bundle, 271);
            }
            break;
            case R.id.roster_btn_address: {
                Bundle bundle = new Bundle();
                bundle.putString("extra:title", "请输入地址");
                // The current address is passed in so the editor opens pre-filled; the result for
                // 272 overwrites it.
                bundle.putString("extra:content", address);
                openActivityForResultWithBundle(OAEditAddressActivity.class, bundle, 272);
            }
            break;
            case R.id.roster_btn_birthday:
                // The tags "birth", "entry" and "graduation" must match the strings checked in
                // onTimeSet exactly, or the picked date is dropped.
                datePicker.show(getSupportFragmentManager(), "birth");
                break;
            case R.id.roster_btn_contact: {
                Bundle bundle = new Bundle();
                // Both contact values are sent so the contact screen can show the current pair;
                // the result for 273 replaces both.
                bundle.putString("extra:contact_name", contactName);
                bundle.putString("extra:contact_phone", contactPhone);
                openActivityForResultWithBundle(OAContactActivity.class, bundle, 273);
            }
            break;
            case R.id.roster_btn_entry:
                datePicker.show(getSupportFragmentManager(), "entry");
                break;
            case R.id.roster_btn_graduation:
                datePicker.show(getSupportFragmentManager(), "graduation");
                break;
            case R.id.popup_btn_radio:
                // Choosing a gender updates the submitted value and the visible text together, so
                // they cannot drift apart.
                gender = "1";
                sexText.setText("男");
                popup.dismiss();
                break;
            case R.id.popup_btn_multi:
                gender = "2";
                sexText.setText("女");
                popup.dismiss();
                break;
            case R.id.popup_btn_cancel:
                gender = "0";
                sexText.setText("保密");
                popup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDetails(OARosterDetailsBean bean) {
        // Every submitted field is copied from the bean here, as well as shown, so an unchanged
        // screen saves what was loaded.
        ImageLoaderUtils.displayImage(bean.avatar, avatar);
        name = bean.name;
        nameText.setText(name);
        // The string comparison puts the literal first, so a null gender in the bean falls through
        // to "0".
        if ("1".equals(bean.gender)) {
            gender = "1";
            sexText.setText("男");
        } else if ("2".equals(bean.gender)) {
            gender = "2";
            sexText.setText("女");
        } else {
            gender = "0";
            sexText.setText("保密");
        }
        // The company is only shown; a null or empty company shows as blank text.
        companyText.setText(TextUtils.isEmpty(bean.company) ? "" : bean.company);
        phone = bean.telephone;
        mobileText.setText(phone);//电话
        address = bean.address;
        addressText.setText(address);//地址
        // Loaded dates arrive as seconds and go through formatSeconds, while picked dates arrive
        // as millis and go through formatMillis; both display as yyyy-MM-dd.
        birthdayText.setText(DateUtils.formatSeconds(bean.birthday, "yyyy-MM-dd"));//出生日期
        contactName = bean.urgent_contact;
        contactPhone = bean.urgent_contact_number;
        contactText.setText(contactName);//紧急联系人
        entryText.setText(DateUtils.formatSeconds(bean.work_time, "yyyy-MM-dd"));//入职时间
        graduationText.setText(DateUtils.formatSeconds(bean.graduate_time, "yyyy-MM-dd"));//毕业时间
    }

    @Override
    public void onSaved() {
        ToastUtils.show(this, "修改成功");
        // Closing the screen after the toast returns the user to the previous screen, with no
        // result set.
        finish();
    }

    @Override
    public void showError(String error, int errno) {
        // Joining with "" means a null message shows as the text null rather than passing null to
        // the toast.
        ToastUtils.show(this, "" + error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns a result other than RESULT_OK, so its request is ignored and
        // the field keeps its old value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The case labels must match the request codes passed in onClick, or an editor's
                // result is silently ignored.
                case 270:
                    name = data.getStringExtra("extra:content");
                    nameText.setText(name);
                    break;
                case 271:
                    phone = data.getStringExtra("extra:content");
                    mobileText.setText(phone);
                    break;
                case 272:
                    address = data.getStringExtra("extra:content");
                    addressText.setText(address);
                    break;
                case 273:
                    contactName = data.getStringExtra("extra:contact_name");
                    contactPhone = data.getStringExtra("extra:contact_phone");
                    contactText.setText(contactName);
                    break;
            }
        }

    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millis) {
        // The tag is the one passed to show() in onClick, which is how one shared picker knows
        // which field it is filling.
        String tag = dialog.getTag();
        // A tag other than the three checked here fills nothing.
        if ("birth".equals(tag)) {
            birthday = DateUtils.formatMillis(millis, "yyyy-MM-dd");
            birthdayText.setText(birthday);
        } else if ("entry".equals(tag)) {
            entryTime = DateUtils.formatMillis(millis, "yyyy-MM-dd");
            entryText.setText(entryTime);
        } else if ("graduation".equals(tag)) {
            graduationTime = DateUtils.formatMillis(millis, "yyyy-MM-dd");
            graduationText.setText(graduationTime);
        }
    }
}
