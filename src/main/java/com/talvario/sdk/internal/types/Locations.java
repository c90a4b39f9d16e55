/*
 * Sliding time window of recent locations, kept in insertion order in a deque. Each read (get,
 * getFirst, getLast, size) first prunes entries older than Clock.now() minus WINDOW from the head.
 * Pruning stops at the first entry still inside the window, so it relies on locations being added
 * in ascending ts order.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;
import com.talvario.sdk.tuple.Location;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public class Locations {
    private static final String TAG = "Locations";
    /**
     * Window length in milliseconds, compared against Clock.now() and the location ts.
     */
    public final long WINDOW; //msec

    private final Deque<Location> mLoc = new ArrayDeque<>();

    public Locations(long window) {
        WINDOW = window;
    }

    public void add(Location x) {
        if (x == null)
            return;
        // Only a location whose ts equals the last stored one is rejected. An equal ts further
        // back is not detected.
        if (mLoc.size() > 0 && x.ts == mLoc.getLast().ts) {
            CLog.v("Locations", "Ignoring duplicate location " + x);
            return;
        }
        CLog.v("Locations", "add " + x);
        mLoc.addLast(x);
        prune();
    }

    public Deque<Location> get() {
        prune();
        // Returns the internal deque itself, so changes made by the caller alter this window.
        return mLoc;
    }

    public Location getFirst() {
        prune();
        // ArrayDeque.getFirst throws NoSuchElementException when pruning has left the window
        // empty. getLast behaves the same.
        return mLoc.getFirst();
    }

    public Location getLast() {
        prune();
        return mLoc.getLast();
    }

    public void prune() {
        final int size1 = mLoc.size();
        // With now 100_000 and WINDOW 30_000, oldest is 70_000: an entry with ts 65_000 is removed
        // and one with 70_000 is kept.
        final long oldest = Clock.now() - WINDOW;
        boolean found = false;
        for (Iterator<Location> i = mLoc.iterator(); i.hasNext(); ) {
            Location item = i.next();
            // Stops at the first entry inside the window, so an older entry behind it would stay.
            if (item.ts >= oldest)
                break;
            i.remove();
            found = true;
        }
        if (found) {
            CLog.v("Locations", "prune: " + size1 + "->" + mLoc.size());
        }
    }

    public int size() {
        prune();
        return mLoc.size();
    }

    public void clear() {
        // Empties the window directly, without pruning first.
        mLoc.clear();
    }
}
