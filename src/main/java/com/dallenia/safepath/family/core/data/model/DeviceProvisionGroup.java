/*
 * Forms a tree of provisioning entries, each with a name, identifier, availability flag, raw type
 * and layout strings, properties and child entries, and can travel as a Parcelable. The raw type
 * and layout strings are turned into enums on demand, with Unknown for anything unrecognised. Two
 * pruning passes work on the tree. removeHangingNodes drops Group entries left without children,
 * bottom up. removeInvalidElementsFromTree drops child entries that are neither usable groups nor
 * carry a known provision type.
 */
package com.dallenia.safepath.family.core.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.common2.AvatarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class DeviceProvisionGroup implements Parcelable
{
    private String name;
    private String identifier;
    private boolean available;
    /**
     * Kept as the raw string; getType parses it on each call, so an unrecognised value is kept
     * instead of failing when the object is filled.
     */
    private String type;
    private String imageUrl;
    /**
     * Raw layout string, parsed by getLayout in the same way as type.
     */
    private String layout;
    private DeviceType deviceType;
    private Manufacturer manufacturer;
    private DeviceProvisionProperties properties;
    /**
     * Starts empty but may be set to null; removeHangingNodes handles null, while
     * removeInvalidElementsFromTree needs a non-null list at the node it starts from.
     */
    private List<DeviceProvisionGroup> children = new ArrayList<>();
    private ProvisionType provisionType;

    public DeviceProvisionGroup()
    {
    }

    /**
     * Returns null for a missing or empty link, otherwise an avatar built from the parsed URI.
     */
    public Avatar getImage()
    {
        return imageUrl != null && !imageUrl.isEmpty() ? AvatarUtils.avatarFromUri(Uri.parse(imageUrl)) : null;
    }

    public boolean isAvailable()
    {
        return available;
    }

    public List<DeviceProvisionGroup> getChildren()
    {
        return children;
    }

    public DeviceType getDeviceType()
    {
        return deviceType;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public Manufacturer getManufacturer()
    {
        return manufacturer;
    }

    public String getName()
    {
        return name;
    }

    public DeviceProvisionProperties getProperties()
    {
        return properties;
    }

    public ProvisionType getProvisionType()
    {
        return provisionType;
    }

    public void setAvailable(boolean available)
    {
        this.available = available;
    }

    public void setChildren(List<DeviceProvisionGroup> children)
    {
        this.children = children;
    }

    public void setDeviceType(DeviceType deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setLayout(String layout)
    {
        this.layout = layout;
    }

    public void setManufacturer(Manufacturer manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProperties(DeviceProvisionProperties properties)
    {
        this.properties = properties;
    }

    public void setProvisionType(ProvisionType provisionType)
    {
        this.provisionType = provisionType;
    }

    public void setType(String type)
    {
        this.type = type;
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
        DeviceProvisionGroup that = (DeviceProvisionGroup)o;
        return available == that.available && Objects.equals(name, that.name) && Objects.equals(identifier, that.identifier) && Objects.equals(type, that.type) && Objects.equals(imageUrl,
                                                                                                                                                                               that.imageUrl) && Objects.equals(
                layout,
                that.layout) && deviceType == that.deviceType
                && Objects.equals(manufacturer, that.manufacturer)
                && Objects.equals(properties, that.properties)
                && Objects.equals(children, that.children)
                && provisionType == that.provisionType;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, identifier, available, type, imageUrl, layout, deviceType, manufacturer, properties, children, provisionType);
    }

    @Override
    public String toString()
    {
        return "DeviceProvisionGroup{" +
                "name='" + name + '\'' +
                ", identifier='" + identifier + '\'' +
                ", available=" + available +
                ", type='" + type + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", layout='" + layout + '\'' +
                ", deviceType=" + deviceType +
                ", manufacturer='" + manufacturer + '\'' +
                ", properties=" + properties +
                ", children=" + children +
                ", provision=" + provisionType +
                '}';
    }

    /**
     * Reads only these eight fields, in the order writeToParcel writes them; children are rebuilt
     * recursively through CREATOR.
     */
    public DeviceProvisionGroup(Parcel in)
    {
        name = in.readString();
        identifier = in.readString();
        available = in.readByte() != 0;
        type = in.readString();
        imageUrl = in.readString();
        layout = in.readString();
        properties = in.readParcelable(DeviceProvisionProperties.class.getClassLoader());
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(identifier);
        dest.writeByte((byte)(available ? 1 : 0));
        dest.writeString(type);
        dest.writeString(imageUrl);
        dest.writeString(layout);
        dest.writeParcelable(properties, flags);
        dest.writeTypedList(children);
    }

    public static final Creator<DeviceProvisionGroup> CREATOR = new Creator<DeviceProvisionGroup>()
    {
        @Override
        public DeviceProvisionGroup createFromParcel(Parcel in)
        {
            return new DeviceProvisionGroup(in);
        }

        @Override
        public DeviceProvisionGroup[] newArray(int size)
        {
            return new DeviceProvisionGroup[size];
        }
    };

    /**
     * Prunes depth first: each child prunes its own subtree, and if the child then reports itself
     * hanging the iterator removes it. A node reports true only when its type parses to Group and
     * it has no children left. Example: Group A holds only an empty Group B; B returns true and is
     * removed, then A is empty and returns true to its parent. The root cannot remove itself, so
     * the caller acts on its result.
     */
    public boolean removeHangingNodes()
    {
        if (children != null && !children.isEmpty())
        {
            ListIterator<DeviceProvisionGroup> iterator = children.listIterator();
            while (iterator.hasNext())
            {
                if (iterator.next().removeHangingNodes())
                {
                    iterator.remove();
                }
            }
        }

        if (getType() == DeviceProvisionGroupType.Group && (children == null || children.isEmpty()))
        {
            return true;
        }

        return false;
    }

    public void removeInvalidElementsFromTree() {
        ListIterator<DeviceProvisionGroup> iterator = children.listIterator();
        while (iterator.hasNext()) {
            DeviceProvisionGroup current = iterator.next();
            // A usable group has a recognised layout, is marked available and has at least one
            // child.
            boolean isAvailableGroup = current.layout != null && current.getLayout() != DeviceProvisionLayoutType.Unknown && current.available && current.children != null && !current.children.isEmpty();
            // Entries that are not usable groups stay only if their provision type is known;
            // entries kept this way are not descended into.
            boolean remove = !isAvailableGroup && (current.getProvisionType() == null || current.getProvisionType() == ProvisionType.Unknown);

            if (remove) {
                iterator.remove();
            } else if (isAvailableGroup) {
                // Recursion reaches only usable groups; a group emptied by this call is not
                // removed by this pass.
                current.removeInvalidElementsFromTree();
            }
        }
    }

    /**
     * valueOf needs an exact, case-sensitive constant name; null, empty and unmatched strings all
     * give Unknown.
     */
    public DeviceProvisionGroupType getType()
    {
        try
        {
            return type != null && !type.isEmpty() ? DeviceProvisionGroupType.valueOf(type) : DeviceProvisionGroupType.Unknown;
        }
        catch (IllegalArgumentException e)
        {
            return DeviceProvisionGroupType.Unknown;
        }
    }

    /**
     * Same rules as getType, applied to the layout string.
     */
    public DeviceProvisionLayoutType getLayout()
    {
        try
        {
            return layout != null && !layout.isEmpty() ? DeviceProvisionLayoutType.valueOf(layout) : DeviceProvisionLayoutType.Unknown;
        }
        catch (IllegalArgumentException e)
        {
            return DeviceProvisionLayoutType.Unknown;
        }
    }
}
