package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A payload of the wearable service's binder calls; the app reads none of its fields, so it is
 * carried as an empty safe-parcel object.
 */
public final class StringStatusResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringStatusResponse> CREATOR = new SkippedFieldsCreator<>(StringStatusResponse::new, StringStatusResponse[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
