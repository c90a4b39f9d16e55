package com.dallenia.safepath.family.core.data.model;

/**
 * The carrier usage kinds that limits and usage reports are kept for.
 */
public enum UsageType {
    Call,
    Text,
    Data;
}
