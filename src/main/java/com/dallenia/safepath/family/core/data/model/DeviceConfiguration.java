/*
 * Abstract base for per-device settings: a location validity, a not-responding timeout and the
 * DeviceType that ClientConfiguration matches on when looking up by type. All three are nullable
 * and compared by value.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public abstract class DeviceConfiguration
{
    private Integer locationValidity;
    private Integer notRespondingTimeout;
    /**
     * Lookup by DeviceType in ClientConfiguration matches on this value; an entry left null is
     * found only by a null query.
     */
    private DeviceType type;

    public Integer getLocationValidity()
    {
        return locationValidity;
    }

    public Integer getNotRespondingTimeout()
    {
        return notRespondingTimeout;
    }

    public DeviceType getType()
    {
        return type;
    }

    public void setLocationValidity(Integer locationValidity)
    {
        this.locationValidity = locationValidity;
    }

    public void setNotRespondingTimeout(Integer notRespondingTimeout)
    {
        this.notRespondingTimeout = notRespondingTimeout;
    }

    public void setType(DeviceType type)
    {
        this.type = type;
    }

    /**
     * Requires the same runtime class, so two different subclasses with equal fields are never
     * equal; fields a subclass adds are ignored unless it overrides this and hashCode.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        DeviceConfiguration that = (DeviceConfiguration)o;
        return Objects.equals(locationValidity, that.locationValidity) && Objects.equals(notRespondingTimeout, that.notRespondingTimeout) && type == that.type;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(locationValidity, notRespondingTimeout, type);
    }

    @Override
    public String toString()
    {
        return "DeviceConfiguration{" +
                "locationValidity=" + locationValidity +
                ", notRespondingInterval=" + notRespondingTimeout +
                ", type=" + type +
                '}';
    }
}
