/*
 * Records one call: the phone number, the call type, the start time and a duration held as a Long.
 * It does not override toString, so printing a call shows only its class name and hash code.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.Date;
import java.util.Objects;

public class Call {

    /**
     * Boxed, so an unknown duration is null rather than 0.
     */
    private Long duration;
    private Date initiatedAt;
    private PhoneNumber phoneNumber;
    private CallType type;

    /**
     * All four fields must match. initiatedAt compares to the millisecond, so two calls to the
     * same number of the same type whose start times differ by 1 ms are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Call call = (Call) o;
        return Objects.equals(phoneNumber, call.phoneNumber) && Objects
                .equals(type, call.type) && Objects
                .equals(initiatedAt, call.initiatedAt) && Objects
                .equals(duration, call.duration);
    }

    public Long getDuration() {
        return duration;
    }

    public Date getInitiatedAt() {
        return initiatedAt;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public CallType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(phoneNumber, type, initiatedAt, duration);
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setInitiatedAt(Date initiatedAt) {
        this.initiatedAt = initiatedAt;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(CallType type) {
        this.type = type;
    }
}
