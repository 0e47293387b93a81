/*
 * Keeps a size-bounded list of bitmaps alongside the base cache's key map. Each put adds the
 * bitmap's size, as measured by the subclass's sizeOf, to a running total, and evicts bitmaps
 * chosen by getOldest until the new one fits under the limit. remove and clear keep the list and
 * the total in step with the base map.
 */
package com.nostra13.universalimageloader.cache.bitmap;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BoundedBitmapCache extends BaseBitmapCache {

    private final int maxSize;
    private final AtomicInteger currentSize;

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<>());

    public BoundedBitmapCache(int maxSize) {
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        // 16777216 bytes is 16 × 1024 × 1024, the 16 Mb named in the warning; a larger limit still
        // takes effect after the warning.
        if (maxSize > 16777216) {
            L.w("You set too large memory cache size (more than %1$d Mb)", 16);
        }
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = false;
        int valueSize = sizeOf(value);
        int maxSize = getMaxSize();
        int sumSize = currentSize.get();
        if (valueSize < maxSize) {
            // Example: with limit 100, total 90 and a new bitmap of 30, bitmaps are evicted until
            // the total is 70 or less. A bitmap at least as large as the limit is not tracked and
            // put returns false, yet it still goes into the base map.
            while (sumSize + valueSize > maxSize) {
                Bitmap removedValue = getOldest();
                if (bitmaps.remove(removedValue)) {
                    sumSize = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(valueSize);
            result = true;
        }
        super.put(key, value);
        return result;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is read before removal so its size can be subtracted from the total.
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmaps.remove(value)) {
                currentSize.addAndGet(-sizeOf(value));
            }
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    protected int getMaxSize() {
        return maxSize;
    }

    protected abstract int sizeOf(Bitmap value);

    protected abstract Bitmap getOldest();
}
