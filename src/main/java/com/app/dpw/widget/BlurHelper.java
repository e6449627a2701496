package com.app.dpw.widget;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur of the given radius (three passes, close to a Gaussian blur).
 */
public class BlurHelper {

    private Bitmap source;
    private int radius = 10;

    public void setSource(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** The blurred copy of the source, or null without a source. */
    public Bitmap getResult() {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius);
        for (int pass = 0; pass < 3; pass++) {
            pixels = blur(pixels, w, h, r, true);
            pixels = blur(pixels, w, h, r, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static int[] blur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
