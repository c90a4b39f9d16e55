/*
 * Carries one received message across a binder as a safe-parcel object and exposes it through the
 * MessageEvent getters. CREATOR reads fields 2 to 5 in any order, and writeToParcel writes them
 * under the same ids, so the two sides must be changed together.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A message from a connected watch as it crosses the Wear data-layer binder: request id, path,
 * payload and the id of the node that sent it (safe-parcel fields 2 to 5).
 */
public final class MessageEventImpl extends AbstractSafeParcelable implements com.google.android.gms.wearable.MessageEvent {
    public static final Parcelable.Creator<MessageEventImpl> CREATOR = new Parcelable.Creator<MessageEventImpl>() {
        @Override
        public MessageEventImpl createFromParcel(Parcel parcel) {
            // Returns the position where this object's fields end, and the loop below reads
            // headers until it reaches it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int requestId = 0;
            String path = null;
            byte[] data = null;
            String sourceNodeId = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a header are the field id, and if an id repeats, its last
                // value wins.
                switch ((char) header) {
                    case 2:
                        requestId = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        path = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        data = SafeParcelReader.createByteArray(parcel, header);
                        break;
                    case 5:
                        sourceNodeId = SafeParcelReader.createString(parcel, header);
                        break;
                    // Unknown ids are skipped by their encoded size, so extra fields from a sender
                    // do not break reading.
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Checks that reading stopped exactly at the end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Fields that never appeared keep 0 or null.
            return new MessageEventImpl(requestId, path, data, sourceNodeId);
        }

        @Override
        public MessageEventImpl[] newArray(int size) {
            return new MessageEventImpl[size];
        }
    };

    public final int requestId;
    public final String path;
    public final byte[] data;
    public final String sourceNodeId;

    public MessageEventImpl(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        // The array is kept as given, and getData returns that same array.
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public String getSourceNodeId() {
        return sourceNodeId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, requestId);
        // With false, a null path, data or node id is omitted, so the reader leaves it null.
        SafeParcelWriter.writeString(parcel, 3, path, false);
        SafeParcelWriter.writeByteArray(parcel, 4, data, false);
        SafeParcelWriter.writeString(parcel, 5, sourceNodeId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
