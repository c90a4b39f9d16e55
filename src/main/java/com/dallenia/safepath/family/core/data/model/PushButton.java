/*
 * Holds a push-button setting as boxed values, so each field can be null when the JSON leaves it
 * out. equals and hashCode use Objects methods, so nulls compare and hash without throwing, and
 * two instances with all three fields null are equal.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class PushButton {

    private Boolean enabled;
    private Integer timesSwitched;
    private String applicationType;

    /**
     * Returns a Boolean that may be null; a caller that unboxes it, for example in an if
     * condition, gets a NullPointerException when it is null.
     */
    public Boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Any Integer is stored, including null or a negative number; nothing here checks the range.
     */
    public void setTimesSwitched(Integer timesSwitched) {
        this.timesSwitched = timesSwitched;
    }

    public Integer getTimesSwitched() {
        return this.timesSwitched;
    }

    public String getApplicationType() {
        return this.applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    @Override
    public String toString() {
        return "PushButton{" +
                "enabled=" + enabled +
                ", timesSwitched=" + timesSwitched +
                ", applicationType='" + applicationType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushButton that = (PushButton) o;
        return Objects.equals(enabled, that.enabled) &&
                Objects.equals(timesSwitched, that.timesSwitched) &&
                Objects.equals(applicationType, that.applicationType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, timesSwitched, applicationType);
    }
}
