/*
 * Live-tracking snapshot with two shapes. One is tag-based, with a MAC address, connection number
 * and connected flag. The other is phone-based, with only the in-driving flag. Boxed types let
 * each constructor leave the other shape's fields null, and toString prints those as null.
 */
package com.talvario.sdk.internal.types;

public class LiveTracking {
    public final String driveId;

    private final LiveTrackingLocation location;

    public final String tagMacAddress;

    private final Boolean inDriving;

    private final Integer tagConnectionNumber;

    public final Boolean connected;

    public LiveTracking(String driveId, LiveTrackingLocation location, String tagMacAddress, int tagConnectionNumber, boolean connected) {
        this.driveId = driveId;
        this.location = location;
        this.tagMacAddress = tagMacAddress;
        this.tagConnectionNumber = tagConnectionNumber;
        this.connected = connected;
        // In the tag shape inDriving is null, not false, so readers can tell the two shapes apart.
        this.inDriving = null;
    }

    public LiveTracking(String driveId, LiveTrackingLocation location, boolean inDriving) {
        this.driveId = driveId;
        this.location = location;
        this.inDriving = inDriving;
        // Tag fields are null in the phone shape, even though the tag constructor takes
        // primitives.
        this.tagMacAddress = null;
        this.tagConnectionNumber = null;
        this.connected = null;
    }

    @Override
    public String toString() {
        return "LiveTracking{" +
                "driveId='" + driveId + '\'' +
                ", inDriving=" + inDriving +
                ", tagMacAddress='" + tagMacAddress + '\'' +
                ", tagConnectionNumber=" + tagConnectionNumber +
                ", connected=" + connected +
                ", location=" + location +
                '}';
    }
}
