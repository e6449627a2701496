/*
 * Builds and submits an approval form. The form's components are fetched by bizId and shown as
 * list rows, and a row click opens an editor suited to the row's type: a text or number screen, an
 * option popup, a date picker, a photo popup or a file browser. Every editor reports back
 * asynchronously, so pendingComponentId records which component the result belongs to. It is set
 * just before an editor or upload starts and cleared once the value is written back, and then the
 * adapter is refreshed with the same components list. Picture and attachment uploads share one
 * loading dialog, and their callbacks append the returned beans to the pending component. A footer
 * holds the approver and notified-member grids and the submit button, which checks the required
 * components and the approvers before sending.
 */
package com.app.dpw.oa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;
import com.app.dpw.oa.adapter.ApproveFormComponentAdapter;
import com.app.dpw.oa.adapter.ApprovePopupAdapter;
import com.app.dpw.oa.adapter.MemberAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.bean.OAApproveFormDetailsBean;
import com.app.dpw.oa.bean.OAApproveFormListBean;
import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.request.ApproveFormDetailsRequest;
import com.app.dpw.oa.request.ApproveFormSubmitRequest;
import com.app.dpw.oa.request.AttachUploadRequest;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.widget.time.OATimePickerDialog;
import com.app.dpw.oa.widget.time.TimePickerCallbacks;
import com.app.dpw.oa.widget.time.TimePickerMode;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.BottomPopupWindow;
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
 * The activity implements every listener itself, so each click, picker, upload and request reports
 * back into the shared fields below. None of them works unless initData finds a non-empty form id,
 * because that is where the adapters, popups and uploaders are created.
 */
public class ApproveReleaseActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ApproveFormComponentAdapter.ApproveFormListener, ApproveFormSubmitRequest.ApproveFormSubmitListener, AttachUploadRequest.AttachUploadListener,
        PictureUploadRequest.PictureUploadListener, ApproveFormDetailsRequest.ApproveFormDetailsListener,TimePickerCallbacks.OnTimeSetListener{
    private ListView listView;
    private ApproveFormComponentAdapter componentAdapter;
    /**
     * One list instance is kept for the activity's lifetime and is passed to both the adapter and
     * the submit request. Callbacks change its elements in place and then call setItems again to
     * redraw.
     */
    private ArrayList<OAApproveFormDetailsBean.Components> components;
    /**
     * Form id taken from the launching bean. When it is empty, initData builds nothing, and the
     * adapter, popups and uploaders stay null.
     */
    private String bizId;
    private LayoutInflater inflater;
    private BottomPopupWindow bottomPopup;
    private TextView popupTitleView;
    private ImageView popupSureButton;
    private ListView popupList;
    private ApprovePopupAdapter optionAdapter;
    /**
     * True only while an option popup for a multi-check component is open. It decides whether a
     * popup row click toggles the row or commits the value at once.
     */
    private boolean multiChoice = false;
    private BottomPopupWindow photoPopup;
    /**
     * Reused buffer of local image paths. It is cleared before each camera or album result and
     * then handed to imageUploader.
     */
    private ArrayList<String> pickedPhotoPaths;
    private PictureUploadRequest imageUploader;
    private AttachUploadRequest fileUploader;
    /**
     * Id of the component that the open editor or the running upload will write into. It is null
     * when nothing is pending.
     */
    private String pendingComponentId;
    private ApproveFormSubmitRequest submitter;


private RecyclerView checkGrid;

    MemberAdapter checkMemberAdapter;
    /**
     * Approvers. Each result with request code 288 appends one member, and at submit the ids are
     * joined into a comma-separated string.
     */
    ArrayList<OAMemberListBean> checkMembers;
    private RecyclerView noticeGrid;

    MemberAvatarPickerAdapter noticeMemberAdapter;
    /**
     * Notified members, appended in bulk by results with request code 289.
     */
    ArrayList<OAMemberListBean> noticeMembers;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_approve_release_activity);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Everything below depends on the extra:bean parcel. Without it the screen stays an empty
        // list with no title bar.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OAApproveFormListBean.Data bean =  bundle.getParcelable("extra:bean");
            if (bean != null) {
                bizId =  bean.id;
                if (!TextUtils.isEmpty(bizId)) {
                    new TitleBar(this).setLeftText(R.string.back).setLeftClickListener(this).setTitle(bean.name).getTitleBar();
                    components = new ArrayList<OAApproveFormDetailsBean.Components>();
                    componentAdapter = new ApproveFormComponentAdapter(this);
                    componentAdapter.setListener(this);
                    listView.setAdapter(componentAdapter);

                    // The details request is sent before the popups and footer are built. Its
                    // callback only touches components and componentAdapter, and both already
                    // exist at this point.
                    ApproveFormDetailsRequest detailsRequest = new ApproveFormDetailsRequest(this);
                    detailsRequest.requestFormDetails(bizId);
                    inflater = LayoutInflater.from(this);
                    initPopup();
                    initPhotoPopup();
                    fileUploader = new AttachUploadRequest(this);
                    // initFooter uses inflater and listView, so it must run after the inflater is
                    // created.
                    initFooter();
                }
            }
        }
    }

    private void initFooter(){
        View view = inflater.inflate(R.layout.item_approve_release_footer, null);
        view.findViewById(R.id.approve_btn_submit).setOnClickListener(this);
        checkGrid = (RecyclerView) view.findViewById(R.id.approve_check_grid);
        noticeGrid = (RecyclerView) view.findViewById(R.id.approve_notice_grid);
        // Adding the footer makes the list one row longer than the adapter's count. onItemClick
        // relies on this to ignore clicks on the footer.
        listView.addFooterView(view);

        submitter = new ApproveFormSubmitRequest(this);

        checkMembers = new ArrayList<>();

        // ApproveReleaseDialog and ApproveReleaseOtherDialog serve as the two grids' layout
        // managers. Each gets this activity twice, with column counts 4 and 6.
        ApproveReleaseDialog checkLayoutManager = new ApproveReleaseDialog(this, this, 4);
        this.checkGrid.setLayoutManager(checkLayoutManager);
        checkMemberAdapter = new MemberAdapter(new ApproveReleaseMemberCallback(this), this);

        this.checkGrid.setAdapter(checkMemberAdapter);
        // The adapter receives the same list object that later activity results append to, and
        // setMembers is called again after each change.
        checkMemberAdapter.setMembers(checkMembers);


        noticeMembers = new ArrayList<>();

        ApproveReleaseOtherDialog noticeLayoutManager = new ApproveReleaseOtherDialog(this, this, 6);
        this.noticeGrid.setLayoutManager(noticeLayoutManager);
        noticeMemberAdapter = new MemberAvatarPickerAdapter(new ApproveReleaseMultiMemberCallback(this), this);

        this.noticeGrid.setAdapter(noticeMemberAdapter);
        noticeMemberAdapter.setMembers(noticeMembers);

    }



    @Override
    public void onApproveSubmitted() {
        ToastUtils.show(this, "提交成功");
        // RESULT_OK tells the opener that a form was sent before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFormDetailsLoaded(OAApproveFormDetailsBean detailsBean) {
        // A repeated load replaces the list rather than appending to it. If the response has no
        // components, the list is left empty and the adapter is not refreshed.
        if(components.size()>0){
            components.clear();
        }
        if (detailsBean != null && detailsBean.components != null && detailsBean.components.size() >= 1) {
            components.addAll(detailsBean.components);
            componentAdapter.setItems(components);
        }
    }

    @Override
    public void onSuccess(List<OAPictureBean> pictures) {
        // Uploaded pictures are appended to every component whose id equals pendingComponentId.
        // Both branches clear the pending id and hide the loading dialog, so an empty response
        // still ends the upload.
        if (pictures != null && pictures.size() >= 1) {
            for (OAApproveFormDetailsBean.Components component : components) {
                if (component.id.equals(pendingComponentId)) {
                    component.image.addAll(pictures);
                }
            }
            componentAdapter.setItems(components);
            pendingComponentId = null;
            hideUploadDialog();
        }else{
            pendingComponentId = null;
            hideUploadDialog();
        }
    }

    @Override
    public void onAnnexesUploaded(List<OAAnnexBean> annexes) {
        // Same flow as the picture callback, but attachments go into the matching component's
        // annex list.
        if (annexes != null && annexes.size() >= 1) {
            for (OAApproveFormDetailsBean.Components component : components) {
                if (component.id.equals(pendingComponentId)) {
                    component.annex.addAll(annexes);
                }
            }
            componentAdapter.setItems(components);
            pendingComponentId = null;
            hideUploadDialog();
        }else{
            pendingComponentId = null;
            hideUploadDialog();
        }
    }

    @Override
    public void onFailure(String message, int code) {
        // On a picture upload failure the server message is shown, the dialog closes and the
        // target is forgotten. A new upload must start again from the component's add button.
        ToastUtils.show(this, message);
        hideUploadDialog();
        if (pendingComponentId != null) {
            pendingComponentId = null;
        }
    }

    @Override
    public void onAnnexUploadFailed(String message, int code) {
        // On an attachment upload failure the cleanup is the same as for pictures: toast, dialog
        // closed, target dropped.
        ToastUtils.show(this, message);
        hideUploadDialog();
        if (pendingComponentId != null) {
            pendingComponentId = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.approve_btn_submit:
                // Only components whose check is "1" are required. An empty type becomes -1, which
                // matches no case, so such a component never blocks submission. Types 1 and 2 need
                // text and show the component's own prompt. Types 3 and 4 need a chosen value,
                // type 5 needs at least one image and type 7 at least one attachment. The first
                // failure shows a toast and stops the submit.
                for (OAApproveFormDetailsBean.Components component : components) {
                    if ("1".equals(component.check)) {
                        int type = Integer.valueOf(TextUtils.isEmpty(component.type) ? "-1" : component.type);
                        switch (type) {
                            case 1: // 输入框
                            case 2: // 输入数字
                                if (TextUtils.isEmpty(component.result)) {
                                    ToastUtils.show(this, "" + component.prompt);
                                    return;
                                }
                                break;
                            case 3: // 选项
                            case 4: // 日期

                                if (TextUtils.isEmpty(component.result)) {
                                    ToastUtils.show(this, "请选择" + component.title);
                                    return;
                                }
                                break;
                            case 5: // 图片
                                if (component.image == null || component.image.size() < 1) {
                                    ToastUtils.show(this, "请上传图片");
                                    return;
                                }
                                break;
                            case 7: // 附件
                                if (component.annex == null || component.annex.size() < 1) {
                                    ToastUtils.show(this, "请上传附件");
                                    return;
                                }
                                break;
                        }
                    }
                }
                // At least one approver is required; notified members are optional.
                if (checkMembers==null || checkMembers.size() == 0){
                    ToastUtils.show(this,"请选择审批人");
                    return;
                }

                // The approver ids are joined with a trailing comma, and the last character is
                // then cut off. For example, ids 12 and 34 give "12,34," and then "12,34".
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < checkMembers.size(); i++) {
                    ids.append(checkMembers.get(i).id).append(",");
                }
                String sendChecker = ids.toString().trim().substring(0, ids.length() - 1);
                if (TextUtils.isEmpty(sendChecker)) {
                    ToastUtils.show(this, "请选择审批人");
                    return;
                }

                // Sends the form id, the components with their results, images and attachments,
                // and the approver string. onApproveSubmitted closes the screen on success.
                submitter.submitApprove(bizId, components, sendChecker);
                break;
            case R.id.popup_btn_sure: // 弹出窗口确定按钮
                // In multi-choice mode the adapter's selected text is committed only if something
                // is chosen. In single-choice mode this button only closes the popup, because a
                // row click has already committed the value.
                if (multiChoice) { // 多选
                    String result = optionAdapter.getSelectedText();
                    if (!TextUtils.isEmpty(result)) {
                        setComponentResult(result);
                    }
                }
                bottomPopup.dismiss();
                // Closing the popup ends the edit either way, so the pending id and the mode are
                // reset and the list is redrawn.
                pendingComponentId = null;
                multiChoice = false;
                componentAdapter.setItems(components);
                break;
            case R.id.popup_take_phone:
                // The camera writes to a fixed temp.jpg on external storage. Its result, request
                // 3, starts the crop step. The target component is the one chosen by
                // onPictureAddClick.
                photoPopup.dismiss();
                //指定图片保存的地址
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //存储的路径
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(mIntent, 3);
                break;
            case R.id.popup_local_phone:
                // Without a target component there is nothing to count or fill, so the album is
                // not opened.
                if (TextUtils.isEmpty(pendingComponentId)) {
                    photoPopup.dismiss();
                    return;
                }
                photoPopup.dismiss();
                // The album is given the room left under 20 images; for example, 15 images already
                // attached leaves 5.
                int choiceNum = 20 - getImageCount(pendingComponentId);
                Bundle bundle = new Bundle();
                bundle.putInt("extra:photo_size", choiceNum);
                openActivityForResultWithBundle(LocalAlbumActivity.class, bundle, 114);
                break;
            case R.id.popup_cancel:
                photoPopup.dismiss();
                break;
        }
    }

    /**
     * Returns the number of images already attached to the given component, or 0 if no component
     * has that id. Paths still waiting in pickedPhotoPaths are not counted.
     */
    private int getImageCount(String pendingComponentId) {
        for (OAApproveFormDetailsBean.Components component : components) {
            if (pendingComponentId.equals(component.id)) {
                return component.image.size();
            }
        }
        return 0;
    }

    /**
     * Attachment counterpart of getImageCount. It also returns 0 when no component has the id.
     */
    private int getAnnexCount(String pendingComponentId) {
        for (OAApproveFormDetailsBean.Components component : components) {
            if (pendingComponentId.equals(component.id)) {
                return component.annex.size();
            }
        }
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == listView) {
            // A position equal to the adapter count is the footer row added in initFooter, which
            // has no component.
            if (position > componentAdapter.getCount() - 1) {
                return;
            }
            OAApproveFormDetailsBean.Components component = (OAApproveFormDetailsBean.Components) parent.getItemAtPosition(position);
            // An empty type maps to -1, which falls through the switch, so the click does nothing.
            int type = Integer.valueOf(TextUtils.isEmpty(component.type) ? "-1" : component.type);
            switch (type) {
                case 1: // 输入框
                    // Text components open a separate screen that receives the title, prompt and
                    // current value, under request code 269. The result is written back in
                    // onActivityResult.
                    pendingComponentId = null;
                    pendingComponentId = component.id;
                    Bundle textArgs = new Bundle();
                    textArgs.putString("extra:title", component.title);
                    textArgs.putString("extra:prompt", component.prompt);
                    textArgs.putString("extra:content", component.result);
                    openActivityForResultWithBundle(InputTextActivity.class, textArgs, 269);
                    break;
                case 2: // 输入数字
                    pendingComponentId = null;
                    pendingComponentId = component.id;
                    Bundle numberArgs = new Bundle();
                    numberArgs.putString("extra:title", component.title);
                    numberArgs.putString("extra:prompt", component.prompt);
                    numberArgs.putString("extra:content", component.result);
                    // Number components use the same extras and the same request code 269 as text
                    // components, so a single result branch handles both.
                    openActivityForResultWithBundle(InputNumActivity.class, numberArgs, 269);
                    break;
                case 3: // 选项
                    ArrayList<String> options = component.options;
                    // An option component without options opens nothing and leaves the pending id
                    // as it was.
                    if (options == null || options.size() < 1) {
                        return;
                    }
                    String checkType = component.multi_check;
                    optionAdapter.setItems(options);
                    pendingComponentId = null;
                    pendingComponentId = component.id;
                    /** 选项 多选标识 */
                    if ("1".equals(checkType)) {
                        multiChoice = true;//多选
                        optionAdapter.setCheckable(true);
                        popupTitleView.setText(component.title + "(多选)");
                        popupSureButton.setImageResource(R.drawable.oa_icon_approve_sure);
                    } else {
                        multiChoice = false;
                        optionAdapter.setCheckable(false);
                        popupTitleView.setText(component.title);
                        popupSureButton.setImageResource(R.drawable.oa_icon_approve_cancel);
                    }
                    bottomPopup.show(listView);
                    break;
                case 4: // 日期
                    pendingComponentId = null;
                    pendingComponentId = component.id;

                    String date_type = component.date_type;
                    // When date_type is "1", the picker asks for date and time and is shown with
                    // the tag "all", which onTimeSet reads to pick the matching format. Any other
                    // date_type gets an empty tag and a date-only result.
                    if ("1".equals(date_type)) {
                        new OATimePickerDialog.TimePickerDialogBuilder()
                                .setListener(this)
                                .setType(TimePickerMode.TimePickerType.ALL)
                                .build().show(getSupportFragmentManager(), "all");
                    }else{
                        new OATimePickerDialog.TimePickerDialogBuilder()
                                .setListener(this)
                                .setType(TimePickerMode.TimePickerType.YEAR_MONTH_DAY)
                                .build().show(getSupportFragmentManager(), "");
                    }



                    break;
            }
        }
        // In the option popup, multi-choice only toggles the clicked row until the sure button is
        // pressed. Single choice writes the clicked text and closes the popup immediately.
        if (parent == popupList) {
            if (multiChoice) { // 多选
                optionAdapter.toggleItem(position);
            } else { // 单选
                setComponentResult((String) parent.getItemAtPosition(position));
                pendingComponentId = null;
                multiChoice = false;
                bottomPopup.dismiss();
                componentAdapter.setItems(components);
            }
        }
    }


    @Override
    public void onPictureAddClick(int position) {
        // Each component holds at most 20 images. Below that limit, the component becomes the
        // upload target and the photo source popup opens.
        if (components.get(position).image != null && components.get(position).image.size() >= 20) {
            ToastUtils.show(this, "图片最多只能是20张");
        } else {
            pendingComponentId = components.get(position).id;
            photoPopup.show(listView);
        }
    }

    @Override
    public void onPictureDeleted(int position, int picturePos) {
        // Deleting only edits the local list; nothing is sent until submit.
        components.get(position).image.remove(picturePos);
        componentAdapter.setItems(components);
    }

    @Override
    public void onAnnexAddClick(int position) {
        // Attachments have the same 20 limit. The file browser starts at the external storage root
        // and is told "files", the extra key that request 0x102 reads back.
        if (components.get(position).annex.size() >= 20) {
            ToastUtils.show(this, "最多只能上传20个附件");
        } else {
            pendingComponentId = components.get(position).id;
            Intent it = new Intent(this, OAFileHomeActivity.class);
            it.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
            it.putExtra("request", 0x102);
            it.putExtra("result", "files");
            startActivityForResult(it, 0x102);
        }
    }

    @Override
    public void onAnnexDeleted(int position, int annexPos) {
        components.get(position).annex.remove(annexPos);
        componentAdapter.setItems(components);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored entirely. The pending id of a cancelled
        // picker stays set until another edit replaces it.
        if (RESULT_OK == resultCode) { // 回调成功
            switch (requestCode) {
                case CropUtils.REQUEST_CROPPED:
                    // The cropped bitmap is saved as pic.png and uploaded on its own for the
                    // pending component. The loading dialog stays up until a picture callback
                    // hides it.
                    if (pickedPhotoPaths != null && pickedPhotoPaths.size() > 0) pickedPhotoPaths.clear();
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    String filePath = ImageUtils.saveBitmap(this, bitmap, 0, null, "pic.png", true);
                    pickedPhotoPaths.add(filePath);
                    imageUploader.uploadPictures(pickedPhotoPaths, pendingComponentId);
                    showUploadDialog();
                    break;
                case 3:
                    // Request 3 is the camera capture. It only starts the crop step, whose result
                    // comes back as REQUEST_CROPPED.
                    CropUtils.cropImage(this, 1, 1, 360, 360);
                    break;
                case 114:
                    if (pickedPhotoPaths != null && pickedPhotoPaths.size() > 0) {
                        pickedPhotoPaths.clear();
                    }
                    List<AlbumSelection.AlbumItem> albumItems = null;
                    // Album picks are read from the AlbumSelection singleton only when it reports
                    // a change, and the flag is reset first. The 20-image check compares against
                    // the count already attached, which does not grow inside this loop. The upload
                    // starts even when no path was added.
                    if (AlbumSelection.getInstance().isChanged()) {
                        AlbumSelection.getInstance().setChanged(false);
                        albumItems = AlbumSelection.getInstance().getSelectedItems();
                        for (AlbumSelection.AlbumItem albumItem : albumItems) {
                            if (getImageCount(pendingComponentId) < 20) {
                                String path = BitmapUtils.getRealPath(Uri.parse(albumItem.getImageUri()), this);
                                pickedPhotoPaths.add(path);
                            }
                        }
                    }
                    if (albumItems != null && albumItems.size() > 0) {
                        albumItems.clear();
                    }
                    imageUploader.uploadPictures(pickedPhotoPaths, pendingComponentId);
                    showUploadDialog();
                    AlbumSelection.getInstance().getSelectedItems().clear();
                    break;
                case 269:
                    // Handles the text or number editor result. A missing or empty value leaves
                    // the component unchanged and only drops the pending id.
                    if (data == null) {
                        pendingComponentId = null;
                        return;
                    }
                    String result = data.getStringExtra("extra:content");
                    if (TextUtils.isEmpty(result)) {
                        pendingComponentId = null;
                        return;
                    }
                    setComponentResult(result);
                    componentAdapter.setItems(components);
                    pendingComponentId = null;
                    break;
                case 0x102:
                    // Only as many files as fit under 20 attachments are uploaded, taken in the
                    // order returned. For example, 18 attached and 5 picked gives maxSize 2, so
                    // the first two paths are uploaded.
                    ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("files");
                    List<String> paths = new ArrayList<String>();
                    int maxSize = 20 - getAnnexCount(pendingComponentId);
                    for (File file : files) {
                        if (maxSize > paths.size()) {
                            paths.add(file.getAbsolutePath());
                        }
                    }
                    fileUploader.uploadAttachments(paths, pendingComponentId);
                    showUploadDialog();
                    break;
                case 288:
                    // A single chosen member is appended to the approvers and the grid is
                    // refreshed. A missing member changes nothing.
                    OAMemberListBean chooseMember =  data.getParcelableExtra("extra:bean");
                    if(chooseMember!=null){
                        checkMembers.add(chooseMember);
                        checkMemberAdapter.setMembers(checkMembers);
                    }
                    break;

                case 289:
                    // Notified members arrive as a list and are all appended. An empty or missing
                    // list returns before the grid is touched.
                    ArrayList<OAMemberListBean> members = data.getParcelableArrayListExtra("extra:list");
                    if (null == members || members.size() == 0) {
                        return;
                    }
                   noticeMembers.addAll(members);
                    noticeMemberAdapter.setMembers(noticeMembers);
                    break;

            }
        }
    }

    /**
     * Writes the value into every component whose id equals pendingComponentId. With no pending id
     * nothing matches, so nothing changes. Callers refresh the adapter afterwards.
     */
    private void setComponentResult(String result) {
        for (OAApproveFormDetailsBean.Components component : components) {
            if (component.id.equals(pendingComponentId)) {
                component.result = result;
            }
        }
    }

    /**
     * The option popup is built once and reused for every option component. Its sure button and
     * its rows report to this activity's onClick and onItemClick.
     */
    private void initPopup() {
        View view = inflater.inflate(R.layout.oa_popup_approve_release, null);
        popupTitleView = (TextView) view.findViewById(R.id.popup_tv_title);
        popupSureButton = (ImageView) view.findViewById(R.id.popup_btn_sure);
        popupList = (ListView) view.findViewById(R.id.popup_list);
        popupSureButton.setOnClickListener(this);
        popupList.setOnItemClickListener(this);
        bottomPopup = new BottomPopupWindow(this, view);
        optionAdapter = new ApprovePopupAdapter(this);
        popupList.setAdapter(optionAdapter);
    }

    /**
     * Creates the photo source popup (camera, album, cancel) together with the reused path buffer
     * and the picture uploader.
     */
    private void initPhotoPopup() {
        pickedPhotoPaths = new ArrayList<String>();
        View view = inflater.inflate(R.layout.oa_popup_take_photo, null);
        view.findViewById(R.id.popup_take_phone).setOnClickListener(this);
        view.findViewById(R.id.popup_local_phone).setOnClickListener(this);
        view.findViewById(R.id.popup_cancel).setOnClickListener(this);
        photoPopup = new BottomPopupWindow(this, view);
        imageUploader = new PictureUploadRequest(this);
    }

    @Override
    public void onTimeSet(OATimePickerDialog dialog, long millseconds) {
        String date;
        if ("all".equals(dialog.getTag())){
            date = DateUtils.formatMillis(millseconds, "yyyy-MM-dd HH:mm");
        }else{
            date = DateUtils.formatMillis(millseconds, "yyyy-MM-dd");
        }
        if (!TextUtils.isEmpty(date)) {
            setComponentResult(date);
            componentAdapter.setItems(components);
        }
        pendingComponentId = null;
    }
    private Dialog uploadDialog;
    /**
     * The dialog is created on the first upload and reused afterwards. It is not shown again while
     * it is already up, so overlapping uploads share one dialog.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createLoadingDialog(this, "正在上传，请稍后...");
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    private void hideUploadDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending target when the screen is destroyed.
        if (!TextUtils.isEmpty(pendingComponentId)) {
            pendingComponentId = null;
        }
    }
}
