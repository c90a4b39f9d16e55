package com.dallenia.safepath.family.core.data.model;

/**
 * The monitoring periods a configuration covers.
 */
public enum MonitoringType {
    SchoolTime,
    BedTime;
}
