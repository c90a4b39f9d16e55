/*
 * Keeps one shared instance per number, so equal periods compare with ==.
 */
package com.gallevo.sdk.internal;

import java.util.concurrent.ConcurrentHashMap;

/** An insurance period by its number; one instance per number. */
public final class InsurancePeriod {
    private static final ConcurrentHashMap<Integer, InsurancePeriod> BY_NUMBER = new ConcurrentHashMap<>();

    public final int number;

    private InsurancePeriod(int number) {
        this.number = number;
    }

    public static InsurancePeriod of(int number) {
        // computeIfAbsent creates at most one instance per number even under concurrent calls.
        // Entries are never removed.
        return BY_NUMBER.computeIfAbsent(number, InsurancePeriod::new);
    }

    @Override
    public String toString() {
        return "InsurancePeriod" + number;
    }
}
