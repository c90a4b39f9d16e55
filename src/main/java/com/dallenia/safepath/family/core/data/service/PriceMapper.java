package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.PricePlan;

/** Feature switches read from a price plan's data (a plan without data has none). */
public final class PriceMapper {

    private PriceMapper() {
    }

    public static final io.reactivex.rxjava3.functions.Function<PricePlan, Boolean> driveRankingEnabledMapper =
            plan -> plan.getData() != null && plan.getData().getDriveRankingEnabled();

    public static final io.reactivex.rxjava3.functions.Function<PricePlan, Boolean> downgradeMapper =
            plan -> plan.getData() != null && plan.getData().getCollisionDetectionEnabled();
}
