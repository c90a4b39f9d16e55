package serialization;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes safe-parcelable objects: a header, then each field under its id, then the header is
 * closed with the object's length. Absent values are left out rather than written as null.
 */
public final class ParcelWriter {

    /** The header magic of a safe-parcelable object. */
    public static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {
    }

    /** Starts an object; only the standard header is supported. */
    public static int beginObjectHeader(Parcel dest, int header) {
        if (header != OBJECT_HEADER) {
            throw new IllegalArgumentException("Unknown object header: " + header);
        }
        return SafeParcelWriter.beginObjectHeader(dest);
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static void writeInt(Parcel dest, int id, int value) {
        SafeParcelWriter.writeInt(dest, id, value);
    }

    public static void writeString(Parcel dest, int id, String value) {
        SafeParcelWriter.writeString(dest, id, value, false);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(dest, id, value, flags, false);
    }

    public static void writeIBinder(Parcel dest, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(dest, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel dest, int id, List<T> values) {
        SafeParcelWriter.writeTypedList(dest, id, values, false);
    }
}
