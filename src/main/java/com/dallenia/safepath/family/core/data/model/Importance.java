package com.dallenia.safepath.family.core.data.model;

/**
 * The importance of a message or notification.
 */
public enum Importance {
    Low,
    Medium,
    High,
    Urgent;
}
