/*
 * Rebuilds a DeviceOrientationRequestInternal from a header-framed parcel by reading tagged fields
 * until the end position that the header reports. Fields may arrive in any order, each missing
 * field keeps its default, and unknown ids are skipped.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import com.google.android.gms.common.internal.ClientIdentity;

import location.DeviceOrientationRequest;

public final class DeviceOrientationRequestInternalCreator implements Parcelable.Creator<DeviceOrientationRequestInternal> {
    @Override
    public final DeviceOrientationRequestInternal createFromParcel(Parcel in) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
        // These are the defaults for absent fields. A parcel carrying only field 3 yields
        // DEFAULT_REQUEST, EMPTY_CLIENTS and the tag that was read, and a parcel without field 3
        // leaves the tag null.
        DeviceOrientationRequest deviceOrientationRequest = DeviceOrientationRequestInternal.DEFAULT_REQUEST;
        List clients = DeviceOrientationRequestInternal.EMPTY_CLIENTS;
        String tag = null;
        while (in.dataPosition() < validateObjectHeader) {
            int field = in.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) field) {
                case 1:
                    deviceOrientationRequest = SafeParcelReader.createParcelable(in, field, DeviceOrientationRequest.CREATOR);
                    break;
                case 2:
                    clients = SafeParcelReader.createTypedList(in, field, ClientIdentity.CREATOR);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(in, field);
                    break;
                default:
                    // Skipping lets a parcel that carries extra field ids still be read instead of
                    // failing.
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end of the object before the instance is
        // built.
        SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
        return new DeviceOrientationRequestInternal(deviceOrientationRequest, clients, tag);
    }

    @Override
    public final DeviceOrientationRequestInternal[] newArray(int i) {
        return new DeviceOrientationRequestInternal[i];
    }
}
