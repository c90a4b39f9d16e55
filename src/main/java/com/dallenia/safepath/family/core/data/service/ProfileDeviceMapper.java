/*
 * Supplies ProfileServiceImpl's RxJava steps, with the step chosen by variant. One variant saves a
 * profile as a Completable. One pairs each profile in a list with its devices. The last removes a
 * device's record and then emits that device as a Flowable.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * variant 0 saves a profile. variant 1 attaches each profile's devices. Any other value stores the
 * device (removeDeviceRecord) and then emits that device.
 */
public final class ProfileDeviceMapper implements io.reactivex.rxjava3.functions.Function {
    // Selects which mapping this instance performs.
    public final int variant;
    public final ProfileServiceImpl service;

    @Override
    public final Object apply(Object o) {
        switch (variant) {
            case 0:
                {
                    Profile profile = (Profile) o;
                    io.reactivex.rxjava3.core.Maybe saved = service.profileRepository.save(profile);
                    // The saved value is dropped, so the caller sees only completion or the save's
                    // error.
                    return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(saved);
                }
            case 1:
                {
                    List profiles = (List) o;
                    ArrayList profilesWithDevices = new ArrayList<>();
                    // One device lookup runs per profile, in list order, so the output order
                    // matches the input.
                    for (Profile profile : (List<Profile>) profiles) {
                        // blockingFirst blocks the calling thread until the first emission, so
                        // this step belongs on a background scheduler. A lookup error gives an
                        // empty device list instead of failing the mapping; a lookup that
                        // completes without items makes blockingFirst throw
                        // NoSuchElementException.
                        List<Device> devices = (List) service.deviceProvider.getProfileDevices(profile.getId()).onErrorReturnItem(Collections.emptyList()).blockingFirst();
                        profilesWithDevices.add(new ProfileWithDevices(profile, devices));
                    }
                    return profilesWithDevices;
                }
            default:
                {
                    Device device = (Device) o;
                    // The device is emitted only after removeDeviceRecord completes; if that
                    // fails, the Flowable fails and emits nothing.
                    return service.deviceProvider.removeDeviceRecord(device).andThen(io.reactivex.rxjava3.core.Flowable.just(device));
                }
        }
    }

    public ProfileDeviceMapper(ProfileServiceImpl service, int variant) {
        this.variant = variant;
        this.service = service;
    }
}
