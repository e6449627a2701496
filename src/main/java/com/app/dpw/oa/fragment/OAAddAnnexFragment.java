/*
 * Lets the user attach up to 20 files. Tapping the add button opens a file browser with request
 * code 258. The picked files are trimmed to the free slots and sent through AttachUploadRequest,
 * and the beans it reports back are appended to annexes. The click, result, upload-callback and
 * removal paths all read or change annexes, and the adapter is reset from it after each change. A
 * progress dialog opens before each upload and is closed on success, on failure or on destroy.
 */
package com.app.dpw.oa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.dpw.R;
import com.app.dpw.oa.adapter.AnnexAdapter;
import com.app.dpw.oa.activity.OAFileHomeActivity;
import com.app.dpw.oa.request.AttachUploadRequest;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.widget.UnScrollListView;
import com.app.library.activity.BaseFragment;
import com.app.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OAAddAnnexFragment extends BaseFragment implements View.OnClickListener,
    AnnexAdapter.AnnexActionListener, AttachUploadRequest.AttachUploadListener {

  private View rootView;

  private ImageView addButton;
  private UnScrollListView annexList;

  private AnnexAdapter adapter;
  private AttachUploadRequest presenter;
  private ArrayList<OAAnnexBean> annexes;

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState, String layoutResourceName) {
    // The inflated view is kept in a field, so a second call to createContentView returns the same
    // view instead of inflating again.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.oa_fragment_add_annex, container, false);
    }

    return rootView;
  }

  @Override
  protected void initViews() {
    addButton = (ImageView) rootView.findViewById(R.id.annex_btn_add);
    annexList = (UnScrollListView) rootView.findViewById(R.id.annex_list);

    addButton.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    // Reads annexList, so initViews must already have set that field.
    annexes = new ArrayList<>();

    presenter = new AttachUploadRequest(this);

    adapter = new AnnexAdapter(getActivity());
    annexList.setAdapter(adapter);
    adapter.setMode(1);
    adapter.setListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.annex_btn_add:
        // 20 is the attachment cap, also enforced in onActivityResult and onAnnexesUploaded.
        if (annexes != null && annexes.size() >= 20) {
          ToastUtils.show(getActivity(), "最多只能上传20个附件");
        } else {
          // Opens the file browser at the external storage root. Request code 258 is passed both
          // as an extra and as the code that onActivityResult matches.
          Intent intent = new Intent(getActivity(), OAFileHomeActivity.class);

          intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
          intent.putExtra("request", 258);
          intent.putExtra("result", "files");

          startActivityForResult(intent, 258);
        }
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 258:
          ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("files");

          List<String> attachs = new ArrayList<>();

          // Counts the free slots. For example, with 17 annexes there are 3 free, so of 5 picked
          // files only the first 3 paths are queued.
          int avaiableCount = 20 - annexes.size();
          for (File file : files) {
            if (avaiableCount > attachs.size()) {
              attachs.add(file.getAbsolutePath());
            }
          }

          showProgressDialog();
          presenter.uploadAttachments(attachs, "attach");
          break;
      }
    }
  }

  @Override
  public void onAnnexesUploaded(List<OAAnnexBean> data) {
    // Beans that would push the total past 20 are dropped. A null or empty result still resets the
    // adapter and closes the dialog.
    if (data != null && data.size() > 0) {
      for (OAAnnexBean bean : data) {
        if (annexes.size() < 20) {
          annexes.add(bean);
        }
      }
    }

    adapter.setItems(annexes);

    dismissProgressDialog();
  }

  @Override
  public void onAnnexUploadFailed(String err, int errno) {

    dismissProgressDialog();
    ToastUtils.show(getActivity(), "" + err);
  }

  @Override
  public void onAction(ViewGroup view, int position) {
    // position comes from the adapter, and it matches annexes because setItems is given this same
    // list after every change.
    annexes.remove(position);
    adapter.setItems(annexes);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Closes the dialog in case the fragment is destroyed while an upload is still running.
    dismissProgressDialog();
  }
}
