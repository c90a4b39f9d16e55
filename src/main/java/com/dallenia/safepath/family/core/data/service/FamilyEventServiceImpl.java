package com.dallenia.safepath.family.core.data.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.FamilyEventKey;
import com.dallenia.safepath.family.core.data.model.FamilyEventSource;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;
import com.dallenia.safepath.family.core.data.repository.Repository;

import api.service.FamilyEventApi;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class FamilyEventServiceImpl implements FamilyEventService {
    public static final Type familyEventType = new TypeToken<FamilyEvent<?>>() {}.getType();

    public Repository<y2.d_2<FamilyEventKey, FamilyEventSource>, List<FamilyEvent<?>>> eventRepository;
    public FamilyEventApi eventApi;
    public ru.x_2 eventCache;
    public Gson gson;

    public FamilyEventServiceImpl(Repository<y2.d_2<FamilyEventKey, FamilyEventSource>, List<FamilyEvent<?>>> eventRepository,
                                  FamilyEventApi eventApi,
                                  ru.x_2 eventCache,
                                  Gson gson) {
        this.eventRepository = eventRepository;
        this.eventApi = eventApi;
        this.eventCache = eventCache;
        this.gson = gson;
    }

    @Override
    public dr.h_2<List<FamilyEvent<?>>> observeEventsByTypes(String accountId,
                                                             List<NotificationType> types,
                                                             Date lastSeenEventDate) {
        // Same as fetchEventReport with no upper date bound.
        return fetchEventReport(accountId, types, lastSeenEventDate, null);
    }

    @Override
    public dr.k_2<FamilyEvent<?>> observeEvent(Long eventId, y2.d_2<Boolean, String> changes) {
        // A patch is sent only when changes.a is TRUE and changes.b is non-null, and a null a
        // counts as false. Otherwise the API is not called.
        if (changes.a != null && changes.a) {
            if (changes.b != null) {
                // The body is sent as application/json-patch+json, so changes.b must be a JSON
                // Patch document.
                dr.u_2 request = eventApi.updateFamilyEvent(eventId, mt.b0_2.create(changes.b, mt.w_2.d.b("application/json-patch+json")));
                return new pr.m_2<>(request, new FamilyEventResponseMapper(this, 1));
            }
        }
        vu.a_2.a.a("id:%s|patch doesn't have any differences.", eventId);
        return (dr.k_2<FamilyEvent<?>>) (dr.k_2) mr.g_2.a;
    }

    @Override
    public dr.h_2 fetchEventReport(String accountId, List types, Date lastSeenEventDate, Date maxSeenEventDate) {
        // The three fetch methods differ only in the source and the dates they set. A report uses
        // DEVICE, a summary uses PROFILE, and notifications use ACCOUNT with no dates. The last
        // key argument is always null here.
        FamilyEventKey key = new FamilyEventKey(accountId, types, lastSeenEventDate, maxSeenEventDate, null);
        y2.d_2<FamilyEventKey, FamilyEventSource> config = new y2.d_2<>(key, FamilyEventSource.DEVICE);
        return eventRepository.get(config);
    }

    @Override
    public dr.h_2 fetchEventSummary(String accountId, List types, Date minSeenEventDate, Date maxSeenEventDate) {
        FamilyEventKey key = new FamilyEventKey(accountId, types, minSeenEventDate, maxSeenEventDate, null);
        y2.d_2<FamilyEventKey, FamilyEventSource> config = new y2.d_2<>(key, FamilyEventSource.PROFILE);
        return eventRepository.get(config);
    }

    @Override
    public dr.h_2 fetchNotifications(String accountId, List types) {
        FamilyEventKey key = new FamilyEventKey(accountId, types, null, null, null);
        y2.d_2<FamilyEventKey, FamilyEventSource> config = new y2.d_2<>(key, FamilyEventSource.ACCOUNT);
        return eventRepository.get(config);
    }

    @Override
    public dr.u_2<FamilyEvent<?>> getEvent(Long eventId) {
        // Uses mapper variant 0, while observeEvent uses variant 1. Errors pass through
        // repositoryErrorWrapper.
        return eventApi.getFamilyEvent(eventId)
                .l(new FamilyEventResponseMapper(this, 0))
                .u(ServiceErrorHandler.repositoryErrorWrapper);
    }
}
