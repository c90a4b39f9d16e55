/*
 * Holds a mutable pair of nullable Long values, an update period and an update step count, with
 * equals and hashCode defined over both.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class StepCounter {
    /**
     * Both fields are boxed, so either may be null; equals treats two nulls as a match.
     */
    private Long updatePeriod;
    private Long updateSteps;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StepCounter that = (StepCounter) o;
        return Objects.equals(updatePeriod, that.updatePeriod) &&
                Objects.equals(updateSteps, that.updateSteps);
    }

    @Override
    public String toString() {
        return "StepCounter{" +
                "updatePeriod=" + updatePeriod +
                ", updateSteps=" + updateSteps +
                '}';
    }

    public Long getUpdatePeriod() {
        return updatePeriod;
    }

    public Long getUpdateSteps() {
        return updateSteps;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal instances hash alike, but changing a field
        // after the object is placed in a hash set changes its hash.
        return Objects.hash(updatePeriod, updateSteps);
    }

    public void setUpdatePeriod(Long updatePeriod) {
        this.updatePeriod = updatePeriod;
    }

    public void setUpdateSteps(Long updateSteps) {
        this.updateSteps = updateSteps;
    }
}
