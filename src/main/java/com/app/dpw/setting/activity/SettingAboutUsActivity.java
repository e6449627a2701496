/*
 * Shows the about screen and the app's version. initData starts a version check through
 * VersionApi, whose listener holds this activity; showVersion then writes the name from the shared
 * version field into versionTv. Row clicks do one of three things: open this package's app-store
 * page; open ShopServiceAgreementActivity with a title and a relative page path; or, for the
 * version row, show the update dialog or mark the app as current. showVersion and the version row
 * both read version, so they expect it to be set before they run.
 */
package com.app.dpw.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.ShopServiceAgreementActivity;
import com.app.dpw.api.VersionApi;
import com.app.dpw.bean.Version;
import com.app.dpw.common.UpdateDialogHelper;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtils;

/**
 * 关于我们
 */
public class SettingAboutUsActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Only versionTv gets text, from showVersion; the other two are switched by the version row
     * click.
     */
    private TextView versionTv, arrowTv, versionTipTv;
    private VersionApi versionRequest;
    /**
     * This class never assigns it; showVersion and the version row click both read it.
     */
    Version version;

    @Override
    protected void initContent(final Bundle savedInstanceState, final String title) {
        setContentView(R.layout.setting_about_us_activity);
    }

    @Override
    protected void initViews() {
        versionTv = (TextView) findViewById(R.id.version_tv);
        findViewById(R.id.private_rela).setOnClickListener(this);
        findViewById(R.id.function_rela).setOnClickListener(this);
        findViewById(R.id.privacy_rela).setOnClickListener(this);
        findViewById(R.id.version_rela).setOnClickListener(this);
        arrowTv = (TextView) findViewById(R.id.arrow_tv);
        versionTipTv = (TextView) findViewById(R.id.version_tip_tv);
    }

    @Override
    protected void initData() {
        // The listener gets this activity so the result can reach it. Because the check starts in
        // initData, it runs once each time the screen is created.
        versionRequest = new VersionApi(new AboutUsVersionListener(this));
        versionRequest.checkVersion();
    }

    final void showVersion() {
        // Precondition: version must not be null here. The text is the fixed prefix followed by
        // lastVersionName.
        versionTv.setText("版本号" + version.lastVersionName);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.private_rela:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no store app can take the URI, so the
                    // toast is shown instead of starting an activity that would throw.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtils.show(this, "您尚未安装应用市场");
                    }
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(this, "您尚未安装应用市场");
                }
                break;
            case R.id.function_rela://功能介绍
                Intent inten = new Intent(SettingAboutUsActivity.this, ShopServiceAgreementActivity.class);
                inten.putExtra("extra:title", "功能介绍");
                // The target screen receives only a relative path, not a full URL, plus the title
                // to show.
                inten.putExtra("extra:url", "Home/Paper/AboutFunction");
                startActivity(inten);
                break;
            case R.id.privacy_rela://隐私
                Intent intent = new Intent(SettingAboutUsActivity.this, ShopServiceAgreementActivity.class);
                intent.putExtra("extra:title", "条款隐私政策");
                intent.putExtra("extra:url", "Home/Paper/AboutPrivacy");
                startActivity(intent);
                break;
            case R.id.version_rela:
                // isUpdateNeeded decides the branch from the stored version. When it returns
                // false, the toast and the tip are shown; otherwise the update dialog opens.
                if (!UpdateDialogHelper.isUpdateNeeded(this, version)) {
                    ToastUtils.show(this, "您的软件已是最新版本，不需要更新");
                    // After an "already latest" answer, the arrow is hidden and the tip is shown
                    // in its place; nothing here switches them back.
                    arrowTv.setVisibility(View.GONE);
                    versionTipTv.setVisibility(View.VISIBLE);
                } else {
                    UpdateDialogHelper.showUpdateDialog(this, version);
                }
                break;
        }
    }
}
