/*
 * Groups parental control categories into four lists: privacy and safety, platforms, ordinary
 * categories and hidden ones. The lists start empty, and the getters hand out the live lists, so
 * callers fill or change the section through them.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ParentalControlCategorySection {
    private List<ParentalControlCategory> privacyAndSafetyCategories = new ArrayList<>();
    private List<ParentalControlCategory> platforms = new ArrayList<>();
    private List<ParentalControlCategory> categories = new ArrayList<>();
    private List<ParentalControlCategory> nonVisibleCategories = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParentalControlCategorySection that = (ParentalControlCategorySection) o;
        // List equality depends on order, so two sections with the same categories in a different
        // order are not equal.
        return Objects.equals(privacyAndSafetyCategories, that.privacyAndSafetyCategories) &&
                Objects.equals(platforms, that.platforms) &&
                Objects.equals(categories, that.categories) &&
                Objects.equals(nonVisibleCategories, that.nonVisibleCategories);
    }

    public List<ParentalControlCategory> getCategories() {
        return this.categories;
    }

    public List<ParentalControlCategory> getNonVisibleCategories() {
        return this.nonVisibleCategories;
    }

    public List<ParentalControlCategory> getPlatforms() {
        return this.platforms;
    }

    public List<ParentalControlCategory> getPrivacyAndSafetyCategories() {
        return this.privacyAndSafetyCategories;
    }

    @Override
    public int hashCode() {
        // Adding to a returned list changes this hash, so a section used as a hash key must not be
        // changed afterwards.
        return Objects.hash(privacyAndSafetyCategories, platforms, categories, nonVisibleCategories);
    }
}
