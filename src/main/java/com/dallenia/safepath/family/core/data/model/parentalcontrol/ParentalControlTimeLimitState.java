/*
 * Two states telling whether a time limit is enabled or disabled.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol;

public enum  ParentalControlTimeLimitState {
    Enabled,
    Disabled
}
