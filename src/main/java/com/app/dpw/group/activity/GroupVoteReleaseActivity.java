/*
 * Screen for composing and publishing a group vote: content, at least two options each with an
 * optional picture, participants from an embedded OAAddAvatarFragment, a choice mode, and start
 * and end times. Options live in a SparseArray keyed by position that the adapter, the helper
 * listener classes and activity results all read and rewrite. A picture goes through the photo
 * source dialog, a 360 by 360 crop, VoteImageCropCallback's save and upload, then onSuccess
 * storing the url on the option in pendingImageIndex. The title bar's right button validates every
 * field and hands the vote to VoteAddRequest, whose success closes with RESULT_OK.
 */
package com.app.dpw.group.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.oa.activity.DeleteOptionsActivity;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.oa.fragment.OAAddAvatarFragment;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.request.VoteAddRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.utils.cropPhoto.CropPhotoHelper;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 群--投票--发布
 */
public class GroupVoteReleaseActivity extends FragmentActivity implements View.OnClickListener, PictureUploadRequest.PictureUploadListener,
        VoteAddRequest.Callback, TimePickerCallbacks.OnTimeSetListener {
    private EditText contentEdit;
    private RecyclerView optionList;
    private TextView methodText, startText, endText;
    private OAAddAvatarFragment avatarFragment;
    private BottomPopupWindow methodPopup;
    private OATimePickerDialog timePicker;
    /**
     * Keyed by adapter position: every write appends at key size() or rebuilds from 0, so keys
     * stay 0..n-1 and get(position) finds the row shown there.
     */
    SparseArray<OAVoteOptionsBean> options;
    private VoteOptionsAdapter adapter;
    private FrameLayout deleteButton;
    private VoteAddRequest voteSubmitter;
    /**
     * Package-visible because VoteImageCropCallback uploads the cropped picture through it.
     */
    PictureUploadRequest imageUploader;
    /**
     * Opened by OptionImageClickListener when an option without a picture is tapped.
     */
    PhotoSourceDialog loader;
    private Dialog uploadDialog;
    //	投票方式
    private String voteType = null;
    /**
     * Position of the option waiting for an uploaded picture, or -1 when none; set by
     * OptionImageClickListener and cleared by onSuccess or onFailure.
     */
    int pendingImageIndex = -1;
    /**
     * Handed to CropPhotoHelper.handleCropResult in onActivityResult to receive the cropped
     * bitmap.
     */
    CropPhotoHelper.CropCallback cropCallback = new VoteImageCropCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_vote_release_activity);
        contentEdit = (EditText) findViewById(R.id.vote_et_content);
        optionList = (RecyclerView) findViewById(R.id.vote_list);
        methodText = (TextView) findViewById(R.id.vote_tv_method);
        startText = (TextView) findViewById(R.id.vote_tv_start);
        endText = (TextView) findViewById(R.id.vote_tv_end);
        findViewById(R.id.vote_btn_add).setOnClickListener(this);
        findViewById(R.id.vote_btn_method).setOnClickListener(this);
        findViewById(R.id.vote_btn_start).setOnClickListener(this);
        findViewById(R.id.vote_btn_end).setOnClickListener(this);
        deleteButton = (FrameLayout) findViewById(R.id.vote_btn_delete);
        deleteButton.setOnClickListener(this);
        new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this)
                .setTitleRes(R.string.vote_release).setRightTextRes(R.string.sure)
                .setRightClickListener(this).getTitleBar();
        loader = new PhotoSourceDialog(this);
        loader.setBackgroundColor(getResources().getColor(R.color.half_transparent));
        // One picker serves both times; the tag given to show() tells onTimeSet which label to
        // fill.
        timePicker = new OATimePickerDialog.TimePickerDialogBuilder()
                .setListener(this)
                .setType(TimePickerMode.TimePickerType.ALL)
                .build();
        initAvatarFragment();
        initMethodPopup();
        // Starts with two empty options, the minimum a vote accepts, under keys 0 and 1.
        options = new SparseArray<OAVoteOptionsBean>();
        options.append(options.size(), new OAVoteOptionsBean("", ""));
        options.append(options.size(), new OAVoteOptionsBean("", ""));
        voteSubmitter = new VoteAddRequest(this);
        imageUploader = new PictureUploadRequest(this);
        // orientation 1: vertical
        VoteLayoutManager llm = new VoteLayoutManager(this, this, 1, false);
        optionList.setLayoutManager(llm);
        adapter = new VoteOptionsAdapter();
        optionList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vote_btn_add:
                // Appending at key size() keeps keys contiguous; the delete entry shows only above
                // two options, e.g. adding to 2 gives 3 and shows it.
                options.append(options.size(), new OAVoteOptionsBean("", ""));
                adapter.notifyDataSetChanged();
                if (options.size() > 2) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                break;
            case R.id.vote_btn_method:
                methodPopup.show(v);
                break;
            case R.id.vote_btn_start:
                timePicker.show(getSupportFragmentManager(), "start");
                break;
            case R.id.vote_btn_end:
                timePicker.show(getSupportFragmentManager(), "end");
                break;
            case R.id.vote_btn_delete:
                Intent intent = new Intent(this, DeleteOptionsActivity.class);
                Bundle bundle = new Bundle();
                // The whole array goes to DeleteOptionsActivity; its result under request 274
                // replaces the array in onActivityResult.
                bundle.putSparseParcelableArray("extra:list", options);
                intent.putExtras(bundle);
                startActivityForResult(intent, 274);
                break;
            case R.id.left_tv:
                onBackPressed();
                break;
            case R.id.right_tv:
                // Checks run in a fixed order and stop at the first failure with a toast: content,
                // two filled options, participants, start time, end time, then time ordering.
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "请输入投票内容");
                    return;
                }

                // Counts only options with text; e.g. three rows with one left blank give 2 and
                // pass, while two rows with one blank give 1 and fail.
                int optionCount = 0;
                for (int i = 0; i < options.size(); i++) {
                    OAVoteOptionsBean item = options.valueAt(i);
                    if (item != null && !TextUtils.isEmpty(item.option)) {
                        optionCount++;
                    }
                }
                if (optionCount < 2) {
                    ToastUtils.showToast(this, "投票项不能少于两项");
                    return;
                }

                ArrayList<OAMemberListBean> datas = avatarFragment.getMembers();
                if (datas == null || datas.size() < 1) {
                    ToastUtils.showToast(this, "请选择参与者");
                    return;
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (OAMemberListBean item : datas) {
                        // Members without an id are skipped; if no member has one, it is treated
                        // as having no participants.
                        if (!TextUtils.isEmpty(item.id)) {
                            sb.append(item.id).append(",");
                        }
                    }
                    if (sb.length() == 0) {
                        ToastUtils.showToast(this, "请选择参与者");
                        return;
                    }
                    // Drops the trailing comma; e.g. ids 12 and 34 build "12,34," and become
                    // "12,34".
                    String ids = sb.toString().trim().substring(0, sb.length() - 1);
                    String startTime = startText.getText().toString().trim();
                    if (TextUtils.isEmpty(startTime)) {
                        ToastUtils.showToast(this, "请选择开始时间");
                        return;
                    }

                    String endTime = endText.getText().toString().trim();
                    if (TextUtils.isEmpty(endTime)) {
                        ToastUtils.showToast(this, "请选择结束时间");
                        return;
                    }
                    // Both labels were written by onTimeSet in this same pattern, so they parse
                    // back to the chosen time at minute precision.
                    long start = DateUtils.parseToMillis(startTime, "yyyy-MM-dd HH:mm");
                    long end = DateUtils.parseToMillis(endTime, "yyyy-MM-dd HH:mm");
                    // Order matters: start after end is reported first, past times next, and equal
                    // times only once both are known to be in the future.
                    if (start > end) {
                        ToastUtils.showToast(this, "开始时间不能大于结束时间");
                        return;
                    } else if (start < System.currentTimeMillis()) {
                        ToastUtils.showToast(this, "开始时间不能小于当前时间");
                        return;
                    } else if (end < System.currentTimeMillis()) {
                        ToastUtils.showToast(this, "结束时间不能小于当前时间");
                        return;
                    } else if (start == end) {
                        ToastUtils.showToast(this, "开始时间不能等于结束时间");
                        return;
                    }

                    // voteType stays null unless a method was picked in the popup and is passed as
                    // is, together with the whole options array.
                    voteSubmitter.submitVote(content, ids, options, startTime, endTime, voteType, null);
                }
                break;
            case R.id.popup_btn_radio:
                // "0" marks a single-choice vote and "1" a multi-choice one, matching the label
                // set beside it.
                voteType = "0";
                methodText.setText(R.string.radio);
                methodPopup.dismiss();
                break;
            case R.id.popup_btn_multi:
                voteType = "1";
                methodText.setText(R.string.multi);
                methodPopup.dismiss();
                break;
            case R.id.popup_btn_cancel:
                methodPopup.dismiss();
                break;
        }
    }

    /**
     * 初始化头像Fragment
     */
    private void initAvatarFragment() {
        // Participants are gathered in this fragment; the submit check reads them back through
        // getMembers().
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("extra:title", "参与人(发起人默认为参与人)");
        args.putBoolean("extra:radio", false);
        args.putBoolean("extra:is_self", false);
        avatarFragment = OAAddAvatarFragment.newInstance(args);
        ft.replace(R.id.vote_container, avatarFragment);
        ft.commit();
    }

    /**
     * 投票类型选择PopupWindow
     */
    private void initMethodPopup() {
        // The popup's three buttons route back to onClick, which sets voteType or just dismisses
        // the popup.
        View root = LayoutInflater.from(this).inflate(R.layout.oa_popup_vote_method, null);
        root.findViewById(R.id.popup_btn_radio).setOnClickListener(this);
        root.findViewById(R.id.popup_btn_multi).setOnClickListener(this);
        root.findViewById(R.id.popup_btn_cancel).setOnClickListener(this);
        methodPopup = new BottomPopupWindow(this, root);
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millis) {
        // The tag is the string passed to show() in onClick, so the shared dialog fills either the
        // start or the end label; other tags are ignored.
        String tag = dialog.getTag();
        String date = DateUtils.formatMillis(millis, "yyyy-MM-dd HH:mm");
        if ("start".equals(tag)) {
            startText.setText(date);
        } else if ("end".equals(tag)) {
            endText.setText(date);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without confirmation and without setting a result, so entered data is dropped.
        finish();
    }

    @Override
    public void onSuccess() {
        // Vote submission succeeded: report RESULT_OK to the starting activity and close.
        ToastUtils.showToast(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(List<OAPictureBean> datas) {
        // Upload results apply only while an option is waiting; the first returned picture's img
        // becomes that option's image and the index is cleared.
        if (pendingImageIndex >= 0) {
            OAVoteOptionsBean item = options.get(pendingImageIndex);
            item.image = datas.get(0).img;
            pendingImageIndex = -1;
            adapter.notifyDataSetChanged();
            hideUploadDialog();
        }
    }

    @Override
    public void onFailure(String message, int requestId) {
        // Clearing the pending index means a later upload result attaches to no option.
        if (pendingImageIndex >= 0) {
            pendingImageIndex = -1;
        }
        ToastUtils.showToast(this, message);
        hideUploadDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 0 carries a uri in the intent's data, which is cropped to 360 by 360.
                case 0:
                    CropPhotoHelper.cropImage(data.getData(), this, 360, 360);
                    break;
                case 1:
                    // Crops the file at CropPhotoHelper.photoPath to 360 by 360.
                    CropPhotoHelper.cropImage(Uri.fromFile(new File(CropPhotoHelper.photoPath)), this, 360, 360);
                    break;
                // Request 69 carries the crop output; CropPhotoHelper passes the bitmap to
                // cropCallback, which saves and uploads it.
                case 69:
                    CropPhotoHelper.handleCropResult(data, this, cropCallback);
                    break;
                case 96:
                    CropPhotoHelper.handleCropError(data, this);
                    break;
                // Request 257 returns from OALargeImageActivity, started by
                // OptionImageClickListener, with the option position; that option's image is
                // cleared and the list redrawn.
                case 257:
                    int position = data.getIntExtra("extra:position", -1);
                    OAVoteOptionsBean item = options.get(position);
                    item.image = null;
                    adapter.notifyDataSetChanged();
                    break;
                case 274:
                    // Rebuilds keys from 0 so they match positions again, keeping each non-null
                    // item returned.
                    ArrayList<OAVoteOptionsBean> list = data.getParcelableArrayListExtra("extra:list");
                    options.clear();
                    for (OAVoteOptionsBean option : list) {
                        if (option != null) {
                            options.append(options.size(), option);
                        }
                    }
                    // Pads back up to the two-option minimum and shows the delete entry only above
                    // two; e.g. one returned option gets an empty one appended and the entry
                    // hidden.
                    if (options.size() == 0) {
                        deleteButton.setVisibility(View.GONE);
                        options.append(options.size(), new OAVoteOptionsBean("", ""));
                        options.append(options.size(), new OAVoteOptionsBean("", ""));
                    } else if (options.size() == 1) {
                        deleteButton.setVisibility(View.GONE);
                        options.append(options.size(), new OAVoteOptionsBean("", ""));
                    } else if (options.size() == 2) {
                        deleteButton.setVisibility(View.GONE);
                    } else {
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Adapter over options that binds rows by position; edits are tracked through focusedPosition
     * and one shared OptionTextWatcher rather than a watcher per row.
     */
    class VoteOptionsAdapter extends RecyclerView.Adapter<VoteOptionsAdapter.OptionViewHolder> {
        // outer activity, used by the option listeners
        final GroupVoteReleaseActivity activity = GroupVoteReleaseActivity.this;
        OptionTextWatcher watcher;
        /**
         * Position last touched, set by OptionTouchListener on finger lift, or -1 before any
         * touch; rebinding gives focus back to this row.
         */
        int focusedPosition = -1;

        private VoteOptionsAdapter() {
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_item_vote_options, parent, false);
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new OptionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            holder.bindOption(position);
        }

        @Override
        public int getItemCount() {
            // Reports the array size when it holds at least two options, otherwise a fixed 2, so
            // at least two rows are requested.
            if (options != null && options.size() > 1) {
                return options.size();
            }
            return 2;
        }

        class OptionTextWatcher implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the option at focusedPosition rather than to the row's own position,
                // so the watcher must sit only on the focused field; blank text stores null, which
                // the submit count treats as empty.
                if (s.length() > 0) {
                    options.get(focusedPosition).option = s.toString().trim();
                } else {
                    options.get(focusedPosition).option = null;
                }
            }
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            // outer adapter, used by the option listeners
            final VoteOptionsAdapter adapter = VoteOptionsAdapter.this;
            EditText textEdit;
            ImageView imageView;

            public OptionViewHolder(View itemView) {
                super(itemView);
                textEdit = (EditText) itemView.findViewById(R.id.item_text);
                imageView = (ImageView) itemView.findViewById(R.id.item_image);
            }

            /**
             * Rebinds a recycled row: the position goes into the tags that the touch and image
             * listeners read back, and fresh listener objects are set on each bind.
             */
            public void bindOption(int position) {
                OAVoteOptionsBean item = options.get(position);
                textEdit.setTag(position);
                textEdit.setOnTouchListener(new OptionTouchListener(this));
                textEdit.setOnFocusChangeListener(new OptionFocusListener(this));
                // Clearing focus detaches the shared watcher through OptionFocusListener before
                // setText, so filling a recycled row does not write into the option at
                // focusedPosition; only that option's own row takes focus back.
                textEdit.clearFocus();
                if (focusedPosition != -1) {
                    if (focusedPosition == position) {
                        textEdit.requestFocus();
                    }
                }
                if (!TextUtils.isEmpty(item.option)) {
                    textEdit.setText(item.option);
                } else {
                    // Empty options get a numbered hint, e.g. position 2 shows a hint starting
                    // with 3.
                    textEdit.setHint((position + 1) + ".请输入投票项");
                    textEdit.setText("");
                }
                // Puts the cursor after the existing text.
                textEdit.setSelection(textEdit.getText().length());
                // A stored url is loaded into the thumbnail, otherwise a camera icon is shown;
                // OptionImageClickListener uses the same emptiness test to choose between viewing
                // and picking.
                if (!TextUtils.isEmpty(item.image)) {
                    ImageLoaderUtils.displayImage(item.image, imageView);
                } else {
                    imageView.setImageResource(R.drawable.oa_icon_camera_dark);
                }
                imageView.setTag(position);
                imageView.setOnClickListener(new OptionImageClickListener(this));
            }
        }
    }

    /**
     * Created on first use and reused; package-visible because VoteImageCropCallback shows it when
     * an upload starts, and hideUploadDialog closes it on success or failure.
     */
    final void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createLoadingDialog(this, "文件上传中，请稍后...");
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    private void hideUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }
}
