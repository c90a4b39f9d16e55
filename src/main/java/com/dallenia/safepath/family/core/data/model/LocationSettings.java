/*
 * Carries two location update limits, a period and a distance, as boxed Longs so either can be
 * absent.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class LocationSettings {
    /**
     * Stays null until set; equals treats two null periods as equal.
     */
    private Long updatePeriod;

    private Long updateDistance;

    public Long getUpdateDistance() {
        return updateDistance;
    }

    public Long getUpdatePeriod() {
        return updatePeriod;
    }

    public void setUpdateDistance(Long updateDistance) {
        this.updateDistance = updateDistance;
    }

    public void setUpdatePeriod(Long updatePeriod) {
        this.updatePeriod = updatePeriod;
    }


    /*
      *********************************************************************
      Boilerplate
      *********************************************************************
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final LocationSettings that = (LocationSettings) o;

        // The double negation means equal only when both period and distance match. Example:
        // period 5000 on both sides but distance 10 versus null gives false.
        return !(!Objects.equals(updatePeriod, that.updatePeriod)
                || !Objects.equals(updateDistance, that.updateDistance));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(updatePeriod, updateDistance);
    }

    @Override
    public String toString() {
        return "LocationSettings{" +
                "updatePeriod=" + updatePeriod +
                ", updateDistance=" + updateDistance +
                '}';
    }
}
