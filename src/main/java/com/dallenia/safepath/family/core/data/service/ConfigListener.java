package com.dallenia.safepath.family.core.data.service;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.ui.callbacks.ResultMapper;

/**
 * Told by AppConfigService when a client configuration has been stored for the first time, or
 * when its resources base URL changed: profiles and devices are read through the configuration
 * (device types, image URLs), so both are fetched again, and so are the avatars, whose pictures
 * are at the tenant's resources (forced: ResultMapper.FORCE_REFRESH), so that they are in before
 * any avatar picker opens. Before anyone signs in there are no profiles or devices to fetch (the
 * back end refuses): that does not fail the configuration refresh, which has stored it.
 */
public final class ConfigListener {
    public final ProfileService profileService;
    public final DeviceService deviceService;
    public final AvatarService avatarService;

    public ConfigListener(ProfileService profileService, DeviceService deviceService, AvatarService avatarService) {
        this.profileService = profileService;
        this.deviceService = deviceService;
        this.avatarService = avatarService;
    }

    @SuppressWarnings("unchecked")
    public Completable onConfigurationChanged() {
        return Completable.mergeArrayDelayError(profileService.refresh(), deviceService.refresh(),
                Single.just(avatarService).flatMapCompletable(ResultMapper.FORCE_REFRESH)).onErrorComplete();
    }
}
