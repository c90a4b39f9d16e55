package com.dallenia.safepath.family.core.data.model;

/**
 * The direction or outcome of a call in the call history.
 */
public enum CallType {
    Incoming,
    Outgoing,
    Missed;
}
