/*
 * Builds and submits a new vote from several parts. The list header holds a typed theme. The list
 * itself holds editable options, each of which may carry an uploaded image. An embedded member
 * fragment picks the participants, one shared time picker sets the start and end times, a popup
 * chooses single or multiple choice, and a switch sets anonymity. Options live in a SparseArray
 * whose keys are kept as 0 to size-1, so key, position and index coincide for the adapter, the
 * image flow and the validation loop. Image picking, cropping and uploading run through
 * onActivityResult and the upload callback, with pendingPosition naming the option that is
 * waiting. The confirm button checks every field in turn and stops with a toast at the first
 * failure. Otherwise it calls VoteAddRequest, whose success sets RESULT_OK and closes the screen.
 */
package com.app.dpw.oa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.oa.adapter.VoteOptionsEditAdapter;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.request.VoteAddRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.SwitchButton;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoteReleaseActivity extends BaseFragmentActivity implements View.OnClickListener,
        VoteOptionsEditAdapter.OnItemActionListener, PictureUploadRequest.PictureUploadListener,
        VoteAddRequest.Callback, TimePickerCallbacks.OnTimeSetListener {
    private ListView listView;

    private EditText themeInput;

    /**
     * Made visible by the add and delete-result paths only when more than two options exist.
     */
    private FrameLayout deleteButton;

    private TextView methodText;
    private TextView startText;
    private TextView endText;

    private SwitchButton switchButton;

    private LayoutInflater inflater;

    private BottomPopupWindow methodPopup;

    private OATimePickerDialog timePicker;

    /**
     * Every append uses size() as its key, and the delete result rebuilds the keys from 0. As a
     * result get(i) by key also works as get by index.
     */
    private SparseArray<OAVoteOptionsBean> options;

    private VoteOptionsEditAdapter optionAdapter;

    private PhotoSourceDialog imagePicker;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_vote_release_activity);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitleRes(R.string.vote_release)
                .setRightTextRes(R.string.sure)
                .setRightClickListener(this)
                .getTitleBar();
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
    }

    /**
     * Option waiting for an uploaded image, or -1 when none is. It is set in onAction and cleared
     * by either upload callback.
     */
    private int pendingPosition = -1;

    @Override
    protected void initData() {
        imagePicker = new PhotoSourceDialog(this);
        imagePicker.setBackgroundColor(getResources().getColor(R.color.half_transparent));


        // Starts with the two blank options, which is the minimum the confirm check requires.
        options = new SparseArray<>();
        options.append(0, new OAVoteOptionsBean("", ""));
        options.append(1, new OAVoteOptionsBean("", ""));

        optionAdapter = new VoteOptionsEditAdapter(this);
        listView.setAdapter(optionAdapter);
        optionAdapter.setData(options);
        optionAdapter.setOnItemActionListener(this);

        presenter = new PictureUploadRequest(this);
        releasePresenter = new VoteAddRequest(this);

        // Must be set before initHeader, initFooter and initMethodPopup, because all of them
        // inflate with it.
        inflater = LayoutInflater.from(this);

        initHeader();
        initFooter();
        initMethodPopup();

        // One dialog instance serves both the start button and the end button.
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder().setCallBack(this).setType(TimePickerMode.TimePickerType.ALL).build();

    }

    private void initHeader() {
        View header = inflater.inflate(R.layout.item_vote_release_header, null);
        themeInput = (EditText) header.findViewById(R.id.vote_et_theme);
        listView.addHeaderView(header);
    }

    private void initFooter() {
        View footer = inflater.inflate(R.layout.item_vote_release_footer, null);

        deleteButton = (FrameLayout) footer.findViewById(R.id.vote_btn_delete);

        methodText = (TextView) footer.findViewById(R.id.vote_tv_method);
        startText = (TextView) footer.findViewById(R.id.vote_tv_start);
        endText = (TextView) footer.findViewById(R.id.vote_tv_end);

        switchButton = (SwitchButton) footer.findViewById(R.id.vote_switch_button);

        deleteButton.setOnClickListener(this);
        footer.findViewById(R.id.vote_btn_add).setOnClickListener(this);
        footer.findViewById(R.id.vote_btn_method).setOnClickListener(this);
        footer.findViewById(R.id.vote_btn_start).setOnClickListener(this);
        footer.findViewById(R.id.vote_btn_end).setOnClickListener(this);

        listView.addFooterView(footer);
        initMemberFragment();
    }

    private OAAddAvatarFragment memberFragment;

    private void initMemberFragment() {
        // commit only schedules the replacement; the fragment is attached later on the main
        // thread.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("extra:title", "参与人(发起人默认为参与人)");
        bundle.putBoolean("extra:radio", false);
        bundle.putBoolean("extra:is_self", false);
        memberFragment = OAAddAvatarFragment.newInstance(bundle);
        transaction.replace(R.id.vote_container, memberFragment);
        transaction.commit();
    }

    private void initMethodPopup() {
        View methodPopupView = inflater.inflate(R.layout.oa_popup_vote_method, null);

        methodPopupView.findViewById(R.id.popup_btn_radio).setOnClickListener(this);
        methodPopupView.findViewById(R.id.popup_btn_multi).setOnClickListener(this);
        methodPopupView.findViewById(R.id.popup_btn_cancel).setOnClickListener(this);

        methodPopup = new BottomPopupWindow(this, methodPopupView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // A theme made only of spaces counts as empty after the trim.
                String theme = themeInput.getText().toString().trim();
                if(TextUtils.isEmpty(theme)) {
                    ToastUtils.show(this, "请输入投票主题");
                    return;
                }
                SparseArray<OAVoteOptionsBean> editedOptions = optionAdapter.getData();
                // Counts options that have text. Blank rows do not block the check, but they are
                // still submitted because editedOptions is passed whole. Example: texts "A", ""
                // and "B" give a count of 2 and pass.
                int count = 0;
                for (int i = 0; i < editedOptions.size(); i++) {
                    OAVoteOptionsBean option = editedOptions.get(i);
                    if(!TextUtils.isEmpty(option.option)) {
                        count++;
                    }
                }
                if(count < 2) {
                    ToastUtils.show(this, "投票项不能少于两项");
                    return;
                }

                // A null or empty member list stops here, before any ids are joined.
                ArrayList<OAMemberListBean> members = memberFragment.getMembers();
                if(members == null || members.size() < 1) {
                    ToastUtils.show(this, "请选择参与者");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Joins the non-empty ids, each followed by a comma, and the substring below drops
                // the last comma. Example: ids 3, empty and 7 give "3,7," and then "3,7".
                for (OAMemberListBean member : members) {
                    if(TextUtils.isEmpty(member.id)) continue;
                    sb.append(member.id).append(",");
                }
                // Reached when every member has an empty id.
                if(sb.length() == 0) {
                    ToastUtils.show(this, "请选择参与者");
                    return;
                }
                String toUserIds = sb.toString().trim();
                toUserIds = toUserIds.substring(0, sb.length() - 1);
                String start = startText.getText().toString().trim();
                if(TextUtils.isEmpty(start)) {
                    ToastUtils.show(this, "请选择开始时间");
                    return;
                }
                String end = endText.getText().toString().trim();
                if(TextUtils.isEmpty(end)) {
                    ToastUtils.show(this, "请选择结束时间");
                    return;
                }
                // Both fields hold text written by onTimeSet in this same pattern.
                long startTime = DateUtils.parseToMillis(start, "yyyy-MM-dd HH:mm");
                long endTime = DateUtils.parseToMillis(end, "yyyy-MM-dd HH:mm");
                // The checks run in this order and stop at the first failure, so equal times pass
                // the first three and are caught last. Example: a start of 10:00 and an end of
                // 09:00 give the start-after-end message even if both times are already past.
                if(startTime > endTime) {
                    ToastUtils.show(this, "开始时间不能大于结束时间");
                    return;
                }
                // Both times are compared with the clock at the moment the button is pressed.
                if(startTime < System.currentTimeMillis()) {
                    ToastUtils.show(this, "开始时间不能小于当前时间");
                    return;
                }

                if(endTime < System.currentTimeMillis()) {
                    ToastUtils.show(this, "结束时间不能小于当前时间");
                    return;
                }

                if(startTime == endTime) {
                    ToastUtils.show(this, "开始时间不能等于结束时间");
                    return;
                }
                String isAnonymous;
                // The anonymity switch is sent as "1" when on and "0" when off.
                if(switchButton.isChecked()) {
                    isAnonymous = "1";
                } else {
                    isAnonymous = "0";
                }
                // voteType holds "0" or "1" once a method has been picked in the popup, and
                // otherwise keeps its initial null.
                releasePresenter.submitVote(theme, toUserIds, editedOptions, start, end, voteType, isAnonymous);
                break;
            case R.id.vote_btn_delete:
                Bundle bundle = new Bundle();
                // Sends the current options to DeleteOptionsActivity; the list that comes back
                // under 274 replaces them.
                bundle.putSparseParcelableArray("extra:list", options);
                openActivityForResultWithBundle(DeleteOptionsActivity.class, bundle, 274);
                break;
            case R.id.vote_btn_add:
                // Appending at key size() keeps the keys contiguous. Example: with keys 0 and 1,
                // the new option gets key 2, and the resulting size of 3 shows the delete button.
                options.append(options.size(), new OAVoteOptionsBean("",""));
                optionAdapter.setData(options);
                if(options.size() > 2) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                break;
            case R.id.vote_btn_method:
                methodPopup.show(view);
                break;
            case R.id.vote_btn_start:
                // The fragment tag tells onTimeSet which field to fill.
                timePicker.show(getSupportFragmentManager(), "start");
                break;
            case R.id.vote_btn_end:
                timePicker.show(getSupportFragmentManager(), "end");
                break;
            case R.id.popup_btn_cancel:
                methodPopup.dismiss();
                break;
            case R.id.popup_btn_radio:
                // A radio choice is sent as voteType "0" and a multi choice as "1", and the footer
                // text shows the pick.
                voteType = "0";
                methodText.setText(R.string.radio);
                methodPopup.dismiss();
                break;
            case R.id.popup_btn_multi:
                voteType = "1";
                methodText.setText(R.string.multi);
                methodPopup.dismiss();
                break;
        }
    }

    private String voteType = null;

    @Override
    public void onTimeSet(OATimePickerDialog timePickerDialog, long millis) {
        // The tag is whatever was passed to show. Any tag other than "start" or "end" leaves both
        // fields unchanged.
        String tag = timePickerDialog.getTag();
        String timeStr = DateUtils.formatMillis(millis, "yyyy-MM-dd HH:mm");
        if("start".equals(tag)) {
            startText.setText(timeStr);
        }else if("end".equals(tag)) {
            endText.setText(timeStr);
        }
    }

    @Override
    public void onAction(int position) {
        // An option with an image opens the large image view, passing its position. An option
        // without one records its position and opens the photo source dialog, which starts the
        // pick, crop and upload chain.
        OAVoteOptionsBean option = options.get(position);
        String image = option.image;
        if(!TextUtils.isEmpty(image)) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra:position", position);
            bundle.putString("extra:image", image);
            openActivityForResultWithBundle(OALargeImageActivity.class, bundle, 257);
        } else {
            pendingPosition = position;
            imagePicker.showDialog(false, null);
        }
    }

    /**
     * Receives the cropped image when handleCropResult runs for result 69.
     */
    CropPhotoHelper.CropCallback cropCallback = new VoteReleaseCropCallback(this);
    PictureUploadRequest presenter;
    private VoteAddRequest releasePresenter;
    @Override
    public void onSuccess(List<OAPictureBean> beans) {
        if(pendingPosition >= 0) {
            options.get(pendingPosition).image = beans.get(0).img;
            pendingPosition = -1;
            optionAdapter.setData(options);
            hideUploadLoading();
        }
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String error, int responseCode) {
        if(pendingPosition >= 0) {
            pendingPosition = -1;
        }
        ToastUtils.show(this,error);
        hideUploadLoading();
    }

    private Dialog loadingDialog;
    /**
     * Package-visible rather than private, so other classes in this package can call it. The
     * dialog is created on first use and reused after that.
     */
    final void showUploadLoading() {
        if(loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
        }
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideUploadLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs a successful result, so a cancelled pick, crop or child screen
        // changes nothing.
        if(resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 0 takes the Uri from data, and 1 reads the file at CropPhotoHelper.photoPath. Both
            // are cropped to 360 by 360.
            case 0:
                CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
                break;
            case 1:
                Uri localUri = Uri.fromFile(new File(CropPhotoHelper.photoPath));
                CropPhotoHelper.cropImage(localUri, this, 360, 360);
                break;
            // cropped image is ready
            case 69:
                CropPhotoHelper.handleCropResult(data, this, cropCallback);
                break;
            // cropping failed
            case 96:
                CropPhotoHelper.handleCropError(data, this);
                break;
            // image removed in the large image view
            case 257:
                // The position is the one sent to OALargeImageActivity in onAction.
                int position = data.getIntExtra("extra:position", -1);
                options.get(position).image = null;
                optionAdapter.setData(options);
                break;
            // options left after deleting; always keep at least two
            case 274:
                ArrayList<OAVoteOptionsBean> parcelableOptions = data.getParcelableArrayListExtra("extra:list");
                // The returned list is copied back in with keys 0 to n-1, which keeps the keys
                // contiguous.
                options.clear();
                if(parcelableOptions != null) {
                    for (int i = 0; i < parcelableOptions.size(); i ++) {
                        options.append(i, parcelableOptions.get(i));
                    }
                }
                // Example: if one option comes back, key 0 holds it, a blank option is appended at
                // key 1 and the delete button is hidden. Three or more options leave the button
                // visible.
                if(options.size() == 0) {
                    deleteButton.setVisibility(View.GONE);
                    options.append(options.size(), new OAVoteOptionsBean("",""));
                    options.append(options.size(), new OAVoteOptionsBean("",""));
                } else if(options.size() == 1){
                    deleteButton.setVisibility(View.GONE);
                    options.append(options.size(), new OAVoteOptionsBean("",""));
                } else if(options.size() == 2) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
                optionAdapter.setData(options);
                break;
        }
    }
}
