/*
 * Holds a client configuration: a general section, a list of per-device configurations and a
 * free-form Gson JSON object of extras. Callers find a device configuration in one of two ways.
 * Lookup by DeviceType is a linear scan that returns null when nothing matches. Lookup by Java
 * class returns a fresh default instance when nothing matches. Equality and hashing cover all
 * three fields.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.JsonObject;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClientConfiguration
{
    private General general = new General();
    /**
     * Starts as an empty list, but the setter accepts null; only the DeviceType lookup checks for
     * null itself.
     */
    private List<DeviceConfiguration> deviceConfigurations = new ArrayList<>();
    private JsonObject extras;

    public List<DeviceConfiguration> getDeviceConfigurations()
    {
        return deviceConfigurations;
    }

    public JsonObject getExtras()
    {
        return extras;
    }

    public General getGeneral()
    {
        return general;
    }

    public void setDeviceConfigurations(List<DeviceConfiguration> deviceConfigurations)
    {
        this.deviceConfigurations = deviceConfigurations;
    }

    public void setExtras(JsonObject extras)
    {
        this.extras = extras;
    }

    public void setGeneral(General general)
    {
        this.general = general;
    }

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
        ClientConfiguration that = (ClientConfiguration)o;
        return Objects.equals(general, that.general) && Objects.equals(deviceConfigurations, that.deviceConfigurations) && Objects.equals(extras, that.extras);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(general, deviceConfigurations, extras);
    }

    /**
     * Scans in list order and returns the first configuration whose type equals the argument, so
     * with duplicate types the earlier entry wins; returns null when the list is null or nothing
     * matches.
     */
    public DeviceConfiguration getDeviceConfiguration(final DeviceType deviceType)
    {
        // match the device configuration with the given device type
        int configuration = -1;
        if (deviceConfigurations != null)
        {
            for (int i = 0; i < deviceConfigurations.size(); i++)
            {
                if (ClientConfiguration.matchesType(deviceType, deviceConfigurations.get(i)))
                {
                    configuration = i;
                    break;
                }
            }
        }
        // return the configuration if found, otherwise null
        return configuration >= 0 ? deviceConfigurations.get(configuration) : null;
    }

    /**
     * Compares enum constants by identity; a null configuration element throws
     * NullPointerException, while a null deviceType matches only configurations whose type is
     * unset.
     */
    public static boolean matchesType(final DeviceType deviceType, DeviceConfiguration configuration)
    {
        return configuration.getType() == deviceType;
    }

    /**
     * Matches by isInstance, so a subclass of the requested class also counts. When nothing
     * matches it builds a new object through the public no-argument constructor without adding it
     * to the list; a missing or failing constructor surfaces as a RuntimeException.
     */
    public <T extends DeviceConfiguration> T getDeviceConfiguration(Class<T> type)
    {
        final int configuration = ListUtils.indexOf(deviceConfigurations, type::isInstance);
        if (configuration >= 0)
        {
            return type.cast(deviceConfigurations.get(configuration));
        }

        try
        {
            return type.getConstructor().newInstance();
        }
        catch (ReflectiveOperationException | SecurityException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString()
    {
        return "ClientConfiguration{" +
                ", general=" + general +
                ", deviceConfigurations=" + deviceConfigurations +
                ", extras=" + extras +
                '}';
    }
}
