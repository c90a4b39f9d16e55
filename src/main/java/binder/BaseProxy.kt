package binder

import android.os.IBinder
import android.os.IInterface

/** Calling side of an AIDL interface: the remote binder and the interface descriptor written first in every call. */
open class BaseProxy(@JvmField val target: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = target
}
