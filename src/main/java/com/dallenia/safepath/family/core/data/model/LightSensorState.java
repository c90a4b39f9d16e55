/*
 * Two light sensor states as constants: Dark and Bright.
 */
package com.dallenia.safepath.family.core.data.model;

public enum LightSensorState {
    Dark,
    Bright
}
