package com.app.library.file;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by URL, least recently used dropped first, within an eighth of the heap.
 */
public class MemoryCache {

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public Bitmap get(String url) {
        return url == null ? null : cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            cache.put(url, bitmap);
        }
    }
}
