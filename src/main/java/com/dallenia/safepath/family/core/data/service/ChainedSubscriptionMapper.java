package com.dallenia.safepath.family.core.data.service;

import data.mapping.ResultMapper;

public final class ChainedSubscriptionMapper implements fr.k_2 {
    public final DeviceServiceImpl owner;
    public int processed;

    public ChainedSubscriptionMapper(DeviceServiceImpl deviceServiceImpl) {
        this.owner = deviceServiceImpl;
        this.processed = 0;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Each incoming stream is mapped with a ResultMapper of kind 13 bound to this instance.
        return ((dr.h_2) obj).l(new ResultMapper(this, 13));
    }
}
