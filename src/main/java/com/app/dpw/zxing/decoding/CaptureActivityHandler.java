package com.app.dpw.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.app.contacts.activity.CaptureActivity;
import com.app.dpw.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs the scan on the main thread: asks the camera for frames, hands them to the decode thread and
 * passes a decoded code to the activity.
 */
public final class CaptureActivityHandler extends Handler {

    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final int QUIT = 4;

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private boolean running;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet);
        decodeThread.start();
        running = true;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                running = false;
                activity.handleDecode((Result) message.obj, message.getData() == null ? null
                        : (Bitmap) message.getData().getParcelable(DecodeThread.BARCODE_BITMAP));
                break;
            case DECODE_FAILED:
                if (running) {
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                }
                break;
            default:
                break;
        }
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
        activity.drawViewfinder();
    }
}
