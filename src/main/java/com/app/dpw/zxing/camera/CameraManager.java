package com.app.dpw.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera. A camera is a device: this plain stand-in has no preview of its own, a
 * picture is handed in through {@link #handIn(Bitmap)} and goes to whoever asked for the next
 * preview frame.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private boolean previewing;
    private boolean flashOn;
    private Handler previewHandler;
    private int previewMessage;
    private Bitmap pendingPicture;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no preview surface");
        }
    }

    public synchronized void closeDriver() {
        stopPreview();
        flashOn = false;
    }

    public synchronized void startPreview() {
        previewing = true;
    }

    public synchronized void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    public synchronized boolean isFlashOn() {
        return flashOn;
    }

    public synchronized void turnOnFlashLight() {
        flashOn = true;
    }

    public synchronized void turnOffFlashLight() {
        flashOn = false;
    }

    /**
     * The next picture handed in is sent to handler as message what, with the Bitmap as obj.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (!previewing) {
            return;
        }
        previewHandler = handler;
        previewMessage = what;
        if (pendingPicture != null) {
            Bitmap picture = pendingPicture;
            pendingPicture = null;
            deliver(picture);
        }
    }

    /**
     * Hands a picture to the camera, as if it had been in front of the lens.
     */
    public synchronized void handIn(Bitmap picture) {
        if (previewHandler != null) {
            deliver(picture);
        } else {
            pendingPicture = picture;
        }
    }

    private void deliver(Bitmap picture) {
        Handler handler = previewHandler;
        previewHandler = null;
        handler.obtainMessage(previewMessage, picture).sendToTarget();
    }
}
