package com.dallenia.safepath.family.core.data.model;

/** Which side of pick-me-up requests to list: the requester's, the provider's, or both (Any). */
public enum PickMeUpDeviceRole {
    Any,
    Requester,
    Provider
}
