/*
 * Fetches the avatar thumbnail named in the fragment's myIndex on its own thread, stores it in
 * headBitmap, and asks the fragment's handler to do the UI work.
 */
package com.app.dpw.fragment;

import android.os.Message;

import com.app.library.utils.ImageUtils;

/**
 * 下载用户的头像
 */
class AvatarDownloadThread extends Thread {
    final MineFragment fragment;

    AvatarDownloadThread(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //新建个消息了，用来发送有关UI的事件
        Message message = new Message();
        //获取网络图片
        fragment.headBitmap = ImageUtils.getBitmap(fragment.myIndex.avatar_thumb);
        // A failed fetch leaves headBitmap null and sends no message.
        if (fragment.headBitmap != null) {
            //标识消息类型
            message.obj = "downLoadBitmap";
            fragment.handler.sendMessage(message);//发送消息。
        }
    }
}
