/*
 * Pairs a string id with a ProfileBlockableState. Instances compare and hash by both fields, so
 * the same id in two different states gives two unequal values.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class ProfileBlockable
{
    private String id;

    private ProfileBlockableState state;

    /**
     * Neither argument is checked; a null id or state is stored as given.
     */
    public ProfileBlockable(final String id, final ProfileBlockableState state)
    {
        this.id = id;
        this.state = state;
    }

    /** A site the parent adds as a custom filter; it starts filtered (On) until switched. */
    public ProfileBlockable(final String id)
    {
        this(id, ProfileBlockableState.On);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Objects.equals makes two null ids match; state is compared with ==.
        final ProfileBlockable that = (ProfileBlockable) o;
        return Objects.equals(id, that.id) &&
          state == that.state;
    }

    @Override
    public String toString()
    {
        return "ProfileBlockable{" +
          "id='" + id + '\'' +
          ", state=" + state +
          '}';
    }

    public String getId()
    {
        return this.id;
    }

    public ProfileBlockableState getState()
    {
        return this.state;
    }

    /**
     * Both fields are mutable and feed the hash, so calling setState on an instance held in a
     * HashSet or used as a map key leaves it under its old hash.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(id, state);
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setState(final ProfileBlockableState state)
    {
        this.state = state;
    }
}
