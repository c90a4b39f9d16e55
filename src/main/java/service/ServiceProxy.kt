package service

import android.os.IBinder
import binder.BaseProxy

/** The proxy a connected service client hands out: calls go to its remote binder. */
open class ServiceProxy(target: IBinder, descriptor: String) : BaseProxy(target, descriptor)
