/*
 * Mutable pair of a Date and an int count, compared by value across both fields.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Date;
import java.util.Objects;

public class FamilyEventSummary {

    private Date date;

    /**
     * Defaults to 0 until setCount is called.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public Date getDate() {
        return date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FamilyEventSummary that = (FamilyEventSummary) o;
        // The count is compared first as a primitive. Date.equals then compares millisecond
        // values, so two distinct Date objects for the same instant match.
        return count == that.count &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, count);
    }

    @Override
    public String toString() {
        return "FamilyEventSummary{" +
                "date=" + date +
                ", count=" + count +
                '}';
    }
}
