/*
 * Four time units for a billing period, from MINUTE up to MONTH.
 */
package com.dallenia.safepath.family.core.data.model;

public enum BillingPeriodUnit {
    MINUTE,
    HOUR,
    DAY,
    MONTH
}
