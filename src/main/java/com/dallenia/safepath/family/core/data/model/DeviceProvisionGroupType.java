package com.dallenia.safepath.family.core.data.model;

/**
 * Kind of a node in the device-provision tree, named by the node's "type" field. A name with no
 * constant here reads as Unknown.
 */
public enum DeviceProvisionGroupType {
    Group,
    Unknown
}
