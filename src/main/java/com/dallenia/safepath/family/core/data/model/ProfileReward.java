/*
 * Wraps a single list of ProfileRewardTimeLimit. ProfileData keeps one of these in its reward
 * field and compares it through this equals and hashCode.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.List;
import java.util.Objects;

public class ProfileReward {

    private List<ProfileRewardTimeLimit> timeLimits;

    public List<ProfileRewardTimeLimit> getTimeLimits() {
        return this.timeLimits;
    }

    public void setTimeLimits(List<ProfileRewardTimeLimit> timeLimits) {
        this.timeLimits = timeLimits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileReward that = (ProfileReward) o;

        // Uses List equality, which is order-sensitive; a null list and an empty list are not
        // equal.
        return Objects.equals(timeLimits, that.timeLimits);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeLimits);
    }

    @Override
    public String toString() {
        return "ProfileReward{" +
            "timeLimits=" + timeLimits +
            '}';
    }
}
