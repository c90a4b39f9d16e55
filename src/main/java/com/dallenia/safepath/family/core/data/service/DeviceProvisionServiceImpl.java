/*
 * Hands out device provisioning groups from a repository, reloading the repository at most once a
 * day unless forced. The time of the last successful reload is kept by the Once library under
 * ONCE_DEVICE_PROVISION_GROUP_REFRESH, and both readers call refreshProvisionGroups(false) first,
 * so a stale store is reloaded before a group is read.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import jonathanfinerty.once.Once;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DeviceProvisionServiceImpl implements DeviceProvisionService {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    public DeviceProvisionGroupRepository profileRepository;

    public DeviceProvisionServiceImpl(DeviceProvisionGroupRepository profileRepository) {
        this.profileRepository = profileRepository;
    }

    // Skips the refresh if one was recorded within the last day, unless forced.
    @Override
    public Completable refreshProvisionGroups(final boolean refreshForced) {
        if (!refreshForced) {
            long averageRefreshTime = ONE_DAY_MILLIS;
            // Once.lastDone gives the time of the last markDone or null, so the list holds at most
            // one time and an empty list means no reload has ever been recorded.
            List<Long> refreshTimes = Once.lastDone("ONCE_DEVICE_PROVISION_GROUP_REFRESH") == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(Once.lastDone("ONCE_DEVICE_PROVISION_GROUP_REFRESH").getTime());
            boolean firstTimeRefresh = refreshTimes.isEmpty();
            boolean recentlyRefreshed = false;
            if (!firstTimeRefresh) {
                int recentRefreshes = 0;
                for (Long refreshTime : refreshTimes) {
                    // Example: a reload recorded 10 hours ago is later than now minus 24 hours,
                    // counts as recent and skips the reload; one recorded 30 hours ago does not.
                    long threshold = new Date().getTime() - averageRefreshTime;
                    if (refreshTime > threshold) {
                        recentRefreshes++;
                    }
                }
                if (recentRefreshes > 0) {
                    recentlyRefreshed = true;
                }
            }
            if (recentlyRefreshed) {
                // Completes at once without calling the repository.
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            }
        }
        // The time is recorded only after the reload completes, so a failed reload leaves the old
        // time and is tried again on the next call.
        return this.profileRepository.refresh()
                .doOnComplete(() -> Once.markDone("ONCE_DEVICE_PROVISION_GROUP_REFRESH"));
    }

    @Override
    public Single<DeviceProvisionGroup> getProvisionGroup(final ProfileType type) {
        // The once-a-day check runs here, when getProvisionGroup is called, not when the returned
        // Single is subscribed.
        Completable refresh = this.refreshProvisionGroups(false);
        ProfileType groupType;
        // Viewer shares the Admin group; Thing and any unlisted type throw right away rather than
        // through the Single, and a null type fails at the switch.
        switch (type) {
            case Admin:
            case Viewer:
                groupType = ProfileType.Admin;
                break;
            case Child:
                groupType = ProfileType.Child;
                break;
            case Home:
                groupType = ProfileType.Home;
                break;
            case Thing:
                throw new UnsupportedOperationException("Provisioning for Thing profile type is not supported right now");
            default:
                throw new IllegalArgumentException("unknown profile type");
        }
        return refresh
                .andThen(this.profileRepository.get(groupType))
                .firstOrError();
    }

    @Override
    public Single<List<DeviceProvisionGroup>> getAll() {
        Completable refresh = this.refreshProvisionGroups(false);
        Flowable groups = this.profileRepository.getAll();
        // Takes only the first emission of the repository's getAll stream, passes it through the
        // DispatchingCallback built with this and 8, and subscribes only after refresh completes;
        // an empty stream ends in NoSuchElementException from toSingle, and errors go through
        // ResultMapper.repositoryErrorWrapper.
        io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe source = new io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe<>(groups, 0L);
        app.dispatch.DispatchingCallback mapper = new app.dispatch.DispatchingCallback(this, 8);
        io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle mapped = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(source, mapper);
        Single single = new io.reactivex.rxjava3.internal.operators.maybe.MaybeDelayWithCompletable<>(mapped, refresh).toSingle();
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(single, ResultMapper.repositoryErrorWrapper);
    }
}
