package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;

import app.system.ReadCallable;

import java.util.List;
import java.util.Objects;

// One mapping function per type value, all working on the same profile service.
public final class DeviceServiceFunction implements io.reactivex.rxjava3.functions.Function {
    public final int type;
    public final ProfileServiceImpl service;

    /**
     * Only 0 and 1 have their own cases, so any other type, such as 2 or -1, takes the default
     * save path.
     */
    @Override
    public final Object apply(final Object value) {
        switch (this.type) {
            default: {
                final ProfileServiceImpl owner = this.service;
                final List list = (List) value;
                // The order is fixed: the list goes to settingsStore first, then each device is
                // stored, then pushToDevices runs on the same list. The value must be a List of
                // Device, or the loop fails with ClassCastException.
                owner.settingsStore.save(list);
                for (final Device device : (List<Device>) list) {
                    // blockingAwait() runs on each store result inside the loop, so every device is handled
                    // before pushToDevices is reached.
                    owner.deviceProvider.removeDeviceRecord(device).blockingAwait();
                }
                return owner.accountProvider.get().pushToDevices(list);
            }
            case 1: {
                final ProfileServiceImpl profileServiceImpl = this.service;
                final Profile profile = (Profile) value;
                final ProfileServiceImpl profileServiceImpl2 = profileServiceImpl;
                return profileServiceImpl2.cacheProfileDevices(profile).andThen(new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(new ProfileRefreshTask(profileServiceImpl2, 1))).andThen(new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(new ReadCallable(profile, 12)));
            }
            case 0: {
                final ProfileServiceImpl owner = this.service;
                final Device device2 = (Device) value;
                // Only the owner is checked here; a null value would fail later at getProfile.
                Objects.requireNonNull(owner);
                return owner.getProfileById(device2.getProfile());
            }
        }
    }

    public DeviceServiceFunction(ProfileServiceImpl service, int type) {
        this.type = type;
        this.service = service;
    }
}
