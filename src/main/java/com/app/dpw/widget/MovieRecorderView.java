package com.app.dpw.widget;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Camera preview that records a short video into the cache folder. Recording stops by itself after
 * MAX_TIME seconds and then tells its RecordListener.
 */
public class MovieRecorderView extends SurfaceView implements SurfaceHolder.Callback {

    public interface RecordListener {
        void onRecordFinished();
    }

    private static final int MAX_TIME = 10;
    private static int cameraId = 0;

    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File mRecordFile;
    private Timer timer;
    private int timeCount;

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public static boolean canSwitchCamera() {
        return Camera.getNumberOfCameras() > 1;
    }

    public File getmRecordFile() {
        return mRecordFile;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public void record(final RecordListener listener) {
        timeCount = 0;
        try {
            mRecordFile = File.createTempFile("recording", ".mp4", getContext().getCacheDir());
            openCamera();
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW));
            mediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("MovieRecorderView", "record failed: " + e.getMessage());
            stop();
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCount++;
                if (timeCount == MAX_TIME) {
                    stop();
                    if (listener != null) {
                        listener.onRecordFinished();
                    }
                }
            }
        }, 1000, 1000);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e("MovieRecorderView", "stop failed: " + e.getMessage());
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void release() {
        stop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Drops the last recording, ready for a new one.
     */
    public void reset() {
        release();
        if (mRecordFile != null) {
            mRecordFile.delete();
            mRecordFile = null;
        }
        timeCount = 0;
        openCamera();
    }

    public void switchCamera() {
        release();
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        openCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("MovieRecorderView", "camera failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }
}
