package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FamilyEvent;

/**
 * The family event lookups under the names the collision and settings screens use: get fetches
 * one event, patch sends a JSON Patch of its changes (nothing is sent when there are none).
 */
public interface FamilyEventRepository extends FamilyEventRepository2 {

    default io.reactivex.rxjava3.core.Single<FamilyEvent<?>> get(Long eventId) {
        return getEvent(eventId);
    }

    default io.reactivex.rxjava3.core.Maybe<FamilyEvent<?>> patch(Long eventId, androidx.core.util.Pair<Boolean, String> changes) {
        return observeEvent(eventId, changes);
    }
}
