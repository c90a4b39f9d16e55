package com.talvario.sdk;

/**
 * Callback invoked when a sync has finished.
 */
abstract class SyncCallback {


    /**
     * The counter starts at -1 so the first id is 0. After 255 it wraps, so the 257th callback
     * gets 0 again.
     */
    private static int _idCounter = -1;
    public final int id; // cycles through 0..255, for debugging

    private static int getCounter () {
        _idCounter ++;
        if (_idCounter > 255) {
            _idCounter = 0;
        }
        return _idCounter;
    }

    /** The callback method */
    public abstract void finished(boolean success);

    public SyncCallback() {
        this.id = getCounter();
    }

    @Override
    public String toString() {
        return "SyncCallback{" +
                "id=" + id +
             '}';
    }
}
