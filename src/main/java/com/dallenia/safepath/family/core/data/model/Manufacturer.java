package com.dallenia.safepath.family.core.data.model;

/**
 * Device manufacturers the app treats specially; everything else is Unknown.
 */
public enum Manufacturer {
    Unknown,
    Coolpad;
}
