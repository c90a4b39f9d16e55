/*
 * Contract for reading device provisioning groups by profile type or all at once, and for
 * refreshing them, either forced or only when due.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface DeviceProvisionService {
    Single<DeviceProvisionGroup> getProvisionGroup(ProfileType profileType);

    Completable refreshProvisionGroups(final boolean refreshForced);

    Single<List<DeviceProvisionGroup>> getAll();
}
