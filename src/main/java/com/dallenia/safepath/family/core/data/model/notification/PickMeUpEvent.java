/*
 * Holds one pick-me-up change: the pick-me-up notification, the status it moved to, the status it
 * held before, and whether it was started automatically. It is a mutable bean filled through
 * setters, with value equality over all four fields.
 */
package com.dallenia.safepath.family.core.data.model.notification;

import com.dallenia.safepath.family.core.data.model.PickMeUpNotification;
import com.dallenia.safepath.family.core.data.model.PickMeUpStatus;

import java.util.Objects;

public class PickMeUpEvent {

    private PickMeUpNotification pickMeUp;

    private Boolean autoInitiated;

    private PickMeUpStatus status;

    /**
     * The previous status. Together with status it describes the transition, and it stays null
     * until setOldStatus is called.
     */
    private PickMeUpStatus oldStatus;

    public Boolean getAutoInitiated() {

        return autoInitiated;
    }

    public PickMeUpStatus getOldStatus() {

        return oldStatus;
    }

    public PickMeUpNotification getPickMeUp() {

        return pickMeUp;
    }

    public PickMeUpStatus getStatus() {

        return status;
    }

    public void setAutoInitiated(Boolean autoInitiated) {

        this.autoInitiated = autoInitiated;
    }

    public void setOldStatus(PickMeUpStatus oldStatus) {

        this.oldStatus = oldStatus;
    }

    public void setPickMeUp(PickMeUpNotification pickMeUp) {

        this.pickMeUp = pickMeUp;
    }

    public void setStatus(PickMeUpStatus status) {

        this.status = status;
    }

    @Override
    public String toString() {

        return "PickMeUpEvent{" +
                "pickMeUp='" + pickMeUp + '\'' +
                ", autoInitiated=" + autoInitiated + '\'' +
                ", status=" + status + '\'' +
                ", oldStatus=" + oldStatus + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickMeUpEvent that = (PickMeUpEvent) o;
        // The pick-me-up is compared through PickMeUpNotification's static two-argument equals.
        // The other three fields use Objects.equals, so two nulls match.
        return PickMeUpNotification.equals(pickMeUp, that.pickMeUp) &&
                Objects.equals(autoInitiated, that.autoInitiated) &&
                Objects.equals(status, that.status) && Objects.equals(oldStatus, that.oldStatus);
    }

    @Override
    public int hashCode() {

        // oldStatus is left out of the hash but kept in equals. The contract still holds, since
        // equal events match in these three fields, but events differing only in oldStatus hash
        // alike.
        return Objects.hash(pickMeUp, autoInitiated, status);
    }
}
