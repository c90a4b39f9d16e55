package com.dallenia.safepath.family.core.data.model.command

import android.os.Parcel
import android.os.Parcelable

/**
 * Asks a device for its location: numUpdates fixes (1 for a single fix), interval between them,
 * and when the app is to be notified of the new location. Parcelable, so a locate notification
 * can hand it to the locate service in its intent.
 */
class LocateCommand() : DeviceCommand(DeviceCommandType.Locate), Parcelable {
    var numUpdates: Int? = null
    var interval: Int? = null
    var notify: Notify? = null

    private constructor(parcel: Parcel) : this() {
        numUpdates = parcel.readValue(Int::class.java.classLoader) as Int?
        interval = parcel.readValue(Int::class.java.classLoader) as Int?
        notify = parcel.readString()?.let { Notify.valueOf(it) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(numUpdates)
        dest.writeValue(interval)
        dest.writeString(notify?.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocateCommand> = object : Parcelable.Creator<LocateCommand> {
            override fun createFromParcel(source: Parcel): LocateCommand = LocateCommand(source)
            override fun newArray(size: Int): Array<LocateCommand?> = arrayOfNulls(size)
        }
    }
}
