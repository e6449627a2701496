/*
 * Builds and submits a new approval request from a form template passed in the launching Intent.
 * initData reads the template, adds the approver and informer avatar fragments, and requests the
 * form's components. onFormDetailsLoaded fills the shared components list and componentTags, which
 * map each row position to its component id. Row taps open a text editor, a bottom option popup or
 * a date picker, and each result is written into the matching component before the adapter is
 * redrawn. Pictures come from the camera (then cropped) or the local album and are uploaded for
 * one component; the submit button checks required rows and approvers before calling
 * submitApprove.
 */
package com.app.dpw.oa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.ApprovePopupAdapter;
import com.app.dpw.oa.adapter.ApproveReleaseAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.fragment.OAAddApproverAvatarFragment;
import com.app.dpw.oa.fragment.OAAddInformerAvatarFragment;
import com.app.dpw.oa.request.ApproveFormDetailsRequest;
import com.app.dpw.oa.request.ApproveFormSubmitRequest;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
import com.app.dpw.widget.UnScrollListView;
import com.app.dpw.widget.release_moment.AlbumSelection;
import com.app.dpw.widget.release_moment.BitmapUtils;
import com.app.dpw.widget.release_moment.LocalAlbumActivity;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布新审批
 */
public class OAApproveSubmitActivity extends BaseFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ApproveReleaseAdapter.OnReleaseListener, ApproveFormSubmitRequest
        .ApproveFormSubmitListener, ApproveFormDetailsRequest
        .ApproveFormDetailsListener, TimePickerCallbacks.OnTimeSetListener {

    /**
     * Id of the form template from the launching Intent, used both to fetch its components and to
     * submit the filled form.
     */
    private String approveId;

    private UnScrollListView approveList;

    /**
     * Form rows from the details request. Every handler writes result or annex on these same
     * objects and then hands the whole list to approveAdapter again, so indexes here match list
     * positions.
     */
    ArrayList<OAApproveFormDetailsBean.Components> components;

    private ApproveReleaseAdapter approveAdapter;

    /**
     * Row position to component id. The id doubles as the text editor's request code (parsed with
     * Integer.valueOf) and as the date picker's fragment tag, which is how each result finds its
     * row again.
     */
    private SparseArray<String> componentTags;

    private BottomPopupWindow approvePopup;

    private TextView popupTitle;

    private ImageView popupSureButton;

    private ListView popupList;

    private ApprovePopupAdapter popupAdapter;

    private BottomPopupWindow photoPopup;

    private TextView takePhotoText;

    private TextView localPhotoText;

    private TextView cancelText;

    private TextView submitButton;

    /**
     * Request code of the text edit currently open, or -1 when there is none; onActivityResult
     * compares against it to tell text results from picture results.
     */
    private int pendingRequestCode = -1;

    /**
     * True while the option popup is open for a multi_check row; decides whether popup taps toggle
     * items or pick one and close.
     */
    private boolean multiSelecting = false;

    /**
     * Row position the option popup is editing, or -1 once the popup has been closed through one
     * of its handlers.
     */
    private int pendingPosition = -1;

    /**
     * Local file paths handed to the upload request; emptied before each camera or album batch so
     * only that batch is sent.
     */
    private ArrayList<String> uploadPaths;

    private PictureUploadRequest uploadPresenter;

    private ApproveFormDetailsRequest detailPresenter;

    private ApproveFormSubmitRequest submitPresenter;

    private OAAddApproverAvatarFragment approverFragment;

    private OAAddInformerAvatarFragment informerFragment;

    private Dialog progressDialog;

    @Override
    protected void initContent(Bundle savedInstanceState, String logTag) {
        setContentView(R.layout.oa_activity_approve_submit);
    }

    @Override
    protected void initViews() {
        approveList = (UnScrollListView) findViewById(R.id.approve_list);
        submitButton = (TextView) findViewById(R.id.approve_btn_submit);

        approveList.setOnItemClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The popups, fragments, adapter and presenters are created only when the Intent carries
        // an "extra:bean" template; otherwise those fields stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OAApproveFormListBean.Data approveForm = bundle.getParcelable("extra:bean");
            if (approveForm != null) {
                approveId = approveForm.id;
                new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitle(approveForm.name)
                        .getTitleBar();

                // This same list instance is given to the adapter below and later refilled in
                // place by onFormDetailsLoaded.
                components = new ArrayList<>();
                componentTags = new SparseArray<>();

                // initPhotoPopup also creates uploadPaths and the upload presenter that the
                // picture branches of onActivityResult use.
                initApprovePopup();
                initPhotoPopup();

                approverFragment = OAAddApproverAvatarFragment.newInstance();
                // The approver fragment supplies the member list that submission requires; the
                // informer fragment gets its heading through the "extra:title" argument.
                getSupportFragmentManager().beginTransaction().add(R.id.approve_check, approverFragment).commit();

                Bundle informerBundle = new Bundle();
                informerBundle.putString("extra:title", getString(R.string.inform_people));
                informerFragment = OAAddInformerAvatarFragment.newInstance(informerBundle);
                getSupportFragmentManager().beginTransaction().add(R.id.approve_notice, informerFragment)
                        .commit();

                approveAdapter = new ApproveReleaseAdapter(this);
                approveList.setAdapter(approveAdapter);
                approveAdapter.setListener(this);
                approveAdapter.setItems(components);

                detailPresenter = new ApproveFormDetailsRequest(this);
                // Rows appear only once onFormDetailsLoaded is called back; a failed request shows
                // its message through onFailure.
                detailPresenter.requestFormDetails(approveId);
                submitPresenter = new ApproveFormSubmitRequest(this);
            }
        }

    }

    /**
     * The three popup entries route back to onClick, where take-photo and local-album dismiss the
     * popup and start the camera or LocalAlbumActivity.
     */
    private void initPhotoPopup() {
        uploadPaths = new ArrayList<>();

        View photoView = LayoutInflater.from(this).inflate(R.layout.oa_popup_take_photo, null);

        takePhotoText = (TextView) photoView.findViewById(R.id.popup_take_phone);
        localPhotoText = (TextView) photoView.findViewById(R.id.popup_local_phone);
        cancelText = (TextView) photoView.findViewById(R.id.popup_cancel);

        takePhotoText.setOnClickListener(this);
        localPhotoText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        photoPopup = new BottomPopupWindow(this, photoView);
        // Upload outcomes go to ApproveSubmitUploadListener, which is given this activity.
        uploadPresenter = new PictureUploadRequest(new ApproveSubmitUploadListener(this));
    }

    /**
     * One popup serves every option row: onItemClick refills its items, title and confirm icon for
     * the tapped row each time it opens.
     */
    private void initApprovePopup() {
        View approveView = LayoutInflater.from(this).inflate(R.layout.oa_popup_approve_release, null);
        popupTitle = (TextView) approveView.findViewById(R.id.popup_tv_title);
        popupSureButton = (ImageView) approveView.findViewById(R.id.popup_btn_sure);

        popupList = (ListView) approveView.findViewById(R.id.popup_list);
        popupSureButton.setOnClickListener(this);
        // The popup list shares onItemClick with the form list; the handler tells them apart by
        // comparing parent.
        popupList.setOnItemClickListener(this);

        approvePopup = new BottomPopupWindow(this, approveView);
        popupAdapter = new ApprovePopupAdapter(this);
        popupList.setAdapter(popupAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            // Only components whose check is "1" are validated. An empty type becomes -1, which no
            // case matches. Types 1 and 2 need typed text, 3 and 4 a chosen value, and 7 at least
            // one annex; the first failing row shows a toast and stops the submission.
            case R.id.approve_btn_submit:
                // 验证内容
                OAApproveFormDetailsBean.Components component;
                for (int i = 0; i < components.size(); i++) {
                    component = components.get(i);
                    if ("1".equals(component.check)) {
                        String type = component.type;
                        if (TextUtils.isEmpty(type)) {
                            type = "-1";
                        }
                        int componentType = Integer.valueOf(type);
                        switch (componentType) {
                            case 1:
                            case 2:
                                if (TextUtils.isEmpty(component.result)) {
                                    ToastUtils.show(this, "请输入" + component.title);
                                    return;
                                }
                                break;
                            case 3:
                            case 4:
                                if (TextUtils.isEmpty(component.result)) {
                                    ToastUtils.show(this, "请选择" + component.title);
                                    return;
                                }
                                break;
                            case 7:
                                if (component.annex == null || component.annex.size() < 1) {
                                    ToastUtils.show(this, "请上传" + component.title);
                                    return;
                                }
                                break;
                        }
                    }
                }
                // The adapter's annexes are copied into each type "7" component unless its list
                // already contains them all. For example, with annexes {a,b} and an empty list,
                // both are added; pressing submit again after a failed request finds {a,b} present
                // and adds nothing.
                ArrayList<OAAnnexBean> annexBeans = approveAdapter.getAnnexList();
                if (annexBeans.size() > 0) {
                    OAApproveFormDetailsBean.Components components;
                    for (int i = 0; i < this.components.size(); i++) {
                        components = this.components.get(i);
                        if ("7".equals(components.type) && !components.annex.containsAll(annexBeans)) {
                            components.annex.addAll(annexBeans);
                        }
                    }
                }

                // 验证审批人
                ArrayList<OAMemberListBean> checkers = approverFragment.getMembers();
                // Approver ids are joined with commas and the last character is cut off; for
                // example ids 12 and 15 build "12,15," of length 6, and substring(0, 5) gives
                // "12,15".
                if (checkers != null && checkers.size() != 0) {
                    StringBuilder checkerBuilder = new StringBuilder();
                    OAMemberListBean memberBean;
                    for (int i = 0; i < checkers.size(); i++) {
                        memberBean = checkers.get(i);
                        checkerBuilder.append(memberBean.id).append(",");
                    }
                    String checkersStr = checkerBuilder.toString().trim().substring(0, checkerBuilder.length() - 1);
                    // The joined string is empty when the ids themselves are, for example one
                    // member with an empty id gives "," and then "".
                    if (TextUtils.isEmpty(checkersStr)) {
                        ToastUtils.show(this, "请选择审批人");
                    } else {
                        // 获取抄送人
                        ArrayList<OAMemberListBean> notices = informerFragment.getMembers();
                        if (notices != null && notices.size() > 0) {
                            StringBuilder noticerBuilder = new StringBuilder();
                            for (int i = 0; i < notices.size(); i++) {
                                memberBean = notices.get(i);
                                noticerBuilder.append(memberBean.id).append(",");
                            }
                            String noticesStr = noticerBuilder.toString().trim().substring(0, noticerBuilder.length() -
                                    1);
                            // 提交审批申请
                        }
                        // Sends the form id, all components with their results and annexes, and
                        // the approver ids; the outcome arrives in onApproveSubmitted or
                        // onFailure.
                        submitPresenter.submitApprove(approveId, components, checkersStr);
                    }
                } else {
                    ToastUtils.show(this, "请选择审批人");
                }
                break;
            case R.id.popup_btn_sure:
                // In multi-select mode the adapter's selected text becomes the row's result, and
                // an empty selection keeps the old result; in single-select mode this button only
                // closes the popup. Either way the row binding and mode are reset.
                if (multiSelecting) {
                    if (!TextUtils.isEmpty(popupAdapter.getSelectedText())) {
                        this.components.get(pendingPosition).result = popupAdapter.getSelectedText();
                    }
                }
                approvePopup.dismiss();
                pendingPosition = -1;
                multiSelecting = false;
                approveAdapter.setItems(components);
                break;
            case R.id.popup_take_phone:
                photoPopup.dismiss();
                // Asks the camera to write the photo to temp.jpg on external storage; request code
                // 3 is handled in onActivityResult, which starts cropping.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(intent, 3);
                break;
            case R.id.popup_local_phone:
                photoPopup.dismiss();
                Bundle bundle = new Bundle();
                // Request code 114 marks the album result, which onActivityResult reads from the
                // AlbumSelection singleton rather than from the returned Intent.
                openActivityForResultWithBundle(LocalAlbumActivity.class, bundle, 114);
                break;
            case R.id.popup_cancel:
                photoPopup.dismiss();
                break;
        }
    }

    @Override
    public void onFormDetailsLoaded(OAApproveFormDetailsBean formBean) {
        // The rows and their tags (each component's id) are rebuilt together, so a tag's key is
        // its component's position.
        components.clear();
        componentTags.clear();
        // A null components list leaves the form empty.
        if (formBean.components != null) {
            components.addAll(formBean.components);
            for (int i = 0; i < components.size(); i++) {
                componentTags.append(i, components.get(i).id);
            }
        }
        approveAdapter.setItems(components);
    }

    @Override
    public void onApproveSubmitted() {
        ToastUtils.show(this, "提交成功");
        // RESULT_OK is returned to the launching screen before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String errMsg, int rspCode) {
        // Shared by the details and submit callbacks; concatenating with "" shows a null message
        // as the text "null".
        ToastUtils.show(this, "" + errMsg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single-select stores options.get(position) of the row in pendingPosition, so the popup's
        // items must be that row's options, as set when the row was tapped.
        if (parent == popupList) {
            if (multiSelecting) {
                // 刷新多选列表UI
                popupAdapter.toggleItem(position);
            } else {
                // 赋值给单选组件
                components.get(pendingPosition).result = components.get(pendingPosition).options.get(position);
                pendingPosition = -1;
                multiSelecting = false;
                approvePopup.dismiss();
                approveAdapter.setItems(components);
            }
        } else if (parent == approveList) {
            // Rows of any type other than 1, 3 and 4, including an empty type mapped to -1, do
            // nothing on tap; pictures are added through the adapter's onAddPicture instead.
            OAApproveFormDetailsBean.Components component = components.get(position);
            String type = component.type;
            if (TextUtils.isEmpty(type)) {
                type = "-1";
            }
            int componentType = Integer.valueOf(type);
            switch (componentType) {
                case 1:
                    // The editor receives the title and, under "extra:content", the current result
                    // or else the prompt.
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(component.title)) {
                        bundle.putString("extra:title", component.title);
                    }
                    if (!TextUtils.isEmpty(component.result)) {
                        bundle.putString("extra:content", component.result);
                    } else if (!TextUtils.isEmpty(component.prompt)) {
                        bundle.putString("extra:content", component.prompt);
                    }
                    if (pendingRequestCode != -1) {
                        pendingRequestCode = -1;
                    }
                    // The component id is the request code; for example id "42" starts the editor
                    // with code 42, and onActivityResult looks for the row whose tag parses to 42.
                    pendingRequestCode = Integer.valueOf(componentTags.get(position));
                    openActivityForResultWithBundle(OAApproveTextActivity.class, bundle, pendingRequestCode);
                    break;
                case 3:
                    ArrayList<String> options = component.options;
                    // Rows without options never open the popup.
                    if (options != null && options.size() >= 1) {
                        String multiCheck = component.multi_check;
                        popupAdapter.setItems(options);
                        if (pendingPosition != -1) {
                            pendingPosition = -1;
                        }
                        pendingPosition = position;
                        // multi_check "1" shows a checkable list, a confirm icon and the title
                        // with "(多选)" (multi-select) appended; otherwise a tap picks directly and
                        // the button shows a cancel icon.
                        if ("1".equals(multiCheck)) {
                            multiSelecting = true;
                            popupAdapter.setCheckable(true);
                            popupTitle.setText(component.title + "(多选)");
                            popupSureButton.setImageResource(R.drawable.oa_icon_approve_sure);
                        } else {
                            multiSelecting = false;
                            popupAdapter.setCheckable(false);
                            popupTitle.setText(component.title);
                            popupSureButton.setImageResource(R.drawable.oa_icon_approve_cancel);
                        }
                        approvePopup.show(approveList);
                    }
                    break;
                case 4:
                    // date_type "1" picks date and time, any other value a date only; the row's id
                    // is the dialog's tag so onTimeSet can find the row again.
                    if ("1".equals(component.date_type)) {
                        new OATimePickerDialog.TimePickerDialogBuilder().setContext(this).setType(TimePickerMode
                                .TimePickerType.ALL).build().show(getSupportFragmentManager(), componentTags.get
                                (position));
                    } else {
                        new OATimePickerDialog.TimePickerDialogBuilder().setContext(this).setType(TimePickerMode
                                .TimePickerType.YEAR_MONTH_DAY).build().show(getSupportFragmentManager(),
                                componentTags.get
                                        (position));
                    }
                    break;
            }
        }
    }

    /**
     * Row position whose picture button was last tapped, set by onAddPicture; the camera and album
     * branches upload to that component's id.
     */
    int selectedIndex = -1;   // 当前添加图片的发布

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so pendingRequestCode keeps its value.
        if (resultCode == RESULT_OK) {
            // A requestCode other than the outstanding text edit's code belongs to the picture
            // flows; otherwise it is a text result.
            if (requestCode != pendingRequestCode) {
                Bitmap snap;
                String savePath;
                List<AlbumSelection.AlbumItem> datas;
                switch (requestCode) {
                    case 114:
                        // The album screen reports picks through the AlbumSelection singleton.
                        // Reading resets its changed flag, so one selection is turned into file
                        // paths only once.
                        if (uploadPaths != null && uploadPaths.size() > 0) {
                            uploadPaths.clear();
                        }

                        datas = null;
                        if (AlbumSelection.getInstance().isChanged()) {
                            AlbumSelection.getInstance().setChanged(false);
                            datas = AlbumSelection.getInstance().getSelectedItems();
                            for (AlbumSelection.AlbumItem albumBean : datas) {
                                uploadPaths.add(BitmapUtils.getRealPath(Uri.parse(albumBean.getImageUri()), this));
                            }
                        }
                        if (datas != null && datas.size() > 0) {
                            datas.clear();
                        }

                        // The batch goes to the component chosen in onAddPicture;
                        // dismissUploadProgress is the matching call that hides the dialog.
                        uploadPresenter.uploadPictures(uploadPaths, components.get(selectedIndex).id);
                        showUploadProgress();
                        approveAdapter.setItems(components);
                        // The singleton's selection is emptied so the next album visit starts with
                        // no picks.
                        AlbumSelection.getInstance().getSelectedItems().clear();
                        break;
                    case 3:
                        // Cropping starts from the camera result; the REQUEST_CROPPED case then
                        // expects the bitmap in the "data" extra.
                        CropUtils.cropImage(this, 1, 1, 360, 360);
                        break;
                    case CropUtils.REQUEST_CROPPED:
                        if (uploadPaths != null && uploadPaths.size() > 0) {
                            uploadPaths.clear();
                        }
                        // The cropped bitmap is saved through ImageUtils as pic.png, and that path
                        // becomes the only entry to upload.
                        snap = data.getExtras().getParcelable("data");
                        savePath = ImageUtils.saveBitmap(this, snap, 0, null, "pic.png", true);
                        uploadPaths.add(savePath);

                        uploadPresenter.uploadPictures(uploadPaths, components.get(selectedIndex).id);
                        showUploadProgress();
                        approveAdapter.setItems(components);
                        break;
                }
            } else {
                // Each tag is parsed and compared with the outstanding code; the matching row
                // takes the edited text unless it is empty, and the code is reset to -1 so later
                // results are not read as text edits.
                for (int i = 0; i < componentTags.size(); i++) {
                    if (pendingRequestCode == Integer.valueOf(componentTags.get(i))) {
                        pendingRequestCode = -1;
                        String result = data.getStringExtra("extra:content");
                        if (!TextUtils.isEmpty(result)) {
                            components.get(i).result = result;
                            approveAdapter.setItems(components);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millseconds) {
        // The dialog tag is the component id set when it was shown, so the row with an equal tag
        // gets the time, formatted as yyyy-MM-dd HH:mm when date_type is "1" and as yyyy-MM-dd
        // otherwise.
        String tag = dialog.getTag();
        for (int i = 0; i < componentTags.size(); i++) {
            if (componentTags.get(i).equals(tag)) {
                if ("1".equals(components.get(i).date_type)) {
                    components.get(i).result = DateUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm");
                } else {
                    components.get(i).result = DateUtils.formatMillis(millseconds, "yyyy-MM-dd");
                }
                approveAdapter.setItems(components);
            }
        }
    }

    @Override
    public void onAddPicture(int position) {
        // Called by the adapter; the row is saved before the photo popup opens because camera and
        // album results arrive later in onActivityResult.
        selectedIndex = position;
        photoPopup.show(approveList);
    }

    @Override
    public void onPictureChanged(int position, int count) {
        // Any picture change is handled by redrawing the whole list from components.
        approveAdapter.setItems(components);
    }

    private void showUploadProgress() {
        // The dialog is created once and reused; the isShowing check avoids a second show call
        // during an ongoing upload.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createDialog(this, "正在上传，请稍后...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    final void dismissUploadProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both row and request-code markers go back to -1 when the activity is destroyed.
        selectedIndex = -1;
        pendingRequestCode = -1;
    }
}
