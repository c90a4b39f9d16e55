/*
 * Carries a collision event's id, device udid, location and optional event type between Android
 * components as a Parcelable. writeToParcel and the nested creator must keep the same field order:
 * long, string, location, then an int flag followed by the type name only when the flag is 1. The
 * companion CREATOR field exposes that creator, as Android's Parcelable lookup requires.
 */
package app.collision

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.dallenia.safepath.family.core.data.model.notification.collision.CollisionEventType

data class CollisionActivityIntentData(
    val eventId: Long,
    val udid: String?,
    val location: Location,
    val collisionEventType: CollisionEventType?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(eventId)
        out.writeString(udid)
        out.writeParcelable(location, flags)
        // A null type is written as flag 0 with no string, so the reader checks the flag before
        // reading any name.
        if (collisionEventType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(collisionEventType.name)
        }
    }

    class IntentDataCreator : Parcelable.Creator<CollisionActivityIntentData> {

        override fun newArray(size: Int) = arrayOfNulls<CollisionActivityIntentData?>(size)

        override fun createFromParcel(parcel: Parcel) =
            CollisionActivityIntentData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readParcelable<Location>(CollisionActivityIntentData::class.java.classLoader)!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws if the stored name matches no current enum constant.
                    CollisionEventType.valueOf(parcel.readString()!!)
                }
            )
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CollisionActivityIntentData> = IntentDataCreator()
    }
}
