package com.dallenia.safepath.family.core.data.model;

/**
 * What happened to a profile in a profile-changed notification.
 */
public enum ProfileChangedAction {
    Add,
    Update,
    Delete;
}
