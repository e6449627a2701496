/*
 * Click handler for a member row's inquire button that forwards the row position to the adapter's
 * listener, read at click time and skipped when null.
 */
package com.app.dpw.oa.adapter;

import android.view.View;

/**
 * 成员-咨询按钮点击监听器
 * 
 */
/*package*/ class InquireClickListener implements View.OnClickListener {

    final MemberSelectAdapter adapter;
    final int position;
    
    InquireClickListener(MemberSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.inquireListener != null) {
            adapter.inquireListener.onInquire(position);
        }
    }

}
