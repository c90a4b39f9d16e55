/*
 * Binder proxy for the wearable service's RPC response callback, wrapping a remote IBinder under
 * that interface's descriptor.
 */
package wearable;

import android.os.IBinder;

/** Client side of com.google.android.gms.wearable.internal.IRpcResponseCallback. */
public class RpcResponseCallback extends ipc.BaseProxy {
    public RpcResponseCallback(IBinder remote) {
        super(remote, "com.google.android.gms.wearable.internal.IRpcResponseCallback");
    }
}
