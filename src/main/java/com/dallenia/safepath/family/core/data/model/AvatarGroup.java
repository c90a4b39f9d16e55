/*
 * Groups a list of avatars under a string id together with an image pair, as a mutable bean whose
 * fields start null.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.List;
import java.util.Objects;

public class AvatarGroup {

    private List<Avatar> avatars;
    private String id;
    private AvatarGroupImage image;

    /**
     * Compares id, image and the avatar list. List equality depends on order, so the same avatars
     * in a different order make two groups unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AvatarGroup that = (AvatarGroup) o;
        return Objects.equals(id, that.id) && Objects.equals(image, that.image) && Objects
                .equals(avatars, that.avatars);
    }

    @Override
    public String toString() {
        return "AvatarGroup{" +
                "id='" + id + '\'' +
                ", image=" + image +
                ", avatars=" + avatars +
                '}';
    }

    /**
     * Returns the stored list itself.
     */
    public List<Avatar> getAvatars() {
        return avatars;
    }

    public String getId() {
        return id;
    }

    public AvatarGroupImage getImage() {
        return image;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, image, avatars);
    }

    public void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(AvatarGroupImage image) {
        this.image = image;
    }

}
