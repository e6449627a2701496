package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import com.app.dpw.R;
import com.app.dpw.api.FriendRelation;
import com.app.dpw.api.QrCheck;
import com.app.dpw.api.QrStatus;
import com.app.dpw.bean.MyPaymentQr;
import com.app.dpw.bean.ShopQrResult;
import com.app.dpw.mine.activity.MineWalletTransferActivity;
import com.app.dpw.zxing.camera.CameraManager;
import com.app.dpw.zxing.decoding.CaptureActivityHandler;
import com.app.dpw.zxing.decoding.InactivityTimer;
import com.app.dpw.zxing.view.ViewfinderView;
import com.app.library.activity.BaseActivity;
import com.app.library.utils.DialogUtils;

import java.io.IOException;
import java.util.Vector;

/**
 * 描述: 扫码界面
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    private ViewfinderView viewfinderView;
    /**
     * Set only while the preview surface exists. onResume uses it to open the camera at once or
     * wait for surfaceCreated, and surfaceCreated uses it so the camera is opened only once per
     * surface.
     */
    private boolean hasSurface = false;
    private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private CaptureActivityHandler captureHandler;
    private CameraManager cameraManager;
    private ImageButton flashLightBtn;
    /**
     * Created in initData only when the device reports a camera feature; handleDecode sends link
     * codes through it.
     */
    private FriendRelation qrScanTask;
    private boolean flashOn = false;
    private Dialog loadingDialog;
    /**
     * Keeps the segment taken from the last scanned link, whether or not a query was sent for it.
     */
    String lastUrlSegment;

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.yilepay_capture);
    }

    @Override
    protected void initViews() {
        // CameraManager is initialised with the application context, and the shared instance is
        // kept for the flash toggle.
        CameraManager.init(getApplication());
        cameraManager = CameraManager.get();
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        inactivityTimer = new InactivityTimer(this);
        flashLightBtn = (ImageButton) findViewById(R.id.flash_light_btn);
        flashLightBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            initQrTask();
        }
    }

    private void initQrTask() {
        qrScanTask = new FriendRelation(new CaptureResultCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // After a pause that left the surface alive, no surfaceCreated callback follows, so the
        // camera must be opened here directly.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The decode handler is stopped synchronously before the driver is closed, so decoding
            // ends before the camera is released. Clearing the field lets initCamera build a new
            // handler on the next resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If the driver fails to open, the method returns before creating a handler, so no
            // decoding runs until the next resume or surface creation.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            return;
        }
        // A handler that already exists is reused, so calling this twice does not start a second
        // decode loop.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the surface callback again instead of
        // opening the camera on a surface that is gone.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public void handleDecode(com.google.zxing.Result rawResult, Bitmap barcode) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        // The inactivity timer is shut down as soon as any result is decoded, before the text is
        // routed.
        inactivityTimer.shutdown();
        // Links carry the code in their last path segment; JSON payloads open the transfer page
        if (rawResult.getText().startsWith("http://")) {
            String url = rawResult.getText();
            String[] segments = url.split("/");
            lastUrlSegment = segments[segments.length - 1];
            if (!TextUtils.isEmpty(lastUrlSegment)) {
                qrScanTask.queryFriendRelation(lastUrlSegment);
            }
        } else if (rawResult.getText().contains("store_id")) {
            ShopQrResult shopResult = parser.fromJson(rawResult.toString(), ShopQrResult.class);
            Intent intent = new Intent(this, MineWalletTransferActivity.class);
            intent.putExtra("extra:jump_to_transfer_type", 2);
            intent.putExtra("extra:shop_pay_bean", shopResult);
            startActivity(intent);
            finish();
        } else if (rawResult.getText().contains("avatar")) {
            MyPaymentQr personalPay = parser.fromJson(rawResult.toString(), MyPaymentQr.class);
            Intent intent = new Intent(this, MineWalletTransferActivity.class);
            intent.putExtra("extra:jump_to_transfer_type", 3);
            intent.putExtra("extra:personal_pay_bean", personalPay);
            startActivity(intent);
            finish();
        } else {
            // Text that matches none of the branches is sent for status verification, with a
            // progress dialog shown while it waits.
            verifyQrCode(rawResult.getText());
        }
    }

    private void verifyQrCode(String value) {
        showProgressDialog();
        QrStatus qrStatusTask = new QrStatus(new CaptureVerifyCallback(this, value));
        qrStatusTask.queryQrStatus(value);
    }

    protected void requestData(String code) {
        // Runs a separate QrCheck request whose result goes to TicketVerifyCallback.
        QrCheck qrCheckTask = new QrCheck(new TicketVerifyCallback(this));
        qrCheckTask.checkQr(code);
    }

    private void showProgressDialog() {
        // The dialog is created once and reused, and the isShowing check keeps repeated calls from
        // stacking shows.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(this, "正在验证，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void dismissProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each press flips flashOn and swaps the button image, so the image always reflects the
        // state the next press will leave.
        if (flashOn) {
            cameraManager.turnOffFlashLight();
            flashLightBtn.setImageResource(R.drawable.yilepay_flash_light_btn);
            flashOn = false;
        } else {
            cameraManager.turnOnFlashLight();
            flashLightBtn.setImageResource(R.drawable.yilepay_flash_dis_light_btn);
            flashOn = true;
        }
    }
}
