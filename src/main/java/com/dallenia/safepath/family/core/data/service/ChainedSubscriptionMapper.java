/*
 * Receives a Flowable and returns it flat-mapped through a ResultMapper built with this instance
 * and kind 13, keeping the DeviceServiceImpl that created it reachable as owner.
 */
package com.dallenia.safepath.family.core.data.service;

import data.mapping.ResultMapper;

public final class ChainedSubscriptionMapper implements io.reactivex.rxjava3.functions.Function {
    public final DeviceServiceImpl owner;
    public int counter;

    public ChainedSubscriptionMapper(DeviceServiceImpl deviceServiceImpl) {
        this.owner = deviceServiceImpl;
        this.counter = 0;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ((io.reactivex.rxjava3.core.Flowable) obj).flatMap(new ResultMapper(this, 13));
    }
}
