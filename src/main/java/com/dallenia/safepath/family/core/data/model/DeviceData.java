package com.dallenia.safepath.family.core.data.model;

/**
 * Base of the type-specific "data" object of a Device. DeviceType names the subclass each
 * device kind is read as.
 */
public class DeviceData {

    @Override
    public String toString() {
        return "DeviceData{}";
    }
}
