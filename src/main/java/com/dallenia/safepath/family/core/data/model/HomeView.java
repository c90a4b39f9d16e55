/*
 * Four home view constants: Family, FamilyActivity, Map, ParentalControls.
 */
package com.dallenia.safepath.family.core.data.model;

public enum HomeView {
    Family,
    FamilyActivity,
    Map,
    ParentalControls
}
