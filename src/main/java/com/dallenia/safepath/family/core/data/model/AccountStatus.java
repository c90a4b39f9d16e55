package com.dallenia.safepath.family.core.data.model;

/** The account's state at the back end. */
public enum AccountStatus {
    Active,
    Inactive,
    Expired,
    Deleted
}
