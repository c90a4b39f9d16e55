/*
 * Declares reads of family events: a Flowable of event lists filtered by circle, notification
 * types and date, single-event lookups by ID, and untyped Flowables for notifications, summaries
 * and reports. Its one default method, patch, adds no logic of its own.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.util.Date;
import java.util.List;

public interface FamilyEventRepository2 {

    io.reactivex.rxjava3.core.Flowable<List<FamilyEvent<?>>> observeEventsByTypes(String familyCircleUid, List<NotificationType> notificationTypes, Date date);

    io.reactivex.rxjava3.core.Maybe<FamilyEvent<?>> observeEvent(Long id, androidx.core.util.Pair<Boolean, String> pair);

    /** Sends the JSON patch (PatchUtils.createPatch) for the event; the trip screens' name for observeEvent(id, patch). */
    default io.reactivex.rxjava3.core.Maybe<FamilyEvent<?>> patch(Long id, androidx.core.util.Pair<Boolean, String> patch) {
        return observeEvent(id, patch);
    }

    io.reactivex.rxjava3.core.Single<FamilyEvent<?>> getEvent(Long id);

    io.reactivex.rxjava3.core.Flowable fetchNotifications(String str, List list);

    /**
     * endDate comes before startDate in the parameter list, here and in fetchEventReport.
     */
    io.reactivex.rxjava3.core.Flowable fetchEventSummary(String familyCircleUid, List notificationTypes, Date endDate, Date startDate);

    io.reactivex.rxjava3.core.Flowable fetchEventReport(String familyCircleUid, List notificationTypes, Date endDate, Date startDate);
}
