/*
 * Ties each notification type to two classes: the class for its family event data and the class
 * for its notification data. Constants given one class go through the one-argument constructor,
 * which passes that class twice, so both getters return the same class for them; only
 * CollisionEvent and Trip use the two-argument constructor and get two different classes. The
 * pairs are fixed when the enum loads, and the getters only return them.
 */
package com.dallenia.safepath.family.core.data.model.notification;

import com.dallenia.safepath.family.core.data.model.Collision;
import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.Quest;
import com.dallenia.safepath.family.core.data.model.command.LocateCommand;
import com.dallenia.safepath.family.core.data.model.drive.Trip;
import com.dallenia.safepath.family.core.data.model.notification.collision.CollisionEvent;

/**
 * <p>
 * Pairs each notification type with the class of its family event data and the
 * class of its notification data.
 * </p><p>
 * Most types use one class for both. CollisionEvent and Trip use a different
 * class for the family event data than for the notification data.
 * </p>
 */
public enum NotificationType {
    AccountChanged(AccountChanged.class),
    BatteryLevelLow(BatteryLevelLow.class),
    BatteryStateChanged(BatteryStateChanged.class),
    /**
     * The constant name differs from its class here: Call maps to DeviceCall for both kinds of
     * data.
     */
    Call(DeviceCall.class),
    CheckInEvent(CheckInEvent.class),
    /**
     * CollisionEvent.class is the imported collision.CollisionEvent class, not this constant,
     * because a class literal always names a type.
     */
    CollisionEvent(Collision.class, CollisionEvent.class),
    DeviceListAction(DeviceListAction.class),
    DeviceStatus(DeviceStatus.class),
    EmergencyCall(EmergencyCall.class),
    GeofenceEvent(GeofenceEvent.class),
    Geofences(Geofences.class),
    LegalDocumentUpdate(LegalDocumentUpdate.class),
    LightSensorStateChanged(LightSensorStateChanged.class),
    LocateCommand(LocateCommand.class),
    LocationResponse(LocationResponse.class),
    LocationUpdate(LocationUpdate.class),
    Message(Message.class),
    PasswordChanged(PasswordChanged.class),
    PlaceVisited(PlaceVisited.class),
    PowerSaveMode(PowerSaveMode.class),
    ProfileChanged(ProfileChanged.class),
    /**
     * QuestCompleted maps to Quest for both kinds of data.
     */
    QuestCompleted(Quest.class),
    Ring(Ring.class),
    ScheduledAlert(ScheduledAlert.class),
    ShareLocationEnabledChanged(ShareLocationEnabledChanged.class),
    Sos(Sos.class),
    SosClear(SosClear.class),
    TamperedPermission(TamperedPermission.class),
    /**
     * Family event data is read as Trip, and notification data as TripEnd.
     */
    Trip(Trip.class, TripEnd.class),
    UninstallAttempt(UninstallAttempt.class),
    Waypoint(Waypoint.class);

    private final Class<?> familyEventDataClass;
    private final Class<?> notificationDataClass;

    NotificationType(Class<?> familyEventDataClass) {
        this(familyEventDataClass, familyEventDataClass);
    }

    NotificationType(Class<?> familyEventDataClass, Class<?> notificationDataClass) {
        this.familyEventDataClass = familyEventDataClass;
        this.notificationDataClass = notificationDataClass;
    }

    public Class<?> getFamilyEventDataClass() {
        return familyEventDataClass;
    }

    public Class<?> getNotificationDataClass() {
        return notificationDataClass;
    }
}
