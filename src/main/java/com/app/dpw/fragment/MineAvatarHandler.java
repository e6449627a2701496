/*
 * Applies the fragment's avatar work on the main thread, keyed on the message's obj string.
 * "mBitmapDrawable" sets the blurred drawable as the title background. "downLoadBitmap" starts a
 * blur of the downloaded bitmap with value 16 and shows it as the avatar.
 */
package com.app.dpw.fragment;

import android.os.Handler;
import android.os.Message;

class MineAvatarHandler extends Handler {

    final MineFragment fragment;

    MineAvatarHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj.equals("mBitmapDrawable")) {
            //背景
            fragment.titleBgView.setImageDrawable(fragment.headDrawable);
        } else if (msg.obj.equals("downLoadBitmap")) {
            if (fragment.headBitmap != null) {
                //背景
                fragment.loadBlurredImage(fragment.titleBgView,fragment.headBitmap, 16);
                //头像
                fragment.avatarView.setImageBitmap(fragment.headBitmap);
                // Border color 0 is fully transparent in ARGB, so no border is visible.
                fragment.avatarView.setBorderColor(0);
            }
        }

    }
}
