/*
 * Collects up to 20 attachments. An add tap opens OAFileHomeActivity to pick files, the chosen
 * paths are uploaded through AttachUploadRequest, and the returned beans are appended to annexes
 * and shown in a RecyclerView. The cap is checked at three points: before opening the picker, when
 * trimming the picked files, and when appending upload results. The delete callback removes an
 * entry by position, and getAnnexes exposes the current list to callers.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.dpw.R;
import com.app.dpw.oa.activity.OAFileHomeActivity;
import com.app.dpw.oa.adapter.UploadAnnexAdapter;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.request.AttachUploadRequest;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.KeyboardUtils;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadAnnexFragment extends BaseFragment implements
    UploadAnnexAdapter.AnnexListener, AttachUploadRequest.AttachUploadListener{

    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter; every change is followed by setAnnexes to refresh the view.
     */
    private ArrayList<OAAnnexBean> annexes;
    private UploadAnnexAdapter adapter;
    private AttachUploadRequest uploadRequest;

    public static UploadAnnexFragment newInstance(){
        return new UploadAnnexFragment();
    }

    public ArrayList<OAAnnexBean> getAnnexes(){
        // Never returns null: a new empty list is returned while annexes is unset.
        return annexes == null ? new ArrayList<OAAnnexBean>() : annexes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        annexes = new ArrayList<>();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String nothing) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_picture, container, false);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView ) rootView.findViewById(R.id.picture_recycler_view);
    }

    @Override
    protected void initData() {
        // A fresh list is bound to the adapter each time the data is initialised.
        annexes = new ArrayList<>();
        adapter = new UploadAnnexAdapter();
        UploadAnnexLayoutManager layoutManager = new UploadAnnexLayoutManager(this, getActivity(), 6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setAnnexes(annexes);
        adapter.setListener(this);
        uploadRequest = new AttachUploadRequest(this);
    }


    @Override
    public void onAddClick() {
        // Stops at 20 before opening the picker, since no count of free slots is passed to the
        // picker.
        if (annexes != null && annexes.size() >= 20){
            ToastUtils.show(getActivity(), "最多只能上传20个附件");
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        Intent intent = new Intent(getActivity(), OAFileHomeActivity.class);
        // The picker starts at the external storage root and is asked to return its selection
        // under the "files" key; request code 258 matches onActivityResult.
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.putExtra("request", 258);
        intent.putExtra("result", "files");
        startActivityForResult(intent, 258);
    }

    @Override
    public void onDeleteClick(int position) {
        // position comes from the adapter and must lie inside annexes; remove(int) shifts later
        // entries down.
        annexes.remove(position);
        adapter.setAnnexes(annexes);
    }

    @Override
    public void onAnnexesUploaded(List<OAAnnexBean> beans) {
        dismissProgressDialog();
        if (beans != null && beans.size() > 0){
            for (OAAnnexBean bean : beans){
                // Upload results beyond the 20 cap are dropped. Example: with 18 stored and 3
                // returned, only the first 2 are kept.
                if (annexes.size() < 20){
                    annexes.add(bean);
                }
            }
        }
        adapter.setAnnexes(annexes);
    }

    @Override
    public void onAnnexUploadFailed(String error, int stateCode) {
        dismissProgressDialog();
        ToastUtils.show(getActivity(), error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 258:
                ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("files");
                List<String> uris = new ArrayList<>();
                // Free slots left; only that many picked files are sent. Example: 17 stored and 5
                // picked gives margin 3, so the first 3 paths are uploaded.
                int margin = 20 - annexes.size();
                for (File file : files){
                    if (margin > uris.size()){
                        uris.add(file.getAbsolutePath());
                    }
                }
                // Sends the trimmed paths with the "file" argument; results come back through
                // onAnnexesUploaded or onAnnexUploadFailed.
                uploadRequest.uploadAttachments(uris, "file");
                // The dialog is dismissed in onAnnexesUploaded or onAnnexUploadFailed.
                showProgressDialog();
                break;
            default:
                break;
        }
    }
}
