/*
 * Receives attachment upload results for ApproveReleaseAdapter. Both outcomes first close the
 * adapter's dialog; success appends any uploaded annexes to the adapter's annexList and redraws,
 * and failure shows the error text as a toast.
 */
package com.app.dpw.oa.adapter;

import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.oa.request.AttachUploadRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ApproveAnnexCallback implements AttachUploadRequest.AttachUploadListener {
    final ApproveReleaseAdapter adapter;

    ApproveAnnexCallback(ApproveReleaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnnexesUploaded(List<OAAnnexBean> annexes) {
        this.adapter.dismissDialog();
        if (annexes != null && annexes.size() > 0) {
            this.adapter.annexList.addAll(annexes);
        }
        // From here on the attachment grid shows annexList rather than the bean.annex list it was
        // given at bind time.
        this.adapter.annexAdapter.setItems(this.adapter.annexList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnnexUploadFailed(String error, int requestId) {
        this.adapter.dismissDialog();
        ToastUtils.show(this.adapter.context, error);
    }
}
