/*
 * One time limit: an id, a blockable key, a Duration and the days it applies to.
 * ProfileData.getStateForCategory compares blockable, ignoring case, with the decimal string of a
 * numeric id and reports On for any match.
 */
package com.dallenia.safepath.family.core.data.model;

import java.time.DayOfWeek;
import java.time.Duration;
import java.util.List;
import java.util.Objects;

public class ProfileTimeLimit {

    private String id;
    /**
     * Matched as text, not as a number: "12" matches id 12, but "012" does not.
     */
    private String blockable;
    private Duration duration;
    private List<DayOfWeek> days;

    public String getBlockable() {
        return this.blockable;
    }

    public void setBlockable(String blockable) {
        this.blockable = blockable;
    }

    public String getId() {
        return this.id;
    }

    public Duration getDuration() {
        return this.duration;
    }

    public List<DayOfWeek> getDays() {
        return this.days;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setDays(List<DayOfWeek> days) {
        this.days = days;
    }

    @Override
    public String toString() {
        // The output labels the blockable field as "category".
        return "ProfileTimeLimit{" +
                "id='" + id + '\'' +
                ", category='" + blockable + '\'' +
                ", duration=" + duration +
                ", days=" + days +
                '}';
    }

    /**
     * All four fields are compared null-safely; days must match in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProfileTimeLimit that = (ProfileTimeLimit) o;
        return Objects.equals(duration, that.duration) &&
                Objects.equals(id, that.id) &&
                Objects.equals(blockable, that.blockable) &&
                Objects.equals(days, that.days);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, blockable, duration, days);
    }
}
