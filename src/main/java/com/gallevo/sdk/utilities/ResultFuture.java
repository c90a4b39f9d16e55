package com.gallevo.sdk.utilities;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future the collision SDK's worker returns at once from startWork and completes later, when its
 * job has run (set) or failed (setException). Built on AndroidX's resolvable future.
 */
public final class ResultFuture<V> extends AbstractResolvableFuture<V> {

    private ResultFuture() {
    }

    public static <V> ResultFuture<V> create() {
        return new ResultFuture<>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
