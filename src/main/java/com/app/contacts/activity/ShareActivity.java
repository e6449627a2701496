package com.app.contacts.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.library.activity.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a page ("extra:share_title", "extra:share_content", "extra:share_image_url") to a social
 * platform. The picture is downloaded first; ShareImageLoadListener keeps its local path.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /** Local path of the picture to share. */
    String sharePicPath;
    private String shareContent;
    private UMSocialService shareController;

    @Override
    protected void initContent(Bundle savedInstanceState, String tag) {
        setContentView(R.layout.share_goods_detail_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.share_wechat_tv).setOnClickListener(this);
        findViewById(R.id.share_moments_tv).setOnClickListener(this);
        findViewById(R.id.share_qq_tv).setOnClickListener(this);
        findViewById(R.id.share_sina_tv).setOnClickListener(this);
        findViewById(R.id.empty_layout).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        shareContent = getIntent().getStringExtra("extra:share_content");
        String shareImageUrl = getIntent().getStringExtra("extra:share_image_url");
        shareController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener(this));
    }

    private void share(SHARE_MEDIA media) {
        shareController.setShareContent(shareContent);
        if (TextUtils.isEmpty(sharePicPath)) {
            shareController.setShareMedia(new UMImage(this, R.drawable.ic_launcher));
        } else {
            shareController.setShareMedia(new UMImage(this, sharePicPath));
        }
        shareController.postShare(this, media, new ShareResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat_tv:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_moments_tv:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq_tv:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_sina_tv:
                share(SHARE_MEDIA.SINA);
                break;
            default:
                finish();
                break;
        }
    }
}
