/*
 * Holds the list of avatar groups with a revision date that defaults to the epoch instead of null.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Avatars {
    /**
     * Every Avatars object shares this one Date instance as its default, so mutating the value
     * that getRevision returns on a default object changes it for all of them.
     */
    private static final Date DEFAULT_REVISION = new Date(0);

    private List<AvatarGroup> groups;
    private Date revision = DEFAULT_REVISION;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Avatars avatars = (Avatars) o;
        return Objects.equals(revision, avatars.revision) && Objects
                .equals(groups, avatars.groups);
    }

    @Override
    public String toString() {
        return "Avatars{" +
                "revision=" + revision +
                ", groups=" + groups +
                '}';
    }

    public List<AvatarGroup> getGroups() {
        return groups;
    }

    public Date getRevision() {
        return revision;
    }

    @Override
    public int hashCode() {
        return Objects.hash(revision, groups);
    }

    public void setGroups(List<AvatarGroup> groups) {
        this.groups = groups;
    }

    public void setRevision(Date revision) {
        // Maps null to the default, so after setRevision(null) the revision is the epoch date and
        // equals a fresh instance's revision.
        this.revision = (revision != null) ? revision : DEFAULT_REVISION;
    }
}
