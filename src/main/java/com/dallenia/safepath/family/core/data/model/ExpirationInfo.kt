/*
 * Holds the end date of a purchase along with optional product, purchase, platform and recovery
 * values, and makes it Parcelable so it can be passed between Android components. writeToParcel
 * and CREATOR must read and write the same fields in the same order, because a Parcel carries no
 * field names.
 */
package com.dallenia.safepath.family.core.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@Suppress("EqualsOrHashCode")
data class ExpirationInfo(var cancelAt: Date,
                          var productId: String?,
                          var purchaseId: String?,
                          var platform: DevicePlatform?,
                          var recoveryUrl: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(cancelAt)
        out.writeString(productId)
        out.writeString(purchaseId)

        // A nullable enum is written as an int flag: 0 means null, and 1 means the enum's name
        // string follows. The reader checks this flag before reading a name.
        if (platform == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(platform!!.name)
        }

        out.writeString(recoveryUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExpirationInfo> = object : Parcelable.Creator<ExpirationInfo> {
            // Reads fields in the order writeToParcel wrote them. The cast to Date fails if the
            // first value is missing. A platform name that is not a DevicePlatform constant makes
            // valueOf throw.
            override fun createFromParcel(source: Parcel): ExpirationInfo = ExpirationInfo(
                cancelAt = source.readSerializable() as Date,
                productId = source.readString(),
                purchaseId = source.readString(),
                platform = if (source.readInt() == 0) null else DevicePlatform.valueOf(source.readString()!!),
                recoveryUrl = source.readString()
            )

            override fun newArray(size: Int): Array<ExpirationInfo?> = arrayOfNulls(size)
        }
    }
}
