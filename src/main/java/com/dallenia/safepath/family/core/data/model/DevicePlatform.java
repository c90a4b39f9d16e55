package com.dallenia.safepath.family.core.data.model;

/**
 * The operating system of a device.
 */
public enum DevicePlatform {
    Android,
    iOS;
}
