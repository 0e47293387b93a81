/*
 * Wraps another cache so that a new entry replaces any existing one whose key the comparator
 * treats as equal; every other call passes straight through to the wrapped cache.
 */
package com.nostra13.universalimageloader.cache.bitmap.wrapper;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.bitmap.BitmapCache;

import java.util.Collection;
import java.util.Comparator;

public class KeyComparatorCache implements BitmapCache {

    private final BitmapCache cache;
    private final Comparator<String> keyComparator;

    public KeyComparatorCache(BitmapCache bitmapCache, Comparator<String> keyComparator) {
        cache = bitmapCache;
        this.keyComparator = keyComparator;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The key scan and removal run while holding the wrapped cache's monitor, and only the
        // first matching key is removed; the put itself happens after the lock is released.
        synchronized (cache) {
            String removeKey = null;
            for (String cacheKey : cache.keys()) {
                // A result of 0 counts as a match even when the two strings differ.
                if (keyComparator.compare(key, cacheKey) == 0) {
                    removeKey = cacheKey;
                    break;
                }
            }
            if (removeKey != null) {
                cache.removeFromCache(removeKey);
            }
        }
        return cache.put(key, value);
    }

    @Override
    public Bitmap removeFromCache(String key) {
        return cache.removeFromCache(key);
    }

    @Override
    public Bitmap getFromCache(String key) {
        return cache.getFromCache(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Collection<String> keys() {
        return cache.keys();
    }
}
