/*
 * A BaseEvent with the fixed segment PROFILE_DELETED that carries the deleted profile's id.
 */
package app.events;

import java.util.Objects;

public final class ProfileDeletedEvent extends BaseEvent {

    public long profileId;

    public ProfileDeletedEvent(long profileId) {
        super("PROFILE_DELETED");
        this.profileId = profileId;
    }

    /**
     * Equality needs the same class, equal base-event state and the same id; hashCode mixes the
     * base hash with the id, so equal events hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        final ProfileDeletedEvent that = (ProfileDeletedEvent) o;
        return profileId == that.profileId;
    }

    @Override
    public String toString() {
        return "ProfileChangedEvent{"
                + "profileId=" + profileId
                + "} " + super.toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profileId);
    }
}
