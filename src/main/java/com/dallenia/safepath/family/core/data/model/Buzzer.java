/*
 * Holds buzzer settings: an enabled flag, a dimmer level, delay and minimum-off durations, and an
 * application type string. Every field is boxed, so null marks a setting that was never set, which
 * is distinct from false or zero.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class Buzzer {

    private String applicationType;
    private Float delayDuration;
    private Integer dimmer;
    private Boolean enabled;
    private Float minimumOffTime;

    /**
     * The Float fields compare with Float.equals, which compares bit patterns, so 0.0f and -0.0f
     * are unequal while two NaN values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Buzzer buzzer = (Buzzer) o;
        return Objects.equals(enabled, buzzer.enabled) && Objects
                .equals(dimmer, buzzer.dimmer) && Objects
                .equals(delayDuration, buzzer.delayDuration) && Objects
                .equals(minimumOffTime, buzzer.minimumOffTime) && Objects
                .equals(applicationType, buzzer.applicationType);
    }

    @Override
    public String toString() {
        return "Buzzer{" +
                "enabled=" + enabled +
                ", dimmer=" + dimmer +
                ", delayDuration=" + delayDuration +
                ", minimumOffTime=" + minimumOffTime +
                ", applicationType='" + applicationType + '\'' +
                '}';
    }

    public String getApplicationType() {
        return applicationType;
    }

    public Float getDelayDuration() {
        return delayDuration;
    }

    public Integer getDimmer() {
        return dimmer;
    }

    /**
     * Returns the boxed flag, and unboxing a null result throws NullPointerException.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public Float getMinimumOffTime() {
        return minimumOffTime;
    }

    /**
     * Hashes the same five fields that equals compares, so equal buzzers hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(enabled, dimmer, delayDuration, minimumOffTime, applicationType);
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setDelayDuration(Float delayDuration) {
        this.delayDuration = delayDuration;
    }

    public void setDimmer(Integer dimmer) {
        this.dimmer = dimmer;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinimumOffTime(Float minimumOffTime) {
        this.minimumOffTime = minimumOffTime;
    }

}
