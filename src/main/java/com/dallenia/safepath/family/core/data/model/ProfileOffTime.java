/*
 * Describes one off-time window: an id, a name, an enabled flag, a type, start and end LocalTime
 * values, the days it applies to, and a list of ProfileOffTimeExtension entries. It is a mutable
 * bean with no logic of its own. Setters keep the references they receive, and nothing here checks
 * start against end or looks for repeated days. ProfileData keeps these in its offTimes list, so
 * ProfileData equality depends on this class's equals.
 */
package com.dallenia.safepath.family.core.data.model;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.List;
import java.util.Objects;

public class ProfileOffTime {

    private boolean enabled;
    private String id;
    private String name;
    private ProfileOffTimeType type;
    private LocalTime start;
    private LocalTime end;
    private List<DayOfWeek> days;
    private List<ProfileOffTimeExtension> extensions;

    public void setId(String id) {
        this.id = id;
    }

    public List<DayOfWeek> getDays() {
        return this.days;
    }

    public String getId() {
        return this.id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LocalTime getEnd() {
        return this.end;
    }

    public ProfileOffTimeType getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public LocalTime getStart() {
        return this.start;
    }

    public List<ProfileOffTimeExtension> getExtensions() {
        return this.extensions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDays(List<DayOfWeek> days) {
        this.days = days;
    }

    public void setStart(LocalTime start) {
        this.start = start;
    }

    public void setExtensions(List<ProfileOffTimeExtension> extensions) {
        this.extensions = extensions;
    }

    public void setType(ProfileOffTimeType type) {
        this.type = type;
    }

    public void setEnd(LocalTime end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "ProfileOffTime{" +
                "id='" + id + '\'' +
                ", enabled=" + enabled +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", start=" + start +
                ", end=" + end +
                ", days=" + days +
                ", extensions=" + extensions +
                '}';
    }

    /**
     * type is compared with ==, so it matches only on the same instance. The lists are compared
     * element by element in order, so [MONDAY, FRIDAY] does not equal [FRIDAY, MONDAY].
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProfileOffTime that = (ProfileOffTime) o;
        return enabled == that.enabled &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                type == that.type &&
                Objects.equals(start, that.start) &&
                Objects.equals(end, that.end) &&
                Objects.equals(days, that.days) &&
                Objects.equals(extensions, that.extensions);
    }

    /**
     * Uses the same eight fields as equals, so equal off-times always hash the same.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, enabled, name, type, start, end, days, extensions);
    }
}
