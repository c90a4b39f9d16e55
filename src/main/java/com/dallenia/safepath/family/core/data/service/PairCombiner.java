package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;

import java.util.List;

/**
 * DEVICE_PAIR pairs two Devices into a androidx.core.util.Pair. Every variant other than 0 pairs a List with a
 * Boolean into a kotlin.Pair. Arguments of the wrong type throw ClassCastException.
 */
public final class PairCombiner implements io.reactivex.rxjava3.functions.BiFunction {
    public static final PairCombiner DEVICE_PAIR = new PairCombiner(0);
    public static final PairCombiner LIST_FLAG_PAIR = new PairCombiner(1);
    public static final PairCombiner instance = DEVICE_PAIR;
    // Selects which pair type this instance builds.
    public final int variant;

    public PairCombiner(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (variant) {
            case 0:
                return new androidx.core.util.Pair<>((Device) first, (Device) second);
            default:
                return new kotlin.Pair<>((List) first, (Boolean) second);
        }
    }
}
