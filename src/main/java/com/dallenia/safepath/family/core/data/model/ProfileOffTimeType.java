package com.dallenia.safepath.family.core.data.model;

/**
 * The kind of a profile off time: a plain off time or the weekday/weekend bedtime.
 */
public enum ProfileOffTimeType {
    OffTime,
    BedTimeWeekday,
    BedTimeWeekend;
}
