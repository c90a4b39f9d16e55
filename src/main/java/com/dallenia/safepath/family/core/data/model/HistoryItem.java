package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * A row of the history list: a day header (SECTION) or an event (ENTRY). The type is fixed by the
 * subclass and takes part in equality.
 */
public abstract class HistoryItem {

    public enum ItemType {
        SECTION,
        ENTRY
    }

    private final ItemType itemType;

    protected HistoryItem(ItemType itemType) {
        this.itemType = itemType;
    }

    public ItemType getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return itemType == ((HistoryItem) o).itemType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemType);
    }

    @Override
    public String toString() {
        return "HistoryItem{itemType=" + itemType + "}";
    }
}
