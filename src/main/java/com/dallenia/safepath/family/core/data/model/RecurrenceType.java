package com.dallenia.safepath.family.core.data.model;

/**
 * How often an alarm or reminder repeats.
 */
public enum RecurrenceType {
    None,
    Daily,
    Weekly,
    Monthly,
    Yearly;
}
