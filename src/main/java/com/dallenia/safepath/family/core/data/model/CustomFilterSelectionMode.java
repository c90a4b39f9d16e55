package com.dallenia.safepath.family.core.data.model;

/**
 * Whether a custom filter list lets one entry or several be picked.
 */
public enum CustomFilterSelectionMode {
    SINGLE_SELECT,
    MULTI_SELECT;
}
