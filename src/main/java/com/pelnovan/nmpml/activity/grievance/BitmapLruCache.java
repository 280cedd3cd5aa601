/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by image URL.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache implements com.android.volley.toolbox.ImageLoader.ImageCache {

    public final ShowImageActivity activity;
    public final LruCache<String, Bitmap> cache;

    public BitmapLruCache(final ShowImageActivity activity) {
        this.activity = activity;
        // With the default sizeOf, each entry counts as 1, so this holds at most ten bitmaps of
        // any size and evicts the least recently used.
        cache = new LruCache<>(10);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

}
