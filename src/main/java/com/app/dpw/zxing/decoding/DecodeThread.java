package com.app.dpw.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes the camera's frames off the main thread.
 */
final class DecodeThread extends Thread {

    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureActivityHandler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivityHandler captureHandler, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.captureHandler = captureHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == CaptureActivityHandler.DECODE) {
                    decode((Bitmap) message.obj);
                } else if (message.what == CaptureActivityHandler.QUIT) {
                    Looper.myLooper().quit();
                }
            }
        };
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private void decode(Bitmap picture) {
        Result rawResult = null;
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            rawResult = reader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (rawResult != null) {
            Message message = Message.obtain(captureHandler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable(BARCODE_BITMAP, picture);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
