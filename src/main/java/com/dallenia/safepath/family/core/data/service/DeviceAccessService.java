package com.dallenia.safepath.family.core.data.service;

/**
 * Turns a device's access on or off on the back end; the home base mappers ask for access
 * (access(true)) and continue once the request completes.
 */
public interface DeviceAccessService {
    io.reactivex.rxjava3.core.Completable access(Boolean enabled);
}
