package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.util.Date;
import java.util.List;

/**
 * Event lookups and fetches for a family circle.
 */
public interface FamilyEventRepository2 {

    dr.h_2<List<FamilyEvent<?>>> observeEventsByTypes(String familyCircleUid, List<NotificationType> notificationTypes, Date date);

    dr.k_2<FamilyEvent<?>> observeEvent(Long id, y2.d_2<Boolean, String> pair);

    dr.u_2<FamilyEvent<?>> getEvent(Long id);

    dr.h_2 fetchNotifications(String str, List list);

    /**
     * endDate comes before startDate in the parameter list, here and in fetchEventReport.
     */
    dr.h_2 fetchEventSummary(String familyCircleUid, List notificationTypes, Date endDate, Date startDate);

    dr.h_2 fetchEventReport(String familyCircleUid, List notificationTypes, Date endDate, Date startDate);
}
