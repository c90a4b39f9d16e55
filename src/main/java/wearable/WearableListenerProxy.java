package wearable;

import android.os.IBinder;

public final class WearableListenerProxy extends ipc.BaseProxy implements WearableListener {
    public WearableListenerProxy(IBinder iBinder) {
        // The descriptor must equal the one WearableListenerStub registers, exactly as written.
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableListener");
    }
}
