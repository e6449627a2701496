/*
 * Bottom share sheet that forwards one item of shared content, read from intent extras: URL, image
 * URL, title, text, type and an optional id. It can send the item inside the app, to the contacts
 * screen or the share-release screen. It can also send it out through the Umeng social SDK to QQ,
 * WeChat, WeChat Moments or Sina Weibo. initData reads the extras, starts loading the image, and
 * builds shareController with default text and picture. Each platform method then puts its own
 * content object on the controller before posting through shareListener. Cancel, the empty area
 * and the contacts path all leave through onBackPressed, which adds a fade. Page views are
 * reported to Umeng analytics between onResume and onPause.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.contacts.activity.CommunicationContactsActivity;
import com.app.contacts.activity.CommunicationReleaseShareActivity;
import com.app.dpw.app.App;
import com.app.library.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @describe 分享
 */
public class ShareGoodsDetailActivity extends BaseActivity implements
        View.OnClickListener {

    String shareDescription;
    private String shareImageUrl, shareUrl, shareTitle, shareContent, shareId;
    private String sinaShareText;
    /**
     * Created in initShareController, and every platform share goes through it, so initData must
     * run before any share button is pressed.
     */
    private UMSocialService shareController;
    /**
     * Receives the post outcome for every platform share.
     */
    private SocializeListeners.SnsPostListener shareListener = new ShareResultListener(
            this);;
    /**
     * Comes from extra:is_share_app. When true, the sheet hides the first row and the
     * release-share option and shows the QQ and WeChat friend buttons.
     */
    private boolean isShareApp;
    private int shareType;

    @Override
    protected void initContent(Bundle savedInstanceState, String viewTag) {
        setContentView(R.layout.share_goods_detail_activity);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.share_o_inFriend_tv).setOnClickListener(this);
        findViewById(R.id.share_o_inCircle_tv).setOnClickListener(this);
        findViewById(R.id.share_qq_tv).setOnClickListener(this);
        findViewById(R.id.share_qq_friend_tv).setOnClickListener(this);
        findViewById(R.id.share_wechat_tv).setOnClickListener(this);
        findViewById(R.id.share_wechat_friend_tv).setOnClickListener(this);
        findViewById(R.id.share_moments_tv).setOnClickListener(this);
        findViewById(R.id.share_sina_tv).setOnClickListener(this);
        findViewById(R.id.empty_layout).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra leaves its string null, shareType at 0 and isShareApp false.
        isShareApp = getIntent().getBooleanExtra("extra:is_share_app", false);
        shareUrl = getIntent().getStringExtra("extra:share_url");
        shareImageUrl = getIntent().getStringExtra("extra:share_image_url");
        shareTitle = getIntent().getStringExtra("extra:share_title");
        shareContent = getIntent().getStringExtra("extra:share_content");
        shareType = getIntent().getIntExtra("extra:share_type", 0);
        // shareId stays null unless the caller supplied extra:share_id.
        if(getIntent().getExtras().containsKey("extra:share_id")){
            shareId = getIntent().getStringExtra("extra:share_id");
        }
        // Loading starts before the controller is built, and ShareImageLoadListener handles the
        // result.
        loadShareImage(shareImageUrl);// 下载分享图片
        initShareController();

        if (isShareApp) {
            findViewById(R.id.share_first_ll).setVisibility(View.GONE);
            findViewById(R.id.share_qq_friend_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.share_wechat_friend_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.share_o_inCircle_tv).setVisibility(View.GONE);
        }
    }

    protected void initShareController() {
        shareController = UMServiceFactory
                .getUMSocialService("com.umeng.share", RequestType.SOCIAL);
        shareController.setShareContent(shareContent);
        // Without an image URL, the launcher icon becomes the picture; each platform method
        // repeats the same fallback.
        if (TextUtils.isEmpty(shareImageUrl)) {
            shareController.setShareMedia(new UMImage(this, R.drawable.ic_launcher));
        } else {
            shareController.setShareMedia(new UMImage(this, shareImageUrl));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_o_inFriend_tv:// 分享到联系人
            {
                // Any existing contacts screen is finished and unregistered first, so only the one
                // opened here remains.
                finishActivityOfClass(CommunicationContactsActivity.class);
                Intent intent = new Intent(this, CommunicationContactsActivity.class);
                intent.putExtra("extra:is_share", true);
                // Only non-empty values are forwarded, so the receiver sees missing keys rather
                // than empty strings. shareType is always sent.
                if (!TextUtils.isEmpty(shareUrl)) {
                    intent.putExtra("extra:share_url", shareUrl);
                }
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    intent.putExtra("extra:share_image_url", shareImageUrl);
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    intent.putExtra("extra:share_title", shareTitle);
                }
                if (!TextUtils.isEmpty(shareContent)) {
                    intent.putExtra("extra:share_content", shareContent);
                }
                intent.putExtra("extra:share_type", shareType);
                if(!TextUtils.isEmpty(shareId)){
                    intent.putExtra("extra:share_id", shareId);
                }
                startActivity(intent);
                // Closes this sheet, with the fade, after the hand-off.
                onBackPressed();
            }
                break;
            case R.id.share_sina_tv:// 分享到新浪微博
                shareToSina();
                break;
            case R.id.share_wechat_friend_tv:// 分享到微信
                shareToWeixin();
                break;
            case R.id.share_moments_tv:// 分享到朋友圈
                shareToWeixinCircle();
                break;
            // The QQ and QQ-friend buttons run the same method, and the two WeChat buttons share
            // shareToWeixin.
            case R.id.share_qq_tv:// 分享到QQ
                shareToQq();
                break;
            case R.id.share_qq_friend_tv:// 分享给qq好友
                shareToQq();
                break;
            case R.id.share_wechat_tv:// 分享给微信好友
                shareToWeixin();
                break;
            case R.id.empty_layout:// 取消
                onBackPressed();
                break;
            case R.id.cancel_tv:// 取消
                onBackPressed();
                break;
            case R.id.share_o_inCircle_tv: // 发布分享
            {
                // Release-share forwards the same non-empty fields as the contacts path but no
                // type or id, and this sheet stays open.
                Intent intent = new Intent(this,
                        CommunicationReleaseShareActivity.class);
                if (!TextUtils.isEmpty(shareUrl)) {
                    intent.putExtra("extra:share_url", shareUrl);
                }
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    intent.putExtra("extra:share_image_url", shareImageUrl);
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    intent.putExtra("extra:share_title", shareTitle);
                }
                if (!TextUtils.isEmpty(shareContent)) {
                    intent.putExtra("extra:share_content", shareContent);
                }
                startActivity(intent);
            }
                break;
            default:
                break;
        }
    }

    /** 分享到QQ **/
    private void shareToQq() {
        // The QQ handler is created and registered on every call, before the content is built.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
                "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle(shareTitle);
        if (TextUtils.isEmpty(shareImageUrl)) {
            qqShareContent.setShareImage(new UMImage(this, R.drawable.ic_launcher));
        } else {
            qqShareContent.setShareImage(new UMImage(this, shareImageUrl));
        }
        qqShareContent.setTargetUrl(shareUrl);
        // This replaces any media that an earlier share set on the controller.
        shareController.setShareMedia(qqShareContent);
        // Turns off the controller's toast before posting; shareListener still receives the
        // outcome.
        shareController.getConfig().closeToast();
        shareController.postShare(this, SHARE_MEDIA.QQ, shareListener);
    }

    /** 分享到新浪微博 **/
    private void shareToSina() {
        // 未设置前缀时只分享链接
        String prefix = sinaShareText == null ? "" : sinaShareText;
        // This replaces the text that initShareController set on the shared controller.
        shareController.setShareContent(prefix + shareUrl);
        shareController.postShare(this, SHARE_MEDIA.SINA, shareListener);
    }

    /** 分享到微信朋友圈 **/
    private void shareToWeixinCircle() {
        UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // setToCircle(true) points this handler at Moments rather than a chat.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        CircleShareContent circleShareContent = new CircleShareContent();
        circleShareContent.setShareContent(shareContent);
        circleShareContent.setTitle(shareTitle);
        if (TextUtils.isEmpty(shareImageUrl)) {
            circleShareContent
                    .setShareImage(new UMImage(this, R.drawable.ic_launcher));
        } else {
            circleShareContent.setShareImage(new UMImage(this, shareImageUrl));
        }
        circleShareContent.setTargetUrl(shareUrl);
        shareController.setShareMedia(circleShareContent);
        // Moments and WeChat use directShare, while QQ and Sina use postShare; all of them report
        // to shareListener.
        shareController.directShare(this, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /** 分享到微信 **/
    private void shareToWeixin() {
        UMWXHandler wxHandler = new UMWXHandler(this,
                "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");// 添加微信平台
        wxHandler.addToSocialSDK();
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(shareContent);
        weixinContent.setTitle(shareTitle);
        weixinContent.setTargetUrl(shareUrl);
        if (TextUtils.isEmpty(shareImageUrl)) {
            weixinContent
                    .setShareImage(new UMImage(this, R.drawable.ic_launcher));
        } else {
            weixinContent.setShareImage(new UMImage(this, shareImageUrl));
        }
        shareController.setShareMedia(weixinContent);
        shareController.directShare(this, SHARE_MEDIA.WEIXIN, shareListener);
    }

    /** 下载分享图片 **/
    public void loadShareImage(String shareImageUrl) {
        // Universal Image Loader loads the image asynchronously and delivers the bitmap to
        // ShareImageLoadListener.
        ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        umengPageStart(getClass());
    }

    @Override
    protected void onPause() {
        super.onPause();
        umengPageEnd(getClass());
    }

    /**
     * Marks the page start under the class's simple name and resumes the analytics session;
     * umengPageEnd in onPause closes the pair.
     */
    protected void umengPageStart(Class<?> cls) {
        MobclickAgent.onPageStart(cls.getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void umengPageEnd(Class<?> cls) {
        MobclickAgent.onPageEnd(cls.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit through onBackPressed, including cancel and the contacts hand-off, fades
        // instead of using the default transition.
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
    
    private void finishActivityOfClass(Class<?> cls){
    	// Finishes and unregisters the tracked instance of cls only when App reports one, and
    	// otherwise does nothing.
    	if(App.getInstance().hasActivity(cls)){
    		App.getInstance().findActivity(cls).finish();
    		
    		App.getInstance().removeActivity(App.getInstance().findActivity(cls));
    	}
    }
}
