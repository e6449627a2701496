/*
 * Builds a refund application for an order from a reason text and picked photos, and sends it with
 * RefundApplyRequest to RefundApplyCallback. Photos are chosen through PhotoPickDialog; activity
 * results are forwarded to PhotoUploadHelper, which reports local paths via onImagesSelected and
 * uploaded ids via onUploaded. imagePaths drives the horizontal photo strip, and imageIds holds
 * the ids that submit sends.
 */
package com.app.dpw.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.dpw.R;
import com.app.dpw.city.request.RefundApplyRequest;
import com.app.dpw.common.PhotoPickDialog;
import com.app.dpw.common.PhotoUploadHelper;
import com.app.dpw.shop.adapter.PhotoGridAdapter;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CityApplyRefundActivity extends BaseActivity implements View.OnClickListener, PhotoUploadHelper.UploadListener, PhotoGridAdapter.OnPhotoActionListener {
    private EditText reasonEdit;
    private RecyclerView recyclerView;
    private PhotoGridAdapter imageAdapter;
    private PhotoUploadHelper imagePicker;
    /**
     * onPhotoDelete drops the same index from this array and from imagePaths, which assumes the
     * entries line up.
     */
    private JSONArray imageIds = new JSONArray();
    ArrayList<String> imagePaths;
    private RefundApplyRequest refundRequest;
    private String orderId;
    private String reason;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.city_apply_refund_activity);
    }

    @Override
    protected void initViews() {
        reasonEdit = (EditText) findViewById(R.id.refund_reason_et);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.submit_rela).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("extra:orderId");
        imagePaths = new ArrayList<>();
        // The adapter receives the imagePaths list itself, and changes are also pushed with
        // setPhotos.
        imageAdapter = new PhotoGridAdapter(this, this, imagePaths);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setOnScrollListener(new RefundScrollListener(this));
        imagePicker = new PhotoUploadHelper(this, this, 3);
        initRefundRequest();
    }

    private void initRefundRequest() {
        refundRequest = new RefundApplyRequest(new RefundApplyCallback(this));
    }

    @Override
    public void onPhotoDelete(int position) {
        // For example, paths [a, b, c] and ids [1, 2, 3] with position 1 deleted become [a, c] and
        // [1, 3]. The ids are copied into a new array, skipping the deleted index.
        imagePaths.remove(position);
        imageAdapter.setPhotos(imagePaths);
        imageAdapter.notifyDataSetChanged();
        JSONArray newIds = new JSONArray();
        ArrayList<String> photoIds = new ArrayList<>();
        for (int i = 0; i < imageIds.length(); i++) {
            if (i == position) continue;
            // JSONArray.get throws JSONException for a missing value, and such an entry is left
            // out after a stack trace.
            try {
                newIds.put(imageIds.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        imageIds = newIds;
    }

    @Override
    public void onPhotoAdd() {
        // The dialog is given the number of photos already chosen.
        PhotoPickDialog dialog = new PhotoPickDialog(this, imagePaths.size());
        dialog.showPickDialog(false, "", 3);
    }

    @Override
    public void onImagesSelected(ArrayList<String> allImages) {
        // Replaces the whole list with the helper's full selection rather than appending. The
        // strip is made visible here but never hidden in this class.
        imagePaths.clear();
        imagePaths.addAll(allImages);
        imageAdapter.setPhotos(allImages);
        imageAdapter.notifyDataSetChanged();
        if (imagePaths.size() > 0)
            recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploaded(JSONArray imageIds) {
        // Replaces the stored ids wholesale with the helper's array.
        this.imageIds = imageIds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are forwarded to the helper, so cancelled picks are ignored.
        switch (resultCode) {
            case RESULT_OK:
                imagePicker.handleActivityResult(requestCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_rela:
                reason = reasonEdit.getText().toString().trim();
                // With no uploaded ids, null is sent instead of an empty array. The reason is not
                // checked, so it may be empty.
                if (imageIds.length() == 0) {
                    refundRequest.applyRefund(orderId,reason,null);
                } else
                    refundRequest.applyRefund(orderId, reason, imageIds);
                break;
        }
    }
}
