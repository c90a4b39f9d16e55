/*
 * A Runnable whose work is chosen by the code in a: 0 calls Cleaner.a, 1 calls MapProvider.b, and
 * any other value empties ImageMemoryCache's memory cache and clears its filled flag.
 */
package com.mapbox.bindgen;

import com.mapbox.maps.MapProvider;

import imaging.ImageMemoryCache;

import timber.log.Timber;

public final class a_2 implements Runnable {

    public final int a;

    public a_2(int i) {
        a = i;
    }

    /**
     * Shared instances for codes 0, 1 and 2; d takes the default branch.
     */
    public static final a_2 b = new a_2(0);

    public static final a_2 c = new a_2(1);

    public static final a_2 d = new a_2(2);

    @Override
    public final void run() {
        switch(a) {
            case 0:
                Cleaner.a();
                break;
            case 1:
                MapProvider.b();
                break;
            default:
                // loads the cache holder before its state is reset
                ImageMemoryCache instance = ImageMemoryCache.INSTANCE;
                Timber.d("Clear Glide memory cache");
                ImageMemoryCache.memoryCache.clearMemory();
                ImageMemoryCache.cacheFilled = false;
                break;
        }
    }
}
