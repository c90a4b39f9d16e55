/*
 * Pairs a calendar date with a step total in a mutable value object, with equals and hashCode
 * defined over both fields.
 */
package com.dallenia.safepath.family.core.data.model;

import java.time.LocalDate;
import java.util.Objects;

public class StepCounterEvent {
    /**
     * LocalDate has no time or zone, so two events for the same day with the same step count are
     * equal.
     */
    private LocalDate date;
    /**
     * Boxed, so steps may be null; equals and Objects.hash accept that.
     */
    private Long steps;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StepCounterEvent that = (StepCounterEvent) o;
        return Objects.equals(date, that.date) &&
                Objects.equals(steps, that.steps);
    }

    @Override
    public String toString() {
        return "StepCounterEvent{" +
                "date=" + date +
                ", steps=" + steps +
                '}';
    }

    public LocalDate getDate() {
        return date;
    }

    public Long getSteps() {
        return steps;
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, steps);
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setSteps(Long steps) {
        this.steps = steps;
    }
}
