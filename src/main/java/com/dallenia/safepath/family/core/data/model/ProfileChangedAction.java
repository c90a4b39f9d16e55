package com.dallenia.safepath.family.core.data.model;

/**
 * What happened to a profile in a profile-changed notification.
 */
public enum ProfileChangedAction {
    Add,
    Update,
    Delete;

    /** The action's wire name in a profile-changed notification ("Add", "Update", "Delete"). */
    public String getStringValue() {
        return name();
    }
}
