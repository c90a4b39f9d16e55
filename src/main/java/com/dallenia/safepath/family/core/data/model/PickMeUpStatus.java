package com.dallenia.safepath.family.core.data.model;

/** The state of a pick-me-up request between the requesting and the providing device. */
public enum PickMeUpStatus {
    Requested,
    Accepted,
    Declined,
    Cancelled,
    Completed
}
