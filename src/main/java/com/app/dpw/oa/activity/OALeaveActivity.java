/*
 * Builds a form for a leave request or, when the "extra:index" extra is 1, a going-out request;
 * that index picks the title, labels and hints. A bottom popup lists leave types from a
 * string-array resource, and tapping one copies it into the type field. Photos chosen through
 * PhotoSourceDialog come back in onActivityResult, are cropped, and are appended to a horizontal
 * strip that is hidden again when emptied. Two grids backed by ApproverAdapter show sample
 * approver and people names, and the adapter callbacks append placeholders to them. initData uses
 * the views looked up in initViews, so it must run after initViews.
 */
package com.app.dpw.oa.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.oa.adapter.ApproverAdapter;
import com.app.dpw.oa.adapter.LeaveTypeAdapter;
import com.app.dpw.oa.adapter.LeavePhotoAdapter;
import com.app.dpw.oa.util.MeasuringGridLayoutManager;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as its own listener for view clicks, type-list item clicks, photo deletes from
 * LeavePhotoAdapter and approver actions from ApproverAdapter.
 */
public class OALeaveActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LeavePhotoAdapter.OnPhotoDeleteListener,
        ApproverAdapter.OnApproverActionListener {

    private TitleBar titleBar;
    private FrameLayout typeButton;
    private FrameLayout startButton;
    private FrameLayout endButton;
    private TextView typeText;
    private TextView startText;
    private TextView endText;
    private TextView daysLabel;
    private TextView subjectLabel;
    private EditText daysEdit;
    private EditText subjectEdit;
    private ImageView pictureButton;
    private RecyclerView pictureList;  //图片列表
    private LinearLayout pictureIndicator;
    private ImageView selectedIndicator;
    private ImageView unselectedIndicator;
    private ArrayList<String> approvers; //审批人
    private ArrayList<String> peopleNames;
    private RecyclerView approverGrid; //审批人列表
    private ApproverAdapter approverAdapter;
    private RecyclerView peopleGrid;
    private ApproverAdapter peopleAdapter;
    private TextView submitButton;
    /**
     * Created in initPopup; onClick shows it only when typeNames holds at least one entry.
     */
    BottomPopupWindow typePopup;
    private View typePopupView;
    private ImageView closeButton; //收起来
    private ListView typeList; //标签列表
    /**
     * Handed to the type list's adapter in the same order, so a list position indexes this array
     * directly in onItemClick.
     */
    private String[] typeNames; //标签数组
    private PhotoSourceDialog photoPicker;
    /**
     * The list given to LeavePhotoAdapter; addPicture and onDelete change it and then notify the
     * adapter so the strip redraws.
     */
    ArrayList<Bitmap> bitmaps;
    private LeavePhotoAdapter pictureAdapter;

    /**
     * 0 selects the leave form and 1 the going-out form; any other value matches no case, so
     * labels and hints keep their layout values.
     */
    private int typeIndex; //标记

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_leave);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitleRes(R.string.I_leave).getTitleBar();
    }

    @Override
    protected void initViews() {
        typeButton = (FrameLayout) findViewById(R.id.leave_btn_type);
        typeText = (TextView) findViewById(R.id.leave_tv_type); //请假类型
        startButton = (FrameLayout) findViewById(R.id.leave_btn_start);
        startText = (TextView) findViewById(R.id.leave_tv_start); //开始时间
        endButton = (FrameLayout) findViewById(R.id.leave_btn_end);
        endText = (TextView) findViewById(R.id.leave_tv_end); //结束时间
        daysLabel = (TextView) findViewById(R.id.leave_tv_days);
        daysEdit = (EditText) findViewById(R.id.leave_et_days); //天数
        subjectLabel = (TextView) findViewById(R.id.leave_tv_subject); //请假主题
        subjectEdit = (EditText) findViewById(R.id.leave_et_subject);
        pictureButton = (ImageView) findViewById(R.id.leave_btn_picture); //请假图片
        pictureList = (RecyclerView) findViewById(R.id.leave_recycler_view);
        pictureIndicator = (LinearLayout) findViewById(R.id.leave_indicator);
        selectedIndicator = (ImageView) findViewById(R.id.leave_indicator_selected);
        unselectedIndicator = (ImageView) findViewById(R.id.leave_indicator_unselected);
        approverGrid = (RecyclerView) findViewById(R.id.leave_grid_approver); //审批人
        peopleGrid = (RecyclerView) findViewById(R.id.leave_grid_people);
        submitButton = (TextView) findViewById(R.id.leave_btn_submit); //提交
        typeButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        moveCursorToEnd(daysEdit);
        moveCursorToEnd(subjectEdit);

        Bundle b = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing index gives the leave form.
        typeIndex = b.getInt("extra:index"); //标记
        titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back).setLeftClickListener(this)
                .getTitleBar();

        switch (typeIndex) { //标签下标
            case 0: //请假
                titleBar.setTitleRes(R.string.I_leave);
                daysLabel.setText(R.string.leave_days); //天数
                daysEdit.setHint(R.string.please_enter_the_number_of_days);
                subjectLabel.setText(R.string.leave_the_subject); //请假事由
                subjectEdit.setHint(R.string.please_enter_a_subject_leave);
                break;
            case 1: //外出 修改
                // Going-out mode asks for hours instead of days and adds a right-hand modify
                // action to the title bar.
                titleBar.setTitleRes(R.string.I_go_out).setRightTextRes(R.string.modify).setRightClickListener(this);
                daysLabel.setText(R.string.leave_hours); //小时
                daysEdit.setHint(R.string.please_enter_a_time);
                subjectLabel.setText(R.string.out_subject); //外出事由
                subjectEdit.setHint(R.string.please_enter_a_subject_out);
                break;
        }

        // These builders create typeNames, typePopup, bitmaps and photoPicker, which onClick
        // reads, so they must run before any click can arrive.
        initPopup();
        initPictures();
        initApprovers();
        initPeople();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.leave_btn_type:
                // With an empty or missing type array the popup would list nothing, so the tap is
                // ignored.
                if (this.typeNames == null || this.typeNames.length < 1) { //标签
                    return;
                }
                this.typePopup.show(v);
                break;
            case R.id.leave_btn_picture: //图片
                // The photo source dialog opens only while fewer than nine pictures are held; with
                // nine or more, or a null list, a toast is shown instead.
                if (bitmaps != null && bitmaps.size() < 9) {
                    photoPicker.showDialog(false, null);
                } else {
                    ToastUtils.show(OALeaveActivity.this, "图片最多只能是8张");
                }
                break;
            // The popup's close button reaches this method because initPopup registered this
            // activity as its click listener.
            case R.id.popup_leave_close:
                typePopup.dismiss();
                break;
        }
    }

    /**
     * Inflates the popup layout with no parent, fills its list from the oa_leave_type array and
     * wraps it in a BottomPopupWindow with a bottom slide animation.
     */
    private void initPopup() {
        typePopupView = LayoutInflater.from(this).inflate(
                R.layout.oa_popup_leave_type, null);
        closeButton = (ImageView) typePopupView.findViewById(R.id.popup_leave_close);
        typeList = (ListView) typePopupView.findViewById(R.id.popup_leave_list);
        typePopupView.setOnTouchListener(new LeaveTouchListener(OALeaveActivity.this));
        closeButton.setOnClickListener(this);
        typeNames = getResources().getStringArray(R.array.oa_leave_type);
        LeaveTypeAdapter adapter = new LeaveTypeAdapter(this);
        adapter.setItems(Arrays.asList(typeNames));
        typeList.setAdapter(adapter);
        typeList.setOnItemClickListener(this);
        typePopup = new BottomPopupWindow(this, typePopupView);
        typePopup.setAnimationStyle(R.style.PopupViewBottomAnimation);
    }

    /**
     * Sets up an empty horizontal picture strip; the dialog used to pick photos is created here
     * too.
     */
    private void initPictures() {
        photoPicker = new PhotoSourceDialog(this);
        bitmaps = new ArrayList<>();
        pictureAdapter = new LeavePhotoAdapter(this, bitmaps);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureList.setLayoutManager(layoutManager);
        pictureList.setAdapter(pictureAdapter);
        pictureList.setOnScrollListener(new LeaveScrollListener(OALeaveActivity.this));
    }

    /**
     * Fills five sample names by parity of i: indices 0, 2 and 4 take the first prefix and 1 and 3
     * the second, laid out four per row with editing enabled.
     */
    private void initApprovers() { //审批人
        approvers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0)
                approvers.add("主管" + i);
            else
                approvers.add("人事" + i);
        }
        MeasuringGridLayoutManager layoutManager = new MeasuringGridLayoutManager(
                this, 4);
        approverGrid.setLayoutManager(layoutManager);
        approverAdapter = new ApproverAdapter(this, approvers);
        approverAdapter.setEditable(true);
        approverGrid.setAdapter(approverAdapter);
    }

    private void initPeople() {
        peopleNames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            peopleNames.add("人事" + i);
        }

        // Six columns per row, and editing is turned off for this grid, unlike the approver grid.
        MeasuringGridLayoutManager layoutManager = new MeasuringGridLayoutManager(this, 6);
        peopleGrid.setLayoutManager(layoutManager);
        peopleAdapter = new ApproverAdapter(this, peopleNames);
        peopleAdapter.setEditable(false);
        peopleGrid.setAdapter(peopleAdapter);
    }

    /**
     * Only the type list registers this listener, so position always refers to typeNames.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        typeText.setText(typeNames[position]);
        typePopup.dismiss();
    }

    /**
     * Only RESULT_OK is handled; cancelled or failed results leave the pictures unchanged. Codes 1
     * and 3 start a crop through CropUtils, and REQUEST_CROPPED receives an image to append.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        CropUtils.cropImage(data, OALeaveActivity.this, 1, 1, 360, 360);
                        break;
                    case CropUtils.REQUEST_CROPPED:
                        Bitmap bitmap = CropUtils.getCroppedBitmap(data, null, 150);
                        // Passes the current size, the index just past the last picture, which is
                        // where the new bitmap lands.
                        addPicture(bitmaps.size(), bitmap);
                        break;
                    case 3:
                        CropUtils.cropImage(OALeaveActivity.this, 1, 1, 360, 360);
                        break;
                }
                break;
        }
    }

    /**
     * Appends the bitmap and refreshes the adapter; the strip becomes visible once the list is
     * non-empty.
     */
    private void addPicture(int position, Bitmap bitmap) {
        bitmaps.add(bitmap);
        pictureAdapter.notifyDataSetChanged();
        if (bitmaps.size() > 0)
            pictureList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDelete(int position) {
        // ArrayList.remove(int) throws if position is outside 0..size-1, so the adapter must
        // report a current index.
        bitmaps.remove(position);
        pictureAdapter.notifyDataSetChanged();
        // Mirrors addPicture: the strip is hidden once the last picture is removed.
        if (bitmaps.size() < 1)
            pictureList.setVisibility(View.GONE);
    }

    @Override
    public void onApproverAction(boolean isAdd, int position) {
        if (isAdd) {
            approvers.add("添加" + position);
            approverAdapter.notifyDataSetChanged();
        } else {
            peopleNames.add("添加" + position);
            peopleAdapter.notifyDataSetChanged();
        }
    }


    private void moveCursorToEnd(EditText editText) {
        CharSequence text = editText.getText().toString().trim();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
