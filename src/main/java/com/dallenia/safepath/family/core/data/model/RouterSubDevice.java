package com.dallenia.safepath.family.core.data.model;

/** The router (home base) hardware of a single device. */
public class RouterSubDevice extends SubDevice {
}
