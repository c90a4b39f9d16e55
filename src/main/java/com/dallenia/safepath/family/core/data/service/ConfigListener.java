package com.dallenia.safepath.family.core.data.service;

import io.reactivex.rxjava3.core.Completable;

/**
 * Told by AppConfigService when a client configuration has been stored for the first time, or
 * when its resources base URL changed: profiles and devices are read through the configuration
 * (device types, image URLs), so both are fetched again. Before anyone signs in there are none to
 * fetch (the back end refuses): that does not fail the configuration refresh, which has stored it.
 */
public final class ConfigListener {
    public final ProfileService profileService;
    public final DeviceService deviceService;

    public ConfigListener(ProfileService profileService, DeviceService deviceService) {
        this.profileService = profileService;
        this.deviceService = deviceService;
    }

    public Completable onConfigurationChanged() {
        return Completable.mergeArray(profileService.refresh(), deviceService.refresh()).onErrorComplete();
    }
}
