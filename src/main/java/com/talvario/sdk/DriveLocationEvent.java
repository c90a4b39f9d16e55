/*
 * Immutable pair of a drive id and a location; CurrentTripRecorder treats a null location as the
 * end of the open drive.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.SimpleLocation;

class DriveLocationEvent {

    public final String driveId;
    public final SimpleLocation location;

    public DriveLocationEvent(String driveId, SimpleLocation location) {
        this.driveId = driveId;
        this.location = location;
    }

}
