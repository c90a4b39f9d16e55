/*
 * Lists the two measurement systems a value can be expressed in.
 */
package com.dallenia.safepath.family.core.data.model;

public enum UnitSystem {
    INTERNATIONAL,
    IMPERIAL,
}
