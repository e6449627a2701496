/*
 * Shows one approval template, fetched by id, as a list of form components, together with two name
 * grids and a photo picker whose crops are uploaded. initData reads the title and id extras,
 * builds the title bar and sends the detail request. It then sets up the component adapter, a
 * 4-column editable approver grid, a 6-column read-only people grid and the picker. showComponents
 * and hideUploadDialog are package-private, so classes in this package, such as the request
 * callbacks built here, can call them. Picking a photo leads through onActivityResult to a 1:1
 * crop at 360 by 360. The cropped bitmap is then stored, saved to a file and uploaded while a
 * progress dialog is shown.
 */
package com.app.dpw.oa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.common.PhotoSourceDialog;
import com.app.dpw.oa.adapter.ApproveDetailAdapter;
import com.app.dpw.oa.adapter.ApproverAdapter;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.oa.bean.OAApproveFormDetailBean;
import com.app.dpw.oa.request.ApproveFormDetailRequest;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.dpw.oa.util.MeasuringGridLayoutManager;
import com.app.dpw.utils.CropUtils;
import com.app.dpw.utils.TitleBar;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ImageUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OAManageNewTemplateActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, ApproveDetailAdapter.PhotoSelectCallback, ApproverAdapter.OnApproverActionListener {

    private UnScrollListView componentList;
    private TitleBar titleBar;

    private String title;
    private String templateId;

    private ApproveFormDetailRequest detailPresenter;

    private ApproveDetailAdapter componentAdapter;
    private RecyclerView approverGrid;
    private RecyclerView peopleGrid;
    private TextView submitButton;
    /**
     * Backing list shared with approverAdapter; onApproverAction appends to it and then notifies
     * the adapter.
     */
    private ArrayList<String> approverNames;
    private ApproverAdapter approverAdapter;
    private ArrayList<String> peopleNames;
    private ApproverAdapter peopleAdapter;
    /**
     * Cropped photos collected in this session; its size is the count that onPhotosChanged checks
     * against the limit.
     */
    private ArrayList<Bitmap> bitmaps;
    private PhotoSourceDialog imagePicker;

    private PictureUploadRequest uploadPresenter;
    private Dialog uploadDialog;

    /**
     * A single list handed to componentAdapter and refilled in place by showComponents.
     */
    private List<OAAddControlBean> components = new ArrayList<>();

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.oa_activity_manage_new_template);
    }

    @Override
    protected void initViews() {
        componentList = (UnScrollListView) findViewById(R.id.new_template_lv);
        approverGrid = (RecyclerView) findViewById(R.id.leave_grid_approver);
        peopleGrid = (RecyclerView) findViewById(R.id.leave_grid_people);
        submitButton = (TextView) findViewById(R.id.leave_btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        // Extras are read only when a bundle is present; otherwise title and templateId stay null,
        // and null is passed to requestFormDetail.
        if (intent.getExtras() != null) {
            title = intent.getStringExtra("extra:title");
            templateId = intent.getStringExtra("extra:id");
        }

        titleBar = new TitleBar(this);
        titleBar
                .setLeftText(R.string.back)
                .setLeftClickListener(this)
                .setTitle(title)
                .getTitleBar();

        // initPresenters sends the detail request at once, so templateId must already be read at
        // this point.
        initPresenters();

        componentAdapter = new ApproveDetailAdapter(this);
        componentList.setAdapter(componentAdapter);

        initApproverGrid();
        initPeopleGrid();
        initImagePicker();
    }

    private void initApproverGrid() {
        approverNames = new ArrayList<>();
        // Five placeholder names: even i takes the first prefix and odd i the second, giving 0, 2
        // and 4 under one prefix and 1 and 3 under the other.
        for (int i = 0; i < 5; i++) {
            if (i % 2 == 0) {
                approverNames.add("主管" + i);
            } else {
                approverNames.add("人事" + i);
            }
        }
        MeasuringGridLayoutManager layoutManager = new MeasuringGridLayoutManager(this, 4);
        approverGrid.setLayoutManager(layoutManager);
        approverAdapter = new ApproverAdapter(this, approverNames);
        approverAdapter.setEditable(true);
        approverGrid.setAdapter(approverAdapter);
    }

    private void initPeopleGrid() {
        peopleNames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            peopleNames.add("人事" + i);
        }
        // Six columns, and not editable, unlike the 4-column approver grid.
        MeasuringGridLayoutManager layoutManager = new MeasuringGridLayoutManager(this, 6);
        peopleGrid.setLayoutManager(layoutManager);
        peopleAdapter = new ApproverAdapter(this, peopleNames);
        peopleAdapter.setEditable(false);
        peopleGrid.setAdapter(peopleAdapter);
    }

    private void initImagePicker() {
        imagePicker = new PhotoSourceDialog(this);
        bitmaps = new ArrayList<>();
    }

    private void initPresenters() {
        detailPresenter = new ApproveFormDetailRequest(new OAManageNewTemplateCallback(this));

        detailPresenter.requestFormDetail(templateId);

        uploadPresenter = new PictureUploadRequest(new OAManageNewTemplatePictureCallback(this));
    }

    void showComponents(OAApproveFormDetailBean bean) {
        // Clearing before addAll makes a repeated response replace the rows rather than append to
        // them.
        if (!CollectionUtils.isEmpty(components)) {
            components.clear();
        }
        components.addAll(bean.components);
        componentAdapter.setItems(components);
        componentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onApproverAction(boolean isApprover, int type) {
        if (isApprover) {
            approverNames.add("添加" + type);
            approverAdapter.notifyDataSetChanged();
        } else {
            peopleNames.add("添加" + type);
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPhotosChanged(ArrayList<Bitmap> bitmaps) {
        // A null list, or 9 or more photos, shows the limit toast; otherwise the picker opens.
        // addBitmap calls this after each crop, so with 8 stored photos the picker reopens, and
        // once a 9th is added the toast shows instead.
        if (bitmaps == null || bitmaps.size() >= 9)
            ToastUtils.show(this, "图片最多只能是8张");
        else {
            imagePicker.showDialog(false, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or crop does nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Requests 1 and 3 both start a square 1:1 crop at 360 by 360; REQUEST_CROPPED
                    // handles the cropped result.
                    case 1:
                        // This crop is started from the returned Intent; case 3 calls cropImage
                        // without it.
                        CropUtils.cropImage(data, this, 1, 1, 360, 360);

                        break;
                    case CropUtils.REQUEST_CROPPED: {
                        // Cropped image: keep it, save it to a file and upload it
                        Bitmap photo = CropUtils.getCroppedBitmap(data, null, 150);
                        // addBitmap ignores its position argument and always appends.
                        addBitmap(bitmaps.size(), photo);
                        String paths = ImageUtils.saveBitmap(this, photo, 0, null, "pic.png", true);

                        // One saved path is uploaded per crop, with the type "image".
                        ArrayList<String> picItems = new ArrayList<>();
                        picItems.add(paths);
                        uploadPresenter.uploadPictures(picItems, "image");
                        // The dialog opens after the upload is sent; hideUploadDialog is what
                        // closes it.
                        showUploadDialog();
                        break;
                    }
                    case 3:
                        // This is the last case, so the missing break has no effect.
                        CropUtils.cropImage(this, 1, 1, 360, 360);
                }
        }
    }

    private void addBitmap(int pos, Bitmap bitmap) {
        bitmaps.add(bitmap);
        onPhotosChanged(bitmaps);
    }

    private void showUploadDialog() {
        // Created lazily on the first upload and reused afterwards.
        if (uploadDialog == null) {
            uploadDialog = DialogUtils.createProgressDialog(this, "文件上传中，请稍后...");
        }
        // Checking isShowing keeps a second upload from calling show on an open dialog.
        if (!uploadDialog.isShowing())
            uploadDialog.show();
    }

    void hideUploadDialog() {
        // The null check lets this run even when no upload has ever been started.
        if (uploadDialog != null && uploadDialog.isShowing())
            uploadDialog.dismiss();
    }
}
