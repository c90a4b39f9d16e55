package com.dallenia.safepath.family.core.data.model;

/** Whether the account's price plan runs as a trial, and which kind. */
public enum TrialMode {
    None,
    Trial,
    Promotion
}
