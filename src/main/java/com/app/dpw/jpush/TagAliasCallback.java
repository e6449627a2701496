/*
 * Receives the alias registration result: success and unknown codes are only logged. Code 6002
 * hands the alias to a retry thread, which reads this callback's context to register again.
 */
package com.app.dpw.jpush;

import android.content.Context;


import com.app.library.utils.LogUtils;

import java.util.Set;

final class TagAliasCallback implements cn.jpush.android.api.TagAliasCallback {
    final Context context;

    TagAliasCallback(Context context) {
        this.context=context;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {

        switch (code) {
            case 0:
                String logs = "Set tag and alias success, alias = " + alias +"; tags = "+tags;
                LogUtils.debug(getClass(), logs);
                break;

            case 6002:

                // Starts immediately; the one-second wait happens on that thread, not on the
                // caller's.
                AliasRetryThread aliasRetryThread=new AliasRetryThread(this,alias);
                aliasRetryThread.start();

                break;
            default:
                logs = "Failed with errorCode = " + code + " alias = " + alias +"; tags = "+tags;

                LogUtils.debug(getClass(), logs);
        }

    }
};
