/*
 * Pairs two avatars, one for the selected state and one for the unselected state, and either may
 * be null.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class AvatarGroupImage {

    private Avatar selected;
    private Avatar unselected;

    /**
     * Delegates to Avatar.equals, so two images match when both their avatars have the same URI
     * and modification date.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AvatarGroupImage that = (AvatarGroupImage) o;
        return Objects.equals(selected, that.selected) && Objects
                .equals(unselected, that.unselected);
    }

    @Override
    public String toString() {
        return "AvatarGroupImage{" +
                "selected=" + selected +
                ", unselected=" + unselected +
                '}';
    }

    public Avatar getSelected() {
        return selected;
    }

    public Avatar getUnselected() {
        return unselected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, unselected);
    }

    public void setSelected(Avatar selected) {
        this.selected = selected;
    }

    public void setUnselected(Avatar unselected) {
        this.unselected = unselected;
    }

}
