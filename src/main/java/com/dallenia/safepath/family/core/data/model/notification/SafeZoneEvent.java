/*
 * Describes one safe-zone event for a device: which zone it concerns (id and name), the event type
 * and its origin, where and when it happened, and whether it should raise a notification. It is a
 * mutable bean filled field by field through setters. Equality covers every field, but the
 * location goes through LocationUtils.areEqual instead of Location's own equals.
 */
package com.dallenia.safepath.family.core.data.model.notification;

import android.location.Location;

import geo.LocationUtils;

import com.dallenia.safepath.family.core.data.model.SafeZoneEventOrigin;
import com.dallenia.safepath.family.core.data.model.SafeZoneEventType;

import java.util.Date;
import java.util.Objects;

public class SafeZoneEvent {

    private String id;
    private String safeZoneId;
    private String safeZoneName;
    private SafeZoneEventType event;
    private SafeZoneEventOrigin origin;
    /**
     * The device's position at the event. SafeZoneEventHandler passes it on as the device's latest
     * location.
     */
    private Location location;
    /**
     * Compared with Objects.equals, so two events match only if both dates are null or both hold
     * the same instant.
     */
    private Date date;
    /**
     * Primitive, so it is false until setDoNotify is called, and equals compares it with ==.
     */
    private boolean doNotify;

    public Date getDate() {

        return date;
    }

    public SafeZoneEventType getEvent() {

        return event;
    }

    public String getId() {

        return id;
    }

    public Location getLocation() {

        return location;
    }

    public SafeZoneEventOrigin getOrigin() {

        return origin;
    }

    public String getSafeZoneId() {

        return safeZoneId;
    }

    public String getSafeZoneName() {

        return safeZoneName;
    }

    public boolean isDoNotify() {

        return doNotify;
    }

    public void setDate(Date date) {

        this.date = date;
    }

    public void setDoNotify(boolean doNotify) {

        this.doNotify = doNotify;
    }

    public void setEvent(SafeZoneEventType event) {

        this.event = event;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setLocation(Location location) {

        this.location = location;
    }

    public void setOrigin(SafeZoneEventOrigin origin) {

        this.origin = origin;
    }

    public void setSafeZoneId(String safeZoneId) {

        this.safeZoneId = safeZoneId;
    }

    public void setSafeZoneName(String safeZoneName) {

        this.safeZoneName = safeZoneName;
    }

    @Override
    public String toString() {

        return "SafeZoneEvent{" +
                "id='" + id + '\'' +
                ", safeZoneId='" + safeZoneId + '\'' +
                ", safeZoneName='" + safeZoneName + '\'' +
                ", event=" + event +
                ", origin=" + origin +
                ", location=" + location +
                ", date=" + date +
                ", doNotify=" + doNotify +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SafeZoneEvent that = (SafeZoneEvent) o;
        // event and origin are compared by reference with ==. The string fields and the date go
        // through Objects.equals, so a null on both sides counts as equal.
        return doNotify == that.doNotify &&
                Objects.equals(id, that.id) &&
                Objects.equals(safeZoneId, that.safeZoneId) &&
                Objects.equals(safeZoneName, that.safeZoneName) &&
                event == that.event &&
                origin == that.origin &&
                LocationUtils.areEqual(location, that.location) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {

        // All fields except location take part in the hash. Location is left out so the hash
        // stays consistent with LocationUtils.areEqual used in equals.
        return Objects.hash(id, safeZoneId, safeZoneName, event, origin, date, doNotify);
    }
}
