/*
 * Holds one family-history event whose payload type T depends on the event's type. Fields are set
 * through the full constructor, or through the no-argument constructor and setters. setData
 * accepts any Object and casts it unchecked, so a wrong payload fails only where getData's result
 * is used as T. equals and hashCode compare the same eight fields and leave eventId out.
 */
package com.dallenia.safepath.family.core.data.model;

import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.util.Date;
import java.util.Objects;

/**
 * An event of the family's history (a trip, a collision, a safe-zone visit ...). type names the
 * class data is read as (FamilyEventDeserializer). profile is the profile id, udid/device the
 * device, account the account's uaid.
 */
public class FamilyEvent<T> {
    private long id;
    private NotificationType type;
    private T data;
    private Date date;
    private String udid;
    private Long profile;
    private String device;
    private String account;
    /** The id of the event this one is about (e.g. the collision a status update refers to). */
    private Long eventId;

    public FamilyEvent() {
    }

    /**
     * The parameter order (date, eventId, data, account, device, profile, udid) differs from the
     * field order, so callers must pass arguments by this signature.
     */
    public FamilyEvent(long id, NotificationType type, Date date, Long eventId, T data, String account, String device, Long profile, String udid) {
        this.id = id;
        this.type = type;
        this.date = date;
        this.eventId = eventId;
        this.data = data;
        this.account = account;
        this.device = device;
        this.profile = profile;
        this.udid = udid;
    }

    public Long getEventId() { return eventId; }
    public void setEventId(Long eventId) { this.eventId = eventId; }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public NotificationType getType() { return type; }
    public void setType(NotificationType type) { this.type = type; }
    public T getData() { return data; }
    /**
     * The cast is erased at run time, so nothing is checked here; a ClassCastException appears
     * later, where the value is read as a concrete type.
     */
    @SuppressWarnings("unchecked")
    public void setData(Object data) { this.data = (T) data; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public String getUdid() { return udid; }
    public void setUdid(String udid) { this.udid = udid; }
    public Long getProfile() { return profile; }
    public void setProfile(Long profile) { this.profile = profile; }
    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FamilyEvent<?> that = (FamilyEvent<?>) o;
        // eventId is not compared, so two events that differ only in the event they refer to are
        // equal.
        return id == that.id && type == that.type && Objects.equals(data, that.data) && Objects.equals(date, that.date)
                && Objects.equals(udid, that.udid) && Objects.equals(profile, that.profile)
                && Objects.equals(device, that.device) && Objects.equals(account, that.account);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, data, date, udid, profile, device, account);
    }

    @Override
    public String toString() {
        // device, account and eventId are left out of the string.
        return "FamilyEvent{id=" + id + ", type=" + type + ", date=" + date + ", udid='" + udid + "', profile=" + profile + ", data=" + data + '}';
    }
}
