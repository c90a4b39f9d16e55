/*
 * Holds a device orientation request together with a list of client identities and a tag. It
 * writes them as a header-framed parcel with field ids 1 to 3, which
 * DeviceOrientationRequestInternalCreator reads back. When a field is absent from the parcel, the
 * creator uses the shared EMPTY_CLIENTS and DEFAULT_REQUEST values. Equality compares all three
 * fields, while the hash uses only the request.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.Objects;

import location.DeviceOrientationRequest;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import serialization.ParcelWriter;

public final class DeviceOrientationRequestInternal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
    public final DeviceOrientationRequest request;
    public final List<ClientIdentity> clients;
    public final String tag;
    public static final List<ClientIdentity> EMPTY_CLIENTS = Collections.emptyList();
    public static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest();

    public DeviceOrientationRequestInternal(DeviceOrientationRequest deviceOrientationRequest, List<ClientIdentity> clients, String tag) {
        this.request = deviceOrientationRequest;
        this.clients = clients;
        this.tag = tag;
    }

    /**
     * Hashing only the request stays consistent with equals, because equal instances always have
     * equal requests. Instances that differ only in clients or tag share a hash.
     */
    @Override
    public final int hashCode() {
        return request.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DeviceOrientationRequestInternal)) {
            return false;
        }
        DeviceOrientationRequestInternal that = (DeviceOrientationRequestInternal) o;
        return Objects.equal(request, that.request) && Objects.equal(clients, that.clients) && Objects.equal(tag, that.tag);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(request);
        String valueOf2 = String.valueOf(clients);
        String str = tag;
        // The builder is presized from the fixed text plus the three variable parts.
        // String.valueOf turns a null tag into "null" before it is measured.
        StringBuilder sb = new StringBuilder(valueOf.length() + 77 + valueOf2.length() + String.valueOf(str)
              .length());
        sb.append("DeviceOrientationRequestInternal{deviceOrientationRequest=")
                .append(valueOf)
                .append(", clients=")
                .append(valueOf2)
                .append(", tag='")
                .append(str)
                .append("'}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field ids written here must match the cases in
        // DeviceOrientationRequestInternalCreator. The header position returned first is handed to
        // finishObjectHeader only after all three fields are written.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, request, flags);
        ParcelWriter.writeTypedList(dest, 2, clients);
        ParcelWriter.writeString(dest, 3, tag);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
