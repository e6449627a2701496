/*
 * Abstract base for support-library fragments that offers the loading indicator, broadcast
 * handling and launch helpers of BaseActivity, driven by the fragment lifecycle. onCreateView
 * delegates to createContentView. onActivityCreated then finds the progress views in that view,
 * registers the receiver on the host activity, and runs initViews followed by initData. onDestroy
 * unregisters the receiver from the host activity. A lazily created dialog serves as a second,
 * modal loading indicator.
 */
package com.app.library.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.library.R;
import com.app.library.utils.DialogUtils;
import com.app.library.utils.ToastUtils;

public abstract class BaseFragment extends Fragment {
    private Intent intent = null;
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    private Dialog loadingDialog;

    private ImageView progressImage;
    private View progressBar;
    private BroadcastReceiver receiver = new FragmentReceiver(this);

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String viewTag);

    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view becomes getView(). onActivityCreated and findView call methods on it,
        // so it must not be null.
        return createContentView(inflater, container, savedInstanceState, "BaseFragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, so getActivity() is available to
        // registerStateReceiver below.
        progressBar = getView().findViewById(R.id.base_progress_bar);
        progressImage = (ImageView)getView().findViewById(R.id.base_progress_iv);
        registerStateReceiver();
        initViews();
        initData();
    }

    /**
     * The receiver is registered with the host activity's context, so onDestroy must unregister it
     * through the same activity.
     */
    private void registerStateReceiver() {
        try {
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            IntentFilter filter = new IntentFilter(pi.packageName + ".broadcast");
            // From Android 13 (TIRAMISU), RECEIVER_NOT_EXPORTED stops broadcasts sent by other
            // apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            Log.e("BaseFragment", e.getMessage());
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
        ActivityUtils.startAnimation(getActivity(), image);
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

    public void applyStyle(int intent) {
        ActivityUtils.sendPackageBroadcastWithCode(getActivity(), intent);
    }

    /**
     * FragmentReceiver has no case for 36866, so that code also arrives here, as does 0 when the
     * extra is missing.
     */
    protected void onCustomBroadcast(int intent) {
        // Subclasses may override this method to handle custom broadcasts
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int resId) {
        // The unchecked cast is resolved at the call site, so asking for the wrong view type
        // throws ClassCastException there.
        return (T) getView().findViewById(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            try {
                // getActivity() must still return the host here. An unregister failure is only
                // logged, and the field is nulled regardless.
                getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.e("BaseFragment", e.getMessage());
            } finally {
                receiver = null;
            }
        }
    }

    public void openActivity(Class<?> cls) {
        openActivityFromContext(getActivity(), cls);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        launchActivity(getActivity(), cls, bundle);
    }

    public void openActivityFromContext(Context context, Class<?> cls) {
        launchActivity(context, cls, null);
    }

    /**
     * Called with getActivity() by openActivity and openActivityWithBundle. Extras are added only
     * when bundle is non-null.
     */
    public void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        intent = new Intent(getActivity(), cls);
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public void openActivityForResultWithBundle(Class<?> cls, Bundle bundle, int requestCode) {
        intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void actionFinish(View view) {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public void clickLoading(View view) {
        ToastUtils.show(getActivity(), "\u6b63\u5728\u8bf7\u6c42\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u64cd\u4f5c");
    }

    public void showProgressDialog() {
        // The dialog is built once with a fixed message. Later calls reuse it, and show is skipped
        // while it is already showing, so repeated calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createDialog(getActivity(), "\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog has been created yet or when it is already hidden.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
