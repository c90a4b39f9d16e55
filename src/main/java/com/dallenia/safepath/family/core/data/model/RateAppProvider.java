/*
 * Enum of two rate-app provider choices, compared by constant identity.
 */
package com.dallenia.safepath.family.core.data.model;

public enum RateAppProvider {
    Custom,
    Apptentive
}
