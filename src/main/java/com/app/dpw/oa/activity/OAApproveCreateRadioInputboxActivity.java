/*
 * Lets the user build a new choice-type form control or edit an existing one: a title, a list of
 * option texts, a required flag and a multi-select flag. initData reads the launch intent to pick
 * add or edit mode, fills the options map and the check boxes, and hands that same map to
 * OptionInputAdapter. The title bar's sure action reads titleEdt, the non-empty entries of options
 * and both check boxes into the OAAddControlBean, then sends it through the update request when
 * editing or the create request otherwise. The delete row opens a confirmation popup whose sure
 * button sends the delete request for control.id.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.OptionInputAdapter;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.oa.request.AddControlRequest;
import com.app.dpw.oa.request.ApproveDetailRequest;
import com.app.dpw.oa.request.ControlAddRequest;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OAApproveCreateRadioInputboxActivity extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView title;
    /**
     * Holds control.check read as a boolean, used only to set requireCb's starting state.
     */
    private boolean requireChecked;
    private UnScrollListView optionList;
    private OptionInputAdapter optionAdapter;
    private EditText titleEdt;
    private boolean multiSelected;
    private LinearLayout deleteLayout;
    /**
     * The bean that gets sent: a fresh one in add mode, replaced by the parcelable from the intent
     * in edit mode.
     */
    OAAddControlBean control;
    private ControlAddRequest createApi;
    BottomPopupWindow deletePopup;
    private boolean isEdit;
    Intent resultIntent;
    private ApproveDetailRequest deleteApi;
    private RelativeLayout addOptionLayout;
    private TextView sureTv;
    private TextView cancelTv;
    /**
     * Control type from "extra:id" (0 when absent), copied into control only for new controls.
     */
    private int type;
    private CheckBox requireCb;
    private CheckBox multiSelectCb;
    /**
     * Option texts keyed 0..n-1 with no gaps, so size() is always the next free key and get(i) for
     * i below size() visits them in order.
     */
    private SparseArray<String> options;
    private TextView noticeTitle;
    private AddControlRequest updateApi;

    @Override
    protected void initContent(Bundle savedInstanceState, String extra) {
        // The left text routes to onClick as left_tv (close) and the right text as right_tv
        // (save).
        setContentView(R.layout.oa_approve_create_radio_inputbox_activity);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setRightTextRes(R.string.sure).setLeftClickListener(this)
                .setRightClickListener(this).getTitleBar();
    }

    @Override
    protected void initViews() {
        title = (TextView) findViewById(R.id.title_tv);
        titleEdt = (EditText) findViewById(R.id.radioinputbox_title_edt);
        addOptionLayout = (RelativeLayout) findViewById(R.id.add_option_rl);
        addOptionLayout.setOnClickListener(this);
        multiSelectCb = (CheckBox) findViewById(R.id.multi_select_cb);
        requireCb = (CheckBox) findViewById(R.id.require_cb);
        deleteLayout = (LinearLayout) findViewById(R.id.radio_delete_control_ll);
        deleteLayout.setOnClickListener(this);
        optionList = (UnScrollListView) findViewById(R.id.option_lv);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        control = new OAAddControlBean();
        // type and isEdit are read before anything else in this method depends on them.
        type = intent.getIntExtra("extra:id", 0);
        isEdit = intent.getBooleanExtra("extra:is_edit", false);
        // Requests and the delete popup must exist before any click can reach onClick.
        initRequests();
        initDeletePopup();
        options = new SparseArray<String>();
        if (isEdit) {
            control = intent.getParcelableExtra("extra:approve_create");
            List<String> list = control.options;
            if (null != options && options.size() != 0) {
                options.clear();
            }
            // Copies the saved options into consecutive keys, e.g. ["Yes","No"] becomes
            // {0:"Yes",1:"No"}.
            for (int i = 0; i < list.size(); i++) {
                options.put(i, list.get(i));
            }
            deleteLayout.setVisibility(View.VISIBLE);
            title.setText(R.string.approve_create_edit_control);
            titleEdt.setText(control.title);
        } else {
            // New controls start with two blank options at keys 0 and 1, and with both
            // multi-select and required switched on.
            options.put(0, "");
            options.put(1, "");
            deleteLayout.setVisibility(View.GONE);
            title.setText(R.string.approve_create_add);
            control.multi_check = 1;
            control.check = 1;
        }
        // Listeners are attached before the setChecked calls below, so any change those calls fire
        // writes the same 1 or 0 back into control.
        multiSelectCb.setOnCheckedChangeListener(this);
        requireCb.setOnCheckedChangeListener(this);
        // Only 1 and 0 are mapped; any other value leaves the boolean at its default of false.
        if (control.multi_check == 1) {
            multiSelected = true;
        } else if (control.multi_check == 0) {
            multiSelected = false;
        }
        if (control.check == 1) {
            requireChecked = true;
        } else if (control.check == 0) {
            requireChecked = false;
        }
        requireCb.setChecked(requireChecked);
        multiSelectCb.setChecked(multiSelected);
        // The adapter gets this same map instance, and the save path reads option texts back from
        // it.
        optionAdapter = new OptionInputAdapter(this, options);
        optionList.setAdapter(optionAdapter);
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the requests for adding, updating and deleting the control.
     */
    private void initRequests() {
        createApi = new ControlAddRequest(new ApproveRadioInputboxAddListener(this));
        updateApi = new AddControlRequest(new ApproveRadioInputboxEditListener(this));
        deleteApi = new ApproveDetailRequest(new ApproveRadioInputboxDeleteListener(this));
    }

    private void addOption() {
        if (null != options && options.size() != 0) {
            // Appends a blank option at the next key, e.g. {0,1} gets key 2; nothing is added
            // while the map is empty.
            options.put(options.size(), "");
        }
        optionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.radio_delete_control_ll:
                // Confirmation text asking whether to delete this control, set each time before
                // the popup is shown.
                noticeTitle.setText("是否确认删除该控件？");
                deletePopup.show(v);
                break;
            case R.id.cancel:
                deletePopup.dismiss();
                break;
            // Popup confirm: marks the bean deleted and requests removal by its id; the response
            // goes to ApproveRadioInputboxDeleteListener.
            case R.id.sure:
                resultIntent = new Intent();
                control.isDelete = true;
                deleteApi.requestDetail(control.id);
                break;
            case R.id.right_tv:
                // Editing keeps the type that came in the parcelable.
                if (!isEdit) {
                    control.type = type;
                }
                // An empty title stops the save here, before the bean is changed.
                if (titleEdt.getText().toString().equals("")) {
                    ToastUtils.show(this, "请输入控件名称");
                    return;
                }
                control.title = titleEdt.getText().toString();
                // Drops blank options and keeps order, e.g. {0:"A",1:"",2:"B"} gives ["A","B"].
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < options.size(); i++) {
                    if (!TextUtils.isEmpty(options.get(i))) {
                        list.add(options.get(i));
                    }
                }
                // When every option is blank, control.options keeps whatever it held before.
                if (!CollectionUtils.isEmpty(list)) {
                    control.options.clear();
                    control.options.addAll(list);
                }
                // Flags are read again from the boxes at save time, matching what onCheckedChanged
                // already wrote.
                if (requireCb.isChecked()) {
                    control.check = 1;
                } else {
                    control.check = 0;
                }
                if (multiSelectCb.isChecked()) {
                    control.multi_check = 1;
                } else {
                    control.multi_check = 0;
                }

                if (isEdit) {
                    updateApi.addControl(control.id, control);

                } else {
                    createApi.addControl(control);
                }
                break;
            case R.id.add_option_rl:
                addOption();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.multi_select_cb:
                if (isChecked) {
                    control.multi_check = 1;
                } else {
                    control.multi_check = 0;
                }
                break;
            case R.id.require_cb:
                if (isChecked) {
                    control.check = 1;
                } else {
                    control.check = 0;
                }
                break;
            default:
                break;
        }
    }

    private void initDeletePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_delete_notice, null);
        deletePopup = new BottomPopupWindow(this, view);
        noticeTitle = (TextView) view.findViewById(R.id.notice_title);
        cancelTv = (TextView) view.findViewById(R.id.cancel);
        sureTv = (TextView) view.findViewById(R.id.sure);
        // Both popup buttons route to onClick by their ids cancel and sure.
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches on the popup content so they are not passed on.
                return true;
            }
        });
    }
}
