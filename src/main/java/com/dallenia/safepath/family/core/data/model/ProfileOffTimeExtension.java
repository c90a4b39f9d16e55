/*
 * A dated entry holding an id, a LocalDate and start and end Duration values. Unlike
 * ProfileOffTime, its bounds are Durations, not clock times. ProfileOffTime keeps lists of these
 * and compares them through this equals.
 */
package com.dallenia.safepath.family.core.data.model;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Objects;

public class ProfileOffTimeExtension {

    private String id;
    private LocalDate date;
    private Duration start;
    private Duration end;

    public String getId() {
        return this.id;
    }

    public Duration getEnd() {
        return this.end;
    }

    public LocalDate getDate() {
        return this.date;
    }

    public Duration getStart() {
        return this.start;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setStart(Duration start) {
        this.start = start;
    }

    public void setEnd(Duration end) {
        this.end = end;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "ProfileOffTimeExtension{" +
                "id='" + id + '\'' +
                ", date=" + date +
                '\'' + ", start=" + start +
                '\'' + ", end=" + end +
                '\'' + '}';
    }

    /**
     * All four fields must match, null-safely. Duration equality compares length, not how the
     * value was written, so PT60M equals PT1H.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProfileOffTimeExtension that = (ProfileOffTimeExtension) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(date, that.date) &&
                Objects.equals(start, that.start) &&
                Objects.equals(end, that.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, date, start, end);
    }
}
