/*
 * Holds one profile's ids, name, type, image URL, phone number, visibility, creation time and
 * structured data, with a free-form JSON object for extra values. Fields are filled through
 * setters, and isCreated reports whether an id has been assigned. Equality and hashing use all ten
 * fields.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Date;
import java.util.Objects;

public class Profile
{
    private Long id;
    private Long circleProfileId;
    private String name;
    private ProfileType type;
    private String imageUrl;
    private Phonenumber.PhoneNumber phoneNumber;
    /**
     * A primitive, so it defaults to false and can never be null, unlike the other fields.
     */
    private boolean visible;
    private Date createdAt;
    private ProfileData data;
    private JsonObject extras;

    /**
     * Equal only when both have the same runtime class and all ten fields match. Objects.equals
     * treats two nulls as equal, so two new profiles with nothing set are equal; type is compared
     * with ==.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Profile profile = (Profile) o;
        return visible == profile.visible &&
          Objects.equals(id, profile.id) &&
          Objects.equals(circleProfileId, profile.circleProfileId) &&
          Objects.equals(name, profile.name) &&
          type == profile.type &&
          Objects.equals(imageUrl, profile.imageUrl) &&
          Objects.equals(phoneNumber, profile.phoneNumber) &&
          Objects.equals(createdAt, profile.createdAt) &&
          Objects.equals(data, profile.data) &&
          Objects.equals(extras, profile.extras);
    }

    /**
     * Hashes the same ten fields equals compares, so equal profiles share a hash. getExtras and
     * getCreatedAt return the stored objects themselves, so changing them in place changes this
     * hash.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(id, circleProfileId, name, type, imageUrl, phoneNumber, visible, createdAt, data, extras);
    }

    @Override
    public String toString()
    {
        return "Profile{" +
          "id=" + id +
          ", circleProfileId='" + circleProfileId +
          ", name='" + name +
          ", type=" + type +
          ", imageUrl='" + imageUrl +
          ", phoneNumber=" + phoneNumber +
          ", visible=" + visible +
          ", createdAt=" + createdAt +
          ", data=" + data +
          ", extras=" + extras +
          '}';
    }

    public Long getCircleProfileId() {
        return circleProfileId;
    }

    public void setCircleProfileId(final Long circleProfileId) {
        this.circleProfileId = circleProfileId;
    }

    public Date getCreatedAt()
    {
        return this.createdAt;
    }

    /**
     * Returns the stored JsonObject itself, so edits made through it change this profile.
     */
    public JsonObject getExtras()
    {
        return this.extras;
    }

    public Long getId()
    {
        return id;
    }

    public String getImageUrl()
    {
        return this.imageUrl;
    }

    public String getName()
    {
        return this.name;
    }

    public Phonenumber.PhoneNumber getPhoneNumber()
    {
        return this.phoneNumber;
    }

    public ProfileType getType()
    {
        return this.type;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setCreatedAt(final Date createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setExtras(final JsonObject extras)
    {
        this.extras = extras;
    }

    public void setId(final Long id)
    {
        this.id = id;
    }

    public void setVisible(final boolean visible)
    {
        this.visible = visible;
    }

    public void setImageUrl(final String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setPhoneNumber(final Phonenumber.PhoneNumber phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public ProfileData getData()
    {
        return data;
    }

    public void setData(final ProfileData data)
    {
        this.data = data;
    }

    public void setType(final ProfileType type)
    {
        this.type = type;
    }

    /**
     * Tests only for null, so an id of 0 still counts as created. Example: a new Profile returns
     * false, and after setId(42L) it returns true.
     */
    public boolean isCreated() {
        return this.id != null;
    }
}
