/*
 * One class serves two callback roles, chosen by kind and fed the untyped payload given at
 * construction. As a Google Play services OnSuccessListener it forwards a task result to a Kotlin
 * callback or starts map location updates; as an RxJava BiFunction it either decides whether more
 * profiles fit the price plan or folds plan entries into a map. Each kind casts payload and the
 * arguments to fixed types, so a mismatch throws ClassCastException when the callback runs.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlanProfileType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.map3.LocationTracker;
import app.map3.MapFragment2;
import parentalcontrol.PropertySelector;

public final class MultiModeAdapter
        implements com.google.android.gms.tasks.OnSuccessListener,
        io.reactivex.rxjava3.functions.BiFunction {

    public final int kind;
    public final Object payload;

    public MultiModeAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onSuccess(Object object) {
        // Kinds 0 and 1 hand the result to the Function1 payload; every other kind expects a
        // MapFragment2 payload and a LocationSettingsResponse result.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) payload;
                callback.invoke(object);
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) payload;
                int i = HomeBaseConnectHotspotActivity.defaultValue;
                callback.invoke(object);
                break;
            }
            default: {
                MapFragment2 mapFragment2 = (MapFragment2) payload;
                com.google.android.gms.location.LocationSettingsResponse authResult = (com.google.android.gms.location.LocationSettingsResponse) object;
                LocationTracker locationTracker = mapFragment2.model;
                // The listener is set before updates start, so it is already in place when the
                // request begins.
                locationTracker.listener = mapFragment2;
                locationTracker.locationManager.startLocationUpdates(locationTracker.createLocationRequest(), locationTracker.locationCallback);
                break;
            }
        }
    }

    @Override
    public Object apply(Object o1, Object o2) {
        // Kind 0 returns a Boolean; every other kind returns the updated map.
        switch (kind) {
            case 0: {
                Set<ProfileType> requestedProfileTypes = (Set<ProfileType>) payload;
                List<Profile> profilesList = (List<Profile>) o1;
                PricePlan pricePlan = (PricePlan) o2;
                List<PricePlanProfileType> pricePlanProfiles = pricePlan.getProfiles();
                if (pricePlanProfiles != null && !pricePlanProfiles.isEmpty()) {
                    // Collectors.toMap throws IllegalStateException if two plan profiles yield the
                    // same PropertySelector.PLAN_TYPE key.
                    Map<ProfileType, PricePlanProfileType> pricePlanProfileMap = (Map<ProfileType, PricePlanProfileType>) pricePlanProfiles.stream().collect(Collectors.toMap(PropertySelector.PLAN_TYPE, Function.identity()));
                    // Counts the current profiles per type, indexed by enum ordinal.
                    int[] counts = new int[ProfileType.values().length];
                    Arrays.fill(counts, 0);
                    for (Profile profile : profilesList) {
                        counts[profile.getType().ordinal()]++;
                    }
                    // True as soon as one requested profile type is still below its plan maximum
                    for (ProfileType type : requestedProfileTypes) {
                        PricePlanProfileType pricePlanProfile = pricePlanProfileMap.get(type);
                        // Example: a plan maximum of 3 for a type with 2 such profiles gives 2 <
                        // 3, so TRUE; a requested type with no plan entry is skipped, and an empty
                        // requested set gives FALSE.
                        if ((pricePlanProfile != null) && (counts[type.ordinal()] < pricePlanProfile.getMaximum())) {
                            return Boolean.TRUE;
                        }
                    }
                } else {
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            }
            default: {
                Function function = (Function) payload;
                HashMap map = (HashMap) o1;
                PricePlanDeviceType pricePlanDeviceType = (PricePlanDeviceType) o2;
                // Puts the entry under its type and returns the same map, so as a reduce
                // accumulator it builds one value per type; a later entry of the same type
                // overwrites the earlier one.
                map.put(pricePlanDeviceType.getType(), function.apply(pricePlanDeviceType));
                return map;
            }
        }
    }
}
