/*
 * Abstract base for FragmentActivity pages that mirrors BaseActivity. onCreate pushes the page
 * onto BaseApplication's stack and calls initContent. Any setContentView overload then binds the
 * progress views, registers FragmentActivityReceiver, and runs initViews followed by initData.
 * Loading is toggled directly or through the app-wide package broadcast. Unlike BaseActivity,
 * finish closes the page at once with no delayed variant, and onDestroy does not touch the
 * progress bar.
 */
package com.app.library.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.library.R;
import com.app.library.utils.ToastUtils;

/**
 * Activity基类
 */
@SuppressWarnings("deprecation")
public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Holds the most recent Intent built by the launch helpers; each launch overwrites it.
     */
    private Intent intent = null;

    private ImageView progressImage;
    private View progressBar;
    /**
     * Exists from construction, so registerStateReceiver can use it. onDestroy nulls it after
     * trying to unregister.
     */
    private BroadcastReceiver receiver = new FragmentActivityReceiver(this);

    protected abstract void initContent(Bundle savedInstanceState, String viewTag);
    protected abstract void initViews();
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication)getApplication()).addActivity(this);

        // initViews and initData run only when initContent calls a setContentView overload.
        initContent(savedInstanceState, "BaseActivity");
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        bindProgressViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindProgressViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindProgressViews();
    }

    /**
     * Shared by all three setContentView overloads, so setting content again repeats the
     * registration and both init methods. Progress ids missing from the layout leave these fields
     * null, and showView and hideView then skip them.
     */
    private void bindProgressViews() {
        progressBar = findViewById(R.id.base_progress_bar);
        progressImage = (ImageView)findViewById(R.id.base_progress_iv);
        registerStateReceiver();
        initViews();
        initData();
    }

    /**
     * Listens for the package name plus ".broadcast". A failure is only logged, and the page then
     * gets no state broadcasts.
     */
    protected void registerStateReceiver() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            IntentFilter filter = new IntentFilter(pi.packageName + ".broadcast");
            // From Android 13 (TIRAMISU), RECEIVER_NOT_EXPORTED stops broadcasts sent by other
            // apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            Log.e("BaseActivity", e.getMessage());
        }
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        showView(progressBar);
        startImageAnim(progressImage);
    }

    /**
     * 显示View
     * 
     * @param view
     */
    protected void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示动画
     * 
     * @param image
     */
    protected void startImageAnim(ImageView image) {
        ActivityUtils.startAnimation(this, image);
    }

    /**
     * 隐藏Loading
     */
    protected void hideLoading() {
        hideView(progressBar);
        stopImageAnim(progressImage);
    }

    /**
     * 隐藏View
     * 
     * @param view
     */
    protected void hideView(View view) {
        if (view != null) {
            // INVISIBLE keeps the view's space in the layout.
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 停止动画
     * 
     * @param image
     */
    protected void stopImageAnim(ImageView image) {
        ActivityUtils.stopAnimation(image);
    }

    /**
     * Both methods only forward to the ActivityUtils broadcast helpers, passing the code through
     * unchanged.
     */
    protected void applyUiDefaults() {
        ActivityUtils.sendPackageBroadcast(this);
    }

    public void applyStyle(int intent) {
        ActivityUtils.sendPackageBroadcastWithCode(this, intent);
    }

    /**
     * FragmentActivityReceiver calls this for every code except 36864 and 36866, including 0 when
     * the extra is missing.
     */
    protected void onCustomBroadcast(int intent) {
        // Subclasses may override this method to handle custom broadcasts
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        ((BaseApplication) getApplication()).removeActivity(this);
        // removeActivity runs before super.finish, so the stack stops listing the page once
        // finishing starts. The later call in onDestroy then finds nothing to remove.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        ((BaseApplication) getApplication()).removeActivity(this);
        // The page is removed again here to cover destruction without finish. An unregister
        // failure is only logged, and the field is nulled in finally.
        super.onDestroy();
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.e("BaseActivity", e.getMessage());
            } finally {
                receiver = null;
            }
        }
    }

    public void openActivity(Class<?> cls) {
        openActivityFromContext(this, cls);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        launchActivity(this, cls, bundle);
    }

    public void openActivityFromContext(Context context, Class<?> cls) {
        launchActivity(context, cls, null);
    }

    public void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        // Extras are added only when bundle is non-null; the target activity is started from the
        // given context.
        intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    public void openActivityForResultWithBundle(Class<?> cls, Bundle bundle, int requestCode) {
        intent = new Intent(this, cls);
        // The extras are added without the null check that launchActivity makes.
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void actionFinish(View view) {
        // Goes through the overridden finish, so the application stack is updated.
        finish();
    }

    public void clickLoading(View view) {
        // Click handler that only shows a fixed toast message.
        ToastUtils.show(this, "\u6b63\u5728\u8bf7\u6c42\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u64cd\u4f5c");
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        // Each call applies a fresh default Configuration (for example a fontScale of 1) before
        // returning the resources, so system font scaling is overridden every time.
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }
}
