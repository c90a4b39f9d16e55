/*
 * Describes a registered device: identity, type, status, dates, profile, two flags and a data
 * payload, with extras kept as a raw Gson JSON object. Plain getters and setters expose every
 * field. getData(Class) gives a typed view of the payload, falling back to a fresh default object
 * when none is set. Equality, hashing and toString all cover the same thirteen fields.
 */
package com.dallenia.safepath.family.core.data.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class Device
{
    private String name;
    private String udid;
    private DeviceType type;
    private DeviceData data;
    private Date registrationDate;
    private DeviceStatus status;
    private String imageUrl;
    private Date lastAccessDate;
    private DeviceState deviceState;
    /**
     * Boxed Long, so an unset profile is null rather than zero.
     */
    private Long profile;
    /**
     * Gson reads and writes this field under the JSON key "default", which cannot be a Java field
     * name because it is a keyword.
     */
    @SerializedName("default")
    private boolean isDefault;
    /**
     * Like isDefault, a primitive that stays false when never set, unlike the nullable profile.
     */
    private boolean isCircleGoDevice;
    private JsonObject extras;

    public Device()
    {
    }

    /**
     * Casts the stored payload to the requested class, throwing ClassCastException when it is a
     * different DeviceData type. Only when no payload is set does it create one through the public
     * no-argument constructor; that object is returned but not stored, so changes to it are lost
     * unless passed to setData.
     */
    public <T extends DeviceData> T getData(Class<T> type)
    {
        if (data != null)
        {
            return type.cast(data);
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
        Device device = (Device)o;
        // Enum fields compare by identity, the two primitive flags are boxed for Objects.equals,
        // and the Date fields compare by their time values; hashCode uses the same fields so equal
        // devices hash alike.
        return Objects.equals(name, device.name)
                && Objects.equals(udid, device.udid)
                && type == device.type
                && Objects.equals(data, device.data)
                && status == device.status
                && Objects.equals(imageUrl, device.imageUrl)
                && Objects.equals(registrationDate, device.registrationDate)
                && Objects.equals(lastAccessDate, device.lastAccessDate)
                && Objects.equals(deviceState, device.deviceState)
                && Objects.equals(profile, device.profile)
                && Objects.equals(isDefault, device.isDefault)
                && Objects.equals(isCircleGoDevice, device.isCircleGoDevice)
                && Objects.equals(extras, device.extras);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name,
                            udid,
                            type,
                            data,
                            status,
                            imageUrl,
                            registrationDate,
                            lastAccessDate,
                            deviceState,
                            profile,
                            isDefault,
                            isCircleGoDevice,
                            extras);
    }

    @Override
    public String toString()
    {
        return "Device{" +
                "name='" + name + '\'' +
                ", udid='" + udid + '\'' +
                ", type=" + type +
                ", data=" + data +
                ", status=" + status +
                ", imageUrl='" + imageUrl + '\'' +
                ", registrationDate=" + registrationDate +
                ", lastAccessDate=" + lastAccessDate +
                ", deviceState=" + deviceState +
                ", profile=" + profile +
                ", isDefault=" + isDefault +
                ", isCircleGoDevice=" + isCircleGoDevice +
                ", extras=" + extras +
                '}';
    }

    /**
     * Returns the raw payload, which may be null, whereas getData(Class) never returns null.
     */
    public DeviceData getData()
    {
        return data;
    }

    public DeviceState getDeviceState()
    {
        return deviceState;
    }

    public JsonObject getExtras()
    {
        return extras;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public Date getLastAccessDate()
    {
        return lastAccessDate;
    }

    public String getName()
    {
        return name;
    }

    public Long getProfile()
    {
        return profile;
    }

    public Date getRegistrationDate()
    {
        return registrationDate;
    }

    public DeviceStatus getStatus()
    {
        return status;
    }

    public DeviceType getType()
    {
        return type;
    }

    public String getUdid()
    {
        return udid;
    }

    public boolean isCircleGoDevice()
    {
        return isCircleGoDevice;
    }

    public boolean isDefault()
    {
        return isDefault;
    }

    public void setCircleGoDevice(boolean circleGoDevice)
    {
        isCircleGoDevice = circleGoDevice;
    }

    /**
     * The stored payload is what getData(Class) casts, so its runtime class decides which typed
     * views succeed.
     */
    public void setData(DeviceData data)
    {
        this.data = data;
    }

    public void setDefault(boolean aDefault)
    {
        isDefault = aDefault;
    }

    public void setDeviceState(DeviceState deviceState)
    {
        this.deviceState = deviceState;
    }

    public void setExtras(JsonObject extras)
    {
        this.extras = extras;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setLastAccessDate(Date lastAccessDate)
    {
        this.lastAccessDate = lastAccessDate;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProfile(Long profile)
    {
        this.profile = profile;
    }

    public void setRegistrationDate(Date registrationDate)
    {
        this.registrationDate = registrationDate;
    }

    public void setStatus(DeviceStatus status)
    {
        this.status = status;
    }

    public void setType(DeviceType type)
    {
        this.type = type;
    }

    public void setUdid(String udid)
    {
        this.udid = udid;
    }
}
