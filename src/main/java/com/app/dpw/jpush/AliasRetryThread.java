/*
 * Retries push alias registration on a background thread after a one-second pause, reusing the
 * context of the callback that reported the failure.
 */
package com.app.dpw.jpush;

import com.app.library.utils.LogUtils;

class AliasRetryThread extends Thread {
    final TagAliasCallback callback;
    final String alias;

    AliasRetryThread(TagAliasCallback callback,String alias) {
        this.callback = callback;
        this.alias=alias;
    }

    @Override
    public void run() {
        super.run();
        try {
            //延迟1秒后重新设置别名
            Thread.sleep(1000);
            // This registers a fresh callback, so another failure with the same code starts yet
            // another retry thread.
            JpushHelper.setPushAlias(callback.context,alias);
            LogUtils.debug(getClass(),"reset");

        } catch (InterruptedException e) {
            LogUtils.error(getClass(), e.getMessage());
        }
    }
}
