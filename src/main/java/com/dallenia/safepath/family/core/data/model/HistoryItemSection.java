/*
 * Marks the start of one day's group in a history list and carries only the day text; the
 * constructor fixes the item type to SECTION.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class HistoryItemSection extends HistoryItem {

    private String day;

    public HistoryItemSection(String day) {
        super(ItemType.SECTION);
        this.day = day;
    }


    public String getDay() {
        return day;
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

        final HistoryItemSection that = (HistoryItemSection) o;
        // Equality rests on day alone and skips the base comparison, so two sections with the same
        // day string are equal; hashCode matches this by hashing day only.
        return Objects.equals(day, that.day);
    }

    @Override
    public int hashCode() {
        return Objects.hash(day);
    }

    @Override
    public String toString() {
        return "HistoryItemSection{" +
                "day='" + day + '\'' +
                "} " + super.toString();
    }
}
